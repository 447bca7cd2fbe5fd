/*
 * Shows a full-width filter popup bound to the house list view model. Subclasses set type and fill
 * binding.recyclerView, while reset and confirm both send type to the view model and then close
 * the popup.
 */
package com.example.skuo.yuezhan.module.estatedealing.rentSellHouses.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.example.skuo.yuezhan.module.estatedealing.rentSellHouses.viewModel.RentSellHousesListViewModel
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.RentSellHousesListBinding

open class BasePopup(private val _context: Context, vm: RentSellHousesListViewModel) :
    PopupWindow(
        LayoutInflater.from(_context).inflate(R.layout.popup_filter_rent_sell, null),
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
        ) {

    // Filter kind handed to the view model's callbacks
    protected var type = 0
    protected val binding = DataBindingUtil.bind<RentSellHousesListBinding>(contentView)!!

    init {
        // Focusable and outside-touchable together let a tap outside the popup close it.
        isFocusable = true
        isOutsideTouchable = true
        isTouchable = true

        // This lets LiveData used in the layout update it; the cast throws unless the context is a
        // LifecycleOwner.
        binding.lifecycleOwner = _context as LifecycleOwner
        binding.setViewModel(vm)

        binding.secondButton.setOnClickListener {
            vm.resetSelectionCallback.invoke(type)
            dismiss()
        }

        binding.confirmButton.setOnClickListener {
            vm.confirmSelectionCallback.invoke(type)
            dismiss()
        }

        // Tapping the divider closes the popup without telling the view model.
        binding.divider.setOnClickListener {
            dismiss()
        }
    }

}
