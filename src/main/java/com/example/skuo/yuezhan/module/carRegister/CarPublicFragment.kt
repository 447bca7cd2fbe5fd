/*
 * Lets the user type a licence plate for a public parking space and report it to the server. When
 * the boolean argument is false, it only shows rootLayout and sets up neither the keyboard nor the
 * submit path. When it is true, a popup plate keyboard fills inputView. The keyboard's listeners
 * copy the number into carNumber and set nevFlag. Throttled clicks on cancelButton call submit,
 * which checks the plate length, then posts a CarReportParam with the session's estateId. On
 * success it opens ResultActivity and finishes the host activity; the request's Disposable is kept
 * so onDestroy can dispose it.
 */
package com.example.skuo.yuezhan.module.carRegister

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.example.skuo.yuezhan.APIServices.CarReportAPI
import com.example.skuo.yuezhan.Base.UserSession
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.carReport.CarReportParam
import com.example.skuo.yuezhan.module.Result.ResultActivity
import com.example.skuo.yuezhan.util.Constant
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.util.ResultEnum
import com.example.skuo.yuezhan.widget.CustomLoading
import com.jakewharton.rxbinding4.view.clicks
import com.parkingwang.keyboard.PopupKeyboard
import net.garrobex.RetrofitFactory
import com.hjq.toast.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.PlateInputBinding

