package com.example.skuo.yuezhan.widget;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing in dp for a list: the gap between neighbouring items, then the start and end margins and
 * the space before the first and after the last item. Orientation 0 is a vertical list, 1 a
 * horizontal one.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int orientation;
    private final int start;
    private final int end;
    private final int first;
    private final int last;

    public SpacingItemDecoration(float spacing, int orientation, float start, float end, float first, float last) {
        this.spacing = px(spacing);
        this.orientation = orientation;
        this.start = px(start);
        this.end = px(end);
        this.first = px(first);
        this.last = px(last);
    }

    private static int px(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        int before = position == 0 ? first : 0;
        int after = position == count - 1 ? last : spacing;
        if (orientation == 0) {
            outRect.set(start, before, end, after);
        } else {
            outRect.set(before, start, after, end);
        }
    }
}
