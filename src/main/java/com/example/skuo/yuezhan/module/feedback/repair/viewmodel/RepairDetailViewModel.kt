/*
 * Holds one repair record and, when an image is clicked, downloads it on an IO coroutine and posts
 * the decoded Bitmap to openImgData, or null when loading or decoding fails. repairInfoData must
 * be set before any click, since the callback reads its image list.
 */
package com.example.skuo.yuezhan.module.feedback.repair.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.skuo.yuezhan.entity.feedback.RepairInfo
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RepairDetailViewModel: ViewModel() {
    val repairInfoData: MutableLiveData<RepairInfo> by lazy {
        MutableLiveData<RepairInfo>()
    }

    val openImgData: MutableLiveData<Bitmap> by lazy {
        MutableLiveData<Bitmap>()
    }

    public val imgClicked:(index: Int, tag:Any?) ->Unit = { index, tag ->
        Log.d("repair_tag","callback $index")
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The click index picks the URL from the current record's images; a missing record
                // or an out-of-range index lands in the catch below.
                val url = repairInfoData!!.value!!.images!![index]
                val image = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
                if (image!=null)
                    openImgData.postValue(image)
                else
                    openImgData.postValue(null)
            }catch (exception: Exception) {
                withContext(Dispatchers.Main){
                    openImgData.postValue(null)
                }
            }
        }
    }

    val visible = MutableLiveData<Boolean>(false)
}
