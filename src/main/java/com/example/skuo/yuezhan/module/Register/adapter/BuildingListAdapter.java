/*
 * Single-choice list of buildings in which each row shows a name, and only the selected row shows
 * a check mark. A debounced tap on a row moves the selection, rebinds the old and new rows, and
 * reports the new position to the registered listener. selectedPosition starts at -1, meaning
 * nothing is chosen, and clearSelection returns it there. setBuildings swaps the data but keeps
 * the selection index as it was.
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

import com.example.skuo.yuezhan.entity.community.Building;
import com.example.skuo.yuezhan.util.Constant;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.brarivio.happyvalley.R;
import com.jakewharton.rxbinding4.view.RxView;

public class BuildingListAdapter extends RecyclerView.Adapter<BuildingListAdapter.BuildingViewHolder> {
    private ArrayList<Building> buildings = new ArrayList<>();
    private Context context;
    /**
     * -1 means no row is selected; any other value is an adapter position.
     */
    private int selectedPosition = -1;

    public BuildingListAdapter(Context context, ArrayList<Building> buildings) {
        this.context = context;
        this.buildings = buildings;
    }

    /**
     * Replaces the list reference and redraws all rows; selectedPosition is left untouched, so the
     * same index stays checked in the new data.
     */
    public void setBuildings(ArrayList<Building> buildings) {
        this.buildings = buildings;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BuildingListAdapter.BuildingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.building_list_item, parent, false);
        return new BuildingListAdapter.BuildingViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows.
        return buildings == null ? 0 : buildings.size();
    }


    public static class BuildingViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private ImageView checkView;

        public BuildingViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.building_item_name);
            checkView = itemView.findViewById(R.id.building_item_check);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull BuildingListAdapter.BuildingViewHolder holder, int position) {
        Building item = buildings.get(position);
        holder.nameView.setText(item.getName());
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift when
        // the selection moves.
        holder.checkView.setVisibility(selectedPosition == position ? View.VISIBLE : View.INVISIBLE);

        //按钮加防抖
        RxView.clicks(holder.itemView).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(unit ->
        {
            selectItem(position, unit);
        });

    }

    /**
     * The previous row is notified so its check clears, and then the tapped row. The rebinds run
     * on a later layout pass and so already see the new selectedPosition. Example: with row 2
     * selected, a tap on row 5 rebinds rows 2 and 5, selectedPosition becomes 5 and the listener
     * receives 5.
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
     * Resets to -1 and redraws every row so no check mark remains anywhere.
     */
    public void clearSelection() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }


    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    /**
     * Null by default; without it, taps only move the check mark.
     */
    private OnItemSelectedListener listener;

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

}
