/*
 * Turns a list of gateway records into list rows that show a type icon, a connection-status icon
 * with a message, and the device name. Tapping a row opens DeviceControlActivity for that gateway.
 * getView reuses recycled row views through a holder stored in the view's tag. It reads the row's
 * fields from the shared list by position each time it binds. The adapter keeps the caller's list
 * reference rather than its own copy, so list changes show only after the adapter is notified.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.skuo.yuezhan.Entity.Device.GatewayList;
import com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.DeviceControlActivity;

import java.util.List;

import org.brarivio.happyvalley.R;

public class YueguanjiaAdapter_nodevice extends BaseAdapter {
    private List<GatewayList.Gateway> list;
    private Context context;
    private LayoutInflater inflater;

    /**
     * The inflater is built once here and reused by every getView call.
     */
    public YueguanjiaAdapter_nodevice(Context context, List<GatewayList.Gateway> list){
        this.context = context;
        this.list = list;
        inflater= LayoutInflater.from(context);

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
        // The id is just the position, so ids do not follow an item if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyViewHolder myViewHolder = null;
        // A new row inflates the layout and caches its four child views in a holder set as the
        // view's tag. A recycled row gets the holder back from the tag, which avoids repeated
        // findViewById lookups.
        if(convertView == null){
            myViewHolder = new MyViewHolder();
            convertView = inflater.inflate(R.layout.item_gatewaylist_nodevice,null);
            myViewHolder.iv_status = (ImageView)convertView.findViewById(R.id.iv_item_yueguanjia_nodevice_status);
            myViewHolder.iv_type = (ImageView)convertView.findViewById(R.id.iv_item_yueguanjia_type_nodevice);
            myViewHolder.tv_name = (TextView)convertView.findViewById(R.id.tv_item_yuegianjia_name_nodevice);
            myViewHolder.tv_status = (TextView) convertView.findViewById(R.id.tv_item_yueguanjia_nodevice_status);
            convertView.setTag(myViewHolder);
        }else {
            myViewHolder = (MyViewHolder)convertView.getTag();
        }
        int type = list.get(position).getType(); //设备类型
        // trim() requires the gateway to have a non-null name, otherwise binding throws.
        String name = list.get(position).getDevName().trim();
        String SN_IP = list.get(position).getSNorIP();
        int status = list.get(position).getStatus();
        // Only type 1 shows a live connection state: status 0 gives the disconnected icon and the
        // reconnect message, and any other status (for example 2) counts as connected. Every other
        // type shows the indoor icon and the unknown-state icon, with a message asking the user to
        // check the device itself.
        if (type == 1){
            myViewHolder.iv_type.setImageResource(R.drawable.router);
            if (status == 0){
                myViewHolder.iv_status.setImageResource(R.drawable.disconnected);
                myViewHolder.tv_status.setText("设备连接异常，请重新连接");
            }else {
                myViewHolder.iv_status.setImageResource(R.drawable.connected);
                myViewHolder.tv_status.setText("设备连接正常");
            }
        }else {
            myViewHolder.iv_type.setImageResource(R.drawable.indoor);
            myViewHolder.iv_status.setImageResource(R.drawable.connect_unknow);
            myViewHolder.tv_status.setText("请在设备上检查连接状态");
        }
        myViewHolder.tv_name.setText(name);
        // The touch listener only logs the event and returns false. It does not consume the touch,
        // so the click listener below still fires.
        convertView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("tag", "onTouch: adapter"+event.toString());
                return false;
            }
        });
        // A new listener is set on every bind, replacing the one a recycled view carried for its
        // previous position. The list is read when the click happens, not when the row is bound.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DeviceControlActivity.class);
                // DeviceControlActivity reads these four values back by these exact keys. The
                // SN-or-IP value travels under "IP".
                intent.putExtra("IP",list.get(position).getSNorIP());
                intent.putExtra("type",list.get(position).getType());
                intent.putExtra("name",list.get(position).getDevName());
                intent.putExtra("ID",list.get(position).getID());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
    /**
     * Holds the row's child views so that rebinding a recycled row skips the lookups.
     */
    class MyViewHolder{
        ImageView iv_status,iv_type;
        TextView tv_name,tv_status;
    }
}
