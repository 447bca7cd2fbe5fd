/*
 * Lists a scene's actions, one row per physical device, and turns the same list back into the JSON
 * array sent for the scene. Binding sets an icon from the device category and a "name | room"
 * line. It also builds a summary of the device's commands, which formatCmdValue and
 * translateStatus decode from each command's encoded value. Both binding and buildSceneJson skip
 * commands whose value is null or empty. The list is the caller's own object from setItems;
 * getItems exposes it and removeItem edits it in place.
 */
package com.brarivio.intelligentcontrol.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.bean.ICSceneModel;
import com.brarivio.intelligentcontrol.device.DeviceManager;
import com.brarivio.intelligentcontrol.util.DeviceMappingUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SceneActionAdapter extends RecyclerView.Adapter<SceneActionAdapter.SceneActionViewHolder> {
    private  List<ICSceneModel.DataBean.ScenePhysicalResponsesBean> items = new ArrayList<>();
    /**
     * Maps each position to the summary view last bound there; getTextAt reads from it.
     */
    private HashMap<Integer, TextView> positionToTextView = new HashMap<>();
    private HashMap<String, ICSceneModel.DataBean.ScenePhysicalResponsesBean> guidToBean = new HashMap<>();
    public SceneActionAdapter() {
    }

    /**
     * Returns the summary text now shown for a position. The position must have been bound:
     * otherwise the lookup gives null and the call throws NullPointerException.
     */
    public String getTextAt(int position) {
        return positionToTextView.get(position).getText().toString();
    }

    public List<ICSceneModel.DataBean.ScenePhysicalResponsesBean> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a row view is only reused for the same position.
        return position;
    }

    //数据在发送前组装为数组
    public JSONArray buildSceneJson() {
        // Each included device becomes one object of the form {guid: physical GUID, sceneCommands:
        // [{delay: 0, description: "", guid: device GUID, value}]}.
        JSONArray first = new JSONArray();
        for (int i = 0; i < items.size(); i++) {
            ICSceneModel.DataBean.ScenePhysicalResponsesBean item = items.get(i);
            //取出物理设备的GUID，然后拼接出属于该物理设备的逻辑设备
            int categoryId = item.getCategoryId();
            // Only categories 1, 2, 3, 4, 6 and 7 are sent, so items of any other category are
            // left out. A device whose commands all have empty values is still sent, with an empty
            // sceneCommands array.
            if ((categoryId == 1) || (categoryId == 2) || (categoryId == 3) || (categoryId == 4) || (categoryId == 6) || (categoryId == 7)) {
                JSONArray second = new JSONArray();
                for (int j = 0; j < item.getCmds().size(); j++) {
                    JSONObject third1 = new JSONObject();
                    ICSceneModel.DataBean.ScenePhysicalResponsesBean.CmdsBean eachCmd = item.getCmds().get(j);
                    //有可能设置了A灯，没设置B灯，所以需要过滤掉没设置的灯
                    if (eachCmd.getValue() != null && !eachCmd.getValue().equals("")) {
                        third1.put("delay", 0);
                        third1.put("description", "");
                        third1.put("guid", eachCmd.getDeviceGuid());
                        third1.put("value", eachCmd.getValue());
                        second.add(third1);
                    }
                }
                JSONObject third = new JSONObject();
                third.put("guid", item.getPhysicalGuid());
                third.put("sceneCommands", second);
                first.add(third);
            }
        }
        System.out.println("访问时命令：" + first.toString());
        return first;
    }

    @Override
    public void onBindViewHolder(SceneActionViewHolder holder, int position) {
        holder.bean = items.get(position);
        guidToBean.put(holder.bean.getPhysicalGuid(), holder.bean);

        switch (holder.bean.getCategoryId()) {
            case 1:
                // The switch icon depends on how many devices DeviceManager lists under the
                // physical GUID. A count of 1, 2 or 3 picks the matching icon, and any other count
                // leaves the background as it was.
                int devicesInPhysical = DeviceManager.getInstance().getDevicesByGuid(holder.bean.getPhysicalGuid()).size();
                if (devicesInPhysical == 1) {
                    holder.iconView.setBackgroundResource(R.mipmap.ic_switch_one);
                }
                if (devicesInPhysical == 2) {
                    holder.iconView.setBackgroundResource(R.mipmap.ic_switch_two);
                }
                if (devicesInPhysical == 3) {
                    holder.iconView.setBackgroundResource(R.mipmap.ic_switch_three);
                }
                break;
            case 2:
                holder.iconView.setBackgroundResource(R.mipmap.ic_scene_curtain);
                break;
            case 3:
                holder.iconView.setBackgroundResource(R.mipmap.ic_device_nw);
                break;
            case 4:
                holder.iconView.setBackgroundResource(R.mipmap.ic_scene_ac);
                break;
            case 5:
                holder.iconView.setBackgroundResource(R.mipmap.ic_device_fl);
                break;
            case 6:
                holder.iconView.setBackgroundResource(R.mipmap.ic_device_power);
                break;
            case 7:
                holder.iconView.setBackgroundResource(R.mipmap.ic_device_water);
                break;
            case 8:
                holder.iconView.setBackgroundResource(R.mipmap.ic_device_elec);
                break;
        }
        // Uses the first room's name, or a default label when the device has no rooms; getRooms()
        // must not return null.
        String roomName = holder.bean.getRooms().size() == 0 ? "默认" : holder.bean.getRooms().get(0).getName();
        holder.roomText.setText(holder.bean.getPhysicalName() + " | " + roomName);

        List<ICSceneModel.DataBean.ScenePhysicalResponsesBean.CmdsBean> cmdsBeans = holder.bean.getCmds();

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cmdsBeans.size(); i++) {
            ICSceneModel.DataBean.ScenePhysicalResponsesBean.CmdsBean eachCmd = cmdsBeans.get(i);
            // Empty commands are skipped, and the separator is added only once sb has text, so the
            // summary never starts with a separator. Example: a category 1 command with device
            // name A and value "0-1" adds A followed by the word for on.
            if (eachCmd.getValue() == null || eachCmd.getValue().equals("")) continue;//跳过value为空字符串/null的情况
            {
                if (sb.length() == 0) {
                    sb.append(formatCmdValue(eachCmd.getDeviceGuid(), eachCmd.getCategoryId(), eachCmd.getDeviceName(), eachCmd.getValue()));
                } else {
                    sb.append("，");
                    sb.append(formatCmdValue(eachCmd.getDeviceGuid(), eachCmd.getCategoryId(), eachCmd.getDeviceName(), eachCmd.getValue()));
                }
            }
        }

        holder.nameText.setText(sb.toString());

        // Stored after the text is set, so getTextAt sees the text of the latest bind.
        positionToTextView.put(position, holder.nameText);
    }


    //格式化生成指令文字描述
    private String formatCmdValue(String deviceGuid, int categoryId, String deviceName, String value) {
        // Categories 3 and 4 pass each ';'-separated part to DeviceMappingUtils.formatStatus and
        // join the results with '，'. A value without ';' is formatted whole.
        if (categoryId == 3 || categoryId == 4) {
            String[] vals;
            String result = "";
            if (value.contains(";")) {
                vals = value.split(";");
                for (int i = 0; i < vals.length; i++) {
                    if (i == 0) {
                        result = DeviceMappingUtils.formatStatus(vals[0]);
                    } else {
                        result += ("，" + DeviceMappingUtils.formatStatus(vals[i]));
                    }
                }
            } else {
                result = DeviceMappingUtils.formatStatus(value);
            }
            return result;
        } else {
            // Other categories use a "code-state" form: the part before '-' selects the property
            // and the part after it is the state. A value without '-' leaves only one element, and
            // translateStatus then throws ArrayIndexOutOfBoundsException on split[1].
            String[] split = value.split("-");
            return translateStatus(deviceGuid, categoryId, deviceName, split);
        }
    }

    private String translateStatus(String deviceGuid, int categoryId, String deviceName, String[] split) {
        // Code "0" is power. Categories 3, 4 and 5 give a power phrase that is on only for state
        // "1". Other categories put the device name before an on/off word that is off only for
        // state "0".
        String state = split[1];
        switch (split[0]) {
            case "0":
                if (categoryId == 4 || categoryId == 3 || categoryId == 5) {
                    String status = state.equals("1") ? "电源打开" : "电源关闭";
                    return status;
                } else {
                    String status = state.equals("0") ? "关闭" : "打开";
                    return deviceName + status;
                }

            case "1":
                // Code "1" is a temperature: "1-26" gives "26℃".
                return state + "\u2103";
            case "2":
                // Code "2" maps states 0 to 9 to mode names, and code "3" maps states 0 to 5 to
                // fan speeds. An unknown state, or any other code, falls through to the empty
                // string.
                switch (state) {
                    case "0":
                        return "制冷";
                    case "1":
                        return "除湿";
                    case "2":
                        return "制热";
                    case "3":
                        return "送风";
                    case "4":
                        return "换气";
                    case "5":
                        return "排风";
                    case "6":
                        return "智能";
                    case "7":
                        return "强劲";
                    case "8":
                        return "省电";
                    case "9":
                        return "自动";
                }

                break;

            case "3":
                switch (state) {
                    case "0":
                        return "低速";
                    case "1":
                        return "中速";
                    case "2":
                        return "高速";
                    case "3":
                        return "中低速";
                    case "4":
                        return "中高速";
                    case "5":
                        return "自动";
                }

                break;
        }
        return "";
    }


    @Override
    public SceneActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ic_activity_scene_mode_item, parent, false);
        return new SceneActionViewHolder(view);
    }

    /**
     * Removes the item by its equals method, then redraws every row; an item that is not in the
     * list leaves the list unchanged.
     */
    public void removeItem(ICSceneModel.DataBean.ScenePhysicalResponsesBean device) {
        guidToBean.remove(device.getPhysicalGuid());
        items.remove(device);
        notifyDataSetChanged();
    }

    public void setItems(List<ICSceneModel.DataBean.ScenePhysicalResponsesBean> items) {
        // Keeps the caller's list, not a copy, so getItems and removeItem act on that same list.
        this.items = items;
        notifyDataSetChanged();
    }


    //场景动作列表
    public class SceneActionViewHolder extends RecyclerView.ViewHolder {
        private final TextView roomText;
        private final TextView nameText;
        private final ImageView iconView;
        private ICSceneModel.DataBean.ScenePhysicalResponsesBean bean;

        public SceneActionViewHolder(View itemView) {
            super(itemView);
            roomText = itemView.findViewById(R.id.tv_scene_action_room);
            nameText = itemView.findViewById(R.id.tv_scene_action_name);
            ImageView goView = itemView.findViewById(R.id.iv_scene_action_next);
            iconView = itemView.findViewById(R.id.iv_scene_action_icon);
        }
    }

    public void clear() {

    }
}
