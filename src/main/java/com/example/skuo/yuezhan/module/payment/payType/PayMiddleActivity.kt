/*
 * Lets the user pick Alipay or WeChat Pay for either a shop order or a fee order, submits that
 * order, and passes the returned payload to the chosen payment SDK. onCreate reads the order kind,
 * request object and amount from the intent extras and preselects Alipay; the two option rows then
 * rewrite the pay type through applyPayType. submitOrder posts the matching request behind the
 * paying flag and the loading dialog. On a usable response, launchPay starts the payment and a
 * tracking event is recorded. Every payment callback ends by returning result code 123 and
 * finishing the activity.
 */
package com.example.skuo.yuezhan.module.payment.payType

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.example.skuo.yuezhan.APIServices.FeeAPI
import com.example.skuo.yuezhan.APIServices.ShopAPI
import com.example.skuo.yuezhan.Base.UserSession
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.WechatPayParam
import com.example.skuo.yuezhan.entity.shop.OrderDetailPayParam
import com.example.skuo.yuezhan.module.payment.WechatPayHelper
import com.example.skuo.yuezhan.module.payment.ZhifuBao
import com.example.skuo.yuezhan.requestEntity.payment.FeePayment
import com.example.skuo.yuezhan.util.Constant
import com.example.skuo.yuezhan.util.Constant.PayWhatEnum
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.util.JsonUtils
import com.example.skuo.yuezhan.widget.CustomLoading
import com.google.gson.Gson
import com.umeng.analytics.MobclickAgent
import com.hjq.toast.ToastUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.ToolbarContentBinding
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garrobex.RetrofitFactory

class PayMiddleActivity : AppCompatActivity() {

    private lateinit var binding: ToolbarContentBinding
    private lateinit var context: Context

    /**
     * Built on first use; its message says the order is being submitted.
     */
    private val loading: CustomLoading by lazy {
        return@lazy CustomLoading.Builder(this).apply {
            this.setMessage("正在提交订单")
        }.create()
    }

    /**
     * Chooses which of the two request objects below is sent; onCreate sets it from the intent,
     * and it defaults to a shop order.
     */
    private var payWhatType: Int = PayWhatEnum.ShopOrder.value
    /**
     * Only one of these two is sent, chosen by payWhatType, and the other keeps its empty default.
     */
    private var shopPayParam = OrderDetailPayParam()
    private var feePayment = FeePayment()

    /**
     * 是否正在支付
     */
    private var paying = false

    /**
     * 设置是否正在支付
     */
    fun setPaying(isPaying: Boolean) {
        paying = isPaying
    }

    /**
     * Writes the pay type into whichever request matches payWhatType; for any other value nothing
     * is stored, so tapping an option changes only the images.
     */
    private fun applyPayType(type: Int) {
        if (payWhatType == PayWhatEnum.ShopOrder.value) {
            shopPayParam.payType = type
        } else if (payWhatType == PayWhatEnum.FeeOrder.value) {
            feePayment.payType = type
        }
    }

    private fun setResultAndFinish() {
        // The same code 123 is returned for success, cancel and error alike.
        setResult(123)
        finish()
    }

    private fun startAliPay(payInfo: String) {
        ZhifuBao(context).apply {
            this.pay(payInfo)
            this.setCallback(object : ZhifuBao.PayCallback {
                // The Int result is not examined, so any Alipay outcome finishes the activity.
                override fun onResult(result: Int) {
                    this@PayMiddleActivity.setResultAndFinish()
                }
            })
        }
    }

    private fun startWechatPay(payParam: WechatPayParam) {
        WechatPayHelper.getInstance().pay(payParam, object : WechatPayHelper.WechatPayListener {
            override fun onCancel() {
                ToastUtils.show("支付取消")
                setResultAndFinish()
            }

            override fun onSuccess() {
                ToastUtils.show("支付成功")
                setResultAndFinish()
            }

            override fun onError(code: Int) {
                // Code 1 shows the message that WeChat is missing or too old, code 2 the
                // bad-parameter message, and any other code a generic failure; every branch then
                // finishes.
                when (code) {
                    1 -> {
                        ToastUtils.show("未安装微信或微信版本过低")
                    }
                    2 -> {
                        ToastUtils.show("支付参数错误")
                    }
                    else -> {
                        ToastUtils.show("支付失败")
                    }
                }
                setResultAndFinish()
            }

        })
    }

