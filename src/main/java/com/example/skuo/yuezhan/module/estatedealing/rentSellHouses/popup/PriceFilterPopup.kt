/*
 * Lets the user type a minimum and a maximum price and writes the result into the view model's
 * priceData, where 0 to Integer.MAX_VALUE stands for no price limit. Cancel restores that range.
 */
package com.example.skuo.yuezhan.module.estatedealing.rentSellHouses.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import com.blankj.utilcode.util.ToastUtils
import com.example.skuo.yuezhan.module.estatedealing.filter.PriceRange
import com.example.skuo.yuezhan.module.estatedealing.rentSellHouses.viewModel.RentSellHousesListViewModel
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.ConstraintFormBinding

class PriceFilterPopup(context: Context, vm: RentSellHousesListViewModel)
    : PopupWindow(
    LayoutInflater.from(context).inflate(R.layout.popup_price_filter, null),
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
) {

    private val binding: ConstraintFormBinding = ConstraintFormBinding.bind(contentView)

    init {
        isFocusable = true
        isOutsideTouchable = true
        isTouchable = true

        binding.editFirst.isFocusable = true
        binding.editSecond.isFocusable = true

        // Fill the fields only when a price range other than "any price" is set
        if (!(vm.priceData.value!!.mini == 0 && vm.priceData.value!!.max == Integer.MAX_VALUE)) {
            // A set range such as 300 to 800 appears in the fields as the text 300 and 800.
            binding.editFirst.setText(vm.priceData.value!!.mini.toString())
            binding.editSecond.setText(vm.priceData.value!!.max.toString())
        }

        binding.buttonCancel.setOnClickListener {
            vm.priceData.setValue(PriceRange(0, Integer.MAX_VALUE))
            dismiss()
        }

        binding.buttonSubmit.setOnClickListener {
            // With either field empty, the price stays as it was and the popup just closes.
            if(binding.editFirst.text.isNotEmpty() && binding.editSecond.text.isNotEmpty()) {
                // Text that does not parse as an Int, such as a value beyond Int range, returns
                // early and keeps the popup open.
                val minPrice = binding.editFirst.text.toString().toIntOrNull() ?: return@setOnClickListener
                val maxPrice = binding.editSecond.text.toString().toIntOrNull() ?: return@setOnClickListener
                // A minimum of 500 with a maximum of 300 shows a toast and keeps the popup open;
                // equal values are accepted.
                if (minPrice > maxPrice) {
                    ToastUtils.showShort("最低价不能高于最高价")
                    return@setOnClickListener
                }
                vm.priceData.setValue(PriceRange(minPrice, maxPrice))
            }
            dismiss()
        }

        binding.divider.setOnClickListener {
            dismiss()
        }
    }

}
