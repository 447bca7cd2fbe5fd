/*
 * Single-choice adapter for House records: each row shows the estate, building, cell and house
 * names joined together, plus a check icon on the row whose index equals selectedIndex. The
 * selection changes either through a throttled row click, which happens only while a listener is
 * registered, or through selectHouseById, and each change calls notifyDataSetChanged so every
 * visible row rebinds and the icon moves. The house list may be null, and then the adapter reports
 * no rows.
 */
package com.example.skuo.yuezhan.module.Main.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.brarivio.happyvalley.R;
import com.example.skuo.yuezhan.entity.house.House;
import com.example.skuo.yuezhan.util.Constant;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class HouseAdapter extends RecyclerView.Adapter<HouseAdapter.HouseViewHolder> {

    public interface OnItemClickListener {

        void onItemClick(int position);
    }

    private Context context;
    private OnItemClickListener clickListener;
    private ArrayList<House> houses;
    /**
     * -1 matches no row index, so every check icon starts hidden.
     */
    private int selectedIndex = -1;

    public HouseAdapter(Context context, ArrayList<House> houses) {
        this.context = context;
        this.houses = houses;
    }

    @NonNull
    @Override
    public HouseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_house, viewGroup, false);
        return new HouseViewHolder(itemView);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull HouseViewHolder viewHolder, final int i) {
        final House house = houses.get(i);
        // The four parts are concatenated with no separator, and a null part appears as the text
        // null.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(house.getEstateName())
                .append(house.getBuildingName())
                .append(house.getCellName())
                .append(house.getHouseName());
        viewHolder.nameText.setText(stringBuilder);
        // INVISIBLE keeps the icon's space, so rows do not shift when the selection moves.
        viewHolder.checkedIcon.setVisibility(selectedIndex == i? View.VISIBLE : View.INVISIBLE);
        // Uses the DefaultAmountMedium window, not the Large window used by the other adapters.
        RxView.clicks(viewHolder.itemView).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS)
                .subscribe(v -> dispatchClick(i, v));

    }

    /**
     * The selection is updated before the callback runs; if row 0 is selected and row 2 is
     * clicked, selectedIndex becomes 2 and the rebind shows the icon on row 2 only. With no
     * listener, a click neither selects nor notifies.
     */
    private void dispatchClick(int i, Unit v) throws Throwable {
        if (clickListener != null) {
            selectedIndex = i;
            notifyDataSetChanged();
            clickListener.onItemClick(i);
        }
    }

    @Override
    public int getItemCount() {
        return houses != null ? houses.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Scans every row without stopping, so if several houses share the id the last one wins; with
     * no match the previous selection stays. The listener is not called.
     */
    public void selectHouseById(int houseId) {
        for(int i = 0;i< houses.size();i++){
            if(houses.get(i).getHouseId() == houseId) {
                selectedIndex = i;
                notifyDataSetChanged();
            }
        }
    }

    public static class HouseViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;
        private ImageView checkedIcon;

        public HouseViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name_text);
            checkedIcon = itemView.findViewById(R.id.checked_icon);
        }
    }
}
