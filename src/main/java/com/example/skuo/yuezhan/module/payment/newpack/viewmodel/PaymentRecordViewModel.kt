/*
 * Holds a lazily created LiveData for the payment record list, which stays empty until something
 * sets it.
 */
package com.example.skuo.yuezhan.module.payment.newpack.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.skuo.yuezhan.entity.payment.PaymentRecord

class PaymentRecordViewModel : ViewModel() {

    val paymentRecordData: MutableLiveData<List<PaymentRecord>> by lazy {
        return@lazy MutableLiveData<List<PaymentRecord>>()
    }

}
