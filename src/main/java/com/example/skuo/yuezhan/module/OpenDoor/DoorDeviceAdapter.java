/*
 * Shows door devices as RecyclerView rows, inflated as grid tiles or list rows according to
 * iconMode when each holder is created. Binding sets the name and a type icon; type 3 picks its
 * icon by whether a Bluetooth value is present. Binding also shows either a select toggle or a
 * state marker, depending on selectMode. Row and badge taps are throttled through RxView. Row taps
 * are routed in handleItemClick to the device, Bluetooth or item-click listener, and badge taps go
 * to the long-click listener. These listeners are called without null checks, so they must be set
 * before rows can be tapped.
 */
package com.example.skuo.yuezhan.module.OpenDoor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.entity.accesscontrol.AcDevData;
import com.example.skuo.yuezhan.util.Constant;

import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;
import org.brarivio.happyvalley.R;

public class DoorDeviceAdapter extends RecyclerView.Adapter<DoorDeviceAdapter.DoorViewHolder> {
    /**
     * Replaced wholesale by setItems. null is allowed and shows zero rows.
     */
    private List<AcDevState> items;
    private LayoutInflater inflater;
    /**
     * Parent width recorded in onCreateViewHolder; it is 0 until the first holder is created.
     */
    private int itemWidth;
    private int padding;
    private OnBluetoothSelectListener bluetoothListener;
    private OnDeviceSelectListener deviceSelectListener;
    private OnItemLongClickListener longClickListener;
    private OnItemClickListener itemClickListener;
    /**
     * Read both when inflating and when binding; setIconMode only stores it.
     */
    private boolean iconMode = true;
    /**
     * Decides whether rows show the select toggle or the state marker; read on every bind.
     */
    private boolean selectMode = false;

    interface OnBluetoothSelectListener {
         void onBluetoothSelected(String id);
    }

    public interface OnItemLongClickListener {
         void onLongClick(int pos);
    }

    interface OnDeviceSelectListener {
         void onDeviceSelected(int id,String name);

    }

    interface OnItemClickListener {
        void onItemClick(int position);
    }

    public DoorDeviceAdapter(Context context, List<AcDevState> list, NestedScrollView scrollView) {
        new WeakHashMap<>();
        this.items = list;
        inflater = LayoutInflater.from(context);
        // Rounded to whole pixels; it is subtracted twice from the parent width when sizing tiles.
        padding = Math.round(context.getResources().getDimension(R.dimen.door_grid_padding));
    }

