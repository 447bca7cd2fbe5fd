/*
 * Shows a paged list of the current estate's visitor appointments, with pull-to-refresh and
 * load-more. requestVisitors asks the server for page `page` of `pageSize` items on an IO thread
 * and appends each result into `visitors`, the same list the adapter displays. The `refreshing`
 * flag is set by the gesture before each request and read back in the callbacks to choose which
 * finish call, dialog handling and empty-view update apply. Refresh resets to page 1 and clears
 * the list; load-more advances the page first, and the callbacks roll it back when that page is
 * empty or fails. Every subscription goes into `disposables`, which is cleared when the view is
 * destroyed.
 */
package com.example.skuo.yuezhan.module.visitor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.skuo.yuezhan.APIServices.VisitorAPI
import com.example.skuo.yuezhan.Base.UserSession
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.visitor.VisitorItem
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.widget.CustomLoading
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.RefreshListBinding10
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garrobex.RetrofitFactory
import com.hjq.toast.ToastUtils

class VisitorListFragment: Fragment() {

    private lateinit var binding: RefreshListBinding10
    private lateinit var adapter: VisitorAdapter
    /**
     * True for the first load and for pull-to-refresh, false for load-more; it starts true so the
     * request from onActivityCreated shows the loading dialog.
     */
    private var refreshing = true
    /**
     * The adapter holds this same list, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private val visitors = ArrayList<VisitorItem>()
    /**
     * 1-based page index sent to the server; load-more increments it before requesting.
     */
    private var page = 1
    private val pageSize = 20
    private val disposables = CompositeDisposable()
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val loadingDialog: CustomLoading by lazy {
        CustomLoading.Builder(requireContext()).create()
    }

    private fun requestVisitors() {
        if (refreshing) {
            loadingDialog.show()
        }
        // With no estate Id no request is sent, and only the refresh-side dialog and spinner are
        // reset.
        UserSession.getInstance().estate.Id?.let {
            val visitorApi = RetrofitFactory.createAppApi(VisitorAPI::class.java)
            visitorApi.visitorAppointmentsListAPI(page, pageSize, it.toInt())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BasicResponse<ArrayList<VisitorItem>>> {

                    override fun onNext(response: BasicResponse<ArrayList<VisitorItem>>?) {
                        if (refreshing) {
                            loadingDialog.dismiss()
                        }
                        if (HttpHandleUtils.isSuccess(response)) {
                            val data = response?.data
                            // An empty page during load-more means no more rows, so the page is
                            // stepped back: if page 3 comes back empty it returns to 2, and the
                            // next load-more asks for 3 again.
                            if (data != null && data.size > 0) {
                                visitors.addAll(data)
                            } else {
                                if (!refreshing) {
                                    page--
                                }
                            }
                        } else {
                            if (!refreshing) {
                                page--
                            }
                            ToastUtils.show(response?.message)
                        }
                        // Ends whichever indicator the gesture started; only a refresh updates the
                        // empty view.
                        if (refreshing) {
                            updateEmptyState()
                            binding.refreshLayout.finishRefresh()
                        } else {
                            binding.refreshLayout.finishLoadMore()
                        }
                        adapter.notifyDataSetChanged()
                    }

                    override fun onError(e: Throwable?) {
                        if (refreshing) {
                            loadingDialog.dismiss()
                            binding.refreshLayout.finishRefresh()
                            updateEmptyState()
                        } else {
                            // Same rollback as an empty page, so a failed page is retried by the
                            // next load-more.
                            page--
                            binding.refreshLayout.finishLoadMore()
                        }
                        HttpHandleUtils.handleException(e)
                        adapter.notifyDataSetChanged()
                    }

                    override fun onSubscribe(d: Disposable?) {
                        // Stored so onDestroyView can cancel a request whose callbacks would
                        // otherwise touch the released binding.
                        d?.let { disposables.add(it) }
                    }

                    override fun onComplete() {
                    }

                })
        } ?: run {
            if (refreshing) {
                loadingDialog.dismiss()
                binding.refreshLayout.finishRefresh()
            }
        }
    }

    private fun updateEmptyState() {
        binding.emptyView.visibility = if (visitors.size == 0) View.VISIBLE else View.GONE
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so `binding` is already set here.
        binding.titleBar.setLeftClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                requireActivity().onBackPressed()
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        adapter = VisitorAdapter(requireContext(), visitors)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                refreshing = true
                page = 1
                // Cleared and notified before the request, so old rows are not shown while the
                // first page loads.
                visitors.clear()
                adapter.notifyDataSetChanged()
                requestVisitors()
            }
        })
        binding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // Advanced before the request; the callbacks undo it on an empty or failed page.
                page ++
                refreshing = false
                requestVisitors()
            }
        })
        // Initial load uses the field defaults: page 1 with refreshing true.
        requestVisitors()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RefreshListBinding10.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // clear() disposes pending requests but keeps the container usable if a new view is
        // created later.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed in both onDestroy and onDetach; the dialog is lazy, so this first access may
        // create it just to dismiss it.
        loadingDialog.dismiss()
    }

    override fun onDetach() {
        super.onDetach()
        loadingDialog.dismiss()
    }
}
