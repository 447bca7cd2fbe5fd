/*
 * Shows one volunteer signup order: the order id comes from the launching intent, the detail is
 * fetched on an io thread through Retrofit and RxJava, and the result is handed to
 * OrderDetailViewModel on the main thread, where the data-bound layout picks it up. The first load
 * and pull-to-refresh both run through loadDetail. The confirm button cancels the signup and then
 * reloads, so the status text and button visibility follow the server. Tapping the root layout
 * opens the volunteering detail using the id taken from the last loaded record. One loading dialog
 * is shown before each request and dismissed when a result or an error comes back.
 */
package com.example.skuo.yuezhan.module.volunteer.orderDetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.example.skuo.yuezhan.APIServices.VolunteeringAPI
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.volunteer.VolunteerApplyItem
import com.example.skuo.yuezhan.module.volunteer.detail.VolunteerDetailActivity
import com.example.skuo.yuezhan.util.Constant
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.widget.CustomLoading
import com.jakewharton.rxbinding4.view.clicks
import net.garrobex.RetrofitFactory
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.hjq.toast.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.OrderDetailBinding

class VolunteerOrderDetailActivity : AppCompatActivity() {
    private lateinit var binding: OrderDetailBinding
    private lateinit var viewModel: OrderDetailViewModel

    /**
     * -1 means no "id" extra was passed; loadDetail then sends no request.
     */
    private var orderId = -1
    /**
     * Stays -1 until a detail response succeeds, and that value is what the root layout click
     * passes on.
     */
    private var volunteeringId = -1

    /**
     * Built on first use and reused for both the detail and the cancel requests.
     */
    private val loading: CustomLoading by lazy { CustomLoading.Builder(this).create() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_volunteer_order_detail)
        viewModel = ViewModelProvider(this).get(OrderDetailViewModel::class.java)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the dialog in case a request is still running when the screen is destroyed.
        loading.dismiss()
    }

    private fun initViews() {
        orderId = intent.getIntExtra("id", -1)
        binding.titleBar.setLeftClickListener(View.OnClickListener { onBackPressed() })
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                loadDetail()
            }
        })
        // throttleFirst lets only the first click through within Constant.FastClickTimeNormal
        // milliseconds, so a double tap does not start two detail screens.
        binding.rootLayout.clicks().throttleFirst(Constant.FastClickTimeNormal, TimeUnit.MILLISECONDS).subscribe(Consumer<Unit> {
            startActivity(Intent(this, VolunteerDetailActivity::class.java).apply {
                putExtra("id", volunteeringId)
            })
        })

        // The same throttle keeps a double tap from sending two cancel requests.
        binding.confirmButton.clicks().throttleFirst(Constant.FastClickTimeNormal, TimeUnit.MILLISECONDS).subscribe(Consumer<Unit> {
            cancelApply()
        })
        loadDetail()
    }

    private fun loadDetail() {
        // Without a valid id, the loading dialog is not shown and a refresh started by pulling is
        // never finished here.
        if (orderId != -1) {
            loading.show()
            RetrofitFactory.createAppApi(VolunteeringAPI::class.java).volunteerApplyDetailAPI(orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<BasicResponse<VolunteerApplyItem>> {
                        // The spinner stops here on success, while the loading dialog is already
                        // dismissed in onNext. onError handles both for the failure path.
                        override fun onComplete() {
                            binding.refreshLayout.finishRefresh()
                        }

                        override fun onSubscribe(d: Disposable?) {}

                        override fun onNext(t: BasicResponse<VolunteerApplyItem>?) {
                            loading.dismiss()
                            // On a failed business result, the server message is toasted and the
                            // fields keep their previous values.
                            if (HttpHandleUtils.isSuccess(t)) {
                                t?.data?.let {
                                    viewModel.bindData(it)
                                    // Saved for the root layout click.
                                    volunteeringId = it.volunteeringId
                                }
                            } else {
                                ToastUtils.show(t?.message)
                            }
                        }

                        override fun onError(e: Throwable?) {
                            loading.dismiss()
                            binding.refreshLayout.finishRefresh()
                            HttpHandleUtils.handleException(e)
                        }

                    })
        }
    }

    /**
     * Runs the cancel request for the current orderId. Whatever the outcome, loadDetail runs
     * afterwards to refresh the screen from the server.
     */
    private fun cancelApply(){
        loading.show()
        RetrofitFactory
                    .createAppApi(VolunteeringAPI::class.java)
                    .volunteerApplyCancelAPI(orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<BasicResponse<Int>> {
                        override fun onSubscribe(d: Disposable?) {

                        }

                        override fun onNext(t: BasicResponse<Int>?) {
                            loading.dismiss()
                            if (HttpHandleUtils.isSuccess(t)) {
                                ToastUtils.show("取消成功")
                            } else {
                                ToastUtils.show(t?.message)
                            }
                            // Reloads even when cancelling fails, so the displayed status always
                            // reflects what the server returns next.
                            loadDetail()
                        }

                        // On a network or parsing error, the detail is not reloaded, so the screen
                        // keeps its previous state.
                        override fun onError(e: Throwable?) {
                            loading.dismiss()
                            HttpHandleUtils.handleException(e)
                        }

                        override fun onComplete() {

                        }

                    })

    }
}
