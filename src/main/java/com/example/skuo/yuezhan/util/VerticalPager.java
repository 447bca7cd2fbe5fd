package com.example.skuo.yuezhan.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Simple homemade vertical ViewPager , with very limited features. It's only
 * possible to put one vertical page per child in the layout.
 */
public class VerticalPager extends ViewGroup {

    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private int lastY;

    public VerticalPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Runs each frame while a settle animation is active and moves only the vertical scroll.
        if(scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int childTop = 0;
        for(int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Children are stacked, each as tall as the pager. With a height of 1920, child 0 spans 0–1920 and
            // child 1 spans 1920–3840.
            int childBottom = childTop + (b - t);
            child.layout(0, childTop, r - l, childBottom);
            childTop = childBottom;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        final int childCount = getChildCount();
        for(int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }

        setMeasuredDimension(width, height);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        int action = event.getAction();
        float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                if(!scroller.isFinished()) {
                    // A new touch stops any settle animation so the finger takes over at once.
                    scroller.abortAnimation();
                }
                lastY = (int) y;
                Log.d("montion", "" + getScrollY());
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Moving the finger up 30 px gives dy = 30 and scrolls the content down 30 px.
                int dy = (int) (lastY - y);
                scrollBy(0, dy);
                invalidate();
                lastY = (int) y;
                break;
            }
            case MotionEvent.ACTION_UP: {
                if(velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                if(getScrollY() < 0) {
                    // Pulled above the top, it animates from the current offset to 0.
                    scroller.startScroll(0, getScrollY(), 0, -getScrollY());
                } else if(getScrollY() > (getHeight() * (getChildCount() - 1))) {
                    View child = getChildAt(getChildCount() - 1);
                    // Past the last page, it animates from the current offset back to the last
                    // child's top.
                    scroller.startScroll(0, getScrollY(), 0, child.getTop() - getScrollY());
                } else {
                    int index = getScrollY() / getHeight();
                    // More than a third of a page past a boundary moves to the next page. With
                    // height 1200 and scroll 1700, index is 1 and the remainder is 500 > 400, so
                    // it settles on child 2 at 2400, starting from 1700.
                    if(getScrollY() % getHeight() > getHeight() / 3) {
                        View child = getChildAt(index + 1);
                        scroller.startScroll(0, getScrollY(), 0, child.getTop() - getScrollY());
                    } else {
                        View child = getChildAt(index);
                        scroller.startScroll(0, getScrollY(), 0, child.getTop() - getScrollY());
                    }
                }

                invalidate();
                break;
            }
        }

        // Every touch event is consumed.
        return true;
    }
}
