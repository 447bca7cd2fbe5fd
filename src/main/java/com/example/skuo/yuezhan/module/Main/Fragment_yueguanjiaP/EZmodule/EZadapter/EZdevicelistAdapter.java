/*
 * List adapter that shows one row per EZDeviceInfo with its name and serial. It reads straight
 * from the list the caller passed in, so changes to that list appear after notifyDataSetChanged.
 * Taps on a row and on its settings text go to one OnClickListener as onPlayClick and
 * onSetDeviceClick, with the row position. The listener can be set at any time, and taps made
 * while none is set are dropped.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.EZmodule.EZadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.videogo.openapi.bean.EZDeviceInfo;

import java.util.List;

import org.brarivio.happyvalley.R;

/**
 * Rows of the camera cloud's devices: name and serial; tapping the row plays, the settings text
 * opens the device settings.
 */
public class EZdevicelistAdapter extends BaseAdapter {

    /**
     * Each callback gets the adapter, the tapped view and the row position. One listener can
     * therefore serve several adapters and look up the device with getItem.
     */
    public interface OnClickListener {
        void onPlayClick(BaseAdapter adapter, View view, int position);

        void onDeleteClick(BaseAdapter adapter, View view, int position);

        void onAlarmListClick(BaseAdapter adapter, View view, int position);

        void onSetDeviceClick(BaseAdapter adapter, View view, int position);

        void onRemotePlayBackClick(BaseAdapter adapter, View view, int position);
    }

    private final LayoutInflater inflater;
    private final List<EZDeviceInfo> list;
    private OnClickListener onClickListener;

    public EZdevicelistAdapter(Context context, List<EZDeviceInfo> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public EZDeviceInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Recycled rows get fresh listeners on every bind, and each listener captures this call's
     * position. A reused view therefore never reports the position of the row it showed before.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_ez_device, parent, false);
        }
        EZDeviceInfo info = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_ez_device_name)).setText(info.getDeviceName());
        ((TextView) convertView.findViewById(R.id.tv_ez_device_serial)).setText(info.getDeviceSerial());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check runs at click time, so a listener set after the rows were drawn
                // still receives clicks.
                if (onClickListener != null) onClickListener.onPlayClick(EZdevicelistAdapter.this, v, position);
            }
        });
        convertView.findViewById(R.id.tv_ez_device_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) onClickListener.onSetDeviceClick(EZdevicelistAdapter.this, v, position);
            }
        });
        return convertView;
    }
}
