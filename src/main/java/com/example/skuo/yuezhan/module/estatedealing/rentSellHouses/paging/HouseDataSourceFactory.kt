/*
 * Creates paging data sources of house listings from stored filter values and keeps the latest
 * source in LiveData. refresh overwrites the filters and then invalidates that source. The paging
 * library reacts by calling create again, which reads the fields just set, so the fields must be
 * assigned before invalidate.
 */
package com.example.skuo.yuezhan.module.estatedealing.rentSellHouses.paging

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.example.skuo.yuezhan.entity.estatedealing.HouseSource

class HouseDataSourceFactory(
    private var minPrice: Int?,
    private var maxPrice: Int?,
    private var roomCount: Int?,
    private var minArea: Int,
    private var maxArea: Int,
    private var sortType: Int,
    private var cityCode: String)
    : DataSource.Factory<Int, HouseSource>(){
    private val sourceLiveData = MutableLiveData<HouseSourcePagingSource>()

    override fun create(): DataSource<Int, HouseSource> {
        Log.d("new_projects", "create data source $minPrice $maxPrice, $roomCount, $minArea, $maxArea, $cityCode")
        return HouseSourcePagingSource(
            minPrice, maxPrice, roomCount, minArea, maxArea,sortType, cityCode
        ).also {
            // postValue is used rather than setValue because the paging library may call create
            // off the main thread.
            sourceLiveData.postValue(it)
        }
    }

    fun refresh(minPrice: Int?,
                maxPrice: Int?,
                roomCount: Int?,
                minArea: Int,
                maxArea: Int,
                sortType: Int,
                cityCode: String) {
        Log.d("new_projects", "refresh")
        this.minPrice = minPrice
        this.maxPrice = maxPrice
        this.roomCount = roomCount
        this.minArea = minArea
        this.maxArea = maxArea
        this.sortType = sortType
        this.cityCode = cityCode
        // Before any source exists this does nothing, and the new filters take effect on the first
        // create.
        sourceLiveData.value?.invalidate()
    }
}
