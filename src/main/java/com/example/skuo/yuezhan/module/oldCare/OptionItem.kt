package com.example.skuo.yuezhan.module.oldCare

import com.contrarywind.interfaces.IPickerViewData

/**
 * Pairs a numeric code with its display text; getPickerViewText() returns the text.
 */
class OptionItem(val code: Int, val chinese: String) : IPickerViewData {

    override fun getPickerViewText(): String {
        return chinese
    }
}
