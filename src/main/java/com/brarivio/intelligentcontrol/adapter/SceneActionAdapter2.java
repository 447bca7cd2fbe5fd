/*
 * Lists the choices for one kind of device action chosen by categoryId: 0 for switch, 2 for mode
 * and 3 for fan speed. The choice whose name matches the current condition is marked, and a click
 * reports the command code of the clicked choice. Each row's tag is set to
 * DeviceMappingUtils.getModeCode of its name, and a click passes that tag string to the listener,
 * without throttling.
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
import com.brarivio.intelligentcontrol.util.DeviceMappingUtils;

public class SceneActionAdapter2 extends RecyclerView.Adapter<SceneActionAdapter2.ActionViewHolder> {

    private String[] actions;
    private OnActionSelectListener listener;
    /**
     * The value -1 means no choice matched, so no row shows the check icon. It is set only in the
     * constructor, so clicks do not move the mark.
     */
    private int selectedIndex = -1;

    public SceneActionAdapter2(int categoryId, String condition){
        super();
        if (categoryId == 0){  // 开关动作
            this.actions = new String[] {"打开", "关闭"};
        }else if (categoryId == 2){      // 模式动作
            this.actions = new String[] {"制冷", "除湿", "制热", "送风"};
        }else if (categoryId == 3){      // 风速动作
            this.actions = new String[] {"低速", "中速", "高速"};
        }
        // condition is mapped through getModeName and compared with the display names, and the
        // first equal name wins.
        for (int i = 0; i < actions.length; i++) {
            if (actions[i].equals(DeviceMappingUtils.getModeName(condition))){
                selectedIndex = i;
                break;
            }
        }
    }

    public class ActionViewHolder extends RecyclerView.ViewHolder {

        private final View itemView;
        private final ImageView selectedIcon;       // 当前对应目标设备 选中的 状态命令
        private final TextView nameText;

        public ActionViewHolder(@NonNull View v) {
            super(v);
            itemView = v;
            nameText = v.findViewById(R.id.tv_action_name);
            selectedIcon = v.findViewById(R.id.iv_action_select);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ActionViewHolder holder, int position) {      // 每个item 项 绑定
        // The code is computed here, at bind time, so each click can read it straight from the
        // view.
        holder.itemView.setTag(DeviceMappingUtils.getModeCode(actions[position]));   // 以动作对应的命令码作为 tag
        holder.nameText.setText(actions[position]);
        if (position == selectedIndex){
            holder.selectedIcon.setVisibility(View.VISIBLE);
        }else {
            holder.selectedIcon.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {       // 每个item 项 创建
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ic_activity_scene_multi_action_item, parent, false);
        v.setOnClickListener(v1 -> onItemClicked(v1));
        return new ActionViewHolder(v);
    }

    private void onItemClicked(View v) {
        if (listener != null){
            // The argument is the tag set in onBindViewHolder, which is the mode code and not the
            // display text.
            listener.onActionSelected((String) v.getTag());
        }
    }

    @Override
    public int getItemCount() {
        return actions.length;
    }

    public void setListener(OnActionSelectListener listener){
        this.listener = listener;
    }
    
    public interface OnActionSelectListener{
        void onActionSelected(String actionName);
    }
}
