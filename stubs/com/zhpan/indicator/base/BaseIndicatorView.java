// Stand-in for the BannerViewPager indicator base (com.zhpan.indicator, not served by any registry): only the members this app calls.
package com.zhpan.indicator.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of a page indicator. The banner tells it the page count and the selected page;
 * subclasses draw from getPageSize() and getCurrentPosition().
 */
public class BaseIndicatorView extends View {

    private int pageSize;
    private int currentPosition;

    public BaseIndicatorView(Context context) {
        this(context, null);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** Called by the banner when its pages change. */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        requestLayout();
        invalidate();
    }

    /** Called by the banner when a page is selected. */
    public void onPageSelected(int position) {
        this.currentPosition = position;
        invalidate();
    }
}
