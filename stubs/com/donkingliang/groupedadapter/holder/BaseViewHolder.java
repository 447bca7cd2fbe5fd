// Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter, JitPack only): only the members this app calls.
package com.donkingliang.groupedadapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The holder type handed to the adapter's click listeners. */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
