/*
 * Shows the goods that a coupon applies to, in a two-column grid. onCreate reads couponId from the
 * intent, with -1 when it is absent. setupViews then attaches a GoodsListAdapter over goodsList
 * and starts loadCouponGoods. The request runs on the IO scheduler and its results are handled on
 * the main thread. A non-empty result is appended to goodsList and the adapter is notified. An
 * empty result shows messageView, and failures surface as toasts. The loading dialog opens before
 * the request and closes on a response, on an error, or in onDestroy.
 */
package com.example.skuo.yuezhan.module.market.goodsListPage

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.example.skuo.yuezhan.APIServices.ShopAPI
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.shop.GoodsListItem
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.widget.CustomLoading

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlin.properties.Delegates

import com.hjq.toast.ToastUtils
import net.garrobex.RetrofitFactory

import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.RecyclerTitleBinding

class CouponGoodsListActivity :AppCompatActivity() {

    /**
     * Passed to GoodsListAdapter in setupViews. loadCouponGoods only ever appends to it.
     */
    private var goodsList = ArrayList<GoodsListItem>()
    private lateinit var adapter: GoodsListAdapter
    private lateinit var binding: RecyclerTitleBinding

    // 代理 KProperty
    private var couponId: Int by Delegates.notNull()

    /**
     * Built on first use with this activity as its context.
     */
    private val loadingDialog: CustomLoading by lazy {
        CustomLoading.Builder(this).create()
    }

    private fun setupViews() {
        binding.apply {
            this.titleBar.setLeftClickListener {
                onBackPressed()
            }
            // Two columns per row.
            this.recyclerView.layoutManager = GridLayoutManager(this@CouponGoodsListActivity, 2)
            adapter =
                    GoodsListAdapter(goodsList, this@CouponGoodsListActivity)
            this.recyclerView.adapter = adapter
        }

        // This must run after the adapter is assigned, because onNext calls
        // adapter.notifyDataSetChanged.
        loadCouponGoods()
    }

    private fun loadCouponGoods() {

        // -1 is the getIntExtra default, meaning no "couponId" extra was passed.
        if (couponId != -1) {
            loadingDialog.show()
            RetrofitFactory.createAppApi(ShopAPI::class.java).getCouponGoodsList(couponId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object :
                            Observer<BasicResponse<ArrayList<GoodsListItem>>> {
                        override fun onSubscribe(d: Disposable) {

                        }

                        override fun onNext(response: BasicResponse<ArrayList<GoodsListItem>>?) {

                            // The dialog is dismissed before the result is checked, so it closes
                            // for both successful and failed responses.
                            loadingDialog.dismiss()

                            if (HttpHandleUtils.isSuccess(response)) {
                                // Null data leaves both the list and messageView as they were.
                                response?.data?.let {

                                    if (it.size > 0) {
                                        binding.messageView.visibility = View.GONE
                                        // New items are appended to existing ones rather than
                                        // replacing them.
                                        goodsList.addAll(it)

                                        adapter.notifyDataSetChanged()
                                    } else {
                                        binding.messageView.visibility = View.VISIBLE
                                    }
                                }
                            } else {
                                // For failed responses, the server's message is shown as a toast.
                                ToastUtils.show(response?.message)
                            }
                        }

                        override fun onError(e: Throwable?) {
                            loadingDialog.dismiss()

                            // Errors such as network failures go here instead of onNext. The
                            // dialog is still closed first.
                            HttpHandleUtils.handleException(e)
                        }

                        override fun onComplete() {
                        }
                    })

        }else {
            // No request is made without an id.
            ToastUtils.show("优惠券ID丢了")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_coupon_goods_list)
        binding.lifecycleOwner = this

        // -1 is stored when the extra is missing, and loadCouponGoods checks for it.
        couponId = intent.getIntExtra("couponId", -1)

        setupViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the dialog if the activity ends while a request is still pending.
        loadingDialog.dismiss()
    }
}
