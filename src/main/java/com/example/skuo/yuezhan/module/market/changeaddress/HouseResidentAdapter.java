/*
 * A RecyclerView adapter that renders houses as address rows and shows a check icon only on the
 * row whose house id equals selectedId. Each row's clicks are throttled through RxView. An
 * accepted click stores that house id, which redraws every row, and then passes the row position
 * to the registered ItemClickListener.
 */
package com.example.skuo.yuezhan.module.market.changeaddress;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.entity.users.HouseResident;
import com.example.skuo.yuezhan.util.Constant;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import org.brarivio.happyvalley.R;

public class HouseResidentAdapter extends RecyclerView.Adapter<HouseResidentAdapter.HouseResidentViewHolder> {

    private ArrayList<HouseResident> residents = new ArrayList<>();
    /**
     * Holds a house id, not a position. No row is checked when no resident has this id.
     */
    int selectedId;
    private ItemClickListener listener;
    private Context context;

    public HouseResidentAdapter(Context context, ArrayList<HouseResident> residents) {
        this.context = context;
        this.residents = residents;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, but onBindViewHolder still reads from it directly.
        return (residents != null) ? residents.size() : 0;
    }

    @Override
    public HouseResidentViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_residential_address, parent, false);
        return new HouseResidentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HouseResidentViewHolder holder, int position) {
        HouseResident resident = residents.get(position);
        // The row text joins estate, group, building and house names with no separator, and it
        // omits the cell name.
        StringBuilder address = new StringBuilder().append(resident.getEstateName()).append(resident.getGroupName()).append(resident.getBuildingName()).append(resident.getHouseName());
        holder.addressText.setText(address);
        // INVISIBLE keeps the icon's space, so address text lines up the same in checked and
        // unchecked rows.
        holder.checkIcon.setVisibility((selectedId == resident.getHouseId()) ? View.VISIBLE : View.INVISIBLE);
        // Throttled click: select this house and notify the listener
        RxView.clicks(holder.container).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(one -> handleClick(resident, position, one));
    }

    /**
     * The selection is updated before the listener runs, so the check moves even if the listener
     * closes the screen. The listener must be set before any row is clicked.
     */
    private void handleClick(HouseResident resident, int position, Unit one) throws Throwable {
        setSelectedId(resident.getHouseId());
        listener.onItemClick(position);
    }

    public class HouseResidentViewHolder extends RecyclerView.ViewHolder{
        private TextView addressText;
        private ImageView checkIcon;
        private ConstraintLayout container;

        public HouseResidentViewHolder(@NonNull View view) {
            super(view);
            addressText = view.findViewById(R.id.address_text_view);
            checkIcon = view.findViewById(R.id.check_image_view);
            container = view.findViewById(R.id.item_resident);
        }
    }

    /**
     * A full data-set change redraws every row, which hides the old check icon and shows the new
     * one.
     */
    public void setSelectedId(int houseId) {
        selectedId = houseId;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        /**
         * Receives the position captured when the row was bound.
         */
        void onItemClick(int postion);
    }
}