    public void setItems(List<AcDevState> items) {
        this.items = items;
        // Rebinds every row, so the new selection and mode flags show at once.
        notifyDataSetChanged();
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DoorViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Sizes each tile to a third of the parent width minus padding on both sides. For example,
        // a 1080 px parent with 30 px padding gives (1080 - 60) / 3 = 340 px tiles.
        holder.itemView.setMinimumWidth((itemWidth - padding * 2) / 3);
        holder.itemView.setMinimumHeight((itemWidth - padding * 2) / 3);

        AcDevData item = items.get(position).getData();
        holder.nameView.setText(item.getName());

        // The badge appears only from index 5 (the sixth row) onward, and only in grid mode.
        // Tapping it reports the position to the long-click listener.
        if (position > 4 && iconMode) {
            holder.badge.setVisibility(View.VISIBLE);

            // throttleFirst passes only the first tap in each window of
            // Constant.DefaultAmountMedium milliseconds.
            RxView.clicks(holder.badge).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe((k1) -> {
                notifyLongClick(position, k1);
            });

        } else {
            holder.badge.setVisibility(View.GONE);
        }

        // position is captured at bind time, so callbacks report the index the row had when it was
        // last bound.
        holder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only unselected items forward the tap; tapping an already selected item does
                // nothing here.
                if (!items.get(position).getSelected_show_state()) {
                    itemClickListener.onItemClick(position);
                }
            }
        });


        holder.itemView.setClickable(true);
        // In select mode this reaches the select button's listener above; otherwise it opens the
        // device by type.
        RxView.clicks(holder.itemView).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe((k1) -> {
            handleItemClick(holder, position, k1);
        });
        // 按设备类型及蓝牙是否可用设置图标
        if (iconMode) {
            // Types 1, 2 and 4 share the online icon. Any other type value leaves whatever image
            // the recycled view already had.
            switch (item.getType()) {
                case 1:
                    holder.typeIcon.setImageResource(R.mipmap.ic_door_online_grid);
                    break;
                case 2:
                    holder.typeIcon.setImageResource(R.mipmap.ic_door_online_grid);
                    break;
                case 3:
                    // A null or empty Bluetooth value shows the off icon.
                    if (item.getBluetooth() == null || item.getBluetooth().isEmpty()) {
                        holder.typeIcon.setImageResource(R.mipmap.ic_door_bluetooth_off_grid);
                    } else {
                        holder.typeIcon.setImageResource(R.mipmap.ic_door_bluetooth_grid);
                    }
                    break;
                case 4:
                    holder.typeIcon.setImageResource(R.mipmap.ic_door_online_grid);
                    break;
            }
        } else {
            switch (item.getType()) {
                case 1:
                    holder.typeIcon.setImageResource(R.mipmap.ic_door_online_list);
                    break;
                case 2:
                    holder.typeIcon.setImageResource(R.mipmap.ic_door_online_list);
                    break;
                case 3:
                    if (item.getBluetooth() == null || item.getBluetooth().isEmpty()) {
                        holder.typeIcon.setImageResource(R.mipmap.ic_door_bluetooth_off_list);
                    } else {
                        holder.typeIcon.setImageResource(R.mipmap.ic_door_bluetooth_list);
                    }
                    break;
                case 4:
                    holder.typeIcon.setImageResource(R.mipmap.ic_door_online_list);
                    break;
            }
        }


        // In select mode the state icon is hidden and the toggle shows on or off. Otherwise the
        // toggle is hidden and the state icon marks selected items.
        if (isSelectMode()) {
            holder.selectButton.setVisibility(View.VISIBLE);
            holder.stateIcon.setVisibility(View.GONE);
            if (items.get(position).getSelected_show_state()) {
                holder.selectButton.setImageResource(R.drawable.ic_door_select_on);
            } else {
                holder.selectButton.setImageResource(R.drawable.ic_door_select_off);
            }
        } else {
            holder.selectButton.setVisibility(View.GONE);
            if (items.get(position).getSelected_show_state()) {
                holder.stateIcon.setVisibility(View.VISIBLE);
            } else {
                holder.stateIcon.setVisibility(View.GONE);
            }
        }

    }

    @NonNull
    @Override
    public DoorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Recorded here because onBindViewHolder has no access to the parent.
        itemWidth = parent.getWidth();
        View itemView;
        // No view types are declared, so holders created before a setIconMode call keep their old
        // layout when reused.
        if (iconMode) {
            itemView = inflater.inflate(R.layout.item_open_door_grid, parent, false);
        } else {
            itemView = inflater.inflate(R.layout.item_open_door_list, parent, false);
        }
        DoorViewHolder holder = new DoorViewHolder(itemView);
        // The same view ids must exist in both the grid and the list layout.
        holder.nameView = itemView.findViewById(R.id.numbTV);
        ImageView imageView = itemView.findViewById(R.id.iv_item_open_door_locker);
        holder.stateIcon = itemView.findViewById(R.id.iv_item_open_door_shake);
        holder.typeIcon = itemView.findViewById(R.id.iv_item_open_door_type);
        holder.selectButton = itemView.findViewById(R.id.select_imageButton);
        holder.badge = itemView.findViewById(R.id.iv_item_open_door_zhiding);

        return holder;
    }

    /**
     * Only stores the flag; rows change once they are rebound.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public void setIconMode(boolean mode) {
        this.iconMode = mode;
    }

    /**
     * Receives the RxView click event and reports the position to the long-click listener.
     */
    @SuppressWarnings("CheckResult")
    private void notifyLongClick(int pos, Unit k1) throws Throwable {
        longClickListener.onLongClick(pos);

    }

    /**
     * Types 1, 2 and 4 pass the device id and name to the device listener. Type 3 passes the
     * Bluetooth value to the Bluetooth listener. Other types are ignored.
     */
    @SuppressWarnings("CheckResult")
    private void handleItemClick(DoorViewHolder holder, int position, Unit k1) throws Throwable {
        if (isSelectMode()) {
            // callOnClick runs the select button's listener, so its already-selected check applies
            // here too.
            holder.selectButton.callOnClick();
        } else {
            switch (items.get(position).getData().getType()) {
                case 1:
                case 2:
                case 4:
                    deviceSelectListener.onDeviceSelected(items.get(position).getData().getId(),items.get(position).getData().getName());
                    break;
                case 3:
                    bluetoothListener.onBluetoothSelected(items.get(position).getData().getBluetooth());
                    break;
            }


        }
    }

    public void setBluetoothSelectListener(OnBluetoothSelectListener bluetoothListener) {
        this.bluetoothListener = bluetoothListener;
    }

    public void setLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setDeviceSelectListener(OnDeviceSelectListener deviceSelectListener) {
        this.deviceSelectListener = deviceSelectListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * Fields are filled by onCreateViewHolder, not by this constructor.
     */
    class DoorViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView stateIcon;
        ImageView typeIcon;
        ImageButton selectButton;
        ImageView badge;
        public DoorViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
