/*
 * Reports each scroll change to one listener as top, bottom or middle, judged by comparing the new
 * vertical offset with the height of the first child.
 */
package com.example.skuo.yuezhan.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its listener whether a scroll left it at the top, at the bottom or in
 * between.
 */
public class SmartScrollView extends ScrollView {

    /**
     * When this is null, scrolling does only the normal ScrollView work.
     */
    private ISmartScrollChangedListener listener;

    public SmartScrollView(Context context) {
        super(context);
    }

    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScrollChangedListener(ISmartScrollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener == null) {
            return;
        }
        // Top is checked first, so a child shorter than the view counts as top. Bottom means the
        // offset plus the visible height covers the child: t 1200 with height 800 reaches a 2000px
        // child.
        if (t == 0) {
            listener.onScrolledToTop();
        } else if (getChildCount() > 0 && t + getHeight() >= getChildAt(0).getMeasuredHeight()) {
            listener.onScrolledToBottom();
        } else {
            listener.onScrolledMiddle();
        }
    }

    /**
     * One callback fires on each scroll change, so the same position can be reported many times in
     * a row.
     */
    public interface ISmartScrollChangedListener {
        void onScrolledToBottom();

        void onScrolledToTop();

        void onScrolledMiddle();
    }
}
