/*
 * Shows the room count filter in the shared filter popup and sends type 1 to the reset and confirm
 * callbacks.
 */
package com.example.skuo.yuezhan.module.estatedealing.rentSellHouses.popup

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.example.skuo.yuezhan.extension.bindAdapter
import com.example.skuo.yuezhan.module.estatedealing.filter.AreaItem
import com.example.skuo.yuezhan.module.estatedealing.rentSellHouses.viewModel.RentSellHousesListViewModel
import org.brarivio.happyvalley.R

class AreaPopup(context: Context, vm: RentSellHousesListViewModel)
    : BasePopup(context, vm) {

    init {
        type = 1

        // Each new room count list rebinds the recycler as a flexbox grid; the cast throws unless
        // the context is a LifecycleOwner.
        vm.selectLiveRoomCountShowData.observe(context as LifecycleOwner, object: Observer<List<AreaItem>> {
            override fun onChanged(list: List<AreaItem>?) {
                binding.recyclerView.bindAdapter(
                    list, R.layout.item_live_room_count_filter, "flexbox",
                    callback = vm.selectLiveRoomCountCallback
                )
            }
        })
    }
}
