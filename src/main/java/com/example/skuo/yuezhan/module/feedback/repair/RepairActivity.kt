/*
 * Hosts the repair-request screen from its layout and hands photo and permission results to the
 * SubmitRepairFragment it finds, so that fragment can finish the flows it started through this
 * activity.
 */
package com.example.skuo.yuezhan.module.feedback.repair

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.skuo.yuezhan.extension.getFragment
import org.brarivio.happyvalley.R

//报修功能的入口Activity
class RepairActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_repair)
    }

    fun back(v:View){
        onBackPressed()
    }

    /**
     * A canceled result shows a toast and returns before the fragment or super sees it; any other
     * result goes first to the fragment's photo handler, then to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        //如果是Canceled，则没必要走下面的流程了
        if(resultCode == Activity.RESULT_CANCELED){
            Toast.makeText(this.application, "取消", Toast.LENGTH_LONG).show()
            return
        }
        getFragment(SubmitRepairFragment::class.java)?.onPhotoActivityResult(requestCode, resultCode, intent)
        super.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The null-safe call skips forwarding when getFragment finds no SubmitRepairFragment, but
        // super still runs.
        getFragment(SubmitRepairFragment::class.java)
                ?.onPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object{
        /**
         * Launches this screen from any activity with a plain explicit intent.
         */
        fun start(activity: Activity){
            activity.startActivity(Intent(activity, RepairActivity::class.java))
        }
    }
}
