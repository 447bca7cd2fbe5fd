/*
 * Holds the filter state behind a rent/sell house list: city choices, room-count choices and a
 * price range, plus the paged house data. The list callbacks only move a pending index and redraw
 * the selection flags. confirmSelectionCallback copies the pending choice into cityData or
 * roomCountData, and resetSelectionCallback restores the default; in both, 0 means the city filter
 * and 1 the room-count filter. Every callback writes LiveData.value, so it must run on the main
 * thread.
 */
package com.example.skuo.yuezhan.module.estatedealing.rentSellHouses.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.example.skuo.yuezhan.entity.estatedealing.HouseSource
import com.example.skuo.yuezhan.entity.estatedealing.ProjectCity
import com.example.skuo.yuezhan.module.estatedealing.filter.AreaItem
import com.example.skuo.yuezhan.module.estatedealing.filter.CityOption
import com.example.skuo.yuezhan.module.estatedealing.filter.PriceRange
import com.example.skuo.yuezhan.module.estatedealing.rentSellHouses.paging.HouseDataSourceFactory
import java.util.LinkedList

class RentSellHousesListViewModel : ViewModel() {

    val type: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    //城市信息
    val citiesData: MutableLiveData<List<ProjectCity>> by lazy { MutableLiveData<List<ProjectCity>>() }
    val selectCitiesShowData: MutableLiveData<List<CityOption>> by lazy { MutableLiveData<List<CityOption>>() }
    val cityData: MutableLiveData<ProjectCity> by lazy { MutableLiveData<ProjectCity>() }
    /**
     * Reset returns the city choice to this index, which nothing shown here changes from 0.
     */
    private var initialCityIndex = 0
    private var selectedCityIndex = 0

    // 居室个数
    val selectLiveRoomCountShowData: MutableLiveData<List<AreaItem>> by lazy {
        // On first access this also sets both room-count indexes to 6, the position of "不限", whose
        // value -1 matches the initial roomCountData.
        MutableLiveData<List<AreaItem>>().apply {
            val selectRoomCountList = listOf(
                AreaItem("1室", 1, false),
                AreaItem("2室", 2, false),
                AreaItem("3室", 3, false),
                AreaItem("4室", 4, false),
                AreaItem("5室", 5, false),
                AreaItem("5室以上", 6, false),
                AreaItem("不限", -1, true)
            )
            value = selectRoomCountList
            roomCountDefault = 6
            selectedRoomCount = roomCountDefault
        }
    }
    var roomCountDefault = 6
    val roomCountData: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>().apply {
            // -1 stands for no room-count limit, as in the "不限" item.
            value = -1
        }
    }
    var selectedRoomCount = 6

    // 价格
    val priceData: MutableLiveData<PriceRange> by lazy {
        MutableLiveData<PriceRange>().apply {
            value = PriceRange()
        }
    }

    /**
     * The same position indexes both selectCitiesShowData and citiesData, so the two lists must
     * share one order.
     */
    val selectCityCallback: (Int, Any?) -> Unit = { position, any ->
        selectedCityIndex = position
        val items = selectCitiesShowData.value
        items?.let {
            // A copy is posted so observers receive a new list object, but the items are shared
            // and their flags are changed in place.
            val updatedList = LinkedList(it)
            for (i in updatedList.indices) {
                updatedList[i].isSelected = (i == selectedCityIndex)
            }
            selectCitiesShowData.value = updatedList
        }
    }








    /**
     * This stores the index, not the AreaItem value, and confirm converts it: position 5 yields 6
     * for "5室以上".
     */
    val selectLiveRoomCountCallback: (Int, Any?) -> Unit = { position, any ->
        selectedRoomCount = position
        val items = selectLiveRoomCountShowData.value
        items?.let {
            val updatedList = it.toMutableList()
            for (i in updatedList.indices) {
                updatedList[i].isSelected = (i == selectedRoomCount)
            }
            selectLiveRoomCountShowData.value = updatedList
        }
    }






    val resetSelectionCallback: (Int) -> Unit = {
        when (it) {
            0 -> {
                selectedCityIndex = initialCityIndex
                val cities = citiesData.value
                // The size check keeps a stale index from reading past a shorter city list.
                if (!cities.isNullOrEmpty() && cities.size > selectedCityIndex) {
                    cityData.value = cities[selectedCityIndex]
                    // 更新选中状态
                    val items = selectCitiesShowData.value
                    // The flags change in place and the LiveData is not set again, so observers
                    // get no new value from this step.
                    items?.let {
                        for (j in items.indices) {
                            items[j].isSelected = (j == selectedCityIndex)
                        }

                    }
                }
            }

            //重置居室个数，默认都不选，-1为不限
            1 -> {
                selectedRoomCount = roomCountDefault
                // With the default 6, this reads the "不限" item and publishes -1.
                roomCountData.value = selectLiveRoomCountShowData.value?.get(selectedRoomCount)?.value
                // 更新选中状态
                val items = selectLiveRoomCountShowData.value
                items?.let {
                    for (j in items.indices) {
                        items[j].isSelected = (j == selectedRoomCount)
                    }
                }

            }
        }
    }


    val confirmSelectionCallback: (Int) -> Unit = {
        when (it) {
            0 -> {
                val cities = citiesData.value
                if (!cities.isNullOrEmpty() && cities.size > selectedCityIndex) {
                    cityData.value = cities[selectedCityIndex]
                }
            }


            1 -> {
                // This publishes the selected item's value, not its position.
                roomCountData.value = selectLiveRoomCountShowData.value?.get(selectedRoomCount)?.value
            }
        }
    }


    //房源数据
    lateinit var houseSourceData: LiveData<PagedList<HouseSource>>

    /**
     * Both lateinit properties must be assigned before their first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataSourceFactory: HouseDataSourceFactory


}
