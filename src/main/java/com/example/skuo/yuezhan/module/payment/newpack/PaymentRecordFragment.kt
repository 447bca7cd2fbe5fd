/*
 * Loads the payment records for the user's last house and shows them through a
 * PaymentRecordViewModel bound to the layout. The binding is created in onCreateView, then
 * onViewCreated attaches the view model and starts the request. Its reply is handled on the main
 * thread: a successful response fills paymentRecordData, any other reply shows its message as a
 * toast, and errors go to HttpHandleUtils. After each outcome the empty view is shown or hidden
 * from whatever list the view model then holds. The subscription is kept so onDestroyView can
 * dispose it.
 */
package com.example.skuo.yuezhan.module.payment.newpack

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.example.skuo.yuezhan.APIServices.FeeAPI
import com.example.skuo.yuezhan.Base.UserSession
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.payment.PaymentRecord
import com.example.skuo.yuezhan.module.payment.newpack.viewmodel.FeeViewModel
import com.example.skuo.yuezhan.module.payment.newpack.viewmodel.PaymentRecordViewModel
import com.example.skuo.yuezhan.util.HttpHandleUtils
import net.garrobex.RetrofitFactory
import com.hjq.toast.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.PaymentRecordBinding2

class PaymentRecordFragment(
) : Fragment() {

    lateinit var binding:PaymentRecordBinding2
    lateinit var recordVM:PaymentRecordViewModel
    /**
     * Set in onSubscribe and disposed in onDestroyView, so the request is cut off once the view
     * and its binding are torn down.
     */
    private var recordDisposable: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_payment_record, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the record list survives configuration changes but is not
        // shared with the activity.
        recordVM = ViewModelProvider(this).get(PaymentRecordViewModel::class.java)
        binding.setViewModel(recordVM)
        binding.lifecycleOwner = this
        val feeVM = ViewModelProvider(requireActivity()).get(FeeViewModel::class.java)
        loadPaymentRecords()
    }

    private fun loadPaymentRecords(){
        // With no last house status or houseId, no request is made and refreshEmptyState never
        // runs, so the empty view keeps its layout visibility.
        val houseId = UserSession.getInstance().userData.lastHouseStatus?.houseId?.toInt() ?: return
        // The network call runs on an IO thread, while the callbacks run on the main thread, where
        // LiveData.value may be set and views touched.
        RetrofitFactory.createAppApi(FeeAPI::class.java)
            .getPaymentRecord(houseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BasicResponse<ArrayList<PaymentRecord>>> {
                override fun onComplete() {

                }
                override fun onSubscribe(d: Disposable?) {
                    recordDisposable = d

                }
                override fun onNext(recordBaseEntity: BasicResponse<ArrayList<PaymentRecord>>) {
                    val data = recordBaseEntity.data
                    Log.d("fee_tag", "data "+ data)
                    if (HttpHandleUtils.isSuccess(recordBaseEntity)) {
                        recordVM.paymentRecordData.value = data
                    } else {
                        ToastUtils.show(recordBaseEntity.message)
                    }
                    // Runs after both branches; on a failed reply the earlier list is kept, so the
                    // empty state still matches it.
                    refreshEmptyState()
                }
                override fun onError(e: Throwable) {
                    HttpHandleUtils.handleException(e)
                    Log.i("fee_tag", "onError: $e")
                    refreshEmptyState()
                }
            })
    }

    override fun onDestroyView() {
        recordDisposable?.dispose()
        recordDisposable = null
        super.onDestroyView()
    }

    /**
     * The empty view shows for a null or zero-size list: a successful reply with no records shows
     * it, and one with three records hides it.
     */
    private fun refreshEmptyState(){
        binding.emptyView.visibility =
            if (recordVM.paymentRecordData.value == null || recordVM.paymentRecordData.value!!.size == 0) View.VISIBLE else View.GONE
    }
}
