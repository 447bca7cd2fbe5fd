/*
 * ViewModel holding the house transfer flow's shared state as LiveData, so screens that observe
 * one instance see each other's updates.
 */
package com.example.skuo.yuezhan.module.houseTransfer.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.skuo.yuezhan.entity.houseExchange.ExchangeHuseInfo

class HouseTransferModel: ViewModel() {
    val step: MutableLiveData<Int> = MutableLiveData(1)
    val houseInfo: MutableLiveData<ExchangeHuseInfo> by lazy { MutableLiveData<ExchangeHuseInfo>() }
    val propertyImage: MutableLiveData<ImageUri> by lazy {MutableLiveData<ImageUri>()}
    /**
     * Starts as an empty map rather than null, so callers can add HouseTransferForm entries by Int
     * key without a null check.
     */
    val pictures = MutableLiveData<HashMap<Int, HouseTransferForm>>(HashMap<Int,HouseTransferForm>())
    val emergencyName: MutableLiveData<String> by lazy {MutableLiveData<String>()}
    val emergencyPhone: MutableLiveData<String> by lazy {MutableLiveData<String>()}
    val tempPictureCounter: MutableLiveData<Int> by lazy {MutableLiveData(1)}
    /**
     * Plain Int rather than LiveData, so it cannot be observed or changed.
     */
    val maxPictures: Int = 6
    val itemId: MutableLiveData<Int> by lazy { MutableLiveData(1) }

}
