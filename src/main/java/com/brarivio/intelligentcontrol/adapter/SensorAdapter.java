/*
 * Turns device beans into flat sensor rows, each made of an icon, a title and a value, and updates
 * those values in place when a reading arrives. rebuildItems walks the devices and fills three
 * parallel lists with placeholder values. Type code "0708" gets temperature, humidity and
 * air-quality rows, "0703" gets temperature and humidity only, and other codes get none.
 * updateSensorValues depends on that same order: it finds a device's first row by adding up the
 * row counts of the devices before it, overwrites the matching values and redraws the list.
 */
package com.brarivio.intelligentcontrol.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.bean.ICRoomBean;
import com.brarivio.intelligentcontrol.bean.ICSensorModel;
import com.brarivio.intelligentcontrol.bean.ICVirtualDeviceModel;

import java.util.ArrayList;
import java.util.List;

public class SensorAdapter extends RecyclerView.Adapter<SensorAdapter.SensorViewHolder> {

    private List<ICVirtualDeviceModel.DataBean> devices;
    /**
     * iconIds, titles and values are parallel lists: index i in each describes row i, and
     * rebuildItems always grows them together.
     */
    private List<Integer> iconIds;
    private List<String> titles;
    private List<String> values;

    public SensorAdapter(List<ICVirtualDeviceModel.DataBean> devices) {
        this.devices = devices;
        rebuildItems();
    }

    /**
     * Rebuilds the rows and resets every value to its placeholder, but does not notify the
     * RecyclerView; the caller must do that before the new rows show.
     */
    public void setDevices(List<ICVirtualDeviceModel.DataBean> devices) {
        this.devices = devices;
        rebuildItems();
    }

    public void rebuildItems() {
        // Fresh lists replace the old ones, so any readings written by updateSensorValues are lost
        // on each rebuild.
        iconIds = new ArrayList<>();
        titles = new ArrayList<>();
        values = new ArrayList<>();
        for(ICVirtualDeviceModel.DataBean data : devices){
            if(data.getProductPhysicalTypeCode().equals("0708") || data.getProductPhysicalTypeCode().equals("0703")){
                // Each title joins a label and the first room's name with " | "; a device whose
                // rooms list is empty throws here.
                titles.add("家庭温度 | " + data.getRooms().get(0).getName());
                titles.add("家庭湿度 | " + data.getRooms().get(0).getName());

                iconIds.add(R.mipmap.ic_air_temperature);
                iconIds.add(R.mipmap.ic_air_humidity);

                values.add("-℃");
                values.add("-%");

                // The air-quality row comes after the two shared rows, which is why
                // updateSensorValues writes it at offset + 2.
                if(data.getProductPhysicalTypeCode().equals("0708")){
                    titles.add("空气质量 | " + data.getRooms().get(0).getName());
                    iconIds.add(R.mipmap.ic_air_quality);
                    values.add("未知");
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SensorViewHolder holder, int position) {
        holder.iconView.setImageResource(iconIds.get(position));
        holder.titleView.setText(titles.get(position));
        holder.valueView.setText(values.get(position));
    }

    @NonNull
    @Override
    public SensorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ic_activity_main_sensor_item, parent, false);

        return new SensorViewHolder(view);
    }

    public void updateSensorValues(ICSensorModel sensorModel){
        // Row offset of the device: "0708" devices take three rows, "0703" devices two, others none.
        int count = 0;
        // Example: for devices [0703 A, 0708 B, 0708 C], a reading for C skips A (+2) and B (+3),
        // so count is 5 and C's rows are 5, 6 and 7.
        for(ICVirtualDeviceModel.DataBean data : devices){
            if(data.getGuid().equals(sensorModel.getGuid())){

                // Each reading field is optional; a null leaves that row's current text, such as
                // the placeholder, as it is.
                if(sensorModel.getTemperature() != null)
                    values.set(count, sensorModel.getTemperature() + "℃");

                if(sensorModel.getHumidity() != null)
                    values.set(count + 1, sensorModel.getHumidity() + "%");

                if(sensorModel.getAirQuality() != null){
                    String s;
                    // The reading is parsed as an int, so a non-numeric string throws
                    // NumberFormatException. The bands are up to 35, 36–75, 76–115, 116–150 and
                    // above 150; for example, 80 gives "轻度污染".
                    int airQuality = Integer.parseInt(sensorModel.getAirQuality());
                    if(airQuality <= 35){
                        s = "优";
                    }else if(airQuality <= 75){
                        s = "良";
                    }else if(airQuality <= 115){
                        s = "轻度污染";
                    }else if(airQuality <= 150){
                        s = "中度污染";
                    }else {
                        s = "重度污染";
                    }

                    // Written at offset + 2, the third row, which only a "0708" device has.
                    values.set(count + 2, s);
                }

                continue;
            }else {
                if(data.getProductPhysicalTypeCode().equals("0708")){
                    count += 3;
                }else if(data.getProductPhysicalTypeCode().equals("0703")){
                    count += 2;
                }
            }
        }

        // Every row is redrawn, even when no device matched the guid and nothing changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts values, which always has the same length as titles and iconIds.
        return values.size();
    }

    public class SensorViewHolder extends RecyclerView.ViewHolder{

        private ImageView iconView;
        private TextView titleView, valueView;

        public SensorViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.sensor_icon);
            titleView = itemView.findViewById(R.id.sensor_title);
            valueView = itemView.findViewById(R.id.sensor_value);
        }
    }
}
