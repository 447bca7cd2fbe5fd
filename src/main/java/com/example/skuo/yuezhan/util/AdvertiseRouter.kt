/*
 * Routes a tapped advertisement to a screen chosen by its contentType: a web page, a rich-text
 * page, or, for type 6, a link whose query parameters pick a native detail screen, a web page or a
 * coupon claim. The coupon path first sends an analytics event built from the logged-in user's
 * last house status. It then posts a receive request on the io scheduler and hands the result, on
 * the main thread, to CouponReceiveObserver, which shows a toast. Most branches return silently
 * when the target or id they need is missing.
 */
package com.example.skuo.yuezhan.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.example.skuo.yuezhan.APIServices.CouponAPI
import com.example.skuo.yuezhan.Base.UserSession
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.coupon.CouponReceiveParam
import com.example.skuo.yuezhan.entity.home.Advertise
import com.example.skuo.yuezhan.module.Jiajiabang.JiajiabangReservationActivity
import com.example.skuo.yuezhan.module.estatedealing.ApartmentDetailActivity
import com.example.skuo.yuezhan.module.market.goodsDetailPage.GoodsDetailActivity
import com.example.skuo.yuezhan.module.rainbowSchool.RainbowSchoolDetailActivity
import com.example.skuo.yuezhan.module.richTextPage.RichTextPageAdvertiseActivity
import com.example.skuo.yuezhan.module.volunteer.detail.VolunteerDetailActivity
import com.example.skuo.yuezhan.module.webView.WebViewActivity
import com.umeng.analytics.MobclickAgent
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import net.garrobex.RetrofitFactory
import com.hjq.toast.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 广告路由
 *
 */
object AdvertiseRouter {

    /**
     * Handles the one response of a coupon-receive call: a result that HttpHandleUtils.isSuccess
     * accepts shows a fixed success toast, any other shows the server's message. A rejected claim
     * therefore arrives through onNext, not onError.
     */
    class CouponReceiveObserver : Observer<BasicResponse<Boolean>> {

        /**
         * The Disposable is not kept, so a started request cannot be cancelled from here.
         */
        override fun onSubscribe(d: Disposable?) {
        }

        override fun onNext(t: BasicResponse<Boolean>) {
            if (HttpHandleUtils.isSuccess(t)) {
                ToastUtils.show("领券成功")
            } else {
                ToastUtils.show(t.message)
            }
        }

        /**
         * Transport or parsing failures land here and are passed to
         * HttpHandleUtils.handleException after the stack trace is printed.
         */
        override fun onError(e: Throwable) {
            e.printStackTrace()
            HttpHandleUtils.handleException(e)
        }

        override fun onComplete() {

        }
    }

    /**
     * 报送用户行为，领优惠券
     */
    private fun reportCouponUse(context: Context, eventName: String, advertiseName: String, advertiseId: String) {
        // Sends nothing when no user is logged in or the user has no last house status, so the
        // event is skipped rather than sent with empty fields.
        val loginBean = UserSession.getInstance().userData ?: return
        loginBean.lastHouseStatus ?: return
        // Joins the house parts with a space after the estate and before the house only, e.g.
        // estate "A", group "B", building "C", cell "D", house "E" gives "A BCD E".
        var address =
            loginBean.lastHouseStatus!!.estateName + ' ' + loginBean.lastHouseStatus!!.groupName + loginBean.lastHouseStatus!!.buildingName + loginBean.lastHouseStatus!!.cellName + ' ' + loginBean.lastHouseStatus!!.houseName
        val data = HashMap<String, String?>()
        data["mobile"] = loginBean.mobile
        data["address"] = address
        data["estate"] = loginBean.lastHouseStatus?.estateName
        data["name"] = advertiseName
        data["ID"] = advertiseId

        // Logs the exact payload as JSON, then reports it under the caller's eventName with the
        // advertisement's name and ID.
        Log.e("埋点---->", "优惠券使用:" + JsonUtils.toJson(data))
        MobclickAgent.onEvent(context, eventName, data)
    }

