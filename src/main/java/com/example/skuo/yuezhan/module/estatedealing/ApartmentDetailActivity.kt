/*
 * Activity that reads an "id" and a "type" from its intent and, only on first creation, places the
 * detail fragment that matches the type into its single container.
 */
package com.example.skuo.yuezhan.module.estatedealing

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.example.skuo.yuezhan.module.estatedealing.newhouse.ApartmentDetailFragment
import com.example.skuo.yuezhan.module.estatedealing.parkingSpace.ParkingSpaceDetailFragment
import com.example.skuo.yuezhan.module.estatedealing.rentSellHouses.RentSellHousesDetailFragment
import com.example.skuo.yuezhan.util.Constant

import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.FragmentContainerBinding

class ApartmentDetailActivity : AppCompatActivity() {
    private lateinit var binding: FragmentContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apartment_detail)

        // -1 is the default for a missing extra, and both values must be present before any
        // fragment is added.
        val id = intent.getIntExtra("id", -1)
        val type = intent.getIntExtra("type", -1)
        // When the activity is recreated, the fragment manager restores the fragment it already
        // had, so adding one again here would stack a duplicate.
        if (savedInstanceState == null && id != -1 && type != -1) {
            val transaction = supportFragmentManager.beginTransaction()

            // NewHouse and Stall pass only the id. SecondHandHouse and Tenement share
            // RentSellHousesDetailFragment, which also gets the type. A type that matches none of
            // these commits an empty transaction and leaves the container blank.
            if (type == Constant.WantingTypeEnum.NewHouse.value) {
                transaction.add(binding.fragmentContainer.id, ApartmentDetailFragment.newInstance(id)) //新房详情
            } else if (type == Constant.WantingTypeEnum.SecondHandHouse.value) {
                transaction.add(binding.fragmentContainer.id, RentSellHousesDetailFragment.newInstance(id, type)) //房屋租售
            } else if (type == Constant.WantingTypeEnum.Tenement.value) {
                transaction.add(binding.fragmentContainer.id, RentSellHousesDetailFragment.newInstance(id, type)) //租售物业
            } else if (type == Constant.WantingTypeEnum.Stall.value) {
                transaction.add(binding.fragmentContainer.id, ParkingSpaceDetailFragment.newInstance(id)) //车位详情
            }
            transaction.commit()
        }
    }
}
