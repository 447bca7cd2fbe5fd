/*
 * Slides a row sideways using its own horizontal scroll. The delete view is laid out just past the
 * right edge, and scrolling by up to its width reveals it. A horizontal drag past the touch slop
 * is taken from the children, followed while the finger moves, then snapped open or closed on
 * release. open and close report to the SwipeManager singleton so that open rows can be closed
 * together.
 */
package com.example.skuo.yuezhan.widget.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A row whose first child is the content and whose second child is a delete view that slides in
 * from the right when the row is swiped left.
 */
public class SwipeLayout extends FrameLayout {

    private final int touchSlop;
    private View contentView;
    private View deleteView;
    /**
     * Recorded on each down event; a move then scrolls to downScroll plus the finger's travel to
     * the left.
     */
    private float downX;
    private int downScroll;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child order matters: index 0 is the content and index 1 the delete view. With one child
        // deleteView is null, maxScroll is 0, and the row cannot open.
        contentView = getChildAt(0);
        deleteView = getChildAt(1);
    }

    public View getDeleteView() {
        return deleteView;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (deleteView != null) {
            int width = right - left;
            // Placing the delete view at x = width keeps it outside the visible area until scrollX
            // grows; it keeps its measured size.
            deleteView.layout(width, 0, width + deleteView.getMeasuredWidth(), deleteView.getMeasuredHeight());
        }
    }

    private int maxScroll() {
        return deleteView == null ? 0 : deleteView.getMeasuredWidth();
    }

    public void open() {
        scrollTo(maxScroll(), 0);
        SwipeManager.getInstance().opened(this);
    }

    public void close() {
        scrollTo(0, 0);
        SwipeManager.getInstance().closed(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downScroll = getScrollX();
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downScroll = getScrollX();
                // Returning true on down keeps the move and up events of this gesture coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving left raises the target: with downScroll 0 and a 60px move left, the
                // target is 60, then clamped to 0..maxScroll.
                int target = (int) (downScroll + downX - ev.getX());
                scrollTo(Math.max(0, Math.min(maxScroll(), target)), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release snaps at the halfway point: with a 200px delete view, scrollX 101 opens
                // the row and 100 closes it.
                if (getScrollX() > maxScroll() / 2) {
                    open();
                } else {
                    close();
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
