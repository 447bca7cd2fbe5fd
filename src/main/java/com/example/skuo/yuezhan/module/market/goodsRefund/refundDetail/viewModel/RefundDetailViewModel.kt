/*
 * Holds refund detail state as lazily created LiveData: the refund record and three display
 * strings, which this class exposes but never sets itself.
 */
package com.example.skuo.yuezhan.module.market.goodsRefund.refundDetail.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.skuo.yuezhan.entity.shop.RefundDetail

class RefundDetailViewModel : ViewModel() {
    val refundDetailData: MutableLiveData<RefundDetail> by lazy { MutableLiveData<RefundDetail>() }
    val refundStatusText: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val refundRemainingTime: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val refundTime: MutableLiveData<String> by lazy { MutableLiveData<String>() }
}
