/*
 * Feeds a paged list of house sources by fetching numbered pages from the estate-dealing API, with
 * each load choosing either a filtered search request or a plain list request. The first page
 * comes from loadInitial and each later page from loadAfter. The key for each later page is the
 * page number that the previous result handed on, and the Rx observers turn each response into a
 * callback result. Only forward paging is served.
 */
package com.example.skuo.yuezhan.module.estatedealing.rentSellHouses.paging

import android.util.Log

import androidx.paging.PageKeyedDataSource

import com.example.skuo.yuezhan.APIServices.EstateDealingAPI
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.estatedealing.HouseSource

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

import net.garrobex.RetrofitFactory

/**
 * Page keys are page numbers. With initialPage 1, the pages fetched are 1, 2, 3 and so on, while
 * pageSize, listType and cityCode go unchanged into every request.
 */
class HouseSourcePagingSource(
    private val regionId: Int?,
    private val areaId: Int?,
    private val blockId: Int?,
    private val initialPage: Int,
    private val pageSize: Int,
    private val listType: Int,
    private val cityCode: String,
) : PageKeyedDataSource<Int, HouseSource>() {
    /**
     * Fetches the page named by params.key and leaves the next key to the observer, which hands on
     * params.key + 1.
     */
    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, HouseSource>,
    ) {
        Log.d("new_projects", "loadAfter page ${params.key}")

        // The search endpoint is used only when all three location filters are set
        if (regionId != null && areaId != null && blockId != null) {
            RetrofitFactory.createAppApi(EstateDealingAPI::class.java)
                .houseSourceSearchAPI(
                    regionId,
                    areaId,
                    blockId,
                    params.key,
                    pageSize,
                    listType,
                    cityCode,
                )
                .subscribe(LoadAfterSearchObserver(callback, params))
        } else {
            // Reached when any of the three filters is null, in which case any filter that is set
            // is not sent.
            RetrofitFactory.createAppApi(EstateDealingAPI::class.java)
                .houseSourcesListAPI(
                    params.key,
                    pageSize,
                    listType,
                    cityCode,
                )
                .subscribe(LoadAfterListObserver(callback, params))
        }
    }

    /**
     * Delivers nothing, so no earlier page is ever added, even though loadInitial reports a
     * previous key.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, HouseSource>,
    ) {
    }

    /**
     * Uses the same branching as loadAfter, but the page requested is always initialPage.
     */
    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, HouseSource>,
    ) {
        Log.d("new_projects", "loadInitial page ${initialPage}")

        if (regionId != null && areaId != null && blockId != null) {
            RetrofitFactory.createAppApi(EstateDealingAPI::class.java)
                .houseSourceSearchAPI(
                    regionId,
                    areaId,
                    blockId,
                    initialPage,
                    pageSize,
                    listType,
                    cityCode,
                )
                .subscribe(object : Observer<BasicResponse<List<HouseSource>>> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(entity: BasicResponse<List<HouseSource>>) {
                        entity.data?.let {
                            Log.d("new_projects", "initial count ${it.size}")
                            Log.d("new_projects", "initial result ${it}")
                            // With initialPage 1, this reports previous key 0 and next key 2, and
                            // key 2 becomes params.key of the first loadAfter.
                            callback.onResult(it, initialPage - 1, initialPage + 1)
                        }
                    }

                    // A failed request is only logged and the callback is not called, so this load
                    // delivers no page.
                    override fun onError(e: Throwable) {
                        Log.e("new_projects", "onError", e)
                    }

                    override fun onComplete() {}
                })
        } else {
            RetrofitFactory.createAppApi(EstateDealingAPI::class.java)
                .houseSourcesListAPI(
                    initialPage,
                    pageSize,
                    listType,
                    cityCode,
                )
                .subscribe(object : Observer<BasicResponse<List<HouseSource>>> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(entity: BasicResponse<List<HouseSource>>) {
                        entity.data?.let {
                            Log.d("new_projects", "initial count ${it.size}")
                            Log.d("new_projects", "initial result ${it}")
                            callback.onResult(it, initialPage - 1, initialPage + 1)
                        }
                    }

                    override fun onError(e: Throwable) {
                        Log.e("new_projects", "onError", e)
                    }

                    override fun onComplete() {}
                })
        }
    }

}
