/*
 * Holds one device tile's views, found by id once, plus the device last bound. DeviceAdapter sets
 * device on each bind, registers the layout, icon and name views in its guid maps, and shows or
 * hides the battery text per device.
 */
package com.brarivio.intelligentcontrol.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.bean.ICPhysicalDeviceModel;

public class DeviceViewHolder extends RecyclerView.ViewHolder {
    ICPhysicalDeviceModel.DataBean device;
    final View rootView;
    final ConstraintLayout layout;
    final ImageView iconView;
    final TextView nameText;
    final TextView zoneText;
    final TextView batteryText;

    public DeviceViewHolder(@NonNull View itemView) {
        super(itemView);
        rootView = itemView;
        layout = itemView.findViewById(R.id.cl_device_layout);
        iconView = itemView.findViewById(R.id.iv_device);
        nameText = itemView.findViewById(R.id.tv_device_name);
        zoneText = itemView.findViewById(R.id.tv_device_zone);
        batteryText = itemView.findViewById(R.id.iv_device_battery);
    }
}
