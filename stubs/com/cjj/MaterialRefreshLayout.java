// Stand-in for MaterialRefreshLayout (com.cjj, not served by any registry): only the members this app calls.
package com.cjj;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A FrameLayout around one scrolling content view. Pulling down when the content is at its top
 * (and past a threshold) starts a refresh: a spinner shows at the top and onRefresh is called
 * until finishRefresh(). With setLoadMore(true), pulling up at the bottom does the same with
 * onRefreshLoadMore and finishRefreshLoadMore().
 */
public class MaterialRefreshLayout extends FrameLayout {

    private static final int NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    private final int touchSlop;
    private final float threshold;
    private final float maxDrag;
    private View content;
    private ProgressBar header;
    private ProgressBar footer;
    private MaterialRefreshListener listener;
    private boolean loadMoreEnabled;
    private boolean refreshing;
    private boolean loadingMore;
    private int mode = NONE;
    private float downY;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        threshold = 64 * density;
        maxDrag = 120 * density;
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    public void setLoadMore(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public void finishRefresh() {
        runOnMain(() -> {
            refreshing = false;
            if (header != null) {
                header.setVisibility(GONE);
            }
        });
    }

    public void finishRefreshLoadMore() {
        runOnMain(() -> {
            loadingMore = false;
            if (footer != null) {
                footer.setVisibility(GONE);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureIndicators();
    }

    private void ensureIndicators() {
        if (header != null) {
            return;
        }
        if (getChildCount() > 0) {
            content = getChildAt(0);
        }
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        int margin = size / 3;
        // Both indicators are plain platform ProgressBars rather than the library's own material
        // header and footer views.
        header = new ProgressBar(getContext());
        header.setVisibility(GONE);
        LayoutParams top = new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        top.topMargin = margin;
        addView(header, top);
        footer = new ProgressBar(getContext());
        footer.setVisibility(GONE);
        LayoutParams bottom = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        bottom.bottomMargin = margin;
        addView(footer, bottom);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensureIndicators();
        if (content == null || !isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                mode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && !refreshing && !content.canScrollVertically(-1)) {
                    mode = PULL_DOWN;
                    return true;
                }
                if (dy < -touchSlop && loadMoreEnabled && !loadingMore && !content.canScrollVertically(1)) {
                    mode = PULL_UP;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mode == NONE || content == null) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float offset = mode == PULL_DOWN ? Math.max(0, dy) : Math.min(0, dy);
                content.setTranslationY(Math.max(-maxDrag, Math.min(maxDrag, offset / 2f)));
                return true;
            case MotionEvent.ACTION_UP:
                boolean past = Math.abs(content.getTranslationY()) >= threshold / 2f;
                content.animate().translationY(0).setDuration(200).start();
                if (past) {
                    trigger(mode);
                }
                mode = NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                content.animate().translationY(0).setDuration(200).start();
                mode = NONE;
                return true;
            default:
                return true;
        }
    }

    private void trigger(int which) {
        if (which == PULL_DOWN) {
            refreshing = true;
            header.setVisibility(VISIBLE);
            header.bringToFront();
            if (listener != null) {
                listener.onRefresh(this);
            }
        } else {
            loadingMore = true;
            footer.setVisibility(VISIBLE);
            footer.bringToFront();
            if (listener != null) {
                listener.onRefreshLoadMore(this);
            }
        }
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            post(r);
        }
    }
}
