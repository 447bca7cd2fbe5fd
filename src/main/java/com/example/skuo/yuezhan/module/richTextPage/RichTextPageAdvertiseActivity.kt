/*
 * Shows an advertisement's rich-text body inside a WebView. onCreate reads an id and a title from
 * the launching intent and passes the id to loadAdvertise, which fetches the detail on an IO
 * thread and handles the response on the main thread. Non-empty content goes to loadRichText,
 * which rewrites image sizes with Jsoup and loads the resulting HTML. The request's Disposable is
 * kept in a field so that onDestroy can cancel a pending response before it destroys the WebView
 * and dismisses the loading dialog.
 */
package com.example.skuo.yuezhan.module.richTextPage

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.blankj.utilcode.util.ThreadUtils
import com.example.skuo.yuezhan.APIServices.HomeAPI
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.advertise.AdvertiseDetail
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.widget.CustomLoading

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

import org.jsoup.Jsoup
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.WebViewPageBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garrobex.RetrofitFactory
import com.hjq.toast.ToastUtils

class RichTextPageAdvertiseActivity : AppCompatActivity() {
    private lateinit var binding: WebViewPageBinding
    /**
     * Built on first access, which can come from the request path or from onDestroy.
     */
    private val loading: CustomLoading by lazy { CustomLoading.Builder(this).create() }
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewPageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // -1 is the fallback when the extra is absent; loadAdvertise then sends no request and the
        // page shows only the title.
        val id = intent.getIntExtra("id", -1)
        val title = intent.getStringExtra("title")

        loadAdvertise(id)

        binding.titleBar.setTitle(title)
        binding.titleBar.setLeftClickListener(View.OnClickListener { onBackPressed() })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing first stops a late response from reaching loadRichText after the WebView below
        // is destroyed.
        disposable?.dispose()
        binding.webView.destroy()

        loading.dismiss()
    }

    private fun loadRichText(textRaw: String) {
        // Any parse or load failure is only printed, so the page stays blank with no message to
        // the user.
        try {
            val document = Jsoup.parse(textRaw)
            // let every image scale to the page width
            val images = document.select("img")
            for (image in images) {
                image.attr("width", "100%")
                image.attr("height", "auto")
            }

            val html = document.toString()
            // WebView methods must run on the UI thread; the only caller is already on the main
            // thread, so this runs immediately or is posted there.
            ThreadUtils.runOnUiThread {
                // Relative links and image paths in the HTML resolve against this base URL; the
                // null argument leaves no history URL.
                binding.webView.loadDataWithBaseURL("https://host.example/", html, "text/html", "utf-8", null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadAdvertise(id: Int) {
        if (id != -1) {
            loading.show()

            val api = RetrofitFactory.createAppApi(HomeAPI::class.java)
            api.housesAdvertisementAPI(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<BasicResponse<AdvertiseDetail>> {
                        override fun onSubscribe(d: Disposable) {
                            disposable = d
                        }

                        // The dialog is hidden first, so it closes on both branches; a successful
                        // but null or empty content loads nothing and shows no toast.
                        override fun onNext(t: BasicResponse<AdvertiseDetail>?) {
                            loading.dismiss()

                            if (HttpHandleUtils.isSuccess(t)) {
                                val content = t?.data?.content
                                if (!content.isNullOrEmpty()){
                                    loadRichText(content)
                                }
                            } else {
                                ToastUtils.show(t?.message)
                            }
                        }

                        // A failed or thrown request never reaches onNext, so the dialog must also
                        // be dismissed here.
                        override fun onError(e: Throwable?) {
                            HttpHandleUtils.handleException(e)

                            loading.dismiss()
                        }

                        override fun onComplete() {
                        }
                    })
        }
    }
}
