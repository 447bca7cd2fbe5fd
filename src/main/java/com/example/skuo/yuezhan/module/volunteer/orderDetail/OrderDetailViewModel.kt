/*
 * Holds the observable fields of a volunteer signup order detail screen and fills them all from
 * one VolunteerApplyItem in bindData. Values are set with postValue, so bindData can be called off
 * the main thread and observers see the update on it later.
 */
package com.example.skuo.yuezhan.module.volunteer.orderDetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.TimeUtils
import com.example.skuo.yuezhan.entity.volunteer.VolunteerApplyItem

class OrderDetailViewModel : ViewModel() {

    val orderNumber by lazy { MutableLiveData<String>("") }

    val submitShow by lazy { MutableLiveData<Boolean>(false) }

    val orderTitle by lazy { MutableLiveData<String>("") }

    val volunteerTime by lazy { MutableLiveData<String>("") }

    val orderTime by lazy { MutableLiveData<String>("") }

    val orderStatusText by lazy { MutableLiveData<String>("") }

    fun bindData(data: VolunteerApplyItem) {
        orderNumber.postValue(data.signUpCode)
        // Status 99 is the only value treated as cancelled; every other status shows the signed-up
        // label.
        orderStatusText.postValue(if (data.status == 99) "已取消" else "已报名")
        // true while not cancelled and the signup deadline (given in seconds) has not passed
        submitShow.postValue(data.status != 99 && (TimeUtils.getNowMills() - data.signupEndTime * 1000) < 0)
        orderTitle.postValue(data.volunteeringTitle)
        // Timestamps arrive in seconds and are scaled to milliseconds, then shown as year, month
        // and day only.
        volunteerTime.postValue(TimeUtils.millis2String(data.startTime * 1000L, "yyyy年MM月dd日"))
        orderTime.postValue(TimeUtils.millis2String(data.signUpTime * 1000L, "yyyy年MM月dd日"))
    }
}
