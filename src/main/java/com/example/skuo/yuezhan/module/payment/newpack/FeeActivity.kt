/*
 * Hosts the fee_activity layout. start opens it from another activity with an explicit intent
 * carrying no extras, and back, which takes a View as click handlers do, performs normal back
 * navigation.
 */
package com.example.skuo.yuezhan.module.payment.newpack

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import org.brarivio.happyvalley.R

class FeeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fee_activity)
    }

    fun back(v: View) {
        onBackPressed()
    }

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, FeeActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
