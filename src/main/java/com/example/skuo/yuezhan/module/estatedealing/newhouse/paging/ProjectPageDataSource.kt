/*
 * Loads pages of new projects from the estate API for the paging library, keyed by page number.
 * Each load uses the search endpoint when cityId, minPrice and maxPrice are all set, and the plain
 * list endpoint otherwise; both are sized by pageSize and limited to cityCode. loadInitial
 * requests page and reports page - 1 and page + 1 as the neighbouring keys. loadAfter requests the
 * given key and hands the response to SearchAfterObserver or ProjectsAfterObserver, which report
 * key + 1 as the next key.
 */
package com.example.skuo.yuezhan.module.estatedealing.newhouse.paging

import android.util.Log
import androidx.paging.PageKeyedDataSource
import com.example.skuo.yuezhan.APIServices.EstateDealingAPI
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.estatedealing.NewProject
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import net.garrobex.RetrofitFactory

class ProjectPageDataSource(
    private val cityId: Int?,
    private val minPrice: Int?,
    private val maxPrice: Int?,
    private val page: Int,
    private val pageSize: Int,
    private val cityCode: String
) :
    PageKeyedDataSource<Int, NewProject>() {

    override fun loadAfter(params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, NewProject>) {
        Log.d("new_projects", "loadAfter page ${params.key}")
        // All three must be non-null for the search call; if any one is null, the request falls
        // back to the unfiltered list, which still uses cityCode.
        if(cityId != null && minPrice != null && maxPrice != null) {
            RetrofitFactory.createAppApi(EstateDealingAPI::class.java).newProjectsSearch(cityId, minPrice, maxPrice, params.key, pageSize, cityCode)
                .subscribe(SearchAfterObserver(callback, params))
        } else {
            RetrofitFactory.createAppApi(EstateDealingAPI::class.java).getNewProjects(params.key, pageSize, cityCode)
                .subscribe(ProjectsAfterObserver(callback, params))
        }
    }

    override fun loadBefore(params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, NewProject>) {

    }

    /**
     * Example: with page = 1 the first request fetches page 1, the previous key becomes 0 and the
     * next key 2, so the first loadAfter asks for page 2.
     */
    override fun loadInitial(params: PageKeyedDataSource.LoadInitialParams<Int>, callback: PageKeyedDataSource.LoadInitialCallback<Int, NewProject>) {
        Log.d("new_projects", "loadInitial page $page")
        if(cityId != null && minPrice != null && maxPrice != null) {
            val api = RetrofitFactory.createAppApi(EstateDealingAPI::class.java)

            api.newProjectsSearch(cityId, minPrice, maxPrice, page, pageSize, cityCode)
                .subscribe(object :
                    Observer<BasicResponse<List<NewProject>>> {
                    override fun onComplete() {}

                    override fun onSubscribe(d: Disposable?) {}

                    override fun onNext(entity: BasicResponse<List<NewProject>>) {
                        val data = entity.data
                        // A response with null data is dropped, and an error is only logged; in
                        // both cases callback is not invoked, so no initial page is delivered.
                        if (data != null) {
                            Log.d("new_projects", "initial count ${data.size}")
                            Log.d("new_projects", "initial result $data")
                            callback.onResult(data, page - 1, page + 1)
                        }
                    }

                    override fun onError(e: Throwable) {
                        Log.e("new_projects", "onError", e)
                    }

                })
        } else {
            val api = RetrofitFactory.createAppApi(EstateDealingAPI::class.java)

            // Same handling as the search branch, against the endpoint that takes no city id or
            // price filters.
            api.getNewProjects(page, pageSize, cityCode)
                .subscribe(object :
                    Observer<BasicResponse<List<NewProject>>> {
                    override fun onComplete() {}

                    override fun onSubscribe(d: Disposable?) {}

                    override fun onNext(entity: BasicResponse<List<NewProject>>) {
                        val data = entity.data
                        if (data != null) {
                            Log.d("new_projects", "initial count ${data.size}")
                            Log.d("new_projects", "initial result $data")
                            callback.onResult(data, page - 1, page + 1)
                        }
                    }

                    override fun onError(e: Throwable) {
                        Log.e("new_projects", "onError", e)
                    }

                })
        }
    }
}
