/*
 * Shows the questionnaires fetched from the server in a pull-to-refresh list and opens the chosen
 * one in a web view. onCreate binds the layout, and initViews wires up the title bar, the refresh
 * layout and the adapter, then starts the first load. loadQuestionnaires runs the request on an IO
 * thread and handles the result on the main thread, where it refills the items list, notifies the
 * adapter and toggles the empty view. The activity and its adapter hold the same items list, so
 * every change to it is followed by notifyDataSetChanged. A load also starts on each onResume and
 * on each pull-down.
 */
package com.example.skuo.yuezhan.module.questionnaire.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.skuo.yuezhan.APIServices.QuestionnaireAPI
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.questionnaire.QuestionnaireItem
import com.example.skuo.yuezhan.module.questionnaire.recordList.QuestionnaireRecordListActivity
import com.example.skuo.yuezhan.module.webView.WebViewActivity
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.widget.CustomLoading
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.ListWithTitleBinding
import java.util.ArrayList
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garrobex.RetrofitFactory
import com.hjq.toast.ToastUtils

class QuestionnaireListActivity : AppCompatActivity() {

    private lateinit var binding: ListWithTitleBinding
    private lateinit var adapter: QuestionnaireListAdapter
    /**
     * This same list instance is handed to the adapter, so the adapter renders whatever this list
     * holds at the last notifyDataSetChanged.
     */
    private val items = arrayListOf<QuestionnaireItem>()
    /**
     * Collects each request subscription so that onDestroy can cancel requests still in flight
     * before their callbacks reach views that no longer exist.
     */
    private val disposables = CompositeDisposable()
    /**
     * Built on first use, so the dialog is not created until a load first shows it.
     */
    private val loading: CustomLoading by lazy {
        CustomLoading.Builder(this).create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_questionnaire_list)
        binding.lifecycleOwner = this
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        loading.dismiss()
    }

    override fun onResume() {
        super.onResume()

        // Empties the list and redraws before reloading, so old rows are not shown while the
        // request is pending, and the list stays empty if the request fails.
        items.clear()
        adapter.notifyDataSetChanged()
        loadQuestionnaires()
    }

    private fun initViews() {
        // Falls back to a fixed default title when the caller passes no "title" extra or an empty
        // one.
        var titleText = intent.getStringExtra("title")
        if (titleText.isNullOrEmpty()) {
            titleText = "问卷调查"
        }

        binding.titleBar.setTitle(titleText)
        binding.titleBar.setLeftClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        binding.titleBar.setRightTextClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@QuestionnaireListActivity, QuestionnaireRecordListActivity::class.java)
                startActivity(intent)
            }
        })

        // Only pull-down refresh is used, because the request takes no page argument and returns
        // the whole list in one response.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                items.clear()
                adapter.notifyDataSetChanged()
                loadQuestionnaires()
            }
        })

        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = QuestionnaireListAdapter(items)
        adapter.setOnItemClickListener(object : QuestionnaireListAdapter.OnItemClickListener {
            // index is the adapter position. The detail address is built from that row's Id, and
            // the web view is asked to show its share action.
            override fun onItemClick(index: Int) {
                val intent = Intent(this@QuestionnaireListActivity, WebViewActivity::class.java)
                intent.putExtra("url", "https://h5.app.example/#/questionnaire/detail/${items[index].Id}")
                intent.putExtra("showShare", true)
                startActivity(intent)
            }
        })
        binding.recyclerView.adapter = adapter

        loadQuestionnaires()
    }

    private fun loadQuestionnaires() {
        // Dismissed again in onNext or in onError, whichever arrives.
        loading.show()

        val questionnaireAPI = RetrofitFactory.createAppApi(QuestionnaireAPI::class.java)
        questionnaireAPI.questionnaireListAPI()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BasicResponse<ArrayList<QuestionnaireItem>>> {
                // Stops the pull-down animation after a successful stream. onError does the same,
                // because onComplete is not called after an error.
                override fun onComplete() {
                    binding.refreshLayout.finishRefresh()
                }

                // Registered here so that clear() in onDestroy disposes of it.
                override fun onSubscribe(d: Disposable?) {
                    d?.let { disposables.add(it) }
                }

                override fun onNext(response: BasicResponse<ArrayList<QuestionnaireItem>>?) {
                    loading.dismiss()

                    // Replaces the list rather than appending to it, so each response yields
                    // exactly the set the server returned.
                    items.clear()

                    if (HttpHandleUtils.isSuccess(response)) {
                        response?.data?.let {
                            for (item in it) {
                                // Rows with status 0 are left out. For example, items with
                                // statuses 0, 1 and 2 produce two rows.
                                if (item.status != 0) {
                                    items.add(item)
                                }
                            }
                        }
                    } else {
                        // A response rejected by HttpHandleUtils.isSuccess leaves the list empty,
                        // so the empty view shows beneath the toast.
                        ToastUtils.show(response?.message)
                    }

                    adapter.notifyDataSetChanged()
                    updateEmptyView()
                }

                override fun onError(t: Throwable?) {
                    loading.dismiss()
                    binding.refreshLayout.finishRefresh()
                    HttpHandleUtils.handleException(t)

                    // items is not changed here. The caller cleared it before loading, so a failed
                    // load ends with the empty view visible.
                    adapter.notifyDataSetChanged()
                    updateEmptyView()
                }

            })
    }

    /**
     * Shows the placeholder only when the list holds no rows and hides it otherwise.
     */
    private fun updateEmptyView() {
        if (items.size == 0) {
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.emptyView.visibility = View.GONE
        }
    }
}
