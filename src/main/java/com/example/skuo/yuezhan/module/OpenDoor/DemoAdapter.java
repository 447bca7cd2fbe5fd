/*
 * Fills a list with one row per gate device: the device name, an icon for the door type, a
 * selection marker, and a "to top" button on rows at index 10 and beyond. Tapping a row stores its
 * index in flag and sends a "notify" broadcast carrying the door IP and that index. Tapping the
 * lock icon always calls the online listener first. Door types 1, 2 and 4 then send an open-door
 * JSON message over UDP on a background thread, while type 3 passes its Bluetooth mark to the
 * Bluetooth listener. The listeners are set through the setters and are only called when the user
 * taps.
 */
package com.example.skuo.yuezhan.Module.OpenDoor;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.skuo.yuezhan.Entity.GateDevice.GetGateDevise;
import com.example.skuo.yuezhan.User.UserSingleton;
import com.example.skuo.yuezhan.Util.UDPconnectUtils;

import java.util.List;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.brarivio.happyvalley.R;

public class DemoAdapter extends BaseAdapter {

    //声明变量
    private Context mcontext;  //上下文
    private LayoutInflater mInflater;  //布局装载器对象
    private List<GetGateDevise.DeviceInfoBean> mdata;
    private WeakHashMap<Integer, View> cache = new WeakHashMap<>();  //界面缓存
    private OnBlueToothOpenDoor onBlueToothOpenDoor;
    private OnOnlineOpenDoor onOnlineOpenDoor;
    /**
     * Index of the selected row; getView shows iv_shake only on that row, so row 0 is marked until
     * setFlag or a tap changes it.
     */
    private int flag;  //标志
    /**
     * Receives the position of a row whose "to top" button was tapped.
     */
    private OnItemTotopListenner onItemTotopListenner;
    /**
     * Outer scroll view that touches on imageView1 stop from intercepting the gesture.
     */
    private NestedScrollView sv;

    //构造方法
    public DemoAdapter(Context context, List<GetGateDevise.DeviceInfoBean> data, NestedScrollView sv) {
        mcontext = context;
        mdata = data;
        this.sv = sv;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mdata.size();

    }

    @Override
    public Object getItem(int position) {
        return mdata.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just its position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewDemoHolder holder;
        // A recycled row already holds its view lookups in the tag, so only new rows are inflated
        // and searched.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item, null);  //通过mInflater将ListView中的布局界面取出来

            holder = new ViewDemoHolder();
            holder.numbTV = (TextView) convertView.findViewById(R.id.numbTV);
            holder.imageView1 = (ImageView) convertView.findViewById(R.id.imageView1);
            holder.iv_open = (ImageView) convertView.findViewById(R.id.iv_item_opendoor_locker);
            holder.iv_shake = (ImageView) convertView.findViewById(R.id.iv_item_opendoor_shake);
            holder.ll = (RelativeLayout) convertView.findViewById(R.id.item);
            holder.iv_zhiding = (ImageView) convertView.findViewById(R.id.iv_item_opendoor_zhiding);
            holder.iv_type = (ImageView) convertView.findViewById(R.id.iv_item_opendoor_type);
            convertView.setTag(holder);  //记录下该界面对象，便于下次的调用
        } else {
            holder = (ViewDemoHolder) convertView.getTag(); //可以理解为从之前做好的记号中取出该线路,可以在取出的路上做出新标记，即界面缓存机制
        }

        // Rows are reused for other positions, so the marker is set both ways every time;
        // otherwise a reused row would keep the old row's marker.
        if (flag != position) {
            holder.iv_shake.setVisibility(View.INVISIBLE);
        }else {
            holder.iv_shake.setVisibility(View.VISIBLE);
        }

