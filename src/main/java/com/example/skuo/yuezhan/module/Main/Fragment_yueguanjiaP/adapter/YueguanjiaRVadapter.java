/*
 * Renders a gateway's smart devices in a RecyclerView framed by a header at position 0 and an
 * add-device footer after the last device, so adapter position p maps to list index p-1.
 * onCreateViewHolder picks one of three layouts by view type and stores that view type on the root
 * view's tag. onBindViewHolder fills only device rows, choosing an icon from the device's subtype,
 * its status and the gateway's alarm state. onClick reads the tags back and routes each tap to one
 * of three listener callbacks. Relay-channel rows also carry their channel number on the icon's
 * tag, which onClick passes on.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.skuo.yuezhan.Entity.Device.DeviceList;

import java.util.List;

import org.brarivio.happyvalley.R;

public class YueguanjiaRVadapter extends RecyclerView.Adapter<YueguanjiaRVadapter.ViewHolder> implements View.OnClickListener{
    private List<DeviceList.SmartDev> list;
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Gateway-level record whose AlarmStatus affects the infrared-curtain icon. It may be null,
     * and then those rows show the normal icon.
     */
    private DeviceList deviceList;
    /**
     * A non-empty alarm string makes infrared rows show the normal icon. alarm must be non-null
     * whenever deviceList is set and its AlarmStatus is not 0, because equals is called on it. IP
     * is only stored.
     */
    private String alarm,IP;

    private String TAG = "rvadapter";
    /**
     * Holds the channel number of the last bound relay-channel row (subtype 255), which is its
     * 1-based rank among relay-channel rows and is stored on the icon tag. It starts at 0 for
     * each new adapter.
     */
    public int channelCount = 0;
    public YueguanjiaRVadapter(List<DeviceList.SmartDev> list, Context context, DeviceList deviceList,String alarm,String IP ){
        this.list = list;
        this.context = context;
        this.deviceList = deviceList;
        this.IP = IP;
        this.alarm = alarm;
        layoutInflater = LayoutInflater.from(context);
        channelCount = 0;
    }
    /**
     * Set in onAttachedToRecyclerView. onClick needs it to find the tapped view's position.
     */
    private RecyclerView recyclerView;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view ;
        // View type 0 is a device row, 1 is the footer, and anything else (2 from getItemViewType)
        // is the header. The view type is saved as an Integer tag that onClick casts back.
        if (viewType == 0){
            view = layoutInflater.inflate(R.layout.item_yueguanjia_device,parent,false);
            view.setTag(viewType);
            view.setOnClickListener(this);
        }else if (viewType == 1){
            view = layoutInflater.inflate(R.layout.layout_yueguanjia_footer_adddevice,parent,false);
            view.setTag(viewType);
            view.setOnClickListener(this);
        }else {
            //to inflate header
            view = layoutInflater.inflate(R.layout.layout_header_yueguanjia_inner,parent,false);
            view.setTag(viewType);
            view.setOnClickListener(this);
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Shifting by one skips the header. The range check also skips the footer. With 3 devices
        // the positions are 0 to 4: position 0 gives i=-1 and position 4 gives i=3, and both are
        // left unbound.
        int i = position-1;
        if (i>=0 && i<list.size()){
            holder.tv_name.setText(list.get(i).getDevName());
            // Tag and icon are reset first so a recycled holder drops a previous row's channel
            // number and icon. Rows with devType other than 0, subtype 8, or an unlisted subtype
            // keep this switch icon with a null tag.
            holder.iv_device.setTag(null);
            holder.iv_device.setImageResource(R.drawable.yue_switch__s);
            if (list.get(i).getDevType()==0){
                switch (list.get(i).getSubType()){
                    case 0:
                        // 场景开关
                        holder.iv_device.setImageResource(R.drawable.yue_switch__s);
                        break;
                    case 1:
                        holder.iv_device.setImageResource(R.drawable.locker_grey);
                        break;
                    case 2:
                        // 阀门/水
                        if (list.get(i).getStatus() == 1){
                            holder.iv_device.setImageResource(R.drawable.onoff_water__s);
                        }else {
                            holder.iv_device.setImageResource(R.drawable.off_water);
                        }
                        break;
                    case 3:
                        // 红外幕帘
                        if (deviceList != null){
                            if ( deviceList.AlarmStatus == 0){
                                holder.iv_device.setImageResource(R.drawable.notification_paused);
                            }else if (!alarm.equals("")){
                                Log.i(TAG, "alarm != null: ");
                                holder.iv_device.setImageResource(R.drawable.notification_normal);
                            }else {
                                if (list.get(i).getStatus()==0){
                                    holder.iv_device.setImageResource(R.drawable.notification_normal);
                                }else {
                                    holder.iv_device.setImageResource(R.drawable.notification_on);
                                }
                            }
                        }else {
                            holder.iv_device.setImageResource(R.drawable.notification_normal);
                        }
                        break;
                    case 4:
                        // 继电器
                        holder.iv_device.setImageResource(R.drawable.router);
                        break;
                    case 5:
                        // 燃气传感器
                        if (list.get(i).getStatus()==0){
                            holder.iv_device.setImageResource(R.drawable.gas_alerm);
                        }else {
                            holder.iv_device.setImageResource(R.drawable.gas_alerming);

                        }

                        break;
                    case 6:
                        holder.iv_device.setImageResource(R.drawable.curtain__s);
                        // 窗帘
                        break;
                    case 7:
                        holder.iv_device.setImageResource(R.drawable.notification_normal);
                        // 无线声光报警器
                        break;
                    case 9:
                        // 智能锁
                        holder.iv_device.setImageResource(R.drawable.cloud_locker);
                        break;
                    case 255:
                        // 继电器通道: the tag carries the channel number
                        channelCount = 0;
                        for (int k = 0; k <= i; k++) {
                            if (list.get(k).getDevType()==0 && list.get(k).getSubType()==255) channelCount++;
                        }
                        Log.i(TAG, "onBindViewHolder: channelCount="+channelCount);
                        holder.iv_device.setTag(channelCount);
                        // Status 1 shows on and 0 shows off. Any other value shows the
                        // unknown-state icon.
                        if (list.get(i).getStatus()==1){
                            holder.iv_device.setImageResource(R.drawable.switch_on);
                        }else if (list.get(i).getStatus()==0){
                            holder.iv_device.setImageResource(R.drawable.switch_off);
                        }else {
                            holder.iv_device.setImageResource(R.drawable.switch_unknow);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        // Two extra items hold the header and footer, so an empty list still shows both.
        return list.size()+2;
    }
    @Override
    public int getItemViewType(int position){
        // With an empty list the footer sits at position 1 and the header at 0.
        if (position ==list.size()+1) {
            return 1;
        }else if (position == 0){
            return 2;
        }
        return 0;
    }
    //on recyclerview item click listener
    @Override
    public void onClick(View v) {
        int position;
        position = recyclerView.getChildAdapterPosition(v);
        // The tag is the view type stored in onCreateViewHolder, unboxed here.
        int type = (int)v.getTag();
        // NO_POSITION means the view is no longer bound to an item, so device taps are ignored.
        if (type == 0 && position == RecyclerView.NO_POSITION) return;

        int channelNum;
        // The child views are looked up again on the tapped view. The channel number comes from
        // the tag set during binding and is 0 for rows that are not relay channels.
        if (new ViewHolder(v).iv_device.getTag()!=null) {
            channelNum = (int) new ViewHolder(v).iv_device.getTag();//now just getTag(), if not device channel, tag==null
        }else {
            channelNum = 0;
        }

        if (type == 0) {
            // position-1 turns the adapter position back into a list index, undoing the header
            // offset.
            onDeviceItemClickListener.onDeviceItemClick(list.get(position-1),v,channelNum);
        }else if (type == 2){
            // The header tap reports its view type, which is 2.
            onDeviceItemClickListener.onDeviceItemClick(type);
        }else {
            onDeviceItemClickListener.onDeviceItemClickAddDevice();
        }


    }

    /**
     * Caches the icon and name views of a device row.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView iv_device;
        private TextView tv_name;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_device = (ImageView)itemView.findViewById(R.id.iv_item_yueguanjia_inner);
            tv_name = (TextView)itemView.findViewById(R.id.tv_item_yueguanjie_inner_name);
        }
    }
    /**
     * Callbacks the host implements: a device tap with its channel number, a footer tap, and a
     * header tap given by view type.
     */
    public interface OnDeviceItemClickListener{
        void onDeviceItemClick(DeviceList.SmartDev item,View v, int channelNum);
        void onDeviceItemClickAddDevice();
        void onDeviceItemClick(int type);

    }

    private OnDeviceItemClickListener onDeviceItemClickListener;

    public void setOnDeviceItemClickListener(OnDeviceItemClickListener onDeviceItemClickListener) {
        this.onDeviceItemClickListener = onDeviceItemClickListener;
    }
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }
}
