/*
 * Hosts the complaint screens and forwards activity results and permission results to the
 * ComplaintFragment it contains, since that fragment does the actual handling. A cancelled
 * activity result is stopped here with a toast and is never forwarded.
 */
package com.example.skuo.yuezhan.module.feedback.complaint

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.skuo.yuezhan.extension.getFragment
import org.brarivio.happyvalley.R

class ComplaintActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_complaint)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled result shows a long toast and returns early, so neither the fragment nor
        // super receives it.
        if (resultCode==RESULT_CANCELED){
            Toast.makeText(application,"取消",Toast.LENGTH_LONG).show()
            return
        }
        // If no ComplaintFragment is found, the result goes only to super.
        val fragment = getFragment(ComplaintFragment::class.java)
        if (null!=fragment){
            fragment.handleActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        val fragment=getFragment(ComplaintFragment::class.java)
        if (fragment!=null){
            fragment.handleRequestPermissionsResult(requestCode, permissions,grantResults)
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The public signature with a single View parameter fits what an XML onClick attribute needs.
     */
    fun back(view: View) {

        onBackPressed()
    }

    companion object{
        /**
         * Launches this screen from any Activity without extras.
         */
        fun start(activity: Activity){
            activity.startActivity(Intent(activity,ComplaintActivity::class.java))
        }
    }
}
