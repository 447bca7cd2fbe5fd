// Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter, JitPack only): only the members this app calls.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

/**
 * A RecyclerView adapter over groups; each group shows an optional header, its children and an
 * optional footer, in that order. Subclasses implement the callbacks the app overrides:
 * getGroupCount(), getChildrenCount(g), hasHeader(g), hasFooter(g),
 * getHeaderLayout(g) / getChildLayout(g) / getFooterLayout(g), and
 * onBindHeaderViewHolder / onBindChildViewHolder / onBindFooterViewHolder.
 * The item view type is the layout id itself, so each group may use its own layouts.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition,
                int childPosition);
    }

    private static final int KIND_HEADER = 0;
    private static final int KIND_CHILD = 1;
    private static final int KIND_FOOTER = 2;

    protected final Context mContext;
    private OnChildClickListener onChildClickListener;

    public GroupedRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int groupPosition);

    public abstract int getChildLayout(int groupPosition);

    public abstract int getFooterLayout(int groupPosition);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.onChildClickListener = listener;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        int groups = getGroupCount();
        for (int g = 0; g < groups; g++) {
            count += groupItemCount(g);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] p = locate(position);
        switch (p[0]) {
            case KIND_HEADER:
                // The view type here is the layout id itself. The library instead returns fixed
                // header, child and footer type constants and looks the layout up again when it
                // creates the holder.
                return getHeaderLayout(p[1]);
            case KIND_FOOTER:
                return getFooterLayout(p[1]);
            default:
                return getChildLayout(p[1]);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext != null ? mContext : parent.getContext())
                .inflate(viewType, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        int[] p = locate(position);
        switch (p[0]) {
            case KIND_HEADER:
                holder.itemView.setOnClickListener(null);
                onBindHeaderViewHolder(holder, p[1]);
                break;
            case KIND_FOOTER:
                holder.itemView.setOnClickListener(null);
                onBindFooterViewHolder(holder, p[1]);
                break;
            default:
                holder.itemView.setOnClickListener(v -> {
                    OnChildClickListener listener = onChildClickListener;
                    int now = holder.getBindingAdapterPosition();
                    if (listener == null || now == RecyclerView.NO_POSITION) {
                        return;
                    }
                    int[] at = locate(now);
                    if (at[0] == KIND_CHILD) {
                        listener.onChildClick(GroupedRecyclerViewAdapter.this, holder, at[1], at[2]);
                    }
                });
                onBindChildViewHolder(holder, p[1], p[2]);
                break;
        }
    }

    private int groupItemCount(int groupPosition) {
        return (hasHeader(groupPosition) ? 1 : 0) + getChildrenCount(groupPosition)
                + (hasFooter(groupPosition) ? 1 : 0);
    }

    /** Maps an adapter position to {kind, groupPosition, childPosition}. */
    private int[] locate(int position) {
        int groups = getGroupCount();
        int start = 0;
        for (int g = 0; g < groups; g++) {
            int size = groupItemCount(g);
            if (position < start + size) {
                int offset = position - start;
                boolean header = hasHeader(g);
                if (header && offset == 0) {
                    return new int[] {KIND_HEADER, g, -1};
                }
                int child = offset - (header ? 1 : 0);
                if (child < getChildrenCount(g)) {
                    return new int[] {KIND_CHILD, g, child};
                }
                return new int[] {KIND_FOOTER, g, -1};
            }
            start += size;
        }
        throw new IndexOutOfBoundsException("position " + position + " beyond item count " + start);
    }
}
