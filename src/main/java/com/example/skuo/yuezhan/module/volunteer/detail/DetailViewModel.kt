/*
 * Holds the observable display state for a volunteer activity detail screen, all of it filled by
 * bindItem from one VolunteerItem. Item times are in seconds and are multiplied by 1000 before
 * formatting or comparing with the current time. The sign-up state is chosen in order: activity
 * ended, already signed up, sign-up deadline passed, otherwise open.
 */
package com.example.skuo.yuezhan.module.volunteer.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.TimeUtils
import com.example.skuo.yuezhan.entity.volunteer.VolunteerItem

class DetailViewModel : ViewModel() {
    val title by lazy {
        MutableLiveData("")
    }

    val cover by lazy {
        MutableLiveData("")
    }

    val time by lazy {
        MutableLiveData("")
    }

    val address by lazy {
        MutableLiveData("")
    }

    val point by lazy {
        MutableLiveData(0)
    }

    val endStatus by lazy {
        MutableLiveData(false)
    }

    val signStatus by lazy {
        MutableLiveData(false)
    }

    val signStatusText by lazy {
        MutableLiveData("")
    }

    val signEndTime by lazy {
        MutableLiveData("")
    }

    /**
     * Uses setValue, so LiveData requires this call on the main thread.
     */
    fun bindItem(volunteerItem: VolunteerItem) {
        title.value = volunteerItem.title
        cover.value = volunteerItem.headerImage
        address.value = volunteerItem.address
        point.value = volunteerItem.integral
        // For example, a startTime of 1700000000 seconds becomes 1700000000000 ms before
        // formatting; the start and end strings are joined with "~".
        time.value =
            TimeUtils.millis2String(volunteerItem.startTime * 1000, "yyyy年MM月dd日 HH:mm") + "~" + TimeUtils.millis2String(
                volunteerItem.endTime * 1000,
                "yyyy年MM月dd日 HH:mm"
            )

        //计算活动是否已经结束
        if (TimeUtils.getNowMills() - volunteerItem.endTime * 1000 > 0) {
            //已结束
            endStatus.value = true
            signStatus.value = false
            signStatusText.value = "活动已结束"
        } else {
            // The ended check comes first, so a signed-up user of an ended activity still sees the
            // ended text.
            endStatus.value = false
            if (volunteerItem.isSignup) {
                //未结束
                signStatus.value = false
                signStatusText.value = "已报名"
            } else {
                //判断报名是否结束
                if (TimeUtils.getNowMills() - volunteerItem.signUpEndTime * 1000 > 0) {
                    signStatus.value = false
                    signStatusText.value = "报名已结束"
                } else {
                    signStatus.value = true
                    signStatusText.value = "报名参加"
                    // Only set while sign-up is open; in the other branches it keeps its previous
                    // value.
                    signEndTime.value =
                        TimeUtils.millis2String(volunteerItem.signUpEndTime * 1000, "MM月dd日 HH:mm")
                }
            }
        }
    }
}
