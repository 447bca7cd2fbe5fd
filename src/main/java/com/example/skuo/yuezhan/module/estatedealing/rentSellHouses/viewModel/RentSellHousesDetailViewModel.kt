/*
 * Holds the state a rent or sell house detail screen observes: the wanted listing type and the
 * detail record.
 */
package com.example.skuo.yuezhan.module.estatedealing.rentSellHouses.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.skuo.yuezhan.entity.estatedealing.HouseSourceDetail
import com.example.skuo.yuezhan.util.Constant

class RentSellHousesDetailViewModel : ViewModel() {
    /**
     * Starts at the second-hand house value until changed.
     */
    val wantingType = MutableLiveData<Int>(Constant.WantingTypeEnum.SecondHandHouse.value)
    val detailData: MutableLiveData<HouseSourceDetail> by lazy {
        MutableLiveData<HouseSourceDetail>()
    }
}
