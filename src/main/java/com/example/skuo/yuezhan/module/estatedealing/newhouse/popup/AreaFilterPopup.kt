/*
 * Filter popup for room counts. It rebinds its list from the view model's liveRoomCountShowData
 * using item_live_room_count_filter rows and passes vm.roomCountCallback. Setting selectedPosition
 * to 1 makes the shared confirm and reset buttons act on that filter index.
 */
package com.example.skuo.yuezhan.module.estatedealing.newhouse.popup

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.example.skuo.yuezhan.extension.bindAdapter
import com.example.skuo.yuezhan.module.estatedealing.filter.AreaItem
import com.example.skuo.yuezhan.module.estatedealing.newhouse.viewmodel.EstateDealingViewModel
import org.brarivio.happyvalley.R

class AreaFilterPopup(context: Context, vm: EstateDealingViewModel): FilterPopupWindow(context, vm) {
    init {
        selectedPosition = 1
        // The cast requires the context to be a LifecycleOwner, and the observer stops receiving
        // updates once that owner is destroyed.
        vm.liveRoomCountShowData.observe(context as LifecycleOwner, object: Observer<List<AreaItem>> {
            override fun onChanged(t: List<AreaItem>?) {
                binding.recyclerView.bindAdapter<AreaItem>(
                    t,
                    R.layout.item_live_room_count_filter,
                    "flexbox",
                    null,
                    null,
                    vm.roomCountCallback,
                    false
                )
            }
        })
    }
}
