/*
 * Sets up the screen layout and puts the list type from the launching intent into an
 * activity-scoped RentSellHousesListViewModel, which its fragments share.
 */
package com.example.skuo.yuezhan.module.estatedealing.rentSellHouses

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.example.skuo.yuezhan.module.estatedealing.rentSellHouses.viewModel.RentSellHousesListViewModel
import com.example.skuo.yuezhan.util.Constant
import org.brarivio.happyvalley.R

class RentSellHousesMainActivity : AppCompatActivity() {
    private lateinit var viewModel:RentSellHousesListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rent_sell_houses_main_activity)

        viewModel = ViewModelProvider(this).get(RentSellHousesListViewModel::class.java)
        // A missing extra falls back to the second-hand-house type; the list fragment reads
        // type.value with a non-null assertion.
        val type: Int = intent
            .getIntExtra("type", Constant.WantingTypeEnum.SecondHandHouse.value)
        viewModel.type.value = type
    }
}
