// Stand-in for BannerViewPager (com.zhpan.bannerview, not served by any registry): only the members this app calls.
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.base.BaseIndicatorView;

import java.util.List;

/**
 * A FrameLayout holding a ViewPager2 of banner pages and an optional indicator view. With more
 * than one page it turns to the next page every few seconds (wrapping to the first) while
 * attached and not paused.
 */
public class BannerViewPager<T> extends FrameLayout {

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private static final long INTERVAL_MS = 3000;

    private final ViewPager2 pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> adapter;
    private BaseIndicatorView indicator;
    private int indicatorVisibility = View.VISIBLE;
    private OnPageClickListener pageClickListener;
    private Lifecycle lifecycle;
    private boolean paused;
    private boolean playing;

    private final LifecycleEventObserver lifecycleObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_PAUSE) {
            paused = true;
            stopLoop();
        } else if (event == Lifecycle.Event.ON_RESUME) {
            paused = false;
            startLoop();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroy();
        }
    };

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = pageCount();
            if (count > 1) {
                // On the last page this stub jumps back to page 0 without animation, whereas the
                // library, which loops by default, keeps scrolling forward through a much larger
                // virtual page count.
                int next = pager.getCurrentItem() + 1;
                pager.setCurrentItem(next >= count ? 0 : next, next < count);
            }
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.onPageSelected(position);
                }
                restartLoop();
            }
        });
    }

    // ---- set-up ----

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.setPageClickListener(pageClickListener);
        return this;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        if (this.lifecycle != null) {
            this.lifecycle.removeObserver(lifecycleObserver);
        }
        this.lifecycle = lifecycle;
        if (lifecycle != null) {
            lifecycle.addObserver(lifecycleObserver);
        }
        return this;
    }

    public BannerViewPager<T> setOffScreenPageLimit(int limit) {
        pager.setOffscreenPageLimit(limit);
        return this;
    }

    public BannerViewPager<T> setIndicatorView(BaseIndicatorView indicatorView) {
        if (indicator != null) {
            removeView(indicator);
        }
        indicator = indicatorView;
        if (indicatorView != null) {
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            lp.bottomMargin = com.zhpan.bannerview.utils.BannerUtils.dp2px(10f);
            addView(indicatorView, lp);
            indicatorView.setVisibility(indicatorVisibility);
            syncIndicator();
        }
        return this;
    }

    /** Builds the banner with no pages yet. */
    public void create() {
        create(null);
    }

    /** Builds the banner and shows the given pages. */
    public void create(List<? extends T> data) {
        if (adapter == null) {
            throw new IllegalStateException("BannerViewPager: setAdapter(...) must come before create()");
        }
        if (pager.getAdapter() != adapter) {
            pager.setAdapter(adapter);
        }
        refreshData(data);
    }

    public void onDestroy() {
        stopLoop();
        if (lifecycle != null) {
            lifecycle.removeObserver(lifecycleObserver);
            lifecycle = null;
        }
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        indicatorVisibility = visibility;
        if (indicator != null) {
            indicator.setVisibility(visibility);
        }
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
        if (adapter != null) {
            adapter.setPageClickListener(listener);
        }
        return this;
    }

    public void refreshData(List<? extends T> data) {
        if (adapter == null) {
            throw new IllegalStateException("BannerViewPager: setAdapter(...) must come before refreshData()");
        }
        if (pager.getAdapter() != adapter) {
            pager.setAdapter(adapter);
        }
        adapter.setData(data);
        if (pageCount() > 0) {
            pager.setCurrentItem(0, false);
        }
        syncIndicator();
        restartLoop();
    }

    // ---- internals ----

    private int pageCount() {
        return adapter == null ? 0 : adapter.getListSize();
    }

    private void syncIndicator() {
        if (indicator != null) {
            indicator.setPageSize(pageCount());
            indicator.onPageSelected(pageCount() == 0 ? 0 : pager.getCurrentItem());
        }
    }

    private void restartLoop() {
        stopLoop();
        startLoop();
    }

    private void startLoop() {
        if (playing || paused || pageCount() <= 1 || !isAttachedToWindow()) {
            return;
        }
        playing = true;
        handler.postDelayed(turnPage, INTERVAL_MS);
    }

    private void stopLoop() {
        playing = false;
        handler.removeCallbacks(turnPage);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }
}
