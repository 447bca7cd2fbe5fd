/*
 * Holds the data for an apartment detail screen and, when a floor-plan image is tapped, downloads
 * and decodes that image off the main thread. The tap callback takes the tapped index into
 * detailData's floor plans, reads that plan's image URL and posts the decoded bitmap to
 * openImgData, or null when decoding yields nothing or any step throws. detailData must be set
 * before a tap, and onCleared cancels downloads still running.
 */
package com.example.skuo.yuezhan.module.estatedealing.newhouse.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.skuo.yuezhan.entity.estatedealing.NewProjectInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URL

class ApartmentDetailViewModel : ViewModel() {
    val detailData: MutableLiveData<NewProjectInfo> by lazy {
        MutableLiveData<NewProjectInfo>()
    }

    val roomDescriptionData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    val openImgData: MutableLiveData<Bitmap> by lazy {
        MutableLiveData<Bitmap>()
    }


    /**
     * SupervisorJob keeps one failed download from cancelling the scope, so later taps can still
     * launch.
     */
    private val clickScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onCleared() {
        super.onCleared()
        clickScope.cancel()
    }

    //点击图片
    val imgClicked: (Int, Any?) -> Unit = { idex: Int, ignore: Any? ->
        Log.d("repair_tag", "callback $idex")
        clickScope.launch {
            try {
                // Unset detail data, missing floor plans or an out-of-range index throw here and
                // end in the catch, which posts null.
                val url = detailData.value!!.floorPlans!![idex].floorPlanImage
                // use closes the stream once decoding finishes.
                val opt = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
                if (opt != null) openImgData.postValue(opt)
                else openImgData.postValue(null)
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    openImgData.postValue(null)
                }
            }
        }
    }




}
