/*
 * Shows one house order's details and a progress timeline whose step icons, colours, times and
 * visibility depend on the order's status type. onCreate reads the order id from the intent and
 * binds the view model, then setupViews registers the observer and starts the first fetch.
 * loadDetail fetches on an IO thread and puts the result into the view model's LiveData. The
 * observer first resets every step with resetProgress and then restyles the steps for the current
 * status. Cancelling goes through a confirmation dialog to cancelOrder, which reloads the detail
 * on success; pull-to-refresh also reloads.
 */
package com.example.skuo.yuezhan.module.estatedealing.rentandsellPublish

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import net.garrobex.RetrofitFactory
import com.example.skuo.yuezhan.APIServices.EstateDealingAPI
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.estatedealing.HouseOrderDetail
import com.example.skuo.yuezhan.util.Constant
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.widget.CustomDialog
import com.example.skuo.yuezhan.widget.CustomLoading
import com.jakewharton.rxbinding4.view.clicks
import com.hjq.toast.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer as RxObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.RentCellDetailBinding
import java.util.concurrent.TimeUnit

class RentCellDetailActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before setupViews runs, so every later use already holds a value.
     */
    private lateinit var binding: RentCellDetailBinding
    private lateinit var viewModel: RentCellDetailViewModel
    /**
     * Comes from the "id" intent extra, defaults to 0 when absent, and is passed unchanged to both
     * the detail and cancel calls.
     */
    private var orderId = 0
    private var mContext: RentCellDetailActivity = this
    /**
     * Built on first access; onDestroy dismisses it, so it is created there even if no cancel ever
     * showed it.
     */
    private val _loading: CustomLoading by lazy {
        CustomLoading.Builder(this).create()
    }

    /**
     * Shows the loading dialog, and both onNext and onError dismiss it. A successful response with
     * data true shows a toast and reloads; false shows a failure toast; null data on success only
     * hides the loading dialog.
     */
    private fun cancelOrder() {
        _loading.show()
        RetrofitFactory.createAppApi(EstateDealingAPI::class.java).houseordersCancelAPI(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : RxObserver<BasicResponse<Boolean>> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable?) {
                    }

                    override fun onNext(t: BasicResponse<Boolean>?) {
                        _loading.dismiss()
                        if (HttpHandleUtils.isSuccess(t)) {
                            t?.data?.let {
                                if (it) {
                                    ToastUtils.show("取消成功")
                                    // Reloading makes the observer redraw the timeline in the
                                    // cancelled state.
                                    loadDetail()
                                } else {
                                    ToastUtils.show("取消失败")
                                }
                            }
                        } else {
                            ToastUtils.show(t?.message)
                        }
                    }

                    override fun onError(e: Throwable?) {
                        _loading.dismiss()
                        HttpHandleUtils.handleException(e)
                    }
                })
    }

    private fun observeDetail() {
        // The LiveData starts with an empty HouseOrderDetail, so this runs once at registration
        // with default fields before any network result.
        viewModel.detailData.observe(this, Observer<HouseOrderDetail> { data ->
            if (data != null) {
                // Each status branch below changes only some views, so without this reset a
                // refresh after a status change would keep styling from the earlier status.
                resetProgress()
                // header
                if (data.icon?.isEmpty() == false) {
                    Glide.with(mContext)
                            .load(data.icon + "?x-oss-process=image/resize,w_80,m_lfit")
                            .into(binding!!.coverImage)
                } else {
                    binding!!.coverImage.setImageDrawable(null)
                }
                // createTime is in seconds, so it is multiplied by 1000 to get the milliseconds
                // TimeUtils expects, e.g. 1700000000 becomes 1700000000000.
                binding!!.timeText.text = TimeUtils.millis2String(data.createTime * 1000L, "MM/dd HH:mm")

                // Only the Create status swaps the first step's icon.
                if (data.statusType == Constant.HouseOrderStatusTypeEnum.Create.value) {
                    binding!!.favoriteIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_cross))
                }

                // status
                if (data.statusType == Constant.HouseOrderStatusTypeEnum.Cancel.value|| data.statusType == Constant.HouseOrderStatusTypeEnum.UnAccept.value) {
                    binding!!.editIcon.visibility = View.GONE
                    binding!!.addressText.visibility = View.GONE
                    binding!!.areaText.visibility = View.GONE
                    binding!!.addressIcon.visibility = View.GONE
                    binding!!.shareIcon.visibility = View.GONE
                    binding!!.photoImage.visibility = View.GONE
                    binding!!.detailText.visibility = View.GONE
                    binding!!.decorationText.visibility = View.GONE
                    binding!!.tagIcon.visibility = View.VISIBLE

                    binding!!.tagIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_cross))
                    binding!!.floorText.setTextColor(ContextCompat.getColor(this, R.color.line_color_success))
                    binding!!.floorText.visibility = View.VISIBLE
                    binding!!.houseTypeText.visibility = View.VISIBLE
                    // Uses cancelTime for Cancel and rejectTime otherwise, which here means
                    // UnAccept; both are in seconds.
                    binding!!.houseTypeText.text = TimeUtils.millis2String(( if(data.statusType== Constant.HouseOrderStatusTypeEnum.Cancel.value ) data.cancelTime else data.rejectTime ) * 1000L, "MM/dd HH:mm")
                    binding!!.phoneIcon.visibility = View.VISIBLE
                }

                // Accept highlights the second step and shows when it was handled.
                if (data.statusType == Constant.HouseOrderStatusTypeEnum.Accept.value) {
                    binding!!.addressText.setTextColor(ContextCompat.getColor(this, R.color.line_color_success))
                    binding!!.editIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_cross))
                    binding!!.areaText.text = TimeUtils.millis2String(data.handleTime * 1000L, "MM/dd HH:mm")
                    binding!!.addressIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_right_grey))
                }

                // Issue and Close also highlight the second step, then fill the third step with
                // statusTypeName and its end time.
                if (data.statusType == Constant.HouseOrderStatusTypeEnum.Issue.value|| data.statusType == Constant.HouseOrderStatusTypeEnum.Close.value) {
                    binding!!.addressText.setTextColor(ContextCompat.getColor(this, R.color.line_color_success))
                    binding!!.editIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_cross))
                    binding!!.areaText.text = TimeUtils.millis2String(data.handleTime * 1000L, "MM/dd HH:mm")
                    binding!!.addressIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_right_grey))
                                  binding!!.shareIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_right_grey))
                    binding!!.photoImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_cross))
                    binding!!.detailText.setTextColor(ContextCompat.getColor(this, R.color.line_color_success))
                    binding!!.detailText.text = data.statusTypeName
                    // Uses finishTime for Issue and closeTime otherwise, which here means Close.
                    binding!!.decorationText.text = TimeUtils.millis2String(( if(data.statusType== Constant.HouseOrderStatusTypeEnum.Issue.value ) data.finishTime else data.closeTime ) * 1000L, "MM/dd HH:mm")

                }
            }
        })
    }

    private fun setupViews() {

        binding!!.titleBar.setLeftClickListener(View.OnClickListener {
            onBackPressed()
        })

        // throttleFirst ignores extra taps within Constant.FastClickTime milliseconds, so a fast
        // double tap opens only one dialog.
        binding!!.callButton.clicks()
                .throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS)
                .subscribe {
                    val builder = CustomDialog.Builder(this)
                    builder.setTitle("取消订单")
                    builder.setMessage("确定取消吗")
                    builder.setPositiveButton(object : DialogInterface.OnClickListener {
                        // The dialog is dismissed before the request starts, so the loading dialog
                        // is the only one on screen during the call.
                        override fun onClick(dialog: DialogInterface, which: Int) {
                            dialog.dismiss()
                            cancelOrder()
                        }
                    })
                    // Cancelling the dialog only closes it; no request is sent.
                    builder.setNegativeButton(DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                    builder.create()
                }

        // init refresh view
        binding!!.refreshLayout.setEnableLoadMore(false)
        // Pull-to-refresh reuses loadDetail, which stops the indicator in onComplete or onError.
        binding!!.refreshLayout.setOnRefreshListener {
            loadDetail()
        }


        // The observer is registered before the first fetch, so the initial result goes through
        // the same drawing path as later refreshes.
        observeDetail()
        loadDetail()
    }

    /**
     * Shows no loading dialog and relies on the refresh indicator instead; finishRefresh also runs
     * on the first load, when no refresh is in progress.
     */
    private fun loadDetail() {
        RetrofitFactory.createAppApi(EstateDealingAPI::class.java).houseordersDetailAPI(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : RxObserver<BasicResponse<HouseOrderDetail>> {
                    override fun onSubscribe(d: Disposable?) {

                    }

                    override fun onComplete() {
                        binding!!.refreshLayout.finishRefresh()
                    }

                    override fun onNext(t: BasicResponse<HouseOrderDetail>?) {

                        // When the response is not successful, the current detail stays unchanged
                        // and only the server message is shown.
                        if (HttpHandleUtils.isSuccess(t)) {
                            t?.data?.let {
                                // Setting value directly needs the main thread, which
                                // observeOn(mainThread) provides.
                                viewModel.detailData.value = it
                            }
                        } else {
                            ToastUtils.show(t?.message)
                        }
                    }

                    override fun onError(e: Throwable?) {
                        binding!!.refreshLayout.finishRefresh()
                        HttpHandleUtils.handleException(e)
                    }
                })
    }

    // Puts every progress step back into its initial, not yet handled look
    private fun resetProgress() {
        binding!!.favoriteIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_favorite_primary))
        binding!!.editIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_cross_light_grey))
        binding!!.editIcon.visibility = View.VISIBLE
        binding!!.addressText.visibility = View.VISIBLE
        binding!!.addressText.setTextColor(ContextCompat.getColor(this, R.color.line_color))
        binding!!.areaText.visibility = View.VISIBLE
        binding!!.areaText.text = ""
        binding!!.areaText.setTextColor(ContextCompat.getColor(this, R.color.line_color))
        binding!!.addressIcon.visibility = View.VISIBLE
        binding!!.shareIcon.visibility = View.VISIBLE
        binding!!.addressIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_right_light_grey))
        binding!!.shareIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_right_light_grey))
        binding!!.photoImage.visibility = View.VISIBLE
        binding!!.detailText.visibility = View.VISIBLE
        binding!!.decorationText.visibility = View.VISIBLE
        binding!!.photoImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_cross_light_grey))
        binding!!.detailText.setTextColor(ContextCompat.getColor(this, R.color.line_color))

        // Issue and Close overwrite this label with statusTypeName, so it is set back to its fixed
        // default text on every redraw.
        binding!!.detailText.text = "发布"
        binding!!.decorationText.text = ""
        binding!!.decorationText.setTextColor(ContextCompat.getColor(this, R.color.line_color))

        binding!!.tagIcon.visibility = View.GONE

        // The tag row used by Cancel and UnAccept starts hidden.
        binding!!.floorText.visibility = View.GONE
        binding!!.houseTypeText.text = ""
        binding!!.phoneIcon.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rent_cell_detail)
        viewModel = ViewModelProvider(this).get(RentCellDetailViewModel::class.java)
        // Exposes the view model to the layout, and the lifecycle owner lets layout expressions
        // follow its LiveData.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        this.orderId = intent.getIntExtra("id", 0)
        setupViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Keeps the loading dialog from outliving the activity if it is still showing.
        _loading.dismiss()
    }
}
