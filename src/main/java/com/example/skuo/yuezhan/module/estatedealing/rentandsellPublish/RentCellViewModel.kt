/*
 * Holds one HouseOrderBody, created on first access, which the activity changes field by field
 * rather than replacing.
 */
package com.example.skuo.yuezhan.module.estatedealing.rentandsellPublish

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.skuo.yuezhan.entity.estatedealing.HouseOrderBody

class RentCellViewModel : ViewModel() {

    val houseOrderData : MutableLiveData<HouseOrderBody> by lazy {
        MutableLiveData(
            HouseOrderBody()
        )
    }
}
