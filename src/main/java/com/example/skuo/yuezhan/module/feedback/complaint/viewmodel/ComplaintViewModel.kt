/*
 * Backs the complaint form. The image list starts with a single entry of UploadImageInfo(null,
 * true). uploadImgCallback turns item taps into (action code, index) pairs on imgOperateData for
 * the view to act on.
 */
package com.example.skuo.yuezhan.module.feedback.complaint.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.upload.model.UploadImageInfo
import java.util.LinkedList

class ComplaintViewModel : ViewModel() {

    val uploadImgInfosData: MutableLiveData<MutableList<UploadImageInfo>> by lazy {
        MutableLiveData(
            LinkedList(listOf(UploadImageInfo(null, true))))
    }

    val imgOperateData: MutableLiveData<Pair<Int, Int>> by lazy { MutableLiveData<Pair<Int, Int>>() }

    val contentData: MutableLiveData<String> by lazy { MutableLiveData<String>("") }

    val uploadImgCallback: (Int, Any?) -> Unit = { index, tag ->
        Log.d("repair_tag", "index $index tag $tag")
        when (tag as String?) {
            "add_or_view" -> {
                // Index 0 (the starting entry) gives code 0, logged as add0. Any later index gives
                // code 2, so a tap at index 3 posts (2, 3).
                if (index > 0) {
                    imgOperateData.value = Pair(2, index)
                } else {
                    Log.d("repair_tag", "add0")
                    imgOperateData.value = Pair(0, index)
                }
            }
            "remove" -> {
                // Code 1 marks removal of the tapped index. Tags other than the two handled here
                // post nothing.
                imgOperateData.value = Pair(1, index)
            }
        }
    }

}
