package com.example.skuo.yuezhan.util

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts an edit only when the resulting text is a number between min and max (inclusive),
 * or a whole number above 0 and below min that may still be a partly typed value;
 * an empty result is let through so the field can be cleared.
 */
class DecimalRangeFilter(private val min: Float, private val max: Float) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        if (result.isEmpty()) return null
        val value = result.toFloatOrNull() ?: return ""
        return if (value in min..max || ('.' !in result && value > 0f && value < min)) null else ""
    }
}
