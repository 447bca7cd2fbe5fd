/*
 * Holds the filter state for a new-house project list (city, room count and price range) and a
 * paged list of projects. The index callbacks only move a pending index and set isSelected flags
 * on the display lists. confirmSelection copies the pending choice into cityData or
 * liveRoomCountData, while resetSelection moves back to the default index. The paged source reads
 * the room count and price once, when the view model is built.
 */
package com.example.skuo.yuezhan.module.estatedealing.newhouse.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.example.skuo.yuezhan.entity.estatedealing.NewProject
import com.example.skuo.yuezhan.entity.estatedealing.ProjectCity
import com.example.skuo.yuezhan.module.estatedealing.filter.AreaItem
import com.example.skuo.yuezhan.module.estatedealing.filter.CityOption
import com.example.skuo.yuezhan.module.estatedealing.filter.PriceRange
import com.example.skuo.yuezhan.module.estatedealing.newhouse.paging.ProjectDataSourceFactory
import java.util.LinkedList

class EstateDealingViewModel : ViewModel() {
    //选择的城市下标
    private var selectedCityIndex = 0
    //默认城市下标
    private var defaultCityIndex = 0
    //默认户型下标
    var defaultRoomCount = 6
    //选择的户型下标
    var roomCountIndex = 6

    private val networkStateData: MutableLiveData<Any> by lazy {
        MutableLiveData<Any>()
    }

    //城市列表
    val citiesData: MutableLiveData<List<ProjectCity>> by lazy {
        MutableLiveData<List<ProjectCity>>()
    }

    //选择城市列表的展示数据
    val selectCitiesShowData: MutableLiveData<List<CityOption>> by lazy {
        MutableLiveData<List<CityOption>>()
    }

    //选中的城市数据
    val cityData: MutableLiveData<ProjectCity> by lazy {
        MutableLiveData<ProjectCity>()
    }

    //选择城市的下标
    val cityCallback: (Int, Any?) -> Unit = { idex: Int, ignore: Any? ->
        selectedCityIndex = idex
        selectCitiesShowData.value?.also {
            // A new list instance is assigned back, but the CityOption items are shared, so their
            // flags change in place; an index past the end leaves every item unselected.
            val liveData = LinkedList<CityOption>(it)
            for (index in liveData.indices) {
                liveData[index].isSelected = index == selectedCityIndex
            }
            selectCitiesShowData.value = liveData
        }
    }

    //房型选择的展示数据
    val liveRoomCountShowData: MutableLiveData<List<AreaItem>> by lazy {
        MutableLiveData<List<AreaItem>>().apply {
            value = listOf(
                AreaItem(name = "1室", value = 1, isSelected = false),
                AreaItem(name = "2室", value = 2, isSelected = false),
                AreaItem(name = "3室", value = 3, isSelected = false),
                AreaItem(name = "4室", value = 4, isSelected = false),
                AreaItem(name = "5室", value = 5, isSelected = false),
                AreaItem(name = "5室以上", value = 6, isSelected = false),
                AreaItem(name = "不限", value = -1, isSelected = true)
            )
            // Index 6 is the last entry, "不限" with value -1, the one marked selected above and the
            // same value liveRoomCountData starts with.
            defaultRoomCount = 6
            roomCountIndex = 6
        }
    }

    //房型选择的下标
    val roomCountCallback: (Int, Any?) -> Unit = { idex: Int, ignore: Any? ->
        roomCountIndex = idex
        liveRoomCountShowData.value?.also {
            // Same pattern as the city callback: a fresh list holding the same items, with exactly
            // one flag set when the index is in range.
            val list = ArrayList<AreaItem>(it)
            for (index in list.indices) {
                list[index].isSelected = index == roomCountIndex
            }
            liveRoomCountShowData.value = list
        }
    }

    //户型
    val liveRoomCountData: MutableLiveData<Int?> by lazy {
        MutableLiveData<Int?>().apply {
            value = -1
        }
    }

    //价格范围选择的数据
    val priceData: MutableLiveData<PriceRange> by lazy {
        MutableLiveData<PriceRange>().apply {
            value = PriceRange()
        }
    }


    //重置下标（0：城市，1：户型）
    val resetSelection: (Int) -> Unit = { selected_id: Int ->
        when (selected_id) {
            0 -> {
                selectedCityIndex = defaultCityIndex
                citiesData.value?.also value@{
                    // With an empty list or an index past its end, this returns without touching
                    // cityData or the flags.
                    if (it.isEmpty() || it.size <= selectedCityIndex) return@value
                    cityData.value = it[selectedCityIndex]
                    selectCitiesShowData.value?.also { show ->
                        for (index in 0 until show.size) {
                            show[index].isSelected = index == selectedCityIndex
                        }
                    }
                }
            }
            1 -> {
                roomCountIndex = defaultRoomCount
                // With the default index 6, this reads the "不限" item, so the room filter goes back
                // to -1.
                liveRoomCountData.value = liveRoomCountShowData.value?.get(roomCountIndex)?.value
                liveRoomCountShowData.value?.also { show ->
                    for (index in 0 until show.size) {
                        show[index].isSelected = index == roomCountIndex
                    }
                }
            }
            else -> {
            }
        }
    }

    //确定选择（0：城市，1：户型）
    val confirmSelection: (Int) -> Unit = { selected_id: Int ->
        when (selected_id) {
            0 -> {
                citiesData.value?.also value@{
                    if (it.isEmpty() || it.size <= selectedCityIndex) return@value
                    // Only here, or in a reset, does the pending city index reach cityData.
                    cityData.value = it[selectedCityIndex]
                }
            }
            1 -> {
                // For example, roomCountIndex 2 picks "3室", so liveRoomCountData becomes 3.
                liveRoomCountData.value = liveRoomCountShowData.value?.get(roomCountIndex)?.value
            }
            else -> {
            }
        }
    }


    /**
     * Built during construction, this first access to the lazy properties creates them, so it
     * receives the defaults -1 and the values of a fresh PriceRange.
     */
    val searchParams = ProjectDataSourceFactory(
        liveRoomCountData.value,
        priceData.value!!.mini,
        priceData.value!!.max,
        1,
        10,
        "100000",
    )


    /**
     * toLiveData(10) asks the paging library for pages of 10 items from this factory.
     */
    var projects: LiveData<PagedList<NewProject>> = searchParams.toLiveData(10)
        private set


}
