/*
 * Keeps the repair form's state as LiveData: the list of upload images, the text content and image
 * operation events. The adapter's click callback turns a clicked position and tag into an
 * (operation, position) pair posted to imgOperateData.
 */
package com.example.skuo.yuezhan.module.feedback.repair.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.upload.model.UploadImageInfo
import java.util.LinkedList

class SubmitViewModel : ViewModel() {

    val uploadImgInfosData by lazy {
        // The list starts with a single entry built from null and true, and is copied into a
        // LinkedList so later adds and removals can change it.
        val defaultList = listOf(UploadImageInfo(null,  true))
        MutableLiveData<MutableList<UploadImageInfo>>(LinkedList(defaultList))
    }
    val imgOperateData by lazy { MutableLiveData<Pair<Int, Int>>()}
    val contentData by lazy { MutableLiveData<String>("") }

    // Operation codes posted to imgOperateData: 0 add, 1 remove, 2 view
    val uploadImgCallback: ( (position:Int, tag : Any?) -> Unit ) = { position, tag->
        Log.d("repair_tag", "index $position tag $tag")
        when (tag as String?) {
            "add_or_view" -> {

                // Position 0 posts the add code and any later position posts the view code; for
                // example, position 3 posts Pair(2, 3). A null or unknown tag matches no branch
                // and posts nothing.
                if (position > 0) {
                    imgOperateData.value = Pair(2, position)
                } else {
                    Log.d("repair_tag", "add0")
                    imgOperateData.value = Pair(0, position)
                }
            }
            "remove" -> {
                imgOperateData.value = Pair(1,position)
            }
        }
    }
}
