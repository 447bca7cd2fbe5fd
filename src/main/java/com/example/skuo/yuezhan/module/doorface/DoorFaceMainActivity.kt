package com.example.skuo.yuezhan.module.doorface

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.brarivio.happyvalley.R

/**
 * Hosts the face entry steps of nav_graph_door_face: FaceTipFragment, then FaceCaptureFragment.
 */
class DoorFaceMainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_door_face_main)
    }
}
