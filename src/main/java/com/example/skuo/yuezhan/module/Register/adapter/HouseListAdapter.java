/*
 * Single-choice list of houses in which each row shows the cell name followed by the house name.
 * Only the selected row shows a check icon. A debounced tap on a row rebinds the previous and
 * tapped rows, stores the tapped position and reports it to the listener. Selection is a position
 * starting at -1, and setHouses keeps it when the data is replaced.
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

import com.example.skuo.yuezhan.entity.community.CellHouse;
import com.example.skuo.yuezhan.util.Constant;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.brarivio.happyvalley.R;
import com.jakewharton.rxbinding4.view.RxView;

public class HouseListAdapter extends RecyclerView.Adapter<HouseListAdapter.HouseViewHolder> {
    /**
     * The initial empty list is replaced by the constructor argument, which may itself be null.
     */
    private ArrayList<CellHouse> houses = new ArrayList<>();
    private Context context;
    private int selectedPosition = -1;

    public HouseListAdapter(Context context, ArrayList<CellHouse> houses) {
        this.context = context;
        this.houses = houses;
    }

    @NonNull
    @Override
    public HouseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.house_list_item, parent, false);
        return new HouseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HouseViewHolder holder, int position) {

        CellHouse item = houses.get(position);
        // Cell and house names are joined with no separator; for example, "A" and "101" display as
        // "A101", and a null part appears as the text "null".
        holder.nameView.setText(item.getCellName() + item.getHouseName());
        // INVISIBLE keeps the icon's space, so names stay aligned whether or not the row is
        // checked.
        holder.checkView.setVisibility(selectedPosition == position ? View.VISIBLE : View.INVISIBLE);

        //按钮加防抖
        RxView.clicks(holder.itemView).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(unit ->
        {
            selectItem(position, unit);
        });
    }

    /**
     * Example: with row 1 selected, a tap on row 4 rebinds rows 1 and 4 on the next layout pass,
     * where row 4 alone shows the check, and the listener receives 4.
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
     * Swaps the data and redraws; selectedPosition is kept, so the same index stays checked.
     */
    public void setHouses(ArrayList<CellHouse> stringList) {
        this.houses = stringList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return houses == null ? 0 : houses.size();
    }

    public static class HouseViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private ImageView checkView;

        public HouseViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.house_item_name);
            checkView = itemView.findViewById(R.id.house_item_check);
        }
    }


    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    /**
     * Null by default; without it, taps only move the check icon.
     */
    private OnItemSelectedListener listener;

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
