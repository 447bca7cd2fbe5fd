/*
 * Holds the three text views of one linkage condition row, found by id once: device and room,
 * parameter name, and decoded value. LinkageEditAdapter sets all three on each bind.
 */
package com.brarivio.intelligentcontrol.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarivio.intelligentcontrol.R;

public class LinkageEditViewHolder extends RecyclerView.ViewHolder {
    TextView roomText;
    TextView nameText;
    TextView valueText;

    public LinkageEditViewHolder(@NonNull View itemView) {
        super(itemView);
        roomText = itemView.findViewById(R.id.tv_linkage_action_room);
        nameText = itemView.findViewById(R.id.tv_linkage_action_name);
        valueText = itemView.findViewById(R.id.tv_linkage_action_value);
    }
}
