package com.example.skuo.yuezhan.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing around the rows of a vertical list, in dp: firstTop above the first row, top above the
 * others, left and right beside every row, bottom below each row but the last, lastBottom below
 * the last.
 */
class ItemSpacingDecoration(
    private val firstTop: Float,
    private val top: Float,
    private val left: Float,
    private val right: Float,
    private val bottom: Float,
    private val lastBottom: Float
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val density = view.resources.displayMetrics.density
        val position = parent.getChildAdapterPosition(view)
        val last = position == state.itemCount - 1
        outRect.top = ((if (position == 0) firstTop else top) * density).toInt()
        outRect.left = (left * density).toInt()
        outRect.right = (right * density).toInt()
        outRect.bottom = ((if (last) lastBottom else bottom) * density).toInt()
    }
}
