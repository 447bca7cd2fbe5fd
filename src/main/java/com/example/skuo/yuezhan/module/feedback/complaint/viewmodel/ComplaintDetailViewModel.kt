/*
 * Holds the complaint being shown and loads one of its images on demand. imgClicked takes the
 * tapped index and, on an IO coroutine, downloads the URL at that index in complaintInfoData's
 * image list. It decodes the result and posts the Bitmap to openImgData, or null when loading or
 * decoding fails. complaintInfoData and its images must be set before any click.
 */
package com.example.skuo.yuezhan.module.feedback.complaint.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.skuo.yuezhan.entity.feedback.ComplaintInfo
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ComplaintDetailViewModel : ViewModel() {

    val complaintInfoData: MutableLiveData<ComplaintInfo> by lazy { MutableLiveData<ComplaintInfo>() }
    val openImgData: MutableLiveData<Bitmap?> by lazy { MutableLiveData<Bitmap?>() }

    val imgClicked: (Int, Any?) -> Unit = { index, _ ->
        Log.d("repair_tag", "callback $index")
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val bitmap = URL(complaintInfoData.value!!.images!![index]).openStream().use { BitmapFactory.decodeStream(it) }
                // BitmapFactory.decodeStream returns null for data it cannot decode, so the
                // observer still gets a null result here instead of nothing.
                if (bitmap != null) {
                    openImgData.postValue(bitmap)
                } else {
                    openImgData.postValue(null)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    openImgData.postValue(null)
                }
            }
        }
    }

}
