/*
 * Base popup for the list filters; it inflates popup_filter at full width and binds it to the view
 * model. Its two buttons pass selectedPosition to vm.confirmSelection or vm.resetSelection and
 * then close the popup, while a tap on the overlay only closes it.
 */
package com.example.skuo.yuezhan.module.estatedealing.newhouse.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.example.skuo.yuezhan.module.estatedealing.newhouse.viewmodel.EstateDealingViewModel
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.EstateDealingBinding

open class FilterPopupWindow(_context: Context, vm: EstateDealingViewModel): PopupWindow(
    LayoutInflater.from(_context).inflate(R.layout.popup_filter, null),
    WindowManager.LayoutParams.MATCH_PARENT,
    WindowManager.LayoutParams.WRAP_CONTENT) {

    private val context: Context = _context
    /**
     * Subclasses set this in their own init, which runs after this class's init. The click
     * handlers read it when tapped, so they see the subclass value.
     */
    protected var selectedPosition: Int = 0
    protected val binding: EstateDealingBinding

    init {
        isFocusable = true
        isOutsideTouchable = true
        isTouchable = true

        binding = DataBindingUtil.bind(contentView)!!
        binding.lifecycleOwner = _context as LifecycleOwner
        binding.setViewModel(vm)

        binding.secondButton.setOnClickListener {
            vm.resetSelection(selectedPosition)
            dismiss()
        }

        binding.firstButton.setOnClickListener {
            vm.confirmSelection(selectedPosition)
           dismiss()
        }

        binding.overlayView.setOnClickListener {
            dismiss()
        }
    }


}
