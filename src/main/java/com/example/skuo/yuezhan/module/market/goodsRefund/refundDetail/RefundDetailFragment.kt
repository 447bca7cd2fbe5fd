/*
 * Shows one goods refund request: the order and refund codes come from the host activity's intent,
 * the detail is fetched from the shop API on every resume, and the result is pushed into an
 * activity-scoped view model that the data-bound layout observes. setData picks the status text,
 * the countdown and which action views become visible from the refund status and refund type.
 * Those views let the user withdraw the refund, reopen the refund form in modify mode, open the
 * refund log or call the estate phone. One lazily built loading dialog is shown for each request
 * and dismissed on response, on error and on teardown.
 */
package com.example.skuo.yuezhan.module.market.goodsRefund.refundDetail

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.example.skuo.yuezhan.APIServices.ShopAPI
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.shop.OrderItem
import com.example.skuo.yuezhan.entity.shop.RefundDetail
import com.example.skuo.yuezhan.module.market.goodsRefund.GoodsOrderRefundTypeActivity
import com.example.skuo.yuezhan.module.market.goodsRefund.refundDetail.adapter.RefundDetailImagesAdapter
import com.example.skuo.yuezhan.module.market.goodsRefund.refundDetail.viewModel.RefundDetailViewModel
import com.example.skuo.yuezhan.util.Constant
import com.example.skuo.yuezhan.util.Constant.OrderStatusTypeEnum
import com.example.skuo.yuezhan.util.Constant.RefundStatusTypeEnum
import com.example.skuo.yuezhan.util.Constant.RefundTypeEnum
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.util.PhoneUtils
import com.example.skuo.yuezhan.widget.CustomDialog
import com.example.skuo.yuezhan.widget.CustomLoading
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.floor
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.RefundDetailBinding
import net.garrobex.RetrofitFactory
import com.hjq.toast.ToastUtils

/**
 * Holds no refund state of its own besides the two codes: everything shown, and everything the
 * click handlers read, comes from viewModel.refundDetailData as last set by setData.
 */
class RefundDetailFragment : Fragment() {
    private lateinit var binding: RefundDetailBinding
    /**
     * Set in onCreate and sent with both loadData and cancelRefund; if the intent lacks the extra,
     * toString on the null result stores the text "null".
     */
    private lateinit var orderCode: String
    private lateinit var refundCode: String

    /**
     * Scoped to the host activity, so the data outlives this fragment's view and is shared with
     * any other fragment of that activity that asks for the same view model.
     */
    private val viewModel: RefundDetailViewModel by activityViewModels()

    private lateinit var imagesAdapter: RefundDetailImagesAdapter

    /**
     * Built on first use with requireContext(), so the first show or dismiss needs the fragment
     * attached; the same instance serves every request.
     */
    private val loadingDialog: CustomLoading by lazy {
        CustomLoading.Builder(requireContext())
            .create()
    }

    /**
     * Does nothing when the fragment is no longer attached to an activity.
     */
    fun back(view: View?) {
        activity?.onBackPressed()
    }

