/*
 * Hosts the house-transfer layout and creates the HouseTransferModel scoped to this activity, so
 * its fragments share one instance through activityViewModels. back lets a layout click handler go
 * back.
 */
package com.example.skuo.yuezhan.module.houseTransfer

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.example.skuo.yuezhan.module.houseTransfer.viewmodel.HouseTransferModel
import org.brarivio.happyvalley.R

class HouseTransferActivity : AppCompatActivity() {

    fun back(v: View?){
        onBackPressed();
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_house_transfer)
        val model = ViewModelProvider(this).get(HouseTransferModel::class.java)
    }
}
