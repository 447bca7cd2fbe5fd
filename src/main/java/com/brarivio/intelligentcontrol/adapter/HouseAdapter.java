/*
 * Shows houses as rows with a name and a check icon, and reports taps as row positions. Each row's
 * view carries its position as a tag set during binding. The click listener created with the view
 * reads that tag and passes it to the registered OnHouseClickListener, if there is one. The check
 * mark compares each house's ID with the integer stored through SPUtils.
 */
package com.brarivio.intelligentcontrol.adapter;

import com.blankj.utilcode.util.SPUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.bean.ICUserHousesModel;

import java.util.List;

public class HouseAdapter extends RecyclerView.Adapter<HouseAdapter.HouseViewHolder> {
    private List<ICUserHousesModel.DataBean> houses;

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show after a
     * notify call.
     */
    public HouseAdapter(List<ICUserHousesModel.DataBean> houses) {
        this.houses = houses;
    }


    @NonNull
    @Override
    public HouseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ic_choose_house_adapter_item, parent, false);
        // The handler reads the tag at click time, so it follows whatever position the view was
        // last bound to. With no listener registered, taps do nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onHouseClick((Integer) v.getTag());
                }
            }
        });
        return new HouseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HouseViewHolder holder, int position) {
        holder.houseName.setText(houses.get(position).getHouseName());
        // The check icon is shown when this house's ID equals the value returned for key
        // "HOUSE_ID". Otherwise it is put back to the state it had in the inflated layout.
        if (houses.get(position).getHouseId() == SPUtils.getInstance().getInt("HOUSE_ID")) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIcon.setVisibility(holder.defaultIconVisibility);
        }
        // The click handler casts this tag to Integer, so it must be set on every bind.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return houses.size();
    }

    public class HouseViewHolder extends RecyclerView.ViewHolder{
        private TextView houseName;
        private ImageView selectedIcon;
        private int defaultIconVisibility;
        public HouseViewHolder(@NonNull View itemView) {
            super(itemView);
            houseName = itemView.findViewById(R.id.house_name);
            selectedIcon = itemView.findViewById(R.id.house_selected);
            // Read when the holder is built, before any bind changes it, so the else branch in
            // onBindViewHolder can restore the layout's own visibility on a reused row.
            defaultIconVisibility = selectedIcon.getVisibility();
        }
    }

    public interface OnHouseClickListener{
         void onHouseClick(int position);
    }

    private OnHouseClickListener listener;

    public void setOnHouseClickListener(OnHouseClickListener listener){
        this.listener = listener;
    }

}
