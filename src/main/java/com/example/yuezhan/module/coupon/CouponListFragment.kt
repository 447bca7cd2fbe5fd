/*
 * Shows coupons of one status in a pull-to-refresh list, paging through them from the server.
 * Refresh and load-more both call requestCouponList, which reads the shared page counter and
 * refreshing flag to decide how to merge the response and which indicator to finish. Tapping an
 * exchange coupon fetches its detail and builds a dialog with its code; any other coupon opens a
 * goods list for its id. Pending requests are held in disposables and dropped with the view.
 */
package com.example.yuezhan.module.coupon

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.skuo.yuezhan.APIServices.CouponAPI
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.coupon.CouponListItem
import com.example.skuo.yuezhan.module.market.goodsListPage.CouponGoodsListActivity
import com.example.skuo.yuezhan.util.Constant
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.widget.CustomDialog
import com.example.skuo.yuezhan.widget.CustomLoading
import com.example.skuo.yuezhan.widget.ItemSpacingDecoration
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.RefreshRecyclerBinding2
import net.garrobex.RetrofitFactory
import com.hjq.toast.ToastUtils

class CouponListFragment : Fragment() {
    private lateinit var binding: RefreshRecyclerBinding2
    private lateinit var adapter: CouponAdapter
    /**
     * This default holds only when no arguments are present; otherwise onCreate replaces it with
     * the value stored by newInstance.
     */
    private var status = Constant.CouponStatus.Unused.value
    private val couponList = arrayListOf<CouponListItem>()
    /**
     * Page number sent to the API. It resets to 1 on refresh and steps back by one whenever a
     * load-more brings nothing or fails.
     */
    private var page = 1
    private var pageSize = 10
    /**
     * True for the first load and for pull-to-refresh, false for load-more. Starting true makes
     * the first request show the loading dialog and finish the refresh indicator.
     */
    private var refreshing = true
    private val disposables = CompositeDisposable()
    private val loadingDialog: CustomLoading by lazy {
        CustomLoading.Builder(requireContext()).create()
    }

    companion object {
        @JvmStatic
        fun newInstance(status: Int) =
            CouponListFragment().apply {
                arguments = Bundle().apply {
                    putInt("status", status)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            status = it.getInt("status")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_coupon_list, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing disposes pending requests so that their callbacks cannot touch binding after
        // the view is gone. The same CompositeDisposable stays usable if the view is created
        // again.
        disposables.clear()
        loadingDialog.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog.dismiss()
    }

    override fun onDetach() {
        super.onDetach()
        loadingDialog.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = CouponAdapter(status, requireContext(), couponList).apply {
            setCallback(object : CouponAdapter.CouponClickListener {
                override fun onClick(position: Int) {
                    // The adapter position indexes couponList directly, so the adapter rows must
                    // keep the same order as this list.
                    val item = couponList[position]
                    if (item.couponType == Constant.CouponTypes.ExchangeCoupon.value) {
                        requestCouponDetail(item.couponId)
                    } else {
                        Intent(requireContext(), CouponGoodsListActivity::class.java).let {
                            it.putExtra("couponId", item.couponId)
                            startActivity(it)
                        }
                    }
                }
            })
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = this@CouponListFragment.adapter
            addItemDecoration(ItemSpacingDecoration(16f, 0f, 16f, 16f,16f, 16f))
        }

        binding.refreshLayout.apply {
            // Refresh empties and redraws the list before the request, so the response fills an
            // empty list starting from page 1.
            setOnRefreshListener {
                refreshing = true
                couponList.clear()
                adapter.notifyDataSetChanged()
                page = 1
                requestCouponList()
            }

            // The page advances before the request, and the handlers undo the step if nothing
            // arrives. For example, with pages 1 and 2 loaded the counter becomes 3; an empty
            // reply sets it back to 2, so the next load-more asks for page 3 again.
            setOnLoadMoreListener {
                refreshing = false
                page++
                requestCouponList()
            }
        }

        requestCouponList()
    }

    /**
     * On success with data, builds a dialog showing randomCode with the negative button hidden.
     * Success without data gives a fixed toast, and a failed response toasts the server message.
     */
    private fun requestCouponDetail(couponId: Int) {
        RetrofitFactory.createAppApi(CouponAPI::class.java)
            .getCouponDetail(couponId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BasicResponse<CouponListItem>> {
                override fun onSubscribe(d: Disposable?) {
                    // Registering here lets onDestroyView cancel the request.
                    d?.let { disposables.add(it) }
                }

                override fun onNext(response: BasicResponse<CouponListItem>?) {
                    if (HttpHandleUtils.isSuccess(response)) {
                        val data = response?.data
                        if (data != null) {
                            val builder = CustomDialog.Builder(requireContext()).apply {
                                setMessage("兑换码：${data.randomCode}")
                                setTitle("")
                                setShowNegativeButton(false)
                                setPositiveButton(DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                                setNegativeButton(DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                            }
                            builder.create()
                        } else {
                            ToastUtils.show("获取优惠券详情失败")
                        }
                    } else {
                        ToastUtils.show(response?.message)
                    }
                }

                override fun onError(e: Throwable?) {
                    HttpHandleUtils.handleException(e)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Requests the current page for this status. The loading dialog is shown only while
     * refreshing.
     */
    private fun requestCouponList() {
        if (refreshing) loadingDialog.show()
        val request = RetrofitFactory.createAppApi(CouponAPI::class.java)
            .getCouponList(page, pageSize, status)
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: Observer<BasicResponse<ArrayList<CouponListItem>>>{
                override fun onSubscribe(d: Disposable?) {
                    d?.let { disposables.add(it) }
                }

                override fun onNext(response: BasicResponse<ArrayList<CouponListItem>>?) {
                    if (refreshing)
                        loadingDialog.dismiss()

                    // Data is appended when present. An empty list on refresh shows the empty
                    // text. During load-more, missing data, an empty list or a failed response
                    // steps the page back.
                    if (HttpHandleUtils.isSuccess(response)) {
                        val data = response?.data
                        if (data != null) {
                            if (data.size == 0) {
                                if (!refreshing) // 加载更多没有拿到数据，页码退回
                                    page--
                                else binding.emptyText.visibility = View.VISIBLE
                            } else {
                                if (refreshing)
                                    binding.emptyText.visibility = View.GONE
                                couponList.addAll(data)
                            }
                        } else if (!refreshing)
                            page--
                    } else {
                        ToastUtils.show(response?.message)
                        if (!refreshing)
                            page--
                    }

                    // Finishes the indicator that matches the kind of request, whether or not the
                    // request succeeded.
                    if (refreshing)
                        binding.refreshLayout.finishRefresh()
                    else binding.refreshLayout.finishLoadMore()

                    adapter.notifyDataSetChanged()
                }

                // A failed refresh leaves the cleared list empty and redraws it. A failed
                // load-more keeps the loaded items and rolls the page back.
                override fun onError(e: Throwable?) {
                    if (refreshing) {
                        loadingDialog.dismiss()
                        binding.refreshLayout.finishRefresh()
                        adapter.notifyDataSetChanged()
                    } else {
                        binding.refreshLayout.finishLoadMore()
                        page--
                    }
                    HttpHandleUtils.handleException(e)
                }

                override fun onComplete() {}
            })
    }
}
