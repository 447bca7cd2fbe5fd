/*
 * Shows a pull-to-refresh list of volunteer scores fetched from the volunteering API. onCreate
 * inflates the data-bound layout and calls setupViews, which reads the current estate from
 * UserSession, wires the title bar, refresh layout and RecyclerView, and starts the first load.
 * loadScores runs the request on an IO thread and handles the result on the main thread. The
 * `scores` list belongs to the activity but is handed by reference to the adapter, so every change
 * to it is followed by notifyDataSetChanged. setupViews must run before loadScores, because
 * `estate` and `adapter` are lateinit and loadScores reads both.
 */
package com.example.skuo.yuezhan.module.volunteer.score

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.skuo.yuezhan.APIServices.VolunteeringAPI
import com.example.skuo.yuezhan.Base.UserSession
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.community.estate.Estate
import com.example.skuo.yuezhan.entity.volunteer.VolunteerScore
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.widget.CustomLoading
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.RecyclerRefreshBinding3
import java.util.ArrayList
import net.garrobex.RetrofitFactory
import com.hjq.toast.ToastUtils

class VolunteerScoreActivity : AppCompatActivity() {

    private lateinit var binding: RecyclerRefreshBinding3
    /**
     * The adapter keeps this same list instance, so its contents are changed in place with clear
     * and addAll and the property is never reassigned.
     */
    private val scores = arrayListOf<VolunteerScore>()
    private lateinit var adapter: VolunteerScoreAdapter
    /**
     * Built lazily on first use, so the dialog is only created once the activity exists as a
     * Context.
     */
    private val loading: CustomLoading by lazy {
        CustomLoading.Builder(this).create()
    }

    /// internal section
    private lateinit var estate: Estate

    private fun setupViews() {
        // Must be assigned before loadScores runs, since loadScores reads estate.Id.
        estate = UserSession.getInstance().estate
        binding.titleBar.setLeftClickListener {
            onBackPressed()
        }
        // Only refresh is enabled and there is no paging, so each load replaces the whole list.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            // Clearing before the reload empties the rows while the request is in flight.
            scores.clear()
            adapter.notifyDataSetChanged()
            loadScores()
        }
        binding.recyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Created before the first loadScores call so the observer callbacks can notify it.
        adapter = VolunteerScoreAdapter(scores)
        binding.recyclerView.adapter = adapter
        loadScores()
    }

    private fun loadScores() {
        // When the estate has no Id, the refresh indicator is stopped and the method returns
        // without showing the loading dialog or sending a request.
        val communityId = estate.Id?.toInt() ?: run {
            binding.refreshLayout.finishRefresh()
            return
        }
        loading.show()
        RetrofitFactory.createAppApi(VolunteeringAPI::class.java)
            .volunteerScoreListAPI()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BasicResponse<ArrayList<VolunteerScore>>> {
                override fun onNext(t: BasicResponse<ArrayList<VolunteerScore>>?) {
                    loading.dismiss()
                    // On success the list is replaced with the response data, and null data leaves
                    // it empty. On failure the server message is toasted and the list is not
                    // touched.
                    if (HttpHandleUtils.isSuccess(t)) {
                        val items = t?.data
                        scores.clear()
                        if (items != null) {
                            scores.addAll(items)
                        }
                    } else {
                        ToastUtils.show(t?.message)
                    }
                    adapter.notifyDataSetChanged()
                }

                override fun onSubscribe(d: Disposable?) {
                }

                // Under the RxJava contract onComplete does not follow an error, so the dialog and
                // the refresh indicator are both stopped here.
                override fun onError(e: Throwable?) {
                    adapter.notifyDataSetChanged()
                    loading.dismiss()
                    binding.refreshLayout.finishRefresh()
                    HttpHandleUtils.handleException(e)
                }

                // The refresh indicator is stopped once the stream completes or fails.
                override fun onComplete() {
                    binding.refreshLayout.finishRefresh()
                }

            })
    }

    /// life cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_volunteer_score)
        binding.lifecycleOwner = this
        setupViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the loading dialog if a request is still pending when the activity is destroyed.
        loading.dismiss()
    }
}
