/*
 * Shows one school item's HTML description in a WebView and lets the user register interest in it.
 * onCreate reads the "id" extra into schoolId, sets up the WebView, fetches the item and wires the
 * bottom button to applySchool. loadSchoolItem renders the description and sets the button from
 * isApply. applySchool posts the school id with the session's estate id and, on success, opens
 * ResultActivity and finishes. Both requests show the shared loading dialog and dismiss it on a
 * response or an error, and both return early when schoolId is still -1.
 */
package com.example.skuo.yuezhan.module.rainbowSchool

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.example.skuo.yuezhan.APIServices.SchoolAPI
import com.example.skuo.yuezhan.Base.UserSession
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.school.SchoolApplyBody
import com.example.skuo.yuezhan.entity.school.SchoolItem
import com.example.skuo.yuezhan.module.Result.ResultActivity
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.util.ResultEnum
import com.example.skuo.yuezhan.widget.CustomLoading
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import net.garrobex.RetrofitFactory
import org.jsoup.Jsoup
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.WebViewBinding
import com.hjq.toast.ToastUtils
class RainbowSchoolDetailActivity : AppCompatActivity() {
    private lateinit var binding: WebViewBinding
    private lateinit var mContext: Context
    /**
     * -1 is the default passed to getIntExtra, so it means the intent carried no "id";
     * loadSchoolItem and applySchool both stop on it.
     */
    private var schoolId: Int = -1
    private lateinit var webView: WebView
    /**
     * Only the item fetch stores its subscription here, so onDestroy can cancel that request.
     */
    private var itemDisposable: Disposable? = null

    /**
     * Built on first use; onDestroy also dismisses it, which builds it there if no request ever
     * ran.
     */
    private val _loading by lazy {
        CustomLoading.Builder(this).create()
    }

    /**
     * Sets every <img> to width 100% and height auto so images scale to the WebView width. It then
     * loads the serialized document against a fixed base URL, so relative links resolve there; any
     * exception is printed and nothing is loaded.
     */
    private fun renderHtml(textRaw: String) {
        try {
            val document = Jsoup.parse(textRaw)
            val imgList = document.select("img")
            var index = 0
            // stretch every image to the page width
            while (index < imgList.size) {
                val item = imgList[index]
                item.attr("width", "100%")
                item.attr("height", "auto")
                index++
            }

            val html = document.toString()
            // From onNext this already runs on the main thread, so the block executes at once; the
            // wrapper keeps WebView access on the UI thread for callers on other threads.
            runOnUiThread { webView.loadDataWithBaseURL("https://app.example/", html, "text/html", "utf-8", null) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * JavaScript is off, pinch zoom works without on-screen buttons, images load, and http content
     * is allowed inside an https page.
     */
    private fun initWebView() {
        webView.settings.javaScriptEnabled = false
        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = false
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView.settings.defaultTextEncodingName = "UTF-8"
        webView.settings.blockNetworkImage = false
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
    }

    private fun loadSchoolItem(schoolId: Int) {
        if (schoolId == -1) {
            return
        }
        _loading.show()
        RetrofitFactory.createAppApi(SchoolAPI::class.java)
            .schoolItemAPI(schoolId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BasicResponse<SchoolItem>> {
                override fun onSubscribe(d: Disposable?) {
                    itemDisposable = d
                }

                // With a successful response and data, a non-null description is rendered, and the
                // button is disabled if the item is already registered and enabled otherwise. A
                // failed response toasts the server message.
                override fun onNext(t: BasicResponse<SchoolItem>?) {
                    _loading.dismiss()
                    if (HttpHandleUtils.isSuccess(t)) {
                        t?.data?.let {
                            it.description?.let { it1 -> renderHtml(it1) }
                            if (it.isApply) {
                                binding.backButton.run {
                                    text = "已登记"
                                    isEnabled = false
                                }
                            } else {
                                binding.backButton.run {
                                    text = "意向登记"
                                    isEnabled = true
                                }
                            }
                        }
                    } else {
                        ToastUtils.show(t?.message)
                    }
                }

                override fun onError(e: Throwable?) {
                    HttpHandleUtils.handleException(e)
                    _loading.dismiss()
                }

                override fun onComplete() {
                }
            })
    }

    private fun applySchool() {
        if (schoolId == -1) {
            return
        }
        // Requires a stored estate with an id; without one nothing is shown or sent.
        val estateId = UserSession.getInstance().estate?.Id ?: return
        _loading.show()
        val applyBody = SchoolApplyBody()
        applyBody.Id = schoolId
        applyBody.estateId = estateId
        RetrofitFactory.createAppApi(SchoolAPI::class.java)
            .schoolApplyAPI(applyBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BasicResponse<Boolean>> {
                override fun onSubscribe(d: Disposable?) {
                }

                // Any non-null data, false included, counts as success here and replaces this
                // screen with the result screen.
                override fun onNext(t: BasicResponse<Boolean>?) {
                    _loading.dismiss()
                    if (HttpHandleUtils.isSuccess(t)) {
                        t?.data?.let {
                            val intent = Intent(mContext, ResultActivity::class.java)
                            intent.putExtra(ResultActivity.EXTRA_TYPE, ResultEnum.SCHOOL_RESULT)
                            startActivity(intent)
                            finish()
                        }
                    } else {
                        ToastUtils.show(t?.message)
                    }
                }

                override fun onError(e: Throwable?) {
                    _loading.dismiss()
                    HttpHandleUtils.handleException(e)
                }

                override fun onComplete() {
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rainbow_school_detail)
        mContext = this

        schoolId = intent.run { getIntExtra("id", -1) }

        webView = binding.webView
        initWebView()

        loadSchoolItem(schoolId)

        // throttleFirst lets the first tap in each 300 ms window through: taps at 0, 100 and 350
        // ms call applySchool at 0 and 350.
        binding.backButton.run {
            // ignore repeated taps within 300 ms
            clicks()
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe { applySchool() }
        }

        binding.titleBar.setLeftClickListener(View.OnClickListener {
            onBackPressed()
        })
    }

    /**
     * Disposing first stops a pending fetch from calling onNext, and with it renderHtml, after the
     * WebView is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        itemDisposable?.dispose()
        webView.destroy()
        _loading.dismiss()
    }
}
