/*
 * Lists linkage trigger conditions. Each row shows the matching control device's physical name and
 * room, the condition's parameter, and a value text decoded from the condition's dash-separated
 * value string. The row position is stored as the view tag so a throttled click can hand the
 * matching condition to the listener. setConditions must be called before the list is shown,
 * because getItemCount reads the list directly. removeCondition and setConditions rebind every
 * row, and toJsonArray writes out the current conditions field by field.
 */
package com.brarivio.intelligentcontrol.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brarivio.intelligentcontrol.Durations;
import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.bean.ICLinkageListModel;
import com.brarivio.intelligentcontrol.bean.ICVirtualDeviceModel;
import com.brarivio.intelligentcontrol.device.DeviceManager;
import com.brarivio.intelligentcontrol.util.DeviceMappingUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding4.view.RxView;

public class LinkageEditAdapter extends RecyclerView.Adapter<LinkageEditViewHolder> {
    private List<ICLinkageListModel.DataBean.Conditions> conditions;
    private LinkageEditListener listener;

    @Override
    public void onBindViewHolder(@NonNull LinkageEditViewHolder holder, int position) {
        // The position tag is read at click time. After a removal, the full rebind refreshes every
        // tag.
        holder.itemView.setTag(position);
        ICLinkageListModel.DataBean.Conditions condition = conditions.get(position);
        List<ICVirtualDeviceModel.DataBean> controlDevices = DeviceManager.getInstance().getControlDevices();
        // Stays a blank model when no control device has a matching physical guid; roomText then
        // stays empty. If several match, the last one wins.
        ICVirtualDeviceModel.DataBean controlDevice = new ICVirtualDeviceModel.DataBean();
        // This is cleared first so a reused row never keeps another condition's room text.
        holder.roomText.setText("");
        for (int i = 0; i < controlDevices.size(); i++) {
            if (controlDevices.get(i).getPhysicalDeviceGuid().equals(condition.getPhysicalDeviceGuid())) {
                controlDevice = controlDevices.get(i);
                // A device with no rooms shows a fixed label after its name; otherwise the first
                // room's name is shown.
                if (controlDevices.get(i).getRooms().size() == 0) {
                    holder.roomText.setText(String.format("%s | 默认", controlDevices.get(i).getPhysicalDeviceName()));
                } else {
                    holder.roomText.setText(String.format("%s | %s", controlDevices.get(i).getPhysicalDeviceName(), controlDevices.get(i).getRooms().get(0).getName()));
                }
            }
        }
        holder.nameText.setText(condition.getParameter());
        // The value is split on "-", and the first part selects the kind of value. For example,
        // "0-1" gives ["0","1"].
        String[] values = condition.getValue().split("-");
        // This default text also stays for kind 0 when the type code is neither 0701 nor 0702.
        String tempStr = "触发";
        if (values[0].equals("0")) {
            if (controlDevice.getProductPhysicalTypeCode().equals("0701")) {
                if (values[1].equals("1")) {
                    tempStr = "触发";
                } else {
                    tempStr = "不触发";
                }
            } else if (controlDevice.getProductPhysicalTypeCode().equals("0702")) {
                if (values[1].equals("1")) {
                    tempStr = "打开";
                } else {
                    tempStr = "关闭";
                }
            }
        } else {
            if (values[0].equals("1")) {
                // In kind 1, a negative number splits into three parts because its minus sign is
                // also a separator. "1--5" gives ["1","","5"] and shows condition + " -5℃", while
                // "1-25" shows condition + " 25℃".
                if (values.length == 3) {
                    tempStr = condition.getCondition() + " -" + values[2] + "℃";
                } else {
                    tempStr = condition.getCondition() + " " + values[1] + "℃";
                }
            } else if (values[0].equals("8")) {
                // In kind 8, the second part is an index mapped to an air-quality name.
                tempStr = DeviceMappingUtils.getAirQualityByIndex(values[1]);
            } else if (values[0].equals("9")) {
                // Kind 9 is a percentage: "9-60" shows condition + " 60%".
                tempStr = condition.getCondition() + " " + values[1] + "%";
            } else {
                // Any other kind shows an empty value.
                tempStr = "";
            }
        }
        holder.valueText.setText(tempStr);
    }

    @NonNull
    @Override
    public LinkageEditViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ic_activity_linkage_edit_item, parent, false);
        RxView.clicks(view).throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe(o -> {
            if (listener != null) {
                // The tag holds the Integer position set in onBindViewHolder, and it indexes the
                // current list when the click happens.
                listener.onConditionClick(conditions.get((Integer) view.getTag()));
            }
        });
        return new LinkageEditViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return conditions.size();
    }

    public void removeCondition(ICLinkageListModel.DataBean.Conditions condition) {
        // List.remove(Object) drops the first equal element from the list passed to setConditions.
        conditions.remove(condition);
        notifyDataSetChanged();
    }

    public void setConditions(List<ICLinkageListModel.DataBean.Conditions> conditions) {
        // The list is held by reference, so removeCondition also changes the caller's list.
        this.conditions = conditions;
        notifyDataSetChanged();
    }

    public interface LinkageEditListener {
        void onConditionClick(ICLinkageListModel.DataBean.Conditions conditions);
    }

    /**
     * Conditions are written in list order, each as an object with five keys.
     */
    public JSONArray toJsonArray() {
        JSONArray array = new JSONArray();
        for (int i = 0; i < conditions.size(); i++) {
            ICLinkageListModel.DataBean.Conditions condition = conditions.get(i);
            JSONObject object = new JSONObject();
            object.put("condition", condition.getCondition());
            object.put("parameter", condition.getParameter());
            object.put("physicalDeviceGuid", condition.getPhysicalDeviceGuid());
            object.put("value", condition.getValue());
            object.put("valueName", condition.getValueName());
            array.add(object);
        }
        return array;
    }

}
