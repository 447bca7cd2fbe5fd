/*
 * Handles taps on the take-photo item: it checks camera permission, then storage read permission.
 * Only when both are granted does it open the camera through ImagePicker. A missing permission is
 * requested from IdcardActivity, whose onRequestPermissionsResult handles the answer.
 */
package com.example.skuo.yuezhan.module.idcard

import android.Manifest
import android.content.pm.PackageManager
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import app.upload.picker.ImagePicker

internal class CameraPermissionClickListener constructor(
        private val view: View,
        private val activity: IdcardActivity
) : View.OnClickListener {


    override fun onClick(v: View) {
        if (ContextCompat.checkSelfPermission(view.context, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), 1111)
            return
        }
        // Reached only once camera permission is granted. Returning after each request means one
        // tap asks for at most one permission.
        if (ContextCompat.checkSelfPermission(view.context, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 2222)
            return
        }
        ImagePicker.takePhoto(activity)
    }


}
