/*
 * Shows one volunteering item by id and runs the sign-up flow from it. initViews fetches the
 * detail, which goes to DetailViewModel for the bound fields, while its HTML body, with images
 * resized, goes into the WebView. A throttled tap on the content starts a chain: checkRealName,
 * then checkVolunteerStatus, then by status either a dialog or signVolunteer, whose returned id
 * opens ResultActivity and closes this screen. Every request runs on the io scheduler and reports
 * back on the main thread, where the loading dialog is dismissed.
 */
package com.example.skuo.yuezhan.module.volunteer.detail

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.BarUtils
import com.example.skuo.yuezhan.APIServices.UsersAPI
import com.example.skuo.yuezhan.APIServices.VolunteeringAPI
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.volunteer.VolunteerData
import com.example.skuo.yuezhan.entity.volunteer.VolunteerItem
import com.example.skuo.yuezhan.module.Result.ResultActivity
import com.example.skuo.yuezhan.module.idcard.IdcardActivity
import com.example.skuo.yuezhan.module.volunteer.apply.VolunteerApplyActivity
import com.example.skuo.yuezhan.util.Constant
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.util.ResultEnum
import com.example.skuo.yuezhan.widget.CustomDialog
import com.example.skuo.yuezhan.widget.CustomLoading
import com.jakewharton.rxbinding4.view.clicks
import net.garrobex.RetrofitFactory
import com.hjq.toast.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.VolunteerDetailBinding
import java.util.concurrent.TimeUnit

class VolunteerDetailActivity : AppCompatActivity() {

    private lateinit var binding: VolunteerDetailBinding
    private lateinit var viewModel: DetailViewModel
    /**
     * Holds the id extra; -1 means none was passed, and loadVolunteerDetail then makes no request.
     */
    private var volunteerId = -1
    /**
     * Holds the handle of the detail request so onDestroy can dispose it and stop its callbacks
     * reaching the views after the screen is gone.
     */
    private var detailDisposable: Disposable? = null
    /**
     * Built on first access with this activity as context; every request below shows and dismisses
     * this same instance.
     */
    private val loading: CustomLoading by lazy {
        CustomLoading.Builder(this).create()
    }

