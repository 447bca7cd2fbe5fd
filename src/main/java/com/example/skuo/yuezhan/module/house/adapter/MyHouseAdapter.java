/*
 * Shows the user's houses in item_my_house rows, marking the one whose id equals selectedHouseId
 * as current and switching every row between a normal and an edit layout according to mode.
 * setHouses copies the given houses into the adapter's own list, setSelectedHouseId and setMode
 * change state and redraw every row, and clicks go to an OnHouseActionListener set through
 * setListener. Tapping a row's edit layout makes that house the selection and reports its
 * position; tapping the item layout reports the position through onItemClick, throttled.
 */
package com.example.skuo.yuezhan.module.house.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.entity.house.House;
import com.example.skuo.yuezhan.util.Constant;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.brarivio.happyvalley.R;
import com.jakewharton.rxbinding4.view.RxView;

public class MyHouseAdapter extends RecyclerView.Adapter<MyHouseAdapter.HouseViewHolder> {

    private Context context;
    private ArrayList<House> houses = new ArrayList<>();
    Integer selectedHouseId;
    private OnHouseActionListener listener;
    /**
     * 1 means edit mode; any other value shows the normal layout.
     */
    int mode = 0;

    public MyHouseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull HouseViewHolder holder, int position) {
        House house = houses.get(position);

        holder.estateNameText.setText(house.getEstateName());

        // The address is the four name parts joined with no separator.
        String address = house.getGroupName() + house.getBuildingName() + house.getCellName() + house.getHouseName();
        holder.addressText.setText(address);
        holder.normalLayout.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
        holder.editLayout.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        // equals compares the ids by value, not by Integer identity.
        if (selectedHouseId.equals(house.getHouseId())) {
            holder.statusText.setText("当前房屋");
            holder.statusText.setTextColor(context.getResources().getColor(R.color.home_orange));
            holder.statusIcon.setImageResource(R.drawable.ic_mark_on);
        } else {
            holder.statusText.setText("其他房屋");
            holder.statusText.setTextColor(context.getResources().getColor(R.color.black_levelTwo));
            holder.statusIcon.setImageResource(R.drawable.ic_mark_off);
        }

        holder.editLayout.setOnClickListener(v -> {
            // The selection changes before the full redraw so the tapped row rebinds as current;
            // the listener then gets the position captured when this row was bound.
            selectedHouseId = house.getHouseId();
            notifyDataSetChanged();
            if (listener != null) listener.onHouseSelected(position);
        });

        // Throttled click on the whole item
        RxView.clicks(holder.itemLayout).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(watch -> {
            // Only the first click in each Constant.DefaultAmountMedium millisecond window reaches
            // here; throttleFirst drops later taps in that window.
            if (listener != null) listener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return houses != null ? houses.size() : 0;
    }

    @NonNull
    @Override
    public HouseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHouseAdapter.HouseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_house, parent, false));
    }

    public static class HouseViewHolder extends RecyclerView.ViewHolder {
        private View normalLayout;
        private LinearLayout itemLayout;
        private TextView statusText;
        private ImageView statusIcon;
        private TextView estateNameText;
        private TextView addressText;
        private LinearLayout editLayout;
        public HouseViewHolder(@NonNull View itemView) {
            super(itemView);
            normalLayout = itemView.findViewById(R.id.normal_layout);
            itemLayout = itemView.findViewById(R.id.item_layout);
            editLayout = itemView.findViewById(R.id.edit_layout);
            statusIcon = itemView.findViewById(R.id.status_icon);
            statusText = itemView.findViewById(R.id.status_text);
            estateNameText = itemView.findViewById(R.id.estate_name_text);
            addressText = itemView.findViewById(R.id.address_text);
        }
    }

    public void setHouses(ArrayList<House> houses) {
        // Clearing and refilling the adapter's own list means later changes to the caller's list
        // do not reach the adapter.
        this.houses.clear();
        this.houses.addAll(houses);
        notifyDataSetChanged();
    }

    public interface OnHouseActionListener {
        void onItemClick(int position);
        void onHouseSelected(int position);
    }

    public void setListener(OnHouseActionListener listener) {
        this.listener = listener;
    }
    public void setSelectedHouseId(Integer houseId) {
        // A null id is ignored, keeping the previous selection and skipping the redraw.
        if (houseId != null) {
            selectedHouseId = houseId;
            notifyDataSetChanged();
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

}
