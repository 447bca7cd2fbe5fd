/*
 * Shows device beans as RecyclerView rows, each with the device's physical name and the name of
 * its first room, and passes row clicks to one registered listener. onCreateViewHolder inflates a
 * row and attaches a throttled click stream to it once. onBindViewHolder stores the bound bean as
 * the row view's tag. The click handler reads that tag back, so a recycled row reports the bean it
 * currently shows. The listener can be set at any time, and clicks that arrive while it is null
 * are dropped.
 */
package com.brarivio.intelligentcontrol.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarivio.intelligentcontrol.Durations;
import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.bean.ICRoomBean;
import com.brarivio.intelligentcontrol.bean.ICVirtualDeviceModel;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class DeviceListAdapter2 extends RecyclerView.Adapter<DeviceListAdapter2.DeviceViewHolder> {

    /**
     * Kept as passed in. getItemCount and onBindViewHolder read it directly, so changes made to
     * the list elsewhere appear only after the caller notifies the adapter.
     */
    private List<ICVirtualDeviceModel.DataBean> devices;
    private OnDeviceClickListener listener;

    public DeviceListAdapter2(List<ICVirtualDeviceModel.DataBean> devices) {
        this.devices = devices;
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {

        holder.itemView.setTag(devices.get(position));
        holder.nameText.setText(devices.get(position).getPhysicalDeviceName());
        // Only the first room is shown, so every bean needs at least one room; an empty rooms list
        // makes get(0) throw during binding.
        holder.roomText.setText(devices.get(position).getRooms().get(0).getName());
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ic_activity_device_list_item, parent, false);

        // Item clicks are throttled before they reach the listener.
        RxView.clicks(view).throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe(event -> this.onItemClicked(view, event));

        // The click subscription above is made once per inflated row, not per bind, so rebinding a
        // recycled row adds no extra handlers.
        return new DeviceViewHolder(view);
    }

    private void onItemClicked(View view, Unit event) throws Throwable {
        // The tag is the bean stored by the most recent onBindViewHolder, so the click reports the
        // row's current item, not the one the row was created for.
        ICVirtualDeviceModel.DataBean data = (ICVirtualDeviceModel.DataBean) view.getTag();
        if(listener != null){
            listener.onDeviceClick(data);
        }
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    /**
     * Only one listener is held; each call replaces the previous one, and the click path reads the
     * field at click time.
     */
    public void setOnItemClickListener(OnDeviceClickListener listener){
        this.listener = listener;
    }

    public class DeviceViewHolder extends RecyclerView.ViewHolder{

        private TextView nameText, roomText;


        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_device_name);
            roomText = itemView.findViewById(R.id.tv_device_room);
        }
    }

    public interface OnDeviceClickListener{
        void onDeviceClick(ICVirtualDeviceModel.DataBean bean);
    }
}
