/*
 * Lists the smart devices of one gateway for renaming. Each row shows the device name and a type
 * label derived from its subtype. Tapping a row opens ChangeDeviceNameActivity with that device's
 * ID and name, plus the type and serial/IP value given to the constructor for the whole list. Row
 * views are recycled through a holder kept in the view tag.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.skuo.yuezhan.Entity.Device.DeviceList;
import com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.ChangeDeviceNameActivity;

import java.util.List;

import org.brarivio.happyvalley.R;

public class YueguanjiaChannelEditAdapter extends BaseAdapter {

    private Context context;
    private List<DeviceList.SmartDev> list;
    private LayoutInflater inflater;
    /**
     * type and IP are shared by every row and passed unchanged on each click, as "Type" and
     * "SerialNum".
     */
    private int type;
    private String IP;

    public YueguanjiaChannelEditAdapter(Context context, List<DeviceList.SmartDev> list, int type, String IP){
        this.context = context;
        this.list = list;
        this.type = type;
        this.IP = IP;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A fresh row is inflated and its views are cached in a holder set as the tag. A recycled
        // row reuses that holder.
        if (convertView == null){
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_channeledit,null);
            viewHolder.tv_name = (TextView)convertView.findViewById(R.id.tv_item_channeledit_devicename);
            viewHolder.tv_type = (TextView)convertView.findViewById(R.id.tv_item_channeledit_devicetype);
            viewHolder.iv_edit = (ImageView)convertView.findViewById(R.id.iv_item_channeledit_arrow_right);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        // A listener is attached on every bind, so a recycled row opens the device at its current
        // position, not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int p = position;
                Intent intent = new Intent(context, ChangeDeviceNameActivity.class);
                intent.putExtra("ID",list.get(p).getID());
                // The adapter-wide IP value is sent under the key "SerialNum", which the rename
                // screen reads.
                intent.putExtra("SerialNum",IP);
                intent.putExtra("DevName",list.get(p).getDevName());
                intent.putExtra("Type",type);
                context.startActivity(intent);
            }
        });
        viewHolder.tv_name.setText(list.get(position).getDevName());
        // Each known subtype maps to a fixed label. Subtype 1 and any unlisted value fall to the
        // default, which clears the label so a recycled row does not keep its previous text. For
        // example, subtype 8 shows the smoke-alarm label and subtype 1 shows an empty label.
        switch (list.get(position).getSubType()){
            case 0:
                viewHolder.tv_type.setText("场景开关");
                break;
            case 2:
                viewHolder.tv_type.setText("阀门机械手");
                break;
            case 3:
                viewHolder.tv_type.setText("红外幕帘");
                break;
            case 4:
                viewHolder.tv_type.setText("继电器");
                break;
            case 5:
                viewHolder.tv_type.setText("燃气传感器");
                break;
            case 6:
                viewHolder.tv_type.setText("窗帘");
                break;
            case 7:
                viewHolder.tv_type.setText("无线声光报警器");
                break;
            case 8:
                viewHolder.tv_type.setText("烟雾报警器");
                break;
            case 9:
                viewHolder.tv_type.setText("智能锁");
                break;
            case 255:
                viewHolder.tv_type.setText("继电器通道");
                break;
            default:
                viewHolder.tv_type.setText("");
                break;
        }
        // Stores the row position on the arrow image's tag.
        viewHolder.iv_edit.setTag(position);
        return convertView;
    }

    /**
     * Caches the name, type label and arrow views of one row.
     */
    class ViewHolder {
        TextView tv_name,tv_type;
        ImageView iv_edit;
    }
}
