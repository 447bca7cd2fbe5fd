// Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter, JitPack only): only the members this app calls.
package com.donkingliang.groupedadapter.viewholder;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

/**
 * The holder the adapter creates and passes to its bind methods (obfuscated name kept):
 * a(id) = get, b(id, text) = setText, c(id, visibility) = setVisible.
 */
public class a extends BaseViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public a(View itemView) {
        super(itemView);
    }

    /** Finds a child view by id, cached for the life of the holder. */
    @SuppressWarnings("unchecked")
    public <T extends View> T a(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            if (view != null) {
                views.put(id, view);
            }
        }
        return (T) view;
    }

    public a b(int viewId, CharSequence text) {
        TextView view = a(viewId);
        view.setText(text);
        return this;
    }

    public a c(int viewId, int visibility) {
        View view = a(viewId);
        view.setVisibility(visibility);
        return this;
    }
}
