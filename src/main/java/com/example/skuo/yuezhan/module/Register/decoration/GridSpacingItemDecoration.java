/*
 * Adds fixed gaps between RecyclerView grid cells: every item gets leftSpacing on its left, and
 * items below the first row also get topSpacing above them, so the first row sits flush with the
 * top edge.
 */
package com.example.skuo.yuezhan.module.Register.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int leftSpacing;
    private int topSpacing;
    private int spanCount;

    public GridSpacingItemDecoration(int spanCount, int topSpacing, int leftSpacing) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.leftSpacing = leftSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount;
        outRect.left = leftSpacing;//列间距
        // Positions 0 to spanCount-1 form the first row; with spanCount 3, position 3 is the first
        // item to get a top gap.
        if (position >= spanCount) {
            outRect.top = topSpacing;//行间距
        }
    }
}