    /**
     * data is the raw response payload. For Alipay its toString is used as the order string. For
     * WeChat it is typed only as Any, so it is serialized to JSON and parsed back as
     * WechatPayParam. Any other payType launches nothing.
     */
    private fun launchPay(payType: Int, data: Any) {
        if (payType == Constant.PAY_TYPES.AliPay.value) {
            startAliPay(data.toString())
        } else if (payType == Constant.PAY_TYPES.WechatPay.value) {
            val gson = Gson()
            startWechatPay(gson.fromJson(gson.toJson(data), WechatPayParam::class.java))
        }
    }

    /**
     * 显示支付金额
     */
    private fun showAmount(price: Double) {
        // This text is read back as payMoney by both tracking methods; for example, an amount of
        // 100.0 is shown and tracked as "100.0".
        binding.titleText.text = price.toString()
    }

    /**
     * 提交支付订单
     */
    private fun submitOrder() {
        // Blocks a second submission. The flag is cleared only on failure paths, so after a
        // payment is launched, further taps are ignored until the activity finishes.
        if (paying) {
            return
        }
        setPaying(true)

        loading.show()

        if (payWhatType == PayWhatEnum.ShopOrder.value) {
            // Shop orders send shopPayParam wrapped as a JSON request body; the call runs on the
            // IO scheduler and results arrive on the main thread.
            RetrofitFactory.createAppApi(ShopAPI::class.java)
                .goodsOrderDetailPay(HttpHandleUtils.toJsonRequestBody(shopPayParam))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BasicResponse<Any>> {
                    override fun onNext(response: BasicResponse<Any>) {
                        // Dismissed before the response is inspected, so the dialog closes on
                        // every result that reaches onNext.
                        loading.dismiss()
                        if (HttpHandleUtils.isSuccess(response)) {
                            val data = response.data
                            val payType = shopPayParam.payType
                            // payType is nullable on the shop request; when it is null, the
                            // response is dropped without launching anything.
                            if (payType == null) {
                                return
                            }
                            // A success with no payload cannot be launched, so the flag is cleared
                            // and a retry is allowed.
                            if (data == null) {
                                setPaying(false)
                                ToastUtils.show("数据错误")
                            } else {
                                launchPay(payType, data)
                                // Tracking runs after the SDK is started, and only on this success
                                // path.
                                trackGoodsPay(payType)
                            }
                        } else {
                            // A rejected response shows the server's message and allows another
                            // attempt.
                            setPaying(false)
                            ToastUtils.show(response.message)
                        }
                    }

                    override fun onError(error: Throwable) {
                        setPaying(false)
                        loading.dismiss()
                        // The flag and the dialog are reset first, so the user can retry after the
                        // shared handler reports the error.
                        HttpHandleUtils.handleException(error)
                    }

                    // The single response is handled entirely in onNext, so completion needs no
                    // work.
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable?) {
                    }
                })
        } else if (payWhatType == PayWhatEnum.FeeOrder.value) {
            // Fee orders pass feePayment straight to FeePayAPI instead of a JSON body; their
            // payType is read with no null check.
            RetrofitFactory.createAppApi(FeeAPI::class.java)
                .FeePayAPI(feePayment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BasicResponse<Any>> {
                    override fun onNext(response: BasicResponse<Any>) {
                        loading.dismiss()
                        if (HttpHandleUtils.isSuccess(response)) {
                            val data = response.data
                            val payType = feePayment.payType
                            if (data == null) {
                                setPaying(false)
                                ToastUtils.show("数据错误")
                            } else {
                                launchPay(payType, data)
                                trackPropertyPay(payType)
                            }
                        } else {
                            setPaying(false)
                            ToastUtils.show(response.message)
                        }
                    }

                    override fun onError(error: Throwable) {
                        setPaying(false)
                        loading.dismiss()
                        HttpHandleUtils.handleException(error)
                    }

                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable?) {
                    }

                })
        }

    }

    /**
     *物业费支付
     * 埋点
     */
    private fun trackPropertyPay(payType: Int) {
        val userData = UserSession.getInstance().userData
        if (userData != null) {
            val status = userData.lastHouseStatus
            if (status != null) {
                // There is a space after the estate and before the house only; for example, estate
                // A, group 1, building 2, cell 3 and house 101 give "A 123 101". A null part is
                // shown as the text null.
                val address = "${status.estateName} ${status.groupName}${status.buildingName}${status.cellName} ${status.houseName}"
                val map = HashMap<String, String>()
                // The string template turns a null mobile into "null", so every value in this map
                // is non-null.
                map["mobile"] = "${userData.mobile}"
                map["address"] = address
                // payMoney is the displayed amount text, not a value taken from the request
                // object.
                map["payMoney"] = binding.titleText.text.toString()
                map["Estate"] = "${status.estateName}"
                // Any other pay type leaves the payType key out of the event.
                if (payType == Constant.PAY_TYPES.AliPay.value) {
                    map["payType"] = "支付宝"
                } else if (payType == Constant.PAY_TYPES.WechatPay.value) {
                    map["payType"] = "微信"
                }
                MobclickAgent.onEvent(context, "event_pay_property", map)
            }
        }
    }

    /**
     * 商品支付
     * 埋点
     */
    private fun trackGoodsPay(type: Int) {
        val userData = UserSession.getInstance().userData
        if (userData != null) {
            val status = userData.lastHouseStatus
            if (status != null) {
                val address = "${status.estateName} ${status.groupName}${status.buildingName}${status.cellName} ${status.houseName}"
                // Unlike the fee event, values here may be null, because mobile and estateName are
                // stored as they are.
                val map = HashMap<String, String?>()
                map["mobile"] = userData.mobile
                map["address"] = address
                map["estate"] = status.estateName
                if (type == Constant.PAY_TYPES.AliPay.value) {
                    map["payType"] = "支付宝"
                } else if (type == Constant.PAY_TYPES.WechatPay.value) {
                    map["payType"] = "微信"
                }
                map["payMoney"] = binding.titleText.text.toString()
                // The collected map is logged as JSON before it is sent as event_pay_goods.
                Log.e("埋点---->", "商品支付:${JsonUtils.toJson(map)}")
                MobclickAgent.onEvent(context, "event_pay_goods", map)
            }
        }
    }

    /**
     * 生命周期
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_middle)
        context = this

        // With no extras the defaults stay: a shop order with an empty OrderDetailPayParam and no
        // amount shown.
        intent.extras?.apply {
            // getInt gives 0 when the key is absent; a value matching neither order kind leaves
            // both request objects at their defaults.
            val type = this.getInt("payWhatType")
            payWhatType = type
            if (type == PayWhatEnum.ShopOrder.value) {
                this@PayMiddleActivity.shopPayParam = this.getSerializable("payParam") as OrderDetailPayParam
                // Alipay is preselected, so confirming without touching either option pays with
                // Alipay.
                this@PayMiddleActivity.shopPayParam.payType = Constant.PAY_TYPES.AliPay.value
            } else if (type == PayWhatEnum.FeeOrder.value) {
                this@PayMiddleActivity.feePayment = this.getSerializable("payParam") as FeePayment
                this@PayMiddleActivity.feePayment.payType = Constant.PAY_TYPES.AliPay.value
            }
            showAmount(this.getDouble("TotalMoney"))
        }


        /*View 配置*/
        binding.titleBar.setLeftClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        // throttleFirst keeps the first tap and drops any others within Constant.FastClickTime
        // milliseconds. This row selects Alipay, marking avatarImage as chosen and closeImage as
        // not.
        binding.bodyContainer.clicks().throttleFirst(
            Constant.FastClickTime,
            TimeUnit.MILLISECONDS
        ).subscribe(
            object : Consumer<Unit> {
                override fun accept(click: Unit) {
                    applyPayType(Constant.PAY_TYPES.AliPay.value)
                    binding.closeImage.setImageResource(R.mipmap.notchoice)
                    binding.avatarImage.setImageResource(R.mipmap.choice)
                }
            })


        // Selects WeChat Pay; the two images swap, so closeImage now shows the choice.
        binding.footerContainer.clicks()
            .throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS).subscribe(object : Consumer<Unit> {
                override fun accept(click: Unit) {
                    applyPayType(Constant.PAY_TYPES.WechatPay.value)
                    binding.closeImage.setImageResource(R.mipmap.choice)
                    binding.avatarImage.setImageResource(R.mipmap.notchoice)
                }
            })

        // Throttled like the option rows; submitOrder also refuses to run while paying is true.
        binding.confirmButton.clicks()
            .throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS).subscribe(object : Consumer<Unit> {
                override fun accept(click: Unit) {
                    /*支付*/
                    submitOrder()
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog from outliving the activity if it is destroyed while a
        // request is pending.
        loading.dismiss()
    }

}
