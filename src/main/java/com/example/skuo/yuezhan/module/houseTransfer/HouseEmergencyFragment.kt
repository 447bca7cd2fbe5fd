/*
 * Collects an emergency contact's name and phone, checks them, and submits a house exchange
 * request built from these and from data the shared activity ViewModel already holds. onCreateView
 * inflates and binds the layout before onActivityCreated wires the title bar, so the lifecycle
 * order keeps binding initialised. Tapping submit validates the fields, then submit() builds a
 * HouseExchangeBody with one owner per stored form and sends it through Retrofit with RxJava. The
 * submitting flag and submitDisposable are shared between submit(), its observer and onDestroy. On
 * success it opens the result screen and finishes the activity; on failure it resets the flag so
 * the user can retry.
 */
package com.example.skuo.yuezhan.module.houseTransfer

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.example.skuo.yuezhan.APIServices.HouseExchangeAPI
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.module.Result.ResultActivity
import com.example.skuo.yuezhan.module.houseTransfer.viewmodel.HouseTransferForm
import com.example.skuo.yuezhan.module.houseTransfer.viewmodel.HouseTransferModel
import com.example.skuo.yuezhan.requestEntity.houseExchange.HouseExchangeBody
import com.example.skuo.yuezhan.requestEntity.houseExchange.HouseExchangeOwner
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.util.ResultEnum
import com.example.skuo.yuezhan.widget.CustomLoading
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer as RxObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garrobex.RetrofitFactory
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.HouseTransferBinding3
import com.hjq.toast.ToastUtils

class HouseEmergencyFragment : Fragment() {

    private lateinit var binding: HouseTransferBinding3

    /**
     * Scoped to the activity, so house info, property image and owner forms entered on other
     * screens of the same activity are read here at submit time.
     */
    private val viewModel: HouseTransferModel by activityViewModels()

    /**
     * Because it is lazy, dismissing in onDestroy or onDetach builds the dialog if it was never
     * shown.
     */
    private val loading : CustomLoading by lazy {
        CustomLoading.Builder(requireContext()).create()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.titleBar.setLeftClickListener {
            requireActivity().onBackPressed()
        }

        binding.titleBar.setRightText("提交")
        binding.titleBar.setRightTextClickListener {

            // The checks run in order, name first and then phone, so only the first failing field
            // raises a toast.
            val valid = if (viewModel.emergencyName.value.isNullOrEmpty()) {
                ToastUtils.show(R.string.hint_house_transfer_emergency_name)
                false
            } else if (viewModel.emergencyPhone.value.isNullOrEmpty() || !Regex("^1(3|4|5|6|7|8|9)\\d{9}$").matches(viewModel.emergencyPhone.value!!)) {
                ToastUtils.show("请输入正确的手机号码")
                false
            } else true

            // The submitting flag blocks repeat taps from sending a second request while one is in
            // flight.
            if (valid && !submitting) {
                submit()
            }
        }

        // The submit text takes the active colour only when both fields are non-empty, so each
        // field's observer also reads the other field. The phone format is not checked here.
        viewModel.emergencyName.observe(viewLifecycleOwner, Observer {
            if ( !(it.isNotEmpty() && !viewModel.emergencyPhone.value.isNullOrEmpty()) ) {
                binding.titleBar.setRightTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_hint))
            } else {
                binding.titleBar.setRightTextColor(ContextCompat.getColor(requireContext(), R.color.bgBtnVerificationCode))
            }
        })

        viewModel.emergencyPhone.observe(viewLifecycleOwner, Observer {
            if ( !(it.isNotEmpty() && !viewModel.emergencyName.value.isNullOrEmpty() )) {
                binding.titleBar.setRightTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_hint))
            } else {
                binding.titleBar.setRightTextColor((ContextCompat.getColor(requireContext(), R.color.bgBtnVerificationCode)))
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_house_emergency, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a late response from reaching the observer after the fragment is
        // destroyed.
        submitDisposable?.dispose()
        loading.dismiss()
    }

    override fun onDetach() {
        super.onDetach()
        loading.dismiss()
    }

    /**
     * It is set in submit() and cleared only on the failure paths. On success it stays true while
     * the activity finishes.
     */
    private var submitting = false

    private var submitDisposable: Disposable? = null

    fun submit() {
        submitting = true
        loading.show()
        val params = HouseExchangeBody().apply {
            contact = viewModel.emergencyName.value
            contactPhone = viewModel.emergencyPhone.value
            estateId = viewModel.houseInfo.value?.estateId
            houseId = viewModel.houseInfo.value?.houseId
            propertyImage = viewModel.propertyImage.value?.relativeUri
            // A null map gives an empty loop, so no owners are added. Keys are ignored, each value
            // must be a HouseTransferForm or the cast throws, and owners follow HashMap iteration
            // order rather than entry order.
            for ((_, holder) in (viewModel.pictures.value as HashMap<*, *>?) ?: emptyMap<Any?, Any?>()) {
                val item = holder as HouseTransferForm
                val owner = HouseExchangeOwner().apply {
                    realName = item.emergencyName
                    mobile = item.emergencyPhone
                    iDCard = item.joinTime
                    frontIDCard = item.frontImage.relativeUri
                    contraryIDCrad = item.backImage.relativeUri
                }
                this.ownerInfos.add(owner)
            }
        }

        // The request runs on the IO scheduler and its callbacks on the main thread, so they can
        // touch views and the loading dialog.
        RetrofitFactory.createAppApi(HouseExchangeAPI::class.java)
            .exchangeHouseSubmitAPI(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxObserver<BasicResponse<Boolean>> {
                override fun onNext(t: BasicResponse<Boolean>?) {
                    // On success the loading dialog is left open; it closes through onDestroy or
                    // onDetach as the activity finishes.
                    if (HttpHandleUtils.isSuccess(t)) {
                        startActivity(Intent(requireContext(), ResultActivity::class.java).putExtra(ResultActivity.EXTRA_TYPE, ResultEnum.HOUSE_TRANSFER))
                        requireActivity().finish()
                    } else {
                        submitting = false
                        loading.dismiss()
                        // A null response skips the toast but still resets the flag and closes the
                        // dialog.
                        t?.apply {
                            ToastUtils.show(message)
                        }
                    }
                }

                override fun onError(e: Throwable?) {
                    submitting = false
                    loading.dismiss()
                    HttpHandleUtils.handleException(e)
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable?) {
                    // The subscription is kept so onDestroy can cancel it.
                    submitDisposable = d
                }
            })
    }



}
