/*
 * Shows automation rows, each with a text, a line or two of icons, an enable switch, a
 * more-options icon and a cover shown for rows whose status is 0. collectIconIds turns a row's
 * conditions and response devices into an icon list, and getItemViewType uses its size to pick a
 * one-line or two-line layout. onBindViewHolder builds the description sentence from conditions
 * and commands, fills the icon rows and wires the controls. Edits, toggles and cover clicks go out
 * through OnLinkageActionListener. A toggle is forwarded only while enable is true; otherwise the
 * switch is flipped back.
 */
package com.brarivio.intelligentcontrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brarivio.intelligentcontrol.Durations;
import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.bean.ICLinkageListModel;
import com.brarivio.intelligentcontrol.bean.ICSceneModel;
import com.brarivio.intelligentcontrol.util.DeviceMappingUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class LinkageListAdapter extends RecyclerView.Adapter<LinkageListAdapter.LinkageViewHolder> {
    private Context context;
    private List<ICLinkageListModel.DataBean> data;              // 用于展示的 数据
    /**
     * These fields hold the view most recently inflated for each layout. The holder constructor
     * compares against multiLineView to tell whether a second icon row exists.
     */
    private View singleLineView;
    private View multiLineView;
    private boolean enable = true;
    private OnLinkageActionListener listener;

    public LinkageListAdapter(Context context, List<ICLinkageListModel.DataBean> data){
        super();
        this.context = context;
        this.data = data;
    }
    public class LinkageViewHolder extends RecyclerView.ViewHolder{

        private TextView infoText;           // 联动 的 关联条件和目标动作 描述
        private ImageView moreIcon;          // 更多选项
        private SwitchCompat switchView;     // 是否启用开关
        private LinearLayout iconLineOne;    // 必现有的 图标视图
        private LinearLayout iconLineTwo;    // 仅设置过多，图标行数大于一行时 出现的 第二行容器
        private View disableCover;  // 停用联动 的 遮罩

        public LinkageViewHolder(@NonNull View itemView) {
            super(itemView);
            infoText = itemView.findViewById(R.id.linkage_info_text);
            moreIcon = itemView.findViewById(R.id.linkage_info_more);
            switchView = itemView.findViewById(R.id.linkage_info_switch);
            iconLineOne = itemView.findViewById(R.id.linkage_info_icon_array_line_one);
            disableCover = itemView.findViewById(R.id.disable_cover);
            // onCreateViewHolder assigns multiLineView just before building the holder, so this
            // identity check holds only for views inflated from the multi-line layout. iconLineTwo
            // stays null for one-line rows.
            if (itemView == multiLineView){
                iconLineTwo = itemView.findViewById(R.id.linkage_info_icon_array_line_two);
            }
        }
    }

    /**
     * 收集设备图标
     */
    public List<Integer> collectIconIds(ICLinkageListModel.DataBean targetData){
        // The condition type is the text before the first "-". Each distinct condition icon
        // appears once, in order of first appearance, followed by the arrow and then each distinct
        // response category icon. Example: conditions "1-26", "0-1", "1-30" with one response give
        // [temperature, sensor, arrow, device icon]. Types other than 0, 1, 8 and 9 add no icon.
        List<Integer> icons = new ArrayList<>();
        for (int i = 0; i < targetData.getConditions().size(); i++) {
            String[] paramsType = targetData.getConditions().get(i).getValue().split("-");
            if (paramsType[0].equals("0")){  // 关联条件为 开关量
                if (!icons.contains(R.mipmap.ic_device_sensor)){
                    icons.add(R.mipmap.ic_device_sensor);
                }
            }else if (paramsType[0].equals("1")){  // 关联条件为 温度
                if (!icons.contains(R.mipmap.ic_air_temperature)){
                    icons.add(R.mipmap.ic_air_temperature);
                }
            }else if (paramsType[0].equals("8")){  // 关联条件为 空气质量
                if (!icons.contains(R.mipmap.ic_air_quality)){
                    icons.add(R.mipmap.ic_air_quality);
                }
            }else if (paramsType[0].equals("9")){  // 关联条件为 湿度
                if (!icons.contains(R.mipmap.ic_air_humidity)){
                    icons.add(R.mipmap.ic_air_humidity);
                }
            }
        }
        // The arrow is always added, so the list has at least one entry even with no conditions
        // and no responses.
        icons.add(R.mipmap.ic_linkage_connect);      // 添加"链接箭头"图标
        for (int i = 0; i < targetData.getScenePhysicalResponses().size(); i++) {     // 添加目标设备的图标
            ICSceneModel.DataBean.ScenePhysicalResponsesBean bean = targetData.getScenePhysicalResponses().get(i);
            if (!icons.contains(DeviceMappingUtils.getDeviceIcon(bean.getCategoryId()))){
                icons.add(DeviceMappingUtils.getDeviceIcon(bean.getCategoryId()));
            }
        }
        return icons;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        List<Integer> icons = collectIconIds(data.get(position));
        // A row needs the two-line layout only with more than 8 icons. This threshold has to match
        // onBindViewHolder, which puts exactly the first 8 icons into the second row.
        if (icons.size() > 8){
            return 1;
        }else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull LinkageViewHolder holder, int position) {
        ICLinkageListModel.DataBean itemData = data.get(position);
        List<Integer> icons = collectIconIds(itemData);
        // 获取当前 item 的联动描述
        String description = "";
        String conditionString = "";
        String actionString = "";
        for (int i = 0; i < itemData.getConditions().size(); i++) {     // 拼接 "如果"
            ICLinkageListModel.DataBean.Conditions children = itemData.getConditions().get(i);
            String condition = "";
            String params = "";
            // Only the four comparison signs are shown as they are. "=" on 空气质量 reads as "为", and
            // any other operator adds no text between the parameter and the value.
            if (children.getCondition().equals(">") || children.getCondition().equals("≥") || children.getCondition().equals("<") || children.getCondition().equals("≤")){
                condition = children.getCondition();
            }else if ( children.getCondition().equals("=") && children.getParameter().equals("空气质量")){
                condition = "为";
            }
            String[] paramsType = children.getValue().split("-");
            if (paramsType[0].equals("0")){        // 开关量类别的关联条件
                params = children.getValueName();
            }else if (paramsType[0].equals("1")){  // 温度
                // A negative temperature leaves an empty part after the first dash: "1--5" splits
                // to ["1", "", "5"] and shows "-5℃", while "1-26" shows "26℃".
                if (paramsType.length == 3){
                    params = "-" + paramsType[2] + "℃";
                }else {
                    params = paramsType[1] + "℃";
                }
            }else if (paramsType[0].equals("8")){  // 空气质量
                params = DeviceMappingUtils.getAirQualityByPm(paramsType[1]);
            }else if (paramsType[0].equals("9")){  // 湿度
                params = paramsType[1] + "%";
            }
            // Temperature, air-quality and humidity conditions are prefixed with the device name.
            // The type must be numeric, or parseInt throws NumberFormatException.
            String parameter = 
                    (Integer.parseInt(paramsType[0]) == 1 || Integer.parseInt(paramsType[0]) == 8 || Integer.parseInt(paramsType[0]) == 9)
                        ?(children.getPhysicalDeviceName() + children.getParameter())
                        :children.getParameter();
            // conditionString holds only the current piece; description is what accumulates. For
            // type 1, later pieces start with "、", and otherwise with "，或", e.g. "如果A>26℃" then
            // "、B<40%".
            if (conditionString.length() > 0){   // 第一条之后的关联条件
                if (itemData.getType() == 1){    // 类型为 1 时以 、 连接，否则以 ，或 连接
                    conditionString = "、" + parameter + condition + params;
                }else {
                    conditionString = "，或" + parameter + condition + params;
                }

            }else {
                conditionString = "如果" + parameter + condition + params;
            }
            description = description + conditionString;
        }
        String action = "";   // 未生成新的动作描述时，沿用上一条动作描述
        for (int i = 0; i < itemData.getScenePhysicalResponses().size(); i++) {  // 拼接 联动响应动作:
            // 判断响应动作
            ICSceneModel.DataBean.ScenePhysicalResponsesBean responsesBean = itemData.getScenePhysicalResponses().get(i);
            for (int j = 0; j < responsesBean.getCmds().size(); j++) {
                ICSceneModel.DataBean.ScenePhysicalResponsesBean.CmdsBean cmdsBean = responsesBean.getCmds().get(j);
                // Category 3 and 4 commands may hold several ';'-separated instructions. Only the
                // first gets the room and device prefix; the others are appended with "，".
                if (cmdsBean.getCategoryId() == 3 || cmdsBean.getCategoryId() == 4){
                    String[] cmds = cmdsBean.getValue().split(";");
                    for (int k = 0; k < cmds.length; k++) {
                        String actionTemp = DeviceMappingUtils.formatStatus(cmds[k]);  // 每个cmd命令可能含有多个以分号分隔的指令
                        if (k == 0){
                            if (responsesBean.getRooms().size() > 0){  // 房间名称 + 设备名称 + 指令
                                action = responsesBean.getRooms().get(0).getName() + responsesBean.getPhysicalName() + actionTemp;
                            }else {
                                action = responsesBean.getPhysicalName() + actionTemp;    // 无房间时 设备名称 + 指令
                            }
                        }else {    // 后续指令以 ， 拼接
                            action += "，" + actionTemp;
                        }
                    }
                }else {
                    // Other categories put the room, physical device and command device names
                    // before the mode name. An empty mode name leaves action unchanged.
                    String modeName = DeviceMappingUtils.getModeName(cmdsBean.getValue());
                    if (modeName.length() > 0){
                        if (responsesBean.getRooms().size() > 0){
                            action = responsesBean.getRooms().get(0).getName() + responsesBean.getPhysicalName() + cmdsBean.getDeviceName() + modeName;
                        }else {
                            action = responsesBean.getPhysicalName() + cmdsBean.getDeviceName() + modeName;
                        }
                    }
                }
                // Each command adds one piece to actionString, and the pieces are joined with "，".
                if (actionString.length() > 0){
                    actionString = actionString + "，" + action;
                }else {
                    actionString = action;
                }
            }
        }
        // The result is conditions, "。", actions, "。". With no conditions the text starts with
        // "。".
        description = description + "。" + actionString + "。";
        // Only rows still named "新建自动化" show the generated sentence; any other name is shown in
        // its place.
        if (itemData.getName().equals("新建自动化")){
            holder.infoText.setText(description);              // 填充联动描述信息
        }else {
            holder.infoText.setText(itemData.getName());    // 填充联动名称
        }
        // Holders are reused and addView would stack icons from earlier binds, so the rows are
        // cleared first.
        holder.iconLineOne.removeAllViews();
        // RecyclerView only binds a holder whose type matches the position, so type 1 here means
        // the holder came from the multi-line layout and iconLineTwo is non-null.
        if (getItemViewType(position) == 1){
            holder.iconLineTwo.removeAllViews();
            for (int i = 0; i < 8; i++) {      // 图标超过一行时，前 8 个图标放入 iconLineTwo
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(icons.get(i));
                holder.iconLineTwo.addView(imageView);
            }
            for (int i = 8; i < icons.size(); i++) {           // 剩余图标放入 iconLineOne
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(icons.get(i));
                holder.iconLineOne.addView(imageView);
            }
        }else {
            for (int i = 0; i < icons.size(); i++) {
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(icons.get(i));
                holder.iconLineOne.addView(imageView);
            }
        }
        // The more icon is subscribed on each bind, and the click passes this row's item and
        // position to onEdit.
        RxView.clicks(holder.moreIcon)
                .throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe(unit -> onEditClicked(itemData,position,unit));
        // setChecked runs before the new listener is attached. A listener still attached from an
        // earlier bind sees a change that was not pressed, and onSwitchChanged ignores it.
        holder.switchView.setChecked(itemData.getEnable() == 1);

        holder.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onSwitchChanged(itemData,holder,buttonView,isChecked);
            }
        });
        // 设置停用联动的 状态
        if (itemData.getStatus() == 0){
            // A row with status 0 is covered, and clicking the cover sends this item's guid to
            // onDelete.
            holder.disableCover.setVisibility(View.VISIBLE);
            RxView.clicks(holder.disableCover)
                    .throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe(unit -> onDeleteClicked(itemData,unit));
        }else {
            holder.disableCover.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public LinkageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated view is stored in its field before the holder is built, which the holder
        // constructor's identity check depends on.
        if (viewType == 0){
            singleLineView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ic_activity_linkage_item, parent, false);
            return new LinkageViewHolder(singleLineView);
        }else {
            multiLineView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ic_activity_linkage_multi_item, parent, false);
            return new LinkageViewHolder(multiLineView);
        }
    }

    public void setItems(List<ICLinkageListModel.DataBean> data){
        // This replaces the list reference and redraws every row, so view types are recomputed
        // from the new items.
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * 设置是否可以 编辑
     */
    public void setEnabled(boolean enable){
        // This flag gates only switch toggles in onSwitchChanged; edit and cover clicks are not
        // affected.
        this.enable = enable;
    }

    /**
     * 编辑动作
     * @param temp
     * @param position
     * @param unit
     */
    private void onEditClicked(ICLinkageListModel.DataBean temp, int position, Unit unit) throws Throwable {
        if (listener != null){
            listener.onEdit(temp,position);
        }
    }

    /**
     * 停用联动 或启用联动 按钮
     */
    private void onSwitchChanged(ICLinkageListModel.DataBean temp,LinkageViewHolder holder,CompoundButton buttonView, boolean isChecked) {
        if (!buttonView.isPressed()) {  // 仅响应用户手动点击
            return;
        }
        if (listener != null){
            if (enable){  // 当 启用联动的 状态值 为准确 的时候才能发送命令
                listener.onToggled(temp);
            }else {
                // When enable is false, the pressed toggle is not forwarded. The switch is flipped
                // back so it keeps showing the previous state.
                DeviceMappingUtils.showToast("操作太快了，请休息一下");
                holder.switchView.setChecked(!holder.switchView.isChecked());
            }
        }
    }

    /**
     * 删除或停用 联动动作
     */
    private void onDeleteClicked(ICLinkageListModel.DataBean temp, Unit unit) throws Throwable {
        if (listener != null){
            // Only the item's guid is passed on, not the item itself.
            listener.onDelete(temp.getGuid());
        }
    }

    public void setListener(OnLinkageActionListener listener){
        this.listener = listener;
    }

    public interface OnLinkageActionListener{
        void onToggled(ICLinkageListModel.DataBean temp);
        void onEdit(ICLinkageListModel.DataBean temp, int position);
        void onDelete(String id);
    }
}
