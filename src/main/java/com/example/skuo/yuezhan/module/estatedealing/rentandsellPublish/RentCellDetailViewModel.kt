/*
 * Holds the order detail as LiveData that starts with an empty HouseOrderDetail, so observers get
 * a default value before any fetch.
 */
package com.example.skuo.yuezhan.module.estatedealing.rentandsellPublish

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.skuo.yuezhan.entity.estatedealing.HouseOrderDetail

class RentCellDetailViewModel : ViewModel() {

    val detailData: MutableLiveData<HouseOrderDetail> by lazy {
        MutableLiveData<HouseOrderDetail>(HouseOrderDetail())
    }

}