        // For example, position 12 shows the button and a tap calls onItemTotop(12). The click
        // handler is rebound on each call because the row may now show another position.
        if (position >= 10) {
            holder.iv_zhiding.setVisibility(View.VISIBLE);
            holder.iv_zhiding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemTotopListenner.onItemTotop(position);
                }
            });
        } else {
            holder.iv_zhiding.setVisibility(View.INVISIBLE);
        }

        // Types 1 and 2 share the Wi-Fi icon. Any other value leaves the icon the reused row had
        // before.
        switch (mdata.get(position).getDoorType()) {
            case 1:
                holder.iv_type.setImageResource(R.drawable.wifi_door);
                break;
            case 2:
                holder.iv_type.setImageResource(R.drawable.wifi_door);
                break;
            case 3:
                holder.iv_type.setImageResource(R.drawable.bluetoth_door);
                break;
            case 4:
                holder.iv_type.setImageResource(R.drawable.bluetooth_wifi);
                break;
        }

        final ViewDemoHolder holder1 = holder;
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this row's marker is shown at once; other rows drop theirs when getView
                // next redraws them with the new flag.
                flag = position;
                holder1.iv_shake.setVisibility(View.VISIBLE);
                Log.i("demoadapter", "onClick: positon"+flag);
                Intent intent = new Intent();
                intent.setAction("notify");
                intent.putExtra("IP",mdata.get(position).getIPAdress());
                intent.putExtra("flag",flag);
                mcontext.sendBroadcast(intent);
            }
        });
        holder.numbTV.setText(mdata.get(position).getDeviceName());  //给item赋值，也就是设置显示的图片和内容
        holder.iv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called for every door type, including Bluetooth-only type 3, before the
                // type-specific action.
                onOnlineOpenDoor.onOnlineOpenDoor(mdata.get(position).getIPAdress());
                switch (mdata.get(position).getDoorType()) {
                    case 1:
                        openDoor(mdata.get(position).getIPAdress());
                        break;
                    case 2:
                        openDoor(mdata.get(position).getIPAdress());
                        break;
                    case 3:
                        onBlueToothOpenDoor.onBlueToothOpenDoor(mdata.get(position).getBluetooth_Mark());
                        break;
                    case 4:
                        openDoor(mdata.get(position).getIPAdress());
                        break;
                }
            }
        });

        holder.imageView1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false still lets the image handle the touch; it only stops the scroll
                // view from taking the gesture.
                sv.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // Type 2 rows hide the image and the marker, even when this row is the selected one.
        if (mdata.get(position).getDoorType() == 2) {
            holder.imageView1.setVisibility(View.INVISIBLE);
            holder.iv_shake.setVisibility(View.INVISIBLE);
        } else {
            holder.imageView1.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Builds a JSON command from the user's IDs, estate ID, the door IP, and an address made of
     * area, building, cell and house names followed by "室". It is sent with
     * UDPconnectUtils.UDPsend on a new thread, so the network call stays off the UI thread.
     */
    private void openDoor(final String ip) {
        new Thread() {
            String msg = "";

            @Override
            public void run() {
                JSONObject obj = new JSONObject();

                try {
                    String UserAddress = UserSingleton.USERINFO.getAreaName() + UserSingleton.USERINFO.getBuildingName() + UserSingleton.USERINFO.getCellName() + UserSingleton.USERINFO.getHouseName() + "室";
                    obj.put("UserID", UserSingleton.USERINFO.getID());
                    obj.put("HouseID", UserSingleton.USERINFO.getHouseID());
                    obj.put("Cmd", "CMD_OPENDOOR");
                    obj.put("UserType", 1);
                    obj.put("UserAddress", UserAddress);
                    obj.put("DoorIP", ip);
                    obj.put("EstateID", UserSingleton.USERINFO.getEstateID());
                    msg = obj.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UDPconnectUtils.UDPsend(msg);
                super.run();
            }
        }.start();
    }

    //自己封装
    class ViewDemoHolder {
        TextView numbTV;
        ImageView imageView1, iv_open, iv_shake, iv_zhiding, iv_type;
        RelativeLayout ll;
    }

    public void setOnBlueToothOpenDoorListener(OnBlueToothOpenDoor onBlueToothOpenDoorListener) {
        this.onBlueToothOpenDoor = onBlueToothOpenDoorListener;
    }

    public void setOnOnlineOpenDoor(OnOnlineOpenDoor onOnlineOpenDoor) {
        this.onOnlineOpenDoor = onOnlineOpenDoor;
    }

    /**
     * Receives the Bluetooth mark of a type 3 door when its lock icon is tapped.
     */
    interface OnBlueToothOpenDoor {
        void onBlueToothOpenDoor(String address);
    }

    /**
     * Receives the door IP on every lock icon tap.
     */
    interface OnOnlineOpenDoor {
        void onOnlineOpenDoor(String IP);
    }

    /**
     * Changes the selected row from outside; the markers move when the list next redraws its rows.
     */
    public void setFlag(int i) {
        flag = i;
    }

    public void setOnItemTotopListenner(OnItemTotopListenner onItemTotopListenner) {
        this.onItemTotopListenner = onItemTotopListenner;
    }

    public interface OnItemTotopListenner {
        void onItemTotop(int positon);
    }

}
