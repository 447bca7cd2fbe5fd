/*
 * Handles taps on the album item: it opens the image picker through ImagePicker only when storage
 * read permission is granted. Otherwise it requests that permission from IdcardActivity with code
 * 2222, and onRequestPermissionsResult answers that code by opening the picker.
 */
package com.example.skuo.yuezhan.module.idcard

import android.Manifest
import android.content.pm.PackageManager
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import app.upload.picker.ImagePicker

internal class GalleryPermissionClickListener(
    private val view: View,
    private val activity: IdcardActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        if (ContextCompat.checkSelfPermission(view.context, Manifest.permission.READ_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 2222)
            return
        }
        ImagePicker.pickImage(activity)
    }
}