    /**
     * Second step of the tap chain, reached only after real-name auth returned true. Status 0
     * gives the reviewing dialog, 1 goes straight to signVolunteer, and 2 or a null data field
     * gives the apply dialog. Any other value only shows a toast.
     */
    private fun checkVolunteerStatus() {
        RetrofitFactory.createAppApi(VolunteeringAPI::class.java)
            .volunteerCheckDataAPI().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BasicResponse<VolunteerData>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(response: BasicResponse<VolunteerData>) {
                    loading.dismiss()
                    // An unsuccessful business result shows the server's message instead of
                    // branching.
                    if (HttpHandleUtils.isSuccess(response)) {
                        if (response?.data != null) {
                            when (response.data!!.status) {
                                0 -> showReviewingDialog()
                                1 -> signVolunteer()
                                2 -> showApplyDialog()
                                else -> ToastUtils.show("审核状态未知")
                            }
                        } else {
                            showApplyDialog()
                        }
                    } else {
                        ToastUtils.show(response?.message)
                    }
                }

                override fun onError(e: Throwable) {
                    loading.dismiss()
                    HttpHandleUtils.handleException(e)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Entry of the tap chain: shows the loading dialog, then asks whether the user has passed
     * real-name auth. true moves on to checkVolunteerStatus, false gives the ID card dialog, and a
     * null data field ends the chain with a toast.
     */
    private fun checkRealName() {
        this.loading.show()
        RetrofitFactory.createAppApi(UsersAPI::class.java)
            .usersAuthAPI().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BasicResponse<Boolean>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(response: BasicResponse<Boolean>) {
                    loading.dismiss()
                    if (HttpHandleUtils.isSuccess(response)) {
                        if (response.data != null) {
                            if (response.data!!) {
                                checkVolunteerStatus()
                            } else {
                                showIdcardDialog()
                            }
                        } else {
                            ToastUtils.show("获取实名认证失败")
                        }
                    } else {
                        ToastUtils.show(response.message)
                    }
                }

                override fun onError(e: Throwable) {
                    loading.dismiss()
                    HttpHandleUtils.handleException(e)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * The builder gets only a positive button, which dismisses the dialog and opens
     * VolunteerApplyActivity; create() is the only builder call made here.
     */
    private fun showApplyDialog() {
        CustomDialog.Builder(this).apply {
            setShowNegativeButton(false)
            setTitle("申请加入志愿者")
            setPositiveButton(DialogInterface.OnClickListener { di, _ ->
                di.dismiss()
                val intent = Intent(this@VolunteerDetailActivity, VolunteerApplyActivity::class.java)
                startActivity(intent)
            })
        }.create()

    }

    private fun showIdcardDialog() {
        CustomDialog.Builder(this).apply {
            setShowNegativeButton(false)
            setTitle(R.string.idcard_dialog_title)
            // The message is a fixed prefix joined to a string resource.
            setMessage("成为志愿者" + getString(R.string.idcard_dialog_message))
            // Passes FromTypes.VOLUNTEER under the "type" key so IdcardActivity receives the flow
            // that sent the user, then dismisses the dialog after starting it.
            setPositiveButton(DialogInterface.OnClickListener { di, i ->
                val intent = Intent(this@VolunteerDetailActivity, IdcardActivity::class.java).apply {
                    val bundle = Bundle().apply {
                        this.putSerializable("type", IdcardActivity.FromTypes.VOLUNTEER)
                    }
                    this.putExtras(bundle)
                }
                startActivity(intent)
                di.dismiss()
            })
        }.create()
    }


    /**
     * Rewrites every img tag to width 100% and height auto so pictures scale to the WebView width,
     * then loads the serialized document. For example, an img with width="800" ends up with
     * width="100%" height="auto".
     */
    private fun loadContentHtml(textRaw: String) {
        try {
            val document: Document = Jsoup.parse(textRaw)
            val elementList = document.select("img")
            for (pic in elementList) {
                pic.attr("width", "100%")
                pic.attr("height", "auto")
            }

            val b = document.toString()
            // Called from onNext, which already runs on the main thread, so runOnUiThread executes
            // the block at once.
            runOnUiThread(
                object : Runnable {
                    override fun run() {
                        // The base URL lets relative image and link paths in the HTML resolve
                        // against that host; the history URL is null.
                        binding.webView.loadDataWithBaseURL(
                            "https://portal.example/",
                            b,
                            "text/html",
                            "utf-8",
                            null
                        )
                    }
                })
        } catch (e:Exception) {
            // Parse or load failures are only logged, and the WebView keeps whatever it showed
            // before.
            e.printStackTrace()
        }
    }

    /**
     * Hands the sign id to ResultActivity as the "id" int, with type VOLUNTEER_SIGN. It then
     * finishes, so going back from the result does not return to this page.
     */
    private fun openSignResult(id: Int) {
        val intent = Intent(this, ResultActivity::class.java).apply {
            putExtra(ResultActivity.EXTRA_TYPE, ResultEnum.VOLUNTEER_SIGN)
            val bundle = Bundle().apply {
                putInt("id", id)
            }
            this.putExtras(bundle)
        }
        startActivity(intent)
        finish()
    }

    /**
     * Scripts stay off, pinch zoom works with the on-screen controls hidden, and images load even
     * when an http source is embedded under the https base URL.
     */
    private fun setupWebView() {
        binding.webView.apply {
            settings.javaScriptEnabled = false
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            settings.defaultTextEncodingName = "UTF-8"
            settings.blockNetworkImage = false
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
    }

    /**
     * The id is read first, then the request starts; setupWebView runs after it but still before
     * any result, since results are delivered on the main thread only after onCreate returns.
     */
    private fun initViews() {
        // Must be read before loadVolunteerDetail, which checks it.
        volunteerId = intent.getIntExtra("id", -1)

        BarUtils.transparentStatusBar(this)
        // The status bar is made transparent, so the title bar gets a top margin equal to its
        // height to stay below it.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar)

        binding.let {
            it.refreshLayout.setEnableLoadMore(false)
            // Pull to refresh repeats the detail request; load-more is disabled because the page
            // holds one item.
            it.refreshLayout.setOnRefreshListener {
                loadVolunteerDetail()
            }
            it.titleBar.setLeftClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    onBackPressed()
                }
            })
            // throttleFirst passes the first click and drops the rest until
            // Constant.FastClickTimeNormal ms have passed. With a 500 ms window, clicks at 0 and
            // 300 ms start one checkRealName chain.
            it.contentLayout.clicks().throttleFirst(Constant.FastClickTimeNormal,
                TimeUnit.MILLISECONDS)
                .subscribe {
                    checkRealName()
                }
        }

        //加载志愿者信息
        loadVolunteerDetail()

        //设置WebView
        setupWebView()

    }

    /**
     * Sends a request only when an id was given. On success the item goes to the view model and
     * its content HTML to the WebView. An unsuccessful result only shows the message.
     */
    private fun loadVolunteerDetail() {
        if (volunteerId != -1) {
            loading.show()
            RetrofitFactory.createAppApi(VolunteeringAPI::class.java)
                .volunteeringsDetailAPI(volunteerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BasicResponse<VolunteerItem>> {
                    override fun onSubscribe(d: Disposable) {
                        // A pull refresh overwrites this with the newer request's handle.
                        detailDisposable = d
                    }

                    override fun onNext(response: BasicResponse<VolunteerItem>) {
                        loading.dismiss()
                        if (HttpHandleUtils.isSuccess(response)) {
                            val item = response?.data
                            //填充页面
                            if (item != null) {
                                // Fills the fields bound in the layout through the view model.
                                viewModel.bindItem(item)
                                //刷新内容
                                loadContentHtml(item.content)
                            }
                        } else {
                            ToastUtils.show(response?.message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        loading.dismiss()
                        binding.refreshLayout.finishRefresh()
                        HttpHandleUtils.handleException(e)
                    }

                    override fun onComplete() {
                        // Refresh is ended on completion or error, not in onNext.
                        binding.refreshLayout.finishRefresh()
                    }
                })
        }
    }

    /**
     * Acknowledgement only: the shared DismissClickListener closes it with no further action.
     */
    private fun showReviewingDialog() {
        CustomDialog.Builder(this).apply {
            setShowNegativeButton(false)
            setTitle("正在审核")
            setMessage("已经收到您提交的志愿者申请资料，预计审核1-2个工作日")
            setPositiveButton(DismissClickListener)
        }.create()
    }


    /**
     * signStatus is posted false while the request runs and back to true on an error or an
     * unsuccessful response. On success it stays false because openSignResult finishes the
     * activity.
     */
    private fun signVolunteer() {
        viewModel.signStatus.postValue(false)
        loading.show()
        RetrofitFactory.createAppApi(VolunteeringAPI::class.java)
            .volunteerSignAPI(volunteerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BasicResponse<Int>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    loading.dismiss()
                    viewModel.signStatus.postValue(true)
                    HttpHandleUtils.handleException(e)
                }

                override fun onComplete() {
                }

                override fun onNext(response: BasicResponse<Int>) {
                    loading.dismiss()
                    var signId: Int? = null
                    if (HttpHandleUtils.isSuccess(response)) {
                        signId = response?.data
                        // A successful response with no id opens nothing and leaves signStatus
                        // false.
                        if (signId != null) {
                            openSignResult(signId)
                        }
                    } else {
                        viewModel.signStatus.postValue(true)
                        ToastUtils.show(response?.message)
                    }
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding and view model are set before initViews, because the refresh, detail and sign
        // callbacks use both.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_volunteer_detail)
        viewModel = ViewModelProvider(this).get(DetailViewModel::class.java)
        binding.apply {
            setViewModel(this@VolunteerDetailActivity.viewModel)
            // Lets the layout observe LiveData in the view model, such as signStatus.
            lifecycleOwner = this@VolunteerDetailActivity
        }
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing the loading dialog here keeps its window from outliving the activity.
        loading.dismiss()
        detailDisposable?.dispose()
    }
}
