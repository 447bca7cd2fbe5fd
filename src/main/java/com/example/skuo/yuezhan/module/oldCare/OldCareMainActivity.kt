package com.example.skuo.yuezhan.module.oldCare

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class OldCareMainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Does nothing beyond setting its content view from a layout resource.
        setContentView(2131492940)
    }
}
