/*
 * Holds the repair list and turns an item click into a detail request whose id is parsed from the
 * click tag.
 */
package com.example.skuo.yuezhan.module.feedback.repair.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.skuo.yuezhan.entity.feedback.RepairInfo

class RecordViewModel: ViewModel() {
    val repairRecordData:MutableLiveData<List<RepairInfo>> by lazy {
        MutableLiveData<List<RepairInfo>>()
    }

    val showDetailData: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    /**
     * Sets the value directly, so it must run on the main thread; the tag must be a String holding
     * an integer.
     */
    public val recordCallback:(index: Int, tag:Any?) ->Unit = {index, tag ->
        Log.d("repair_tag","index $index tag $tag")
        showDetailData!!.value=(tag as String).toInt()
    }
}
