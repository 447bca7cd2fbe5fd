/*
 * ViewModel keeping ID card form state as LiveData: the card parameters, both uploaded card
 * images, the phone, the join time and the title.
 */
package com.example.skuo.yuezhan.module.idcard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.skuo.yuezhan.entity.common.UploadImageResult
import com.example.skuo.yuezhan.entity.users.IdCardParam

class IdcardModel: ViewModel() {
    val idCardParam: MutableLiveData<IdCardParam> = MutableLiveData()
    /**
     * Each lazy holder is created on first access and, unlike idCardParam, holds null until a
     * value is set.
     */
    val frontImage: MutableLiveData<UploadImageResult> by lazy { MutableLiveData<UploadImageResult>() }
    val backImage: MutableLiveData<UploadImageResult> by lazy { MutableLiveData<UploadImageResult>() }
    val phone: MutableLiveData<String> by lazy {MutableLiveData<String>()}
    val joinTime: MutableLiveData<String> by lazy {MutableLiveData<String>()}
    val title: MutableLiveData<String> by lazy {MutableLiveData<String>()}


    /**
     * Seeds idCardParam with four empty strings so that reading its value before any input never
     * yields null.
     */
    init {
        idCardParam.value = IdCardParam("","","","")
    }
}
