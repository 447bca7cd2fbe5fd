/*
 * Activity for the visitor module whose only work at creation is to set activity_fragment_host as
 * its content view.
 */
package com.example.skuo.yuezhan.module.visitor

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.brarivio.happyvalley.R

class VisitorMainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_host)
    }
}
