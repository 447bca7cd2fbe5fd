// Stand-in for pager2banner (com.to.aboomy.pager2banner, not served by any registry): only the members this app calls.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * A FrameLayout around a ViewPager2 showing the pages of any RecyclerView adapter. While attached
 * and with more than one page it turns to the next page every few seconds (wrapping to the
 * first), unless setAutoPlay(false).
 */
public class Banner extends FrameLayout {

    /**
     * The page-turn interval is fixed in this stub, while the library's Banner lets the caller set
     * it.
     */
    private static final long INTERVAL_MS = 3000;

    private final ViewPager2 pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean autoPlay = true;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = pager.getAdapter();
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                int next = pager.getCurrentItem() + 1;
                // From the last page, next equals count, so the pager jumps to page 0 without
                // smooth scrolling. This stub wraps back rather than looping endlessly forward as
                // the library's infinite banner does.
                pager.setCurrentItem(next >= count ? 0 : next, next < count);
            }
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                restart();
            }
        });
    }

    /** Shows the adapter's items as pages. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Banner setAdapter(RecyclerView.Adapter adapter) {
        pager.setAdapter(adapter == null ? null : new FillingAdapter(adapter));
        restart();
        return this;
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        restart();
        return this;
    }

    /**
     * Only attaching, adapter changes, page selection and setAutoPlay reset the timer here. A
     * touch does not pause it, whereas the library's banner stops turning while a finger is down.
     */
    private void restart() {
        handler.removeCallbacks(turnPage);
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        if (autoPlay && isAttachedToWindow() && adapter != null && adapter.getItemCount() > 1) {
            handler.postDelayed(turnPage, INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    /**
     * Passes everything to the app's adapter, making each page fill the pager as ViewPager2
     * requires, and forwards the app adapter's change notifications.
     */
    private final class FillingAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

        private final RecyclerView.Adapter<VH> inner;

        FillingAdapter(RecyclerView.Adapter<VH> inner) {
            this.inner = inner;
            setHasStableIds(inner.hasStableIds());
            inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                    restart();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                    restart();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                    restart();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            VH holder = inner.onCreateViewHolder(parent, viewType);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return holder;
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            inner.onBindViewHolder(holder, position);
        }

        @Override
        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            inner.onBindViewHolder(holder, position, payloads);
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public void onViewRecycled(VH holder) {
            inner.onViewRecycled(holder);
        }

        @Override
        public void onViewAttachedToWindow(VH holder) {
            inner.onViewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(VH holder) {
            inner.onViewDetachedFromWindow(holder);
        }
    }
}
