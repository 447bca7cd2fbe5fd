/*
 * Shows the house rent or sell orders fetched from the server for the order type passed in the
 * launching Intent, and opens a detail screen for the tapped order. onCreate binds the layout,
 * then initView sets up the list and adapter and finally starts the load. The adapter and the
 * click listener both work from the `orders` list, which the response refills in place before the
 * adapter is told to redraw. A loading dialog is shown for the length of the request and is
 * dismissed on success, failure and destroy.
 */
package com.example.skuo.yuezhan.module.estatedealing.rentandsellPublish

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.skuo.yuezhan.APIServices.EstateDealingAPI
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.estatedealing.HouseOrderDetail
import com.example.skuo.yuezhan.util.Constant
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.widget.CustomLoading
import com.hjq.toast.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garrobex.RetrofitFactory
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.EmptyListBinding2

class RentSellOrdersActivity : AppCompatActivity() {
    private lateinit var binding: EmptyListBinding2
    private lateinit var adapter: HouseOrderAdapter
    /**
     * Built on first access, which happens in loadOrders after onCreate, so the Activity context
     * is ready when the dialog is created.
     */
    private val loading: CustomLoading by lazy { CustomLoading.Builder(this).create() }
    /**
     * The same list instance goes to the adapter constructor and is indexed by the click listener,
     * so loadOrders clears and refills it rather than assigning a new list.
     */
    private val orders = ArrayList<HouseOrderDetail>()
    private fun initView() {
        binding.titleBar.setLeftClickListener { onBackPressed() }
        // A missing "type" extra falls back to the Sell order type.
        val type = intent.getIntExtra("type", Constant.HouseOrderTypeEnum.Sell.value)
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = manager
        adapter = HouseOrderAdapter(this, orders)
        adapter.setOnItemClickListener(object : HouseOrderAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // The clicked position is used directly as an index into orders, which holds
                // because the adapter was given this list.
                val id=orders[position].id
                val intent=Intent(this@RentSellOrdersActivity, RentCellDetailActivity::class.java)
                intent.putExtra("id",id)
                startActivity(intent)
            }
        })
        binding.recyclerView.adapter=adapter
        // The load starts only after the adapter is attached, so the notifyDataSetChanged call in
        // the callback reaches a live adapter.
        loadOrders(type)


    }

    private fun loadOrders(type: Int) {
        loading.show()
        // The request runs on the IO scheduler and its callbacks run on the main thread, so views
        // and `orders` are only touched on the main thread.
        RetrofitFactory.createAppApi(EstateDealingAPI::class.java)
            .estateDealingOrdersAPI(type).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(object : Observer<BasicResponse<ArrayList<HouseOrderDetail>>> {
                override fun onSubscribe(d: Disposable?) {
                }

                override fun onNext(data: BasicResponse<ArrayList<HouseOrderDetail>>?) {
                    // The dialog is dismissed before the success check, so it closes for both
                    // successful and failed responses.
                    loading.dismiss()
                    if (HttpHandleUtils.isSuccess(data)) {
                        // When the response has no data, nothing changes, and the previous list
                        // and empty-view state stay as they were.
                        data?.data?.let {
                            // For example, an empty array shows the empty view and clears the
                            // list, while a three-item array hides it and shows three rows.
                            if (it.size == 0) {
                                binding.emptyView.visibility = View.VISIBLE
                            } else {
                                binding.emptyView.visibility = View.GONE
                            }
                            orders.clear()
                            orders.addAll(it)
                            adapter.notifyDataSetChanged()
                        }
                    } else {
                        // On a failed response, the server message is shown and the current list
                        // is left untouched.
                        ToastUtils.show(data?.message)
                    }
                }

                override fun onError(e: Throwable?) {
                    loading.dismiss()
                    // A network or parsing error also closes the dialog before it is passed to the
                    // shared handler.
                    HttpHandleUtils.handleException(e)
                }

                override fun onComplete() {
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rent_sell_orders)
        binding.lifecycleOwner = this
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog from outliving the Activity when the request is still
        // pending at destroy time.
        loading.dismiss()
    }
}
