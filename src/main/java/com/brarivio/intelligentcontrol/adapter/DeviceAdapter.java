/*
 * Shows physical devices as tiles. Each tile has an icon chosen by category, a shortened name, the
 * first room's name, enabled or disabled styling and an optional battery badge. Each bind also
 * records the tile's device and views in guid-keyed maps, so a tile can later be found by guid
 * without searching the list. Category-2 devices are keyed by the guid of their first sub-device
 * rather than their own guid. refreshDevices clears those maps and swaps the list, then rebinds
 * every row. Throttled clicks reach the listener as either a disabled click or a device click,
 * depending on the device's status.
 */
package com.brarivio.intelligentcontrol.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brarivio.intelligentcontrol.Durations;
import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.bean.ICDeviceBatteryModel;
import com.brarivio.intelligentcontrol.bean.ICPhysicalDeviceModel;
import com.brarivio.intelligentcontrol.bean.ICVirtualDeviceModel;
import com.brarivio.intelligentcontrol.device.DeviceManager;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceViewHolder> {
    private List<ICPhysicalDeviceModel.DataBean> devices;
    private Context context;
    private HashMap<String, TextView> nameViews = new HashMap<>();// 物理设备名称
    /**
     * Holds devices outside category 2, keyed by their own guid.
     */
    private HashMap<String, ICPhysicalDeviceModel.DataBean> devicesByGuid = new HashMap<>();
    /**
     * Holds category-2 devices, keyed by the guid of the first entry in their device list.
     */
    private HashMap<String, ICPhysicalDeviceModel.DataBean> switchDevices = new HashMap<>();
    private HashMap<String, TextView> textViews = new HashMap<>();
    private HashMap<String, ConstraintLayout> layouts = new HashMap<>();
    private HashMap<String, ImageView> iconViews = new HashMap<>();
    private HashMap<String, TextView> batteryViews = new HashMap<>();
    private DeviceListener listener;

    public DeviceAdapter(Context context, List<ICPhysicalDeviceModel.DataBean> devices) {
        super();
        this.context = context;
        this.devices = devices;
    }

    @Override
    public int getItemViewType(int position) {
        // A view type per position keeps each holder tied to one position.
        return position;
    }

    private void onItemClick(View view, Unit unit) throws Throwable {
        ICPhysicalDeviceModel.DataBean device = (ICPhysicalDeviceModel.DataBean) view.getTag();
        // Status 0 marks a disabled device; the tag is the device set in onBindViewHolder.
        if (device.getStatus() == 0) {
            if (listener != null) {
                listener.onDisabledClick();
            }
        } else {
            if (listener != null) {
                listener.onDeviceClick(device);
            }
        }
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ic_activity_main_item, parent, false);
        // Clicks within Durations.delayMillis of an accepted click are dropped.
        RxView.clicks(view).throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe(unit -> this.onItemClick(view, unit));
        return new DeviceViewHolder(view);
    }

    @SuppressLint({"RestrictedApi", "ResourceType", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
        holder.device = devices.get(position);
        // Category ids not listed here set no icon.
        switch (holder.device.getCategoryId()) {
            case 1:
                // For category 1, the icon reflects how many virtual devices share this physical
                // guid: 1, 2 or 3. Any other count sets no icon.
                List<ICVirtualDeviceModel.DataBean> list = DeviceManager.getInstance().getDevicesByGuid(holder.device.getGuid());
                if (list.size() == 1) {
                    holder.iconView.setImageResource(R.mipmap.ic_switch_one);
                }
                if (list.size() == 2) {
                    holder.iconView.setImageResource(R.mipmap.ic_switch_two);
                }
                if (list.size() == 3) {
                    holder.iconView.setImageResource(R.mipmap.ic_switch_three);
                }
                break;
            case 2:
                holder.iconView.setImageResource(R.mipmap.ic_device_curtain);
                break;
            case 3:
                holder.iconView.setImageResource(R.mipmap.ic_device_nw);
                break;
            case 4:
                holder.iconView.setImageResource(R.mipmap.ic_device_ac);
                break;
            case 5:
                holder.iconView.setImageResource(R.mipmap.ic_device_fl);
                break;
            case 6:
                holder.iconView.setImageResource(R.mipmap.ic_device_power);
                break;
            case 7:
                holder.iconView.setImageResource(R.mipmap.ic_device_water);
                break;
            case 8:
                holder.iconView.setImageResource(R.mipmap.ic_device_elec);
                break;
            case 11:
                // 判断是否是开关传感器
                if (holder.device.getProductPhysicalTypeCode().equals("0707")) {
                    holder.iconView.setImageResource(R.mipmap.ic_device_on_switch_sensor);
                } else {
                    holder.iconView.setImageResource(R.mipmap.ic_device_sensor);
                }
                break;
        }
        // Names longer than five characters show their first four characters plus "...". For
        // example, "ABCDEFG" becomes "ABCD...", while a five-character name is shown whole.
        if (holder.device.getName().length() > 5) {
            holder.nameText.setText(holder.device.getName().substring(0, 4) + "...");
        } else {
            holder.nameText.setText(holder.device.getName());
        }
        // nameViews uses the device's own guid for every category, even category 2.
        nameViews.put(holder.device.getGuid(), holder.nameText);
        // Category 2 uses the first sub-device guid as the key in four maps, so its device list
        // must not be empty.
        if (holder.device.getCategoryId() == 2) {
            switchDevices.put(holder.device.getDeviceList().get(0).getGuid(), holder.device);
            textViews.put(holder.device.getDeviceList().get(0).getGuid(), holder.nameText);
            iconViews.put(holder.device.getDeviceList().get(0).getGuid(), holder.iconView);
            layouts.put(holder.device.getDeviceList().get(0).getGuid(), holder.layout);
        } else {
            devicesByGuid.put(holder.device.getGuid(), holder.device);
            textViews.put(holder.device.getGuid(), holder.nameText);
            iconViews.put(holder.device.getGuid(), holder.iconView);
            layouts.put(holder.device.getGuid(), holder.layout);
        }
        // Every device needs at least one room here.
        holder.zoneText.setText(holder.device.getRooms().get(0).getName());
        holder.rootView.setTag(holder.device);
        // 开启点击
        holder.iconView.setEnabled(true);
        // Status 0 gives grey text, the disabled background and half icon opacity (128 of 255).
        // Other statuses restore full opacity.
        if (holder.device.getStatus() == 0) {
            holder.nameText.setTextColor(context.getResources().getColor(R.color.ic_color999999));
            holder.layout.setBackgroundResource(R.drawable.ic_shape_rect_device_disenable);
            holder.iconView.setImageAlpha(128);
        } else {
            holder.nameText.setTextColor(context.getResources().getColor(R.color.ic_color333333));
            holder.layout.setBackgroundResource(R.drawable.ic_ripple_mask_device_bg);
            holder.iconView.setImageAlpha(255);
        }
        // A null battery hides the badge with INVISIBLE, which keeps its space in the layout. A
        // value of 20 or below uses the low colors: 20 is low, 21 is not.
        if (holder.device.getBattery() != null) {
            holder.batteryText.setVisibility(View.VISIBLE);
            holder.batteryText.setText("电量" + holder.device.getBattery() + "%");
            if (holder.device.getBattery() <= 20) {
                holder.batteryText.setBackgroundColor(context.getResources().getColor(R.color.ic_color_battery_low_background));
                holder.batteryText.setTextColor(context.getResources().getColor(R.color.ic_color_battery_low_text));
            } else {
                holder.batteryText.setBackgroundColor(context.getResources().getColor(R.color.ic_color_battery_common_background));
                holder.batteryText.setTextColor(context.getResources().getColor(R.color.ic_colorOrange));
            }
        } else {
            holder.batteryText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Updates for disabled devices are dropped, as are updates for guids not in devicesByGuid,
     * which holds only devices outside category 2.
     */
    public void updateBattery(ICDeviceBatteryModel batteryModel) {
        ICPhysicalDeviceModel.DataBean device = devicesByGuid.get(batteryModel.getGuid());
        if (device == null || device.getStatus() == 0) {
            return;
        }
        TextView batteryText = batteryViews.get(batteryModel.getGuid());
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public void setListener(DeviceListener listener) {
        this.listener = listener;
    }

    /**
     * The old list is cleared before the field is reassigned. Clearing after the reassignment
     * would empty the new list instead. Because lists are held by reference, the old list is the
     * caller's list and is emptied for the caller too.
     */
    public void refreshDevices(List<ICPhysicalDeviceModel.DataBean> devices) {
        nameViews.clear();
        devicesByGuid.clear();
        switchDevices.clear();
        textViews.clear();
        layouts.clear();
        iconViews.clear();
        this.devices.clear();
        this.devices = devices;
        // Rebinding every row refills the guid maps from the new list.
        notifyDataSetChanged();
    }

    public interface DeviceListener {
        void onDeviceClick(ICPhysicalDeviceModel.DataBean device);

        void onDisabledClick();

    }
}
