/*
 * Shows the activity_old_care_main layout as its content and has no logic of its own.
 */
package com.example.skuo.yuezhan.module.oldCare

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import org.brarivio.happyvalley.R

class OldCareMainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_old_care_main)
    }
}
