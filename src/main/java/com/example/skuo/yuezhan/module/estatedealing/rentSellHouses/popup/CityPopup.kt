/*
 * Shows the city filter in the shared filter popup, listing every city with the chosen one marked
 * and sending type 0 to reset and confirm.
 */
package com.example.skuo.yuezhan.module.estatedealing.rentSellHouses.popup

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.example.skuo.yuezhan.extension.bindAdapter
import com.example.skuo.yuezhan.module.estatedealing.filter.CityOption
import com.example.skuo.yuezhan.module.estatedealing.rentSellHouses.viewModel.RentSellHousesListViewModel
import java.util.LinkedList
import org.brarivio.happyvalley.R

class CityPopup(context: Context, vm: RentSellHousesListViewModel)
    : BasePopup(context, vm) {

    /**
     * The init observes first and then fills selectCitiesShowData with one option per city, marked
     * where its code equals the chosen city's code. With no cities the list is empty, and with no
     * chosen city none is marked.
     */
    init {
        type = 0

        vm.selectCitiesShowData.observe(context as LifecycleOwner, object: Observer<List<CityOption>>{
            override fun onChanged(list2: List<CityOption>?) {
                binding.recyclerView.bindAdapter(
                    list2, R.layout.item_city_filter, "flexbox",
                    callback = vm.selectCityCallback
                )
            }
        })

        // Mark the currently chosen city among all cities
        vm.selectCitiesShowData.setValue(LinkedList<CityOption>().also { showList ->
            vm.citiesData.value?.forEach { c ->
                showList.add(CityOption(c, c.code == vm.cityData.value?.code))
            }
        })
    }
}
