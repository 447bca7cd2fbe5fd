/*
 * Single-choice list of groups in which each row shows the group name. The selected row gets the
 * primary bordered background and a visible check icon. A tap on a row, throttled to one per 500
 * ms, rebinds the old and new rows, records the new position and reports it to the listener.
 * Selection is held as a position in selectedPosition, which starts at -1 and is not reset when
 * setGroups swaps the data.
 */
package com.example.skuo.yuezhan.module.Register.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.entity.community.Group;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.brarivio.happyvalley.R;
import com.jakewharton.rxbinding4.view.RxView;

public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.GroupViewHolder> {
    /**
     * May be null, in which case getItemCount reports no rows.
     */
    private ArrayList<Group> groups;
    private Context context;

    private int selectedPosition = -1; // 选中的成员位置

    public GroupListAdapter(Context context, ArrayList<Group> groups) {
        this.context = context;
        this.groups = groups;
    }


    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.group_list_item, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        // A row is styled from selectedPosition alone, so a recycled view is fully restyled on
        // every bind.
        Group item = groups.get(position);
        holder.nameView.setText(item.getName());

        // 设置背景
        holder.itemView.setBackgroundResource(selectedPosition == position ? R.drawable.shape_border_item_primary : R.drawable.shape_border_item);

        // 设置可见性
        holder.checkView.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);

        //按钮加防抖，一般设为500ms,
        RxView.clicks(holder.itemView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(unit ->
        {
            // Runs for the first tap in each 500 ms window; further taps inside that window are
            // dropped.
            selectItem(position, unit);
        });

    }


    /**
     * The old row is notified before selectedPosition changes, but it is rebound on a later layout
     * pass against the new value. Example: with row 0 selected, a tap on row 3 rebinds row 0 with
     * shape_border_item and its check GONE, and row 3 with shape_border_item_primary and its check
     * visible.
     */
    private void selectItem(int position, Unit unit) throws Throwable {
        notifyItemChanged(selectedPosition);
        notifyItemChanged(position);
        selectedPosition = position;
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }


    /**
     * Swaps the data and redraws; selectedPosition keeps its old index, so the same position stays
     * highlighted in the new list.
     */
    public void setGroups(ArrayList<Group> stringList) {
        this.groups = stringList;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    /**
     * Holds the name text and check icon found in group_list_item, so binding does not repeat the
     * view lookups.
     */
    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private ImageView checkView;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.group_list_content);
            checkView = itemView.findViewById(R.id.group_item_icon);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    /**
     * Null by default; without it, taps only change the highlight.
     */
    private OnItemSelectedListener listener;

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
