package com.example.skuo.yuezhan.Util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Thin lines between the cells of a list or grid: below each cell, and, in mode 1 (a grid),
 * also on its right.
 */
public class DividerLine extends RecyclerView.ItemDecoration {

    private final int mode;
    private final Paint paint = new Paint();
    private int size = 1;

    public DividerLine(int mode) {
        this.mode = mode;
        paint.setStyle(Paint.Style.FILL);
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            if (mode == 1) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
