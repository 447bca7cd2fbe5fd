/*
 * Hosts the estate-dealing screens in activity_estate_dealing_main. start launches it from any
 * activity, and back, which takes a View, can serve as a layout click handler that acts like the
 * system back button.
 */
package com.example.skuo.yuezhan.module.estatedealing.newhouse

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import org.brarivio.happyvalley.R

class EstateDealingMainActivity : AppCompatActivity() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, EstateDealingMainActivity::class.java))
        }
    }

    fun back(v: View) {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_estate_dealing_main)

    }

}
