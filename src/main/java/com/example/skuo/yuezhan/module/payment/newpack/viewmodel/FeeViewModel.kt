/*
 * Holds fee-screen state as lazily created LiveData: an address string, the list of fee items, and
 * a total that starts at 0.0. loadFeeItems turns order details into fee items and publishes them.
 */
package com.example.skuo.yuezhan.module.payment.newpack.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.skuo.yuezhan.entity.payment.OrderDetail
import com.example.skuo.yuezhan.module.payment.newpack.feeitem.FeeItem
import java.util.LinkedList

class FeeViewModel : ViewModel() {

    val addressData: MutableLiveData<String> by lazy {
        return@lazy MutableLiveData<String>()
    }

    val feeItemsData: MutableLiveData<List<FeeItem>> by lazy {
        return@lazy MutableLiveData<List<FeeItem>>()
    }

    val sumAmountData: MutableLiveData<Double> by lazy {
        return@lazy MutableLiveData<Double>(0.0)
    }

    fun loadFeeItems(data: List<OrderDetail>) {
        val list = LinkedList<FeeItem>()
        // Each order detail becomes one FeeItem, and all of them are built with the same leading
        // true argument.
        data.forEach { item ->
            list.add(FeeItem(true, item))
        }
        // The items are copied into an ArrayList before being published; assigning value must
        // happen on the main thread.
        feeItemsData.value = ArrayList<FeeItem>(list)
    }

}