    private fun setData(refundData: RefundDetail) {
        // The call icon is only added once a detail has loaded, so the phone action appears after
        // the first successful response.
        binding.titleBar.setRightIcon(activity?.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.icon_call
            )
        })

        viewModel.refundDetailData.value = refundData

        // applyTime is multiplied by 1000 before formatting, so it is read as seconds; a null
        // applyTime stores null and the time text is left empty.
        viewModel.refundTime.value =
            refundData.applyTime?.let {
                TimeUtils.millis2String(
                    it * 1000,
                    "yyyy年MM月dd日 HH:mm"
                )
            }

        // A null image value leaves whatever images the adapter already holds.
        val dataStr = viewModel.refundDetailData.value?.refundImage
        if (dataStr != null) {
            imagesAdapter.setImages(dataStr)
        }

        // 根据不同的退货状态，展示不同的退货详情信息
        if (refundData.refundStatusType == RefundStatusTypeEnum.Refund.value) {
            // Pending application: shows the countdown and reveals the withdraw (refundStatusText)
            // and modify (applyTimeText) views. Views are only ever made visible in this method,
            // never hidden again, so a reload with a new status keeps earlier ones.
            viewModel.refundStatusText.value = RefundStatusTypeEnum.Refund.chinese
            // A null time throws here before the let below is reached, and a time of zero or less
            // leaves refundRemainingTime at its previous value.
            if (refundData.time!! > 0) {
                viewModel.refundRemainingTime.value = refundData.time?.let { formatRemainingTime(it) }
            }
            binding.statusLayout.visibility = View.VISIBLE
            binding.refundStatusText.visibility = View.VISIBLE
            binding.applyTimeText.visibility = View.VISIBLE
        }
        if (refundData.refundStatusType == RefundStatusTypeEnum.AgreeRefund.value) {
            // Approved: a goods return tells the user to bring the goods to the property centre
            // and shows the countdown; a money-only refund just shows an in-progress text. Any
            // other refundType leaves the status text unchanged.
            if (refundData.refundType == RefundTypeEnum.RefundGoods.value) {
                viewModel.refundStatusText.value = "请退货至物业中心"
                if (refundData.time!! > 0) {
                    viewModel.refundRemainingTime.value = refundData.time?.let { formatRemainingTime(it) }
                }
            } else if (refundData.refundType == RefundTypeEnum.RefundMoney.value) {
                viewModel.refundStatusText.value = "退款中"
            }
        }
        if (refundData.refundStatusType == RefundStatusTypeEnum.RefundSuccess.value) {
            viewModel.refundStatusText.value = RefundStatusTypeEnum.RefundSuccess.chinese
        }
        if (refundData.refundStatusType == RefundStatusTypeEnum.RefundRefuse.value) {
            // Refused with time left: shows the countdown and reveals the contact and modify
            // (refundMethodText) views; once time has run out, only a closed text is shown.
            if (refundData.time!! > 0) {
                viewModel.refundStatusText.value = RefundStatusTypeEnum.RefundRefuse.chinese
                viewModel.refundRemainingTime.value = refundData.time?.let { formatRemainingTime(it) }
                binding.statusLayout.visibility = View.VISIBLE
                binding.contactText.visibility = View.VISIBLE
                binding.refundMethodText.visibility = View.VISIBLE
            } else {
                viewModel.refundStatusText.value =
                    "退款关闭：${RefundStatusTypeEnum.RefundRefuse.chinese}"
            }
        }
        // Withdrawn refunds are shown with the same closed prefix as an expired refusal.
        if (refundData.refundStatusType == RefundStatusTypeEnum.CallbackRefund.value) {
            viewModel.refundStatusText.value =
                "退款关闭：${RefundStatusTypeEnum.CallbackRefund.chinese}"
        }
        if (refundData.refundStatusType == RefundStatusTypeEnum.RefundClose.value) {
            viewModel.refundStatusText.value = RefundStatusTypeEnum.RefundClose.chinese
        }
        if (refundData.refundStatusType == RefundStatusTypeEnum.RefundPartSuccess.value) {
            viewModel.refundStatusText.value = RefundStatusTypeEnum.RefundPartSuccess.chinese
        }
    }


    /**
     * Runs from onCreateView before any data exists; each handler reads the view model when
     * clicked, so it acts on the most recently loaded detail.
     */
    private fun initView() {
        binding.refundGoodsList.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // Horizontal list of the refund's images, filled by setData.
        imagesAdapter = RefundDetailImagesAdapter(activity as Context)
        binding.refundGoodsList.adapter = imagesAdapter

        // 左按钮-返回上一页
        binding.titleBar.setLeftClickListener { view: View ->
            back(view)
        }
        // 拨打电话链接
        binding.titleBar.setRightIconClickListener {
            val estateTel = viewModel.refundDetailData.value?.estateTel
            // A null or empty phone number shows a toast instead of the dialog.
            if (estateTel != null && estateTel != "") {
                showCallDialog(estateTel)
            } else {
                ToastUtils.show(R.string.tel_not_exist_msg)
            }
        }
        binding.actionLayout.setOnClickListener {
            // Opens the refund log through the navigation graph action from this fragment.
            Navigation.findNavController(binding.root)
                .navigate(R.id.action_refundDetailFragment_to_refundLogFragment)
        }
        // 撤销退货申请
        binding.refundStatusText.clicks()
            .throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS)
            .subscribe(object : Consumer<Unit> {
                // Only the first click in each Constant.FastClickTime window passes throttleFirst.
                // The choice of dialog depends on orderStatusType: awaiting shipment gets the
                // dialog with an explanatory message, every other status gets the title-only one.
                override fun accept(t: Unit) {
                    // 订单状态为待发货时，撤销退货申请时弹出确定撤销框
                    if (viewModel.refundDetailData.value?.orderStatusType
                        == OrderStatusTypeEnum.WaitShipments.value
                    ) {
                        showCancelConfirmDialog()
                    }
                    // 其他订单状态时，弹出另一撤销确认框
                    else {
                        showRefundCancelDialog()
                    }
                }

            })
        // 修改退货申请
        binding.applyTimeText.clicks()
            .throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS)
            .subscribe(object : Consumer<Unit> {
                override fun accept(t: Unit) {
                    // 进入修改退货申请页面
                    startRefundModify()
                }
            })

        // Reachable in the refused-with-time-left state and opens the same modify screen as
        // applyTimeText.
        binding.refundMethodText.clicks()
            .throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS)
            .subscribe(object : Consumer<Unit> {
                override fun accept(t: Unit) {
                    // 进入修改退货申请页面
                    startRefundModify()
                }
            })

        binding.contactText.clicks()
            .throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS)
            .subscribe(object : Consumer<Unit> {
                // Same phone handling as the title-bar call icon.
                override fun accept(t: Unit) {
                    // 申请被拒绝时，点击按钮拨打联系电话
                    val estateTel = viewModel.refundDetailData.value?.estateTel
                    if (estateTel != null && estateTel != "") {
                        showCallDialog(estateTel)
                    } else {
                        ToastUtils.show(R.string.tel_not_exist_msg)
                    }
                }
            })
    }

    /**
     * Called from onResume, so the detail is refetched each time the fragment comes back, for
     * example after the dialer or the refund log. A non-success response shows its message; a
     * success with null data changes nothing on screen.
     */
    private fun loadData() {
        loadingDialog.show()
        val shopAPI = RetrofitFactory.createAppApi(ShopAPI::class.java)
        shopAPI.orderRefundDetail(
            orderCode,
            refundCode
        )
            .subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(object : Observer<BasicResponse<RefundDetail>?> {
                override fun onSubscribe(d: Disposable?) {
                }

                override fun onNext(t: BasicResponse<RefundDetail>?) {
                    // Dismissed first so the dialog closes whatever the outcome.
                    loadingDialog.dismiss()
                    if (HttpHandleUtils.isSuccess(t)) {
                        t?.data?.let {
                            setData(it)
                        }
                    } else {
                        t?.let {
                            ToastUtils.show(it.message)
                        }
                    }
                }

                override fun onError(e: Throwable?) {
                    loadingDialog.dismiss()
                    Log.e("refunddetail", "error", e)
                    HttpHandleUtils.handleException(e)
                }

                override fun onComplete() {
                }
            })
    }

    private fun startRefundModify() {
        // Rebuilds an OrderItem from the loaded detail (unitPrice goes into price) and opens the
        // refund form with modify set to true. This activity is then finished, so the detail is
        // loaded fresh when the screen is opened again.
        val intent = Intent(activity, GoodsOrderRefundTypeActivity::class.java)
        val bundle = Bundle()
        val orderItem = OrderItem()
        orderItem.apply {
            orderStatusType = viewModel.refundDetailData.value?.orderStatusType
            refundCode = viewModel.refundDetailData.value?.refundCode
            refundStatusType = viewModel.refundDetailData.value?.refundStatusType
            skuId = viewModel.refundDetailData.value?.skuId
            skuName = viewModel.refundDetailData.value?.skuName
            title = viewModel.refundDetailData.value?.title
            count = viewModel.refundDetailData.value?.count
            imagePath = viewModel.refundDetailData.value?.imagePath
            price = viewModel.refundDetailData.value?.unitPrice
            discountsPrice = viewModel.refundDetailData.value?.discountsPrice
        }
        bundle.putSerializable("orderItem", orderItem)
        bundle.putString("orderCode", viewModel.refundDetailData.value?.orderCode)
        bundle.putBoolean("modify", true)
        intent.putExtras(bundle)
        startActivity(intent)
        activity?.finish()
    }

    /**
     * Withdraws the refund identified by the intent codes, not by codes in the loaded detail.
     */
    private fun cancelRefund() {
        loadingDialog.show()
        val shopApi = RetrofitFactory.createAppApi(ShopAPI::class.java)
        shopApi.returnRefund(
            orderCode,
            refundCode
        )
            .subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(object : Observer<BasicResponse<Boolean>?> {
                override fun onSubscribe(d: Disposable?) {
                }

                override fun onNext(t: BasicResponse<Boolean>?) {
                    loadingDialog.dismiss()
                    if (HttpHandleUtils.isSuccess(t)) {
                        ToastUtils.show("撤销成功")
                        val intent = Intent()
                        intent.putExtra("orderCode", orderCode)
                        // On success the caller receives result code 2 with the order code, then
                        // this activity closes; a failure only shows the server message.
                        activity?.setResult(2, intent)
                        activity?.finish()
                    } else {
                        ToastUtils.show(t?.message)
                    }
                }

                override fun onError(e: Throwable?) {
                    loadingDialog.dismiss()
                    Log.e("refunddetail", "error", e)
                    HttpHandleUtils.handleException(e)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * The divisors treat the value as minutes: day = floor(t / 1440), hour = floor((t mod 1440) /
     * 60), and leftover minutes are dropped. For 3000, day = 2 (2880) and the remaining 120 give
     * hour = 2, so two days and two hours are shown; for 90, day = 0, so only "1 hour" is shown;
     * for 30 the text reads 0 hours.
     */
    private fun formatRemainingTime(remainingTime: Double): String {
        val day: Int = floor(remainingTime / (60 * 24)).toInt()
        val hour: Int = floor(
            remainingTime % (60 * 24) / 60
        ).toInt()
        return if (day < 1)
            "剩余${hour}小时自动确认"
        else
            "剩余${day}天${hour}小时自动确认"
    }

    /**
     * Used when the order still awaits shipment; confirming starts cancelRefund and closes the
     * dialog.
     */
    private fun showCancelConfirmDialog() {
        val builder = CustomDialog.Builder(
            activity
        )
        builder.setTitle(R.string.cancel_refund_waiting_shipmemt_title)
        builder.setMessage(R.string.cancel_refund_waiting_shipmemt_message)
        builder.setPositiveButton(
            DialogInterface.OnClickListener { dialog, which ->
                cancelRefund()
                dialog.dismiss()
            })
        builder.setNegativeButton(CancelDialogDismissListener)
        builder.create()
    }

    /**
     * Used for every other order status; it has a title but no message.
     */
    private fun showRefundCancelDialog() {
        val builder = CustomDialog.Builder(
            activity
        )
        builder.setTitle(R.string.refund_canceled_title)
        builder.setPositiveButton(
            DialogInterface.OnClickListener { dialog, which ->
                cancelRefund()
                dialog.dismiss()
            })
        builder.setNegativeButton(
            RefundDialogDismissListener
        )
        builder.create()
    }

    /**
     * The number is shown as the message, and confirming passes it to PhoneUtils.dialPhone.
     */
    private fun showCallDialog(phone: String) {
        val builder = CustomDialog.Builder(
            activity
        )
        builder.setTitle(R.string.call_tip)
        builder.setMessage(phone)
        builder.setPositiveButtonText(R.string.call)
        builder.setPositiveButton(DialogInterface.OnClickListener { di: DialogInterface, _: Int ->
            PhoneUtils.dialPhone(
                activity,
                phone
            )
            di.dismiss()
        })
        builder.setNegativeButton(CallDialogDismissListener)
        builder.create()
    }

    /**
     * Stateless negative-button listeners kept as singletons; each only dismisses its dialog and
     * holds no reference to the fragment.
     */
    companion object {
        private object CancelDialogDismissListener : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                dialog.dismiss()
            }

        }

        private object RefundDialogDismissListener : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                dialog.dismiss()
            }

        }

        private object CallDialogDismissListener : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                dialog.dismiss()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here rather than in onCreateView because loadData in onResume needs them before any
        // request is made.
        orderCode = this.activity?.intent?.getStringExtra("orderCode").toString()
        refundCode = this.activity?.intent?.getStringExtra("refundCode").toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_refund_detail, container, false)
        // Without a lifecycle owner the layout's LiveData bindings would not update when setData
        // writes the view model.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // Must follow the binding assignment, because initView dereferences binding.
        initView()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed in both onDestroy and onDetach so that a request still in flight does not
        // leave the loading dialog showing.
        loadingDialog.dismiss()
    }

    override fun onDetach() {
        super.onDetach()
        loadingDialog.dismiss()
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }
}
