/*
 * Lists the questionnaire records returned by the server in a pull-to-refresh list and opens the
 * tapped record's detail page in a web view. onCreate binds the layout, and initViews wires up the
 * title bar, the refresh layout, the spacing decoration and the adapter, then starts the first
 * load. loadRecords fetches on an IO thread and updates the UI on the main thread. Every record in
 * a successful response is shown, with no filtering. The activity and its adapter share one items
 * list, and each change to that list is followed by notifyDataSetChanged.
 */
package com.example.skuo.yuezhan.module.questionnaire.recordList

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.skuo.yuezhan.APIServices.QuestionnaireAPI
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.questionnaire.QuestionnaireRecordItem
import com.example.skuo.yuezhan.module.webView.WebViewActivity
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.widget.CustomLoading
import com.example.skuo.yuezhan.widget.ItemSpacingDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.RecyclerRefreshBinding
import java.util.ArrayList
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garrobex.RetrofitFactory
import com.hjq.toast.ToastUtils

class QuestionnaireRecordListActivity : AppCompatActivity() {

    private lateinit var binding: RecyclerRefreshBinding
    private lateinit var adapter: QuestionnaireRecordListAdapter
    /**
     * The same list instance backs the adapter, so the adapter sees changes only after
     * notifyDataSetChanged.
     */
    private val items = arrayListOf<QuestionnaireRecordItem>()
    /**
     * Holds the request subscription so that onDestroy can dispose of it before a late response
     * reaches views that no longer exist.
     */
    private val disposables = CompositeDisposable()
    /**
     * Created lazily, the first time loadRecords shows it.
     */
    private val loading: CustomLoading by lazy {
        CustomLoading.Builder(this).create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_questionnaire_record_list)
        binding.lifecycleOwner = this

        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes of any pending request, so its callbacks do not run on a destroyed
        // activity.
        disposables.clear()
        loading.dismiss()
    }

    private fun initViews() {
        // The listener is set on the whole title bar, so a tap anywhere on it goes back.
        binding.titleBar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        // Only pull-down refresh is enabled, because loadRecords fetches the complete list in one
        // call.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Clears the rows before fetching, so a failed refresh leaves an empty list and
                // the empty view.
                items.clear()
                adapter.notifyDataSetChanged()
                loadRecords()
            }
        })

        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(ItemSpacingDecoration(16f, 0f, 0f, 0f, 16f, 16f))
        adapter = QuestionnaireRecordListAdapter(items)
        adapter.setOnItemClickListener(object : QuestionnaireRecordListAdapter.OnItemClickListener {
            override fun onItemClick(index: Int) {
                val intent = Intent(this@QuestionnaireRecordListActivity, WebViewActivity::class.java)
                // The detail page is addressed by the tapped record's recordId rather than by its
                // position, and the share action is requested for it.
                intent.putExtra("url", "https://h5.app.example/#/questionnaire/recorddetail/${items[index].recordId}")
                intent.putExtra("showShare", true)
                startActivity(intent)
            }
        })
        binding.recyclerView.adapter = adapter

        // This initial load is the only one apart from pull-down refresh. There is no reload in
        // onResume.
        loadRecords()
    }

    private fun loadRecords() {
        loading.show()

        val questionnaireAPI = RetrofitFactory.createAppApi(QuestionnaireAPI::class.java)
        questionnaireAPI.questionnaireRecordListAPI()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BasicResponse<ArrayList<QuestionnaireRecordItem>>> {
                override fun onComplete() {
                    // Stops the refresh animation on success. onError stops it itself, because
                    // onComplete does not follow an error.
                    binding.refreshLayout.finishRefresh()
                }

                override fun onSubscribe(d: Disposable?) {
                    d?.let { disposables.add(it) }
                }

                override fun onNext(response: BasicResponse<ArrayList<QuestionnaireRecordItem>>?) {
                    loading.dismiss()

                    // The list is replaced, not appended to, so repeated loads never duplicate
                    // records.
                    items.clear()
                    if (HttpHandleUtils.isSuccess(response)) {
                        response?.data?.let {
                            // Every record is added. For example, a response with three records
                            // gives three rows.
                            items.addAll(it)
                        }
                    } else {
                        // On a rejected response the list stays empty, so the empty view shows
                        // with the toast.
                        ToastUtils.show(response?.message)
                    }

                    adapter.notifyDataSetChanged()
                    updateEmptyView()
                }

                override fun onError(t: Throwable?) {
                    loading.dismiss()
                    binding.refreshLayout.finishRefresh()
                    HttpHandleUtils.handleException(t)

                    // The list keeps whatever it held before the request, which is empty whenever
                    // the load came from a refresh.
                    adapter.notifyDataSetChanged()
                    updateEmptyView()
                }
            })
    }

    /**
     * The placeholder is visible only while the list holds no records.
     */
    private fun updateEmptyView() {
        if (items.size == 0) {
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.emptyView.visibility = View.GONE
        }
    }
}
