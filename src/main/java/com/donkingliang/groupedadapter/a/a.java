/*
 * View holder that caches child views by id in a SparseArray, so findViewById runs once per id. An
 * id whose lookup found nothing is searched again on every call, since a stored null reads back as
 * absent.
 */
package com.donkingliang.groupedadapter.a;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class a extends RecyclerView.ViewHolder {
    private SparseArray<View> a = new SparseArray<>();

    public a(View itemView) {
        super(itemView);
    }

    // Looks up a child view by id, caching the result.
    public <T extends View> T a(int id) {
        View view = a.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            a.put(id, view);
        }
        return (T) view;
    }

    public a b(int viewId, CharSequence value) {
        // The id must name a TextView or subclass, or the cast applied to the result of a(int)
        // fails here with ClassCastException.
        TextView view = a(viewId);
        view.setText(value);
        return this;
    }

    public a c(int viewId, int visibility) {
        View view = a(viewId);
        view.setVisibility(visibility);
        return this;
    }
}
