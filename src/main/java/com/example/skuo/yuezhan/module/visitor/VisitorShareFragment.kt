/*
 * Loads one visitor appointment by the "id" argument and lets the user share it as a mini-program
 * card. The fetched item is pushed into VisitorShareViewModel's LiveData, which the data-bound
 * layout observes through the lifecycle owner set in onCreateView. onActivityCreated creates the
 * view model, binds it, starts the load and wires the submit button. The button handler reads the
 * id back from visitorData, so sharing only works once the load has succeeded. Share results go to
 * ShareCallback, which only reports errors.
 */
package com.example.skuo.yuezhan.module.visitor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.TimeUtils
import com.example.skuo.yuezhan.APIServices.VisitorAPI
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.visitor.VisitorItem
import com.example.skuo.yuezhan.util.Constant
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.widget.CustomLoading
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.VisitorShareBinding
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garrobex.RetrofitFactory
import com.hjq.toast.ToastUtils

class VisitorShareFragment : Fragment() {

    private lateinit var viewModel: VisitorShareViewModel
    private lateinit var binding: VisitorShareBinding
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val loadingDialog: CustomLoading by lazy {
        CustomLoading.Builder(requireContext()).create()
    }

    /**
     * The dialog stays up for the whole request; onNext and onError both dismiss it.
     */
    private fun loadVisitorItem(id: Int) {
        loadingDialog.show()
        val visitorAppAPI = RetrofitFactory.createAppApi(VisitorAPI::class.java)
        visitorAppAPI.visitorAppointmentsItemAPI(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BasicResponse<VisitorItem>> {
                    override fun onNext(response: BasicResponse<VisitorItem>?) {
                        loadingDialog.dismiss()
                        if (HttpHandleUtils.isSuccess(response)) {
                            // Skipped when data is null, so the shown values stay as they are.
                            response?.data?.let {
                                viewModel.visitorData.setValue(it)
                                // Appends the female honorific when sexType equals
                                // Constant.GenderEnum.Female.value, and the male one for every
                                // other value.
                                viewModel.visitorName.setValue("${it?.userName}${ if (it != null && it.sexType == Constant.GenderEnum.Female.value) "女士" else "先生" }")
                                if (it != null) {
                                    // startTime is in seconds and millis2String takes
                                    // milliseconds: 1500 becomes 1,500,000 before formatting.
                                    viewModel.visitorTime.setValue(TimeUtils.millis2String( it.startTime * 1000, "yyyy年MM月dd日"))
                                }
                            }
                        } else {
                            ToastUtils.show(response?.message)
                        }
                    }

                    override fun onError(e: Throwable?) {
                        loadingDialog.dismiss()
                        HttpHandleUtils.handleException(e)
                    }

                    // The subscription is not kept, so this request is not cancelled when the view
                    // goes away.
                    override fun onSubscribe(d: Disposable?) {}

                    override fun onComplete() {}

                })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the loaded values are kept in the same ViewModel across
        // configuration changes.
        viewModel = ViewModelProvider(this).get(VisitorShareViewModel::class.java)
        // Together with the lifecycleOwner set in onCreateView, this lets later setValue calls
        // update the bound views.
        binding.setViewModel(viewModel)

        // 读取传入的访客记录id
        arguments?.get("id")?.let {
            // The argument must be an Int; a value of any other type makes this cast throw.
            loadVisitorItem(it as Int)
        }
        binding.titleBar.setLeftClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                requireActivity().onBackPressed()
            }
        })

        // One listener instance serves every share started from this screen.
        val umListener = ShareCallback()

        // throttleFirst passes the first click and drops further clicks for Constant.FastClickTime
        // milliseconds, so repeated taps do not open several share sheets.
        binding.submitButton.clicks().throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS).subscribe(object : Consumer<Unit> {
                    override fun accept(t: Unit?) {
                        // Null until the item has loaded. A click before that shares nothing.
                        val id = viewModel.visitorData.value?.Id ?: return
                        // The same id goes into both the web fallback link and the mini-program
                        // path below.
                        val urlMin = UMMin("https://h5.opendoor.example/#/opendoor?id=${id}")
                        urlMin.setThumb(UMImage(requireContext(), R.drawable.ic_logo))
                        urlMin.setTitle("手机开门—访客通行")
                        urlMin.setDescription("示例社区访客通行")
                        urlMin.setPath("/pages/openDoor/openDoor?id=${id}")
                        urlMin.setUserName("gh_placeholder")
                        // ShareAction takes the host activity and sends the card to the WEIXIN
                        // platform only.
                        ShareAction(requireActivity())
                            .withMedia(urlMin)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(umListener)
                            .share()
                    }
                })
    }

    /**
     * Nested rather than inner, so it keeps no reference to the fragment; only onError gives
     * feedback, and start, result and cancel are ignored.
     */
    class ShareCallback: UMShareListener {
        override fun onStart(media: SHARE_MEDIA?) {
        }

        override fun onResult(media: SHARE_MEDIA?) {
        }

        override fun onCancel(media: SHARE_MEDIA?) {
        }

        override fun onError(media: SHARE_MEDIA?, throwable: Throwable?) {
            ToastUtils.show("分享失败${throwable?.message}")
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = VisitorShareBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog.dismiss()
    }

    override fun onDetach() {
        super.onDetach()
        loadingDialog.dismiss()
    }
}
