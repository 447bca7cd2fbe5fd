/*
 * Receives one later page of the unfiltered house-source list and passes its items to the paging
 * callback, naming the following page number as the next key.
 */
package com.example.skuo.yuezhan.module.estatedealing.rentSellHouses.paging

import android.util.Log

import androidx.paging.PageKeyedDataSource

import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.estatedealing.HouseSource

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class LoadAfterListObserver(
    private val callback: PageKeyedDataSource.LoadCallback<Int, HouseSource>,
    private val params: PageKeyedDataSource.LoadParams<Int>,
) : Observer<BasicResponse<List<HouseSource>>> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(entity: BasicResponse<List<HouseSource>>) {
        entity.data?.let {
            Log.d("new_projects", "after count ${it.size}")
            Log.d("new_projects", "after result ${it}")
            // With params.key 3 the next load asks for page 4, and null data means no result is
            // sent.
            callback.onResult(it, params.key + 1)
        }
    }

    /**
     * Errors are only logged, leaving this load without a result.
     */
    override fun onError(e: Throwable) {
        Log.e("new_projects", "onError", e)
    }

    override fun onComplete() {}
}
