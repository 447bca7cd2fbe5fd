/*
 * Filter popup for cities. It shows vm.selectCitiesShowData as item_city_filter rows, passes
 * vm.cityCallback, and acts on filter index 0 for the shared buttons. On creation it rebuilds that
 * list from vm.citiesData and marks the option whose code matches the current vm.cityData.
 */
package com.example.skuo.yuezhan.module.estatedealing.newhouse.popup

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.example.skuo.yuezhan.extension.bindAdapter
import com.example.skuo.yuezhan.module.estatedealing.filter.CityOption
import com.example.skuo.yuezhan.module.estatedealing.newhouse.viewmodel.EstateDealingViewModel
import org.brarivio.happyvalley.R
import java.util.LinkedList

class CityFilterPopup(context: Context, vm: EstateDealingViewModel) : FilterPopupWindow(context, vm) {

    init {
        selectedPosition = 0
        vm.selectCitiesShowData.observe(context as LifecycleOwner, object : Observer<List<CityOption>> {
            override fun onChanged(t: List<CityOption>?) {
                binding.recyclerView.bindAdapter<CityOption>(
                    t,
                    R.layout.item_city_filter,
                    "flexbox",
                    null,
                    null,
                    vm.cityCallback,
                    false
                )
            }

        })
        // The observer is registered first, so this new list is rebound once the owner is active.
        // setValue must run on the main thread, and a null citiesData gives an empty list.
        vm.selectCitiesShowData.setValue(
            LinkedList<CityOption>().apply {
                vm.citiesData.value?.forEach {

                    add(
                        CityOption(
                            it,
                            it.code == vm.cityData.value?.code
                        )
                    )
                }
            }
        )
    }
}
