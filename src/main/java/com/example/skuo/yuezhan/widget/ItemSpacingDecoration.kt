package com.example.skuo.yuezhan.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/**
 * Spacing for a vertical list, in dp: [top] above the first item, [bottom] below the last,
 * [left]/[right] at the sides, [vertical] between items and [horizontal] added to both sides.
 */
class ItemSpacingDecoration(
    private val top: Float,
    private val bottom: Float,
    private val left: Float,
    private val right: Float,
    private val vertical: Float,
    private val horizontal: Float
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        outRect.left = SizeUtils.dp2px(left + horizontal)
        outRect.right = SizeUtils.dp2px(right + horizontal)
        outRect.top = SizeUtils.dp2px(if (position == 0) top else vertical)
        outRect.bottom = if (position == count - 1) SizeUtils.dp2px(bottom) else 0
    }
}
