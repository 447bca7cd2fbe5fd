/*
 * Creates page data sources for the new-project list and lets callers change the filter values
 * behind them. Each create builds a fresh ProjectPageDataSource from the stored values, passed in
 * order to its constructor, and publishes it to sourceLiveData. refresh stores new values and
 * invalidates the last published source, which makes the paging library call create again with
 * those values.
 */
package com.example.skuo.yuezhan.module.estatedealing.newhouse.paging

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.example.skuo.yuezhan.entity.estatedealing.NewProject

class ProjectDataSourceFactory(
    private var minPrice: Int?,
    private var maxPrice: Int?,
    private var roomCount: Int?,
    private var minArea: Int,
    private var maxArea: Int,
    private var cityCode: String
) : DataSource.Factory<Int, NewProject>() {

    private val sourceLiveData = MutableLiveData<ProjectPageDataSource>()

    override fun create(): DataSource<Int, NewProject> {
        Log.d(
            "new_projects",
            "create data source $minPrice $maxPrice, $roomCount, $minArea, $maxArea, $cityCode")
        val source =
            ProjectPageDataSource(minPrice, maxPrice, roomCount, minArea, maxArea, cityCode)
        // postValue is used because the paging library can call create off the main thread;
        // refresh later reads the source back through value.
        sourceLiveData.postValue(source)
        return source
    }

    fun refresh(
        minPrice: Int?, maxPrice: Int?, roomCount: Int?, minArea: Int, maxArea: Int, cityCode: String) {
        Log.d("new_projects", "refresh")
        this.minPrice = minPrice
        this.maxPrice = maxPrice
        this.roomCount = roomCount
        this.minArea = minArea
        this.maxArea = maxArea
        this.cityCode = cityCode
        // If no source has been published yet this does nothing, and the stored values only take
        // effect at the next create.
        sourceLiveData.value?.apply { invalidate() }
    }
}
