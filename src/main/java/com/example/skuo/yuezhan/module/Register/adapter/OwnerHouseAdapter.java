/*
 * Read-only list of a resident's houses with no click handling. Each row shows the estate name and
 * an address joined from the group, building, cell and house names. A "#n" index appears only when
 * there is more than one house. The list is held by reference, so the owning screen sees its own
 * changes after it calls a notify method.
 */
package com.example.skuo.yuezhan.module.Register.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.entity.users.HouseResident;

import java.util.ArrayList;

import org.brarivio.happyvalley.R;

public class OwnerHouseAdapter extends RecyclerView.Adapter<OwnerHouseAdapter.OwnerHouseViewHolder> {
    private ArrayList<HouseResident> houses;
    private Context context;


    public OwnerHouseAdapter(Context context, ArrayList<HouseResident> houses) {
        this.context = context;
        this.houses = houses;
    }


    @NonNull
    @Override
    public OwnerHouseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.owner_house_list_item, parent, false);
        return new OwnerHouseViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull OwnerHouseViewHolder holder, int position) {
        // The houses list must be non-null here and in getItemCount; there is no null guard.
        HouseResident item = houses.get(position);
        holder.estateNameView.setText(item.getEstateName());

        // The group name is optional and is skipped when null. The other three parts are appended
        // as they are, with no separators; for example, "East", "B3", "U2" and "501" give
        // "EastB3U2501".
        StringBuilder sb = new StringBuilder();
        if (item.getGroupName() != null) {
            sb.append(item.getGroupName());
        }
        sb.append(item.getBuildingName()).append(item.getCellName()).append(item.getHouseName());
        holder.addressView.setText(sb);


        // 单个直接隐藏
        if (houses.size() > 1) {
            StringBuilder indexName = new StringBuilder().append("#").append(position + 1);
            holder.indexView.setText(indexName);
        } else {
            holder.indexView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return houses.size();
    }


    public static class OwnerHouseViewHolder extends RecyclerView.ViewHolder {
        private TextView estateNameView;
        private TextView addressView;
        private TextView indexView;

        public OwnerHouseViewHolder(@NonNull View itemView) {
            super(itemView);
            estateNameView = itemView.findViewById(R.id.owner_house_estate_name);
            addressView = itemView.findViewById(R.id.owner_house_address);
            indexView = itemView.findViewById(R.id.owner_house_index);
        }
    }
}
