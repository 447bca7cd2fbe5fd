/*
 * Shows the list of votes with pull-to-refresh and an empty-state view. Votes whose status is 0
 * are left out. The title bar's right action opens VoteRecordListActivity, and tapping a row opens
 * that vote's detail page in WebViewActivity. onCreate calls initView, which sets up the views and
 * starts a load. onResume clears the list and loads again, so the list is also refreshed right
 * after creation and each time the user returns from another screen. The `items` list is shared by
 * reference with VoteListAdapter and the click handler, so it is only changed in place, and each
 * change is followed by notifyDataSetChanged and toggleEmptyView.
 */
package com.example.skuo.yuezhan.module.vote.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.skuo.yuezhan.APIServices.VoteAPI
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.vote.VoteItem
import com.example.skuo.yuezhan.module.vote.recordList.VoteRecordListActivity
import com.example.skuo.yuezhan.module.webView.WebViewActivity
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.widget.CustomLoading
import com.example.skuo.yuezhan.widget.ItemSpacingDecoration
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.ListRefreshBinding3
import java.util.ArrayList
import net.garrobex.RetrofitFactory
import com.hjq.toast.ToastUtils

class VoteListActivity : AppCompatActivity() {

    private lateinit var binding: ListRefreshBinding3
    private val items = arrayListOf<VoteItem>()
    private lateinit var adapter: VoteListAdapter
    private val loading: CustomLoading by lazy {
        CustomLoading.Builder(this).create()
    }

    /// internal section

    private fun initView() {
        // The "title" extra sets the title bar text. A null or empty extra falls back to a fixed
        // default title.
        val title = intent.getStringExtra("title")
        binding.titleBar.setTitle(if (title.isNullOrEmpty()) "投票" else title)
        binding.titleBar.setLeftClickListener {
            onBackPressed()
        }

        binding.titleBar.setRightTextClickListener {
            startActivity(Intent(this, VoteRecordListActivity::class.java))
        }

        binding.refreshLayout.setEnableLoadMore(false)
        // A manual refresh empties the rows and then reloads the full list, because paging is
        // disabled.
        binding.refreshLayout.setOnRefreshListener {
            items.clear()
            adapter.notifyDataSetChanged()
            loadVotes()
        }

        binding.recyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(ItemSpacingDecoration(0f, 0f, 0f, 0f, 24f, 0f))
        // The adapter is created here, in onCreate, which runs before onResume. So the lateinit
        // `adapter` is always set when onResume uses it.
        adapter = VoteListAdapter(items)
        adapter.setOnItemClickListener(object : VoteListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // The position comes from the adapter and indexes the same `items` list, so the
                // vote found is the one the row showed at bind time.
                val item = items[position]
                val intent = Intent(this@VoteListActivity, WebViewActivity::class.java)
                intent.putExtra("url", "https://h5.vote-portal.example/#/vote/detail/${item.Id}")
                // Passes a showShare flag to WebViewActivity along with the detail URL built from
                // the vote's Id.
                intent.putExtra("showShare", true)
                startActivity(intent)
            }
        })
        binding.recyclerView.adapter = adapter

        loadVotes()
    }

    private fun loadVotes() {
        loading.show()
        RetrofitFactory.createAppApi(VoteAPI::class.java)
            .voteListAPI()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BasicResponse<ArrayList<VoteItem>>> {
                override fun onNext(t: BasicResponse<ArrayList<VoteItem>>?) {
                    loading.dismiss()
                    // The list is cleared before the response is checked, so a failed response
                    // leaves it empty and toggleEmptyView then shows the empty view.
                    items.clear()
                    if (HttpHandleUtils.isSuccess(t)) {
                        val signalItems = t?.data
                        if (signalItems != null) {
                            for (vote in signalItems) {
                                // Only votes with a nonzero status are kept. For example, votes
                                // with statuses 0, 1 and 2 produce two rows.
                                if (vote.status != 0) {
                                    items.add(vote)
                                }
                            }
                        }
                    } else {
                        ToastUtils.show(t?.message)
                    }
                    adapter.notifyDataSetChanged()
                    toggleEmptyView()
                }

                // onComplete is not called after an error, so the refresh indicator is ended here.
                // The empty view is then toggled for whatever `items` holds, which is empty after
                // a refresh or after onResume.
                override fun onError(e: Throwable?) {
                    loading.dismiss()
                    binding.refreshLayout.finishRefresh()
                    HttpHandleUtils.handleException(e)
                    adapter.notifyDataSetChanged()
                    toggleEmptyView()
                }

                override fun onComplete() {
                    binding.refreshLayout.finishRefresh()
                }

                override fun onSubscribe(d: Disposable?) {
                }
            })
    }

    /**
     * Shows exactly one of the two views: the empty view when `items` has no entries, otherwise
     * the RecyclerView.
     */
    private fun toggleEmptyView() {
        if (items.size == 0) {
            binding.emptyView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    /// life cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vote_list)
        binding.lifecycleOwner = this
        initView()
    }

    override fun onResume() {
        super.onResume()
        items.clear()
        adapter.notifyDataSetChanged()
        loadVotes()
    }

    /**
     * Closes the loading dialog if a load is still pending when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        loading.dismiss()
    }
}