/**
 * Bundle key written by newInstance and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"

class CarPublicFragment : Fragment() {

    /**
     * Stays false when the fragment has no arguments bundle, and it decides which branch
     * onViewCreated takes.
     */
    private var isPublic: Boolean = false
    private lateinit var binding: PlateInputBinding
    private lateinit var popupKeyboard: PopupKeyboard
    /**
     * Refreshed from binding.inputView inside the listener set in initKeyboard. submit reads
     * only this copy, so it stays empty until that listener first runs.
     */
    private var carNumber: String = ""
    /**
     * Set to 1 or 0 by the keyboard's number-type callback, used by submit both to choose the
     * required length and as the isNev value sent to the server.
     */
    private var nevFlag = 0
    /**
     * Captured in onSubscribe so onDestroy can cut off a request still in flight.
     */
    private var reportDisposable: Disposable? = null

    /**
     * Lazy, so the dialog is built on the first show or dismiss call rather than at construction,
     * when requireContext would throw.
     */
    private val loading by lazy {
        CustomLoading.Builder(requireContext()).create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getBoolean yields false when the key is absent.
            isPublic = it.getBoolean(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_public, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only this branch creates popupKeyboard and wires submit, so on a private-space screen
        // the lateinit keyboard is never initialised and nothing can be posted.
        if (isPublic) {
            binding.keyboardContainer.visibility = View.VISIBLE
            binding.rootLayout.visibility = View.GONE
            initKeyboard()
            // throttleFirst passes the first click and drops the rest within
            // Constant.FastClickTime milliseconds, so a quick double tap sends one report instead
            // of two.
            binding.cancelButton.clicks()
                .throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS).subscribe {
                    submit()
                }
        } else {
            binding.keyboardContainer.visibility = View.GONE
            binding.rootLayout.visibility = View.VISIBLE
        }

    }

    private fun initKeyboard() {
        popupKeyboard = PopupKeyboard(context)
        // The keyboard is tied to inputView, and the same activity is later passed to dismiss to
        // close it.
        popupKeyboard.attach(binding.inputView, requireActivity())


        popupKeyboard.getController().let { builder ->
            builder.addOnInputChangedListener(object : com.parkingwang.keyboard.OnInputChangedListener {
                override fun onChanged(number: String?, completed: Boolean) {
                    if(completed){
                        popupKeyboard.dismiss(requireActivity())
                    }
                    // carNumber is taken from the view, not from the callback's number argument,
                    // and is refreshed on every change whether or not the plate is complete.
                    carNumber = binding.inputView.number
                }

                // When input completes, the keyboard is closed. The last onChanged call has
                // already stored the number.
                override fun onCompleted(number: String?, completed: Boolean) {
                    popupKeyboard.dismiss(requireActivity())
                }
            })
            builder.setSwitchVerify(false)

            // The proxy wraps confirmButton, and super.onNumberTypeChanged keeps the base
            // handling. Both branches set the same label, so only the text colour and nevFlag tell
            // the two plate types apart.
            builder.bindLockTypeProxy(
                object :
                    com.parkingwang.keyboard.KeyboardInputController.ButtonProxyImpl(binding.confirmButton) {
                    override fun onNumberTypeChanged(nev: Boolean) {
                        super.onNumberTypeChanged(nev)
                        if (nev) {
                            nevFlag = 1
                            binding.confirmButton.text = "新"
                            binding.confirmButton.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.nev_car
                                )
                            )
                        } else {
                            nevFlag = 0
                            binding.confirmButton.text = "新"
                            binding.confirmButton.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.button_text_disable
                                )
                            )
                        }
                    }
                })

        }



    }

    /**
     * Examples: with nevFlag 1 and a seven-character plate, the check fails, a toast is shown and
     * nothing is sent; with nevFlag 0 and the same seven characters, the report is posted.
     */
    private fun submit() {
        // Becomes true only when the length check for the current plate type passes.
        var flag = false
        // new-energy plates need eight characters, other plates seven
        if (nevFlag == 1) {
            if (carNumber.length < 8) {
                ToastUtils.show("请输入完整车牌")
            } else {
                flag = true
            }
        } else {
            if (carNumber.length < 7) {
                ToastUtils.show("请输入完整车牌")
            } else {
                flag = true
            }
        }


        if (flag) {
            // Shown after the estateId check. With no lastHouseStatus or estateId, nothing is
            // sent and no dialog is shown.
            val houseStatus = UserSession.getInstance().userData.lastHouseStatus
            houseStatus?.estateId?.let {
                loading.show()
                val carReport = CarReportParam()
                // Sent as 1 every time; submit is reachable only from the public branch of
                // onViewCreated.
                carReport.isPublic = 1
                carReport.estateId = it
                carReport.carNumber = carNumber
                carReport.isNev = nevFlag

                // The request runs on the IO scheduler, and its callbacks come back on the main
                // thread, where they touch the dialog and start activities.
                RetrofitFactory.createAppApi(CarReportAPI::class.java)
                    .postCarReportAPI(carReport)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<BasicResponse<Boolean>> {
                        // Left empty because onNext and onError already dismiss the dialog.
                        override fun onComplete() {

                        }

                        override fun onError(e: Throwable?) {
                            loading.dismiss()
                            HttpHandleUtils.handleException(e)
                        }

                        override fun onNext(response: BasicResponse<Boolean>?) {
                            loading.dismiss()
                            // On success, the result screen is opened with the CAR_NUM_UPLOAD type
                            // and the host activity is finished, so going back does not return to
                            // this form.
                            if (HttpHandleUtils.isSuccess(response)) {
                                val intent = Intent(requireContext(), ResultActivity::class.java)
                                intent.putExtra(ResultActivity.EXTRA_TYPE, ResultEnum.CAR_NUM_UPLOAD)
                                startActivity(intent)
                                requireActivity().finish()
                            } else {
                                // Shows the server's message; response and its message may both be
                                // null here.
                                ToastUtils.show(response?.message)
                            }
                        }

                        override fun onSubscribe(d: Disposable?) {
                            reportDisposable = d
                        }

                    })
            }
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops onNext or onError from running after destruction, where requireContext
        // and requireActivity would throw.
        reportDisposable?.dispose()
        loading.dismiss()
    }

    override fun onDetach() {
        super.onDetach()
        loading.dismiss()
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: Boolean) =
            CarPublicFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_PARAM1, param1)
                }
            }
    }
}
