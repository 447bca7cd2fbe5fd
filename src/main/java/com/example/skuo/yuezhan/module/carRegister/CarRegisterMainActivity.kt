/*
 * Sets car_report_main_activity as its content view when created and adds no behaviour of its own.
 */
package com.example.skuo.yuezhan.module.carRegister

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.brarivio.happyvalley.R

class CarRegisterMainActivity:AppCompatActivity () {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.car_report_main_activity)
    }
}
