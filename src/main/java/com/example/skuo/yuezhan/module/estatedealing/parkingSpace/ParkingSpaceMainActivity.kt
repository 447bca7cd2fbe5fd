/*
 * Sets its content to the activity_parking_space_main layout and has no other logic; what appears
 * comes from that layout.
 */
package com.example.skuo.yuezhan.module.estatedealing.parkingSpace

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.brarivio.happyvalley.R

class ParkingSpaceMainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_parking_space_main)
    }

}
