/*
 * Popup with two fields for a minimum and a maximum price, backed by vm.priceData. A range of 0 to
 * Int.MAX_VALUE means no price filter: the fields start empty for it, and cancel writes it back.
 * Submit stores the typed range only when both fields hold whole numbers and min is not above max.
 */
package com.example.skuo.yuezhan.module.estatedealing.newhouse.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow
import com.blankj.utilcode.util.ToastUtils
import com.example.skuo.yuezhan.module.estatedealing.filter.PriceRange
import com.example.skuo.yuezhan.module.estatedealing.newhouse.viewmodel.EstateDealingViewModel
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.ConstraintFormBinding

class PriceFilterPopup(context: Context, vm: EstateDealingViewModel): PopupWindow(
    LayoutInflater.from(context).inflate(R.layout.popup_price_filter, null),
    WindowManager.LayoutParams.MATCH_PARENT,
    WindowManager.LayoutParams.WRAP_CONTENT) {
        private val binding = ConstraintFormBinding.bind(contentView)

        init {
        isFocusable = true
        isOutsideTouchable = true
        isTouchable = true

        binding.editFirst.isFocusable = true
        binding.editSecond.isFocusable = true

        // The !! requires priceData to hold a value before the popup is built.
        vm.priceData.value!!.apply {
            if(!(mini == 0 && max == Int.MAX_VALUE)) {
                binding.editFirst.setText(mini.toString())
                binding.editSecond.setText(max.toString())
            }
        }

        binding.buttonCancel.setOnClickListener {
            vm.priceData.setValue(PriceRange(0, Int.MAX_VALUE))
            dismiss()
        }

        // Example: entering 300 and 200 shows a toast and keeps the popup open, and text that
        // fails toIntOrNull also keeps it open without a message. An empty field closes the popup
        // and leaves priceData unchanged.
        binding.buttonSubmit.setOnClickListener {
            if(binding.editFirst.text.isNotEmpty() && binding.editSecond.text.isNotEmpty()) {
                val min = binding.editFirst.text.toString().toIntOrNull() ?: return@setOnClickListener
                val max = binding.editSecond.text.toString().toIntOrNull() ?: return@setOnClickListener
                if(min>max) {
                    ToastUtils.showShort("最低价不能高于最高价")
                    return@setOnClickListener
                }

                vm.priceData.setValue(
                    PriceRange(
                        mini = min,
                        max = max
                    )
                )
            }

            dismiss()
        }

        binding.divider.setOnClickListener { dismiss() }
    }
}
