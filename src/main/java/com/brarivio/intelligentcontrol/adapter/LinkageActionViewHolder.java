/*
 * Holds the label text, value text and arrow image of one linkage action row, found by id once.
 * LinkageActionAdapter changes the arrow's visibility and the value's margin on each bind.
 */
package com.brarivio.intelligentcontrol.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarivio.intelligentcontrol.R;

import android.view.View;

public class LinkageActionViewHolder extends RecyclerView.ViewHolder {
    TextView nameText;
    TextView valueText;
    ImageView arrowView;

    public LinkageActionViewHolder(@NonNull View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.tv_linkage_device_name);
        valueText = itemView.findViewById(R.id.tv_linkage_device_des);
        arrowView = itemView.findViewById(R.id.linkage_arrow_right);
    }
}
