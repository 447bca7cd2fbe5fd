/*
 * Loads vote records from VoteAPI into a list, and a tap on a row opens that record's detail page
 * in WebViewActivity. voteRecords is the same ArrayList the adapter holds, so each load clears and
 * refills it in place and then notifies the adapter. Both setupViews and pull-to-refresh call
 * fetchRecords. Its observer hides the loading dialog, fills the list or toasts the server
 * message, stops the refresh animation and shows or hides the empty view.
 */
package com.example.skuo.yuezhan.module.vote.recordList

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.skuo.yuezhan.APIServices.VoteAPI
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.vote.VoteRecord
import com.example.skuo.yuezhan.module.webView.WebViewActivity
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.widget.CustomLoading
import com.example.skuo.yuezhan.widget.ItemSpacingDecoration
import net.garrobex.RetrofitFactory
import com.hjq.toast.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.RefreshListBinding9

class VoteRecordListActivity : AppCompatActivity() {

    /**
     * Shared by reference with the adapter; reassigning it would leave the adapter showing the old
     * list.
     */
    private var voteRecords: ArrayList<VoteRecord> = ArrayList()
    private lateinit var binding: RefreshListBinding9
    private lateinit var adapter: VoteRecordAdapter

    /**
     * Created on first show, and that one dialog serves every fetch.
     */
    private val loadingDialog: CustomLoading by lazy {
        CustomLoading.Builder(this).create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<RefreshListBinding9>(this, R.layout.activity_vote_record_list)
        binding.lifecycleOwner = this
        setupViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog.dismiss()
    }

    private fun setupViews() {

        binding.titleBar.setLeftClickListener { onBackPressed() }

        // refresh
        binding.refreshLayout.setEnableLoadMore(false)
        // Clears the rows before fetching, so old records disappear while the request runs.
        // onComplete or onError later stops the refresh animation.
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            voteRecords.clear()
            adapter.notifyDataSetChanged()
            fetchRecords()
        }

        // list
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(ItemSpacingDecoration(16f, 0f, 0f, 0f, 16f, 16f))
        // Must be assigned before fetchRecords or any refresh runs, since both use this lateinit
        // field.
        adapter = VoteRecordAdapter(voteRecords)
        adapter.setCallback(object : VoteRecordAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val intent = Intent(this@VoteRecordListActivity, WebViewActivity::class.java)
                // The position indexes voteRecords directly, so position 2 opens the detail page
                // for voteRecords[2].voteId.
                intent.putExtra("url", "https://h5.app.example/#/vote/recorddetail/${voteRecords[position].voteId}")
                intent.putExtra("showShare", true)
                startActivity(intent)
            }
        })
        binding.recyclerView.adapter = adapter

        fetchRecords()
    }

    private fun fetchRecords() {
        loadingDialog.show()
        val voteAPI = RetrofitFactory.createAppApi(VoteAPI::class.java)
        voteAPI.voteRecordListAPI()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BasicResponse<ArrayList<VoteRecord>>> {
                // A failed response still clears the list, so the toast and the empty view both
                // appear. A success with null data also leaves the list empty.
                override fun onNext(response: BasicResponse<ArrayList<VoteRecord>>?) {
                    loadingDialog.dismiss()
                    voteRecords.clear()
                    if (HttpHandleUtils.isSuccess(response)) {
                        val records = response?.data
                        if (records != null)
                            voteRecords.addAll(records)
                    } else {
                        ToastUtils.show(response?.message)
                    }
                    adapter.notifyDataSetChanged()
                    updateEmptyView()
                }

                // onComplete does not follow an error, so the refresh animation is stopped here.
                // The list keeps its earlier contents, which are empty after a pull-to-refresh.
                override fun onError(e: Throwable?) {
                    loadingDialog.dismiss()
                    HttpHandleUtils.handleException(e)
                    binding.refreshLayout.finishRefresh()
                    adapter.notifyDataSetChanged()
                    updateEmptyView()
                }

                override fun onComplete() {
                    binding.refreshLayout.finishRefresh()
                }

                override fun onSubscribe(d: Disposable?) {}
            })
    }

    private fun updateEmptyView() {
        if (voteRecords.size == 0) {
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.emptyView.visibility = View.GONE
        }
    }

}
