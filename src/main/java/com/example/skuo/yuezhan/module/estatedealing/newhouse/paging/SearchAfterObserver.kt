/*
 * Receives one response from the filtered project search and hands its data to the paging callback
 * of a loadAfter request, giving the requested key plus one as the next page key.
 */
package com.example.skuo.yuezhan.module.estatedealing.newhouse.paging

import android.util.Log
import androidx.paging.PageKeyedDataSource
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.estatedealing.NewProject
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class SearchAfterObserver(
    private val callback: PageKeyedDataSource.LoadCallback<Int, NewProject>,
    private val params: PageKeyedDataSource.LoadParams<Int>
     ):
    Observer<BasicResponse<List<NewProject>>> {
    override fun onComplete() {}

    override fun onSubscribe(d: Disposable?) {}

    override fun onNext(entity: BasicResponse<List<NewProject>>) {
        val data = entity.data
        if (data != null) {
            Log.d("new_projects", "after count ${data.size}")
            Log.d("new_projects", "after result $data")
            // The next key grows by one regardless of list size, so key 4 gives 5. When data is
            // null or onError fires, callback is never called.
            callback.onResult(data, params.key + 1)
        }
    }

    override fun onError(e: Throwable) {
        Log.e("new_projects", "onError", e)
    }
}
