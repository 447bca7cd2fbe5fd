/*
 * Holds one lazily created LiveData through which an image upload result is handed to any observer
 * sharing this ViewModel.
 */
package com.example.skuo.yuezhan.module.doorface.capture

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.skuo.yuezhan.entity.common.UploadImageResult

class FaceCaptureViewModel : ViewModel() {
    val uploadResult: MutableLiveData<UploadImageResult> by lazy {
        MutableLiveData<UploadImageResult>()
    }
}
