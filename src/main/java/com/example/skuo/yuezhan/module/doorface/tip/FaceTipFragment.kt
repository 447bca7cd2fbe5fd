/*
 * Screen with a title bar and one action button that checks, before face entry, whether the user
 * has passed ID card authentication. A throttled button tap shows a loading dialog and calls
 * usersAuthAPI on the io scheduler, with results delivered on the main thread. If the call
 * succeeds and returns true, the screen navigates to the capture destination. If it returns false
 * or null, a one-button dialog opens IdcardActivity with type FACE. A failed response shows its
 * message as a toast, and errors go to HttpHandleUtils. The current request's subscription is kept
 * in authDisposable and is disposed in onDestroy, which also puts back the app's primary status
 * bar colour.
 */
package com.example.skuo.yuezhan.module.doorface.tip

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation

import com.example.skuo.yuezhan.APIServices.UsersAPI
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.module.idcard.IdcardActivity
import com.example.skuo.yuezhan.util.Constant
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.widget.CustomDialog
import com.example.skuo.yuezhan.widget.CustomLoading

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.TitleActionBinding

import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garrobex.RetrofitFactory
import com.hjq.toast.ToastUtils

/**
 * 人脸录入提示页
 */
class FaceTipFragment : Fragment(){

    private lateinit var binding: TitleActionBinding

    /**
     * Subscription of the latest auth request, replaced each time a new request subscribes.
     */
    private var authDisposable: Disposable? = null

    /**
     * Built on first access from requireContext(), so it must first be touched while the fragment
     * is attached.
     */
    private val loadingDialog: CustomLoading by lazy {
        CustomLoading.Builder(requireContext()).create()
    }

    private fun checkFaceAuth(){
        loadingDialog.show()

        RetrofitFactory.createAppApi(UsersAPI::class.java)
            .usersAuthAPI()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BasicResponse<Boolean>> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable?) {
                    // Disposing the previous subscription first means a repeated request cancels
                    // an earlier pending one instead of letting both reach onNext.
                    authDisposable?.dispose()
                    authDisposable = d
                }

                override fun onNext(t: BasicResponse<Boolean>) {
                    // Dismissed before branching so the loading dialog closes on every success
                    // path, including the toast branch.
                    loadingDialog.dismiss()

                    if (HttpHandleUtils.isSuccess(t)) {
                        // data is nullable; null is handled the same as false and leads to the ID
                        // card prompt.
                        if(t.data != null && t.data!!){
                            //已经身份证认证过 可以直接开始人脸录入
                            Navigation.findNavController(binding.root).navigate(R.id.action_faceTipFragment_to_faceCaptureFragment)

                        }else{
                            //先去身份证验证
                            val customDialog = CustomDialog.Builder(requireContext())
                            customDialog.setShowNegativeButton(false)
                            customDialog.setTitle(R.string.title_module_grzx_facelabel_authhint)
                            customDialog.setMessage("人脸识别系统" + getString(R.string.module_grzx_facelabel_authhint))
                            customDialog.setPositiveButton(DialogInterface.OnClickListener { dialog, which ->
                                dialog.dismiss()

                                val i = Intent(
                                    requireContext(),
                                    IdcardActivity::class.java
                                )
                                val bundle = Bundle()
                                // The FACE value goes in as a Serializable extra under the "type"
                                // key, for IdcardActivity to read.
                                bundle.putSerializable("type", IdcardActivity.FromTypes.FACE)
                                i.putExtras(bundle)

                                startActivity(i)

                            })

                            customDialog.create()
                        }

                    } else {
                        ToastUtils.show(t.message)
                    }
                }

                override fun onError(e: Throwable?) {
                    // Errors skip onNext, so the dialog must also be dismissed here or it would
                    // stay on screen.
                    loadingDialog.dismiss()
                    HttpHandleUtils.handleException(e)
                }

            })
    }

    /**
     * The Disposable returned by subscribe on the clicks stream is not kept, which this
     * suppression covers.
     */
    @SuppressLint("CheckResult")
    private fun setupViews() {
        binding.titleBar.setLeftClickListener {
            requireActivity().onBackPressed()
        }

        // throttleFirst passes the first click and drops the others within Constant.FastClickTime
        // milliseconds, so a quick double tap starts only one auth check.
        binding.actionButton.clicks()
            .throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS).subscribe(object : Consumer<Unit> {
                override fun accept(value: Unit) {
                    checkFaceAuth()
                }
            })

        //默认白色背景
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // This white colour only shows because the flag above is added first; onDestroy sets the
        // colour back.
        requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.white)
    }

    /**
     * setupViews runs here, after onCreateView has assigned the lateinit binding, which would
     * throw if it were read earlier.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TitleActionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending auth request so its callbacks cannot dismiss dialogs or navigate after
        // the fragment is destroyed.
        authDisposable?.dispose()
        loadingDialog.dismiss()

        requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.color_app_primary)
    }

    override fun onDetach() {
        super.onDetach()
        loadingDialog.dismiss()
    }
}