    /**
     * Dispatches on contentType; each branch starts at most one activity or one coupon request,
     * and types without a branch are only logged.
     */
    fun openAdvertise(context: Context, advertise: Advertise) {
        val contentType = advertise.contentType
        when (contentType) {
            // Type 1 treats target as a complete URL and also passes the advertisement title to
            // the web view.
            1 -> {
                if (advertise.target.isNullOrEmpty()) {
                    return
                }
                val url = advertise.target!!
                val intent: Intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("url", url)
                intent.putExtra("title", advertise.title)
                context.startActivity(intent)
            }
            // Type 2 needs no target; the rich-text screen receives the advertisement Id and
            // title.
            2 -> {
                val intent = Intent(context, RichTextPageAdvertiseActivity::class.java)
                intent.putExtra("id", advertise.Id)
                intent.putExtra("title", advertise.title)
                context.startActivity(intent)
            }
            // Type 3 treats target as an activity id appended to a fixed web path; no title is
            // passed.
            3 -> {
                if (advertise.target.isNullOrEmpty()) {
                    return
                }
                val intent = Intent(context, WebViewActivity::class.java).apply {
                    putExtras(Bundle())
                    putExtra("url", "https://web.portal.example/#/activity/detail/${advertise.target}")
                }
                context.startActivity(intent)
            }
            // Type 6 reads type and contentId from the target's query string, e.g.
            // "?type=4&contentId=12" opens ApartmentDetailActivity for a new house with id 12. Any
            // exception in this block, such as NumberFormatException from toInt on a non-numeric
            // type or contentId, is caught and only printed, so the tap does nothing.
            6 -> {
                try {
                    if (advertise.target.isNullOrEmpty()) {
                        return
                    }
                    val uri = Uri.parse(advertise.target)

                    // getQueryParameter returns null for a missing parameter, which the
                    // isNullOrEmpty checks below turn into an early return.
                    val type = uri.getQueryParameter("type")
                    val contentId = uri.getQueryParameter("contentId")
                    val intent: Intent

                    if (type.isNullOrEmpty()) {
                        return
                    }

                    // A type value with no matching branch, such as 14, falls through and nothing
                    // happens.
                    when (type.toInt()) {
                        // Goods detail takes the id as an Int, so contentId must be numeric.
                        1 -> {
                            if (contentId.isNullOrEmpty()) {
                                return
                            }
                            intent = Intent(context, GoodsDetailActivity::class.java).apply {
                                putExtra("id", contentId.toInt())
                            }
                            context.startActivity(intent)
                        }
                        // Types 2 and 3 build a web URL from contentId without converting it, so a
                        // non-numeric id still opens a page.
                        2 -> {
                            if (contentId.isNullOrEmpty()) {
                                return
                            }
                            val jumpURL = "https://web.portal.example/#/notice/detail/$contentId"

                            intent = Intent(context, WebViewActivity::class.java).apply {
                                putExtra("url", jumpURL)
                            }
                            context.startActivity(intent)
                        }
                        3 -> {
                            if (contentId.isNullOrEmpty()) {
                                return
                            }
                            val jumpURL = "https://web.portal.example/#/activity/detail/$contentId"

                            intent = Intent(context, WebViewActivity::class.java).apply {
                                putExtra("url", jumpURL)
                            }
                            context.startActivity(intent)
                        }

                        // Types 4 to 7 open the same screen and differ only in the WantingTypeEnum
                        // value sent as "type".
                        4 -> {
                            if (contentId.isNullOrEmpty()) {
                                return
                            }
                            intent = Intent(context, ApartmentDetailActivity::class.java).apply {
                                putExtra("type", Constant.WantingTypeEnum.NewHouse.value)
                                putExtra("id", contentId.toInt())
                            }
                            context.startActivity(intent)
                        }
                        5 -> {
                            if (contentId.isNullOrEmpty()) {
                                return
                            }
                            intent = Intent(context, ApartmentDetailActivity::class.java).apply {
                                putExtra("type", Constant.WantingTypeEnum.SecondHandHouse.value)
                                putExtra("id", contentId.toInt())
                            }
                            context.startActivity(intent)
                        }
                        6 -> {
                            if (contentId.isNullOrEmpty()) {
                                return
                            }
                            intent = Intent(context, ApartmentDetailActivity::class.java).apply {
                                putExtra("type", Constant.WantingTypeEnum.Tenement.value)
                                putExtra("id", contentId.toInt())
                            }
                            context.startActivity(intent)
                        }
                        7 -> {
                            if (contentId.isNullOrEmpty()) {
                                return
                            }
                            intent = Intent(context, ApartmentDetailActivity::class.java).apply {
                                putExtra("type", Constant.WantingTypeEnum.Stall.value)
                                putExtra("id", contentId.toInt())
                            }
                            context.startActivity(intent)
                        }
                        // The analytics event is sent before the claim and is sent even when the
                        // claim is skipped for a missing estate or house id.
                        8 -> {
                            if (contentId.isNullOrEmpty()) {
                                return
                            }
                            reportCouponUse(context, "event_receive_coupon", advertise.title.toString(), advertise.Id.toString())
                            val bean = UserSession.getInstance().userData
                            val estateId = bean?.lastHouseStatus?.estateId
                            val houseId = bean?.lastHouseStatus?.houseId
                            // The request is built only when both ids from the last house status
                            // are present; otherwise the claim is dropped without a message.
                            if (estateId != null && houseId != null) {
                                val data = CouponReceiveParam(
                                    estateId, contentId.toInt(), 0, houseId
                                )

                                // The network call runs on the io scheduler and the observer runs
                                // on the main thread, so its toasts are shown from the UI thread.
                                RetrofitFactory
                                    .createAppApi(CouponAPI::class.java)
                                    .couponReceive(data)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(CouponReceiveObserver())
                            }
                        }
                        // Types 9 to 11 open native detail screens that each take contentId as an
                        // Int "id".
                        9 -> {
                            if (contentId.isNullOrEmpty()) {
                                return
                            }
                            intent = Intent(context, RainbowSchoolDetailActivity::class.java).apply {
                                putExtra("id", contentId.toInt())
                            }
                            context.startActivity(intent)
                        }
                        10 -> { // 跳转家家帮
                            if (contentId.isNullOrEmpty()) {
                                return
                            }
                            intent = Intent(context, JiajiabangReservationActivity::class.java).apply {
                                putExtra("id", contentId.toInt())
                            }
                            context.startActivity(intent)
                        }
                        11 -> { // 志愿者
                            if (contentId.isNullOrEmpty()) {
                                return
                            }
                            intent = Intent(context, VolunteerDetailActivity::class.java).apply {
                                putExtra("id", contentId.toInt())
                            }
                            context.startActivity(intent)
                        }
                        // Types 12 and 13 open web pages with sharing turned on through
                        // "showShare".
                        12 -> { // 投票
                            if (contentId.isNullOrEmpty()) {
                                return
                            }
                            val url = "https://web.portal.example/#/vote/detail/$contentId"
                            intent = Intent(context, WebViewActivity::class.java).apply {
                                putExtra("url", url)
                                putExtra("showShare", true)
                            }
                            context.startActivity(intent)
                        }
                        13 -> { // 问卷
                            if (contentId.isNullOrEmpty()) {
                                return
                            }
                            val url = "https://web.portal.example/#/questionnaire/detail/$contentId"
                            intent = Intent(context, WebViewActivity::class.java).apply {
                                putExtra("url", url)
                                putExtra("showShare", true)
                            }
                            context.startActivity(intent)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            7 -> {

            }
            else -> {
                // Unknown content types only produce a debug log, e.g. contentType 5 logs
                // "Unexpected value: 5" and opens nothing.
                Log.d("advertise", "Unexpected value: $contentType")
            }
        }
    }


}
