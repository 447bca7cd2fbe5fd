/*
 * Holds the fetched parking space detail as lazily created LiveData. The fragment sets it after
 * loading, and the data-bound layout reads it.
 */
package com.example.skuo.yuezhan.module.estatedealing.parkingSpace

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.skuo.yuezhan.entity.estatedealing.ParkingSpaceDetail

class ParkingSpaceDetailViewModel: ViewModel() {
    val detailData: MutableLiveData<ParkingSpaceDetail> by lazy { MutableLiveData<ParkingSpaceDetail>() }
}
