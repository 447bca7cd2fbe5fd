/*
 * Fills a control board with one row per label and the matching current value, using four rows for
 * mode 4 and two rows for mode 3. Each bound row carries an int tag. A click on a row is throttled
 * by RxView, so only the first click in each Durations.delayMillis window passes, and it hands
 * that tag to the registered listener. How many rows appear depends on the first value: either
 * just the first row or every label.
 */
package com.brarivio.intelligentcontrol.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarivio.intelligentcontrol.Durations;
import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.util.DeviceMappingUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class CtrlBoardAdapter2 extends RecyclerView.Adapter<CtrlBoardAdapter2.CtrlViewHolder> {

    private String[] labels;
    private List<String> values;     // 联动时 所选中控制类型设备 的 当前命令状态。 存在多个值可能
    private OnCtrlValueClickListener listener;
    private int mode;   // 控制板的类型

    /**
     *
     * @param mode          设备mode命令类型 作为该类型板
     * @param descriptions  各项的当前状态值，用于显示在标签后的文字描述
     */
    public CtrlBoardAdapter2(int mode, List<String> descriptions){
        super();
        this.mode = mode;
        if (mode == 4){
            this.labels = new String[] {"电源", "温度", "模式", "风速"};
        }
        else if (mode == 3){
            this.labels = new String[] {"电源", "风速"};
        }
        // The list is kept by reference and read by position, so it needs an entry for each row
        // that is shown, and at least entry 0 for getItemCount.
        this.values = descriptions;
    }

    public class CtrlViewHolder extends RecyclerView.ViewHolder{

        private final View itemView;
        private final TextView labelText;
        private final TextView valueText;

        public CtrlViewHolder(View v) {
            super(v);
            itemView = v;
            labelText = itemView.findViewById(R.id.tv_ctrl_num);
            valueText = itemView.findViewById(R.id.tv_ctrl_des);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CtrlViewHolder holder, int position) {
        holder.labelText.setText(labels[position]);  // 显示标签
        if (mode == 4){
            holder.itemView.setTag(position);        // tag 用于点击时识别该项
            // The temperature value is split on "-" and the part after the first dash is shown,
            // e.g. "1-26" shows "26℃". An empty value shows nothing instead of failing on the
            // split.
            if (position == 1){                      // "温度"第二个item 填充
                holder.valueText.setText("".equals(values.get(position)) ? "" : values.get(position).split("-")[1] + "℃");
            }else {
                holder.valueText.setText(DeviceMappingUtils.getModeName(values.get(position)));
            }
        }else if (mode == 3){
            // Mode 3 tags its rows 0 and 3 rather than 0 and 1, so the listener receives the same
            // number for 风速 as it does for the fourth row of a mode 4 board.
            if (position == 0){                     // 填充 电源对应 右边的标签
                holder.itemView.setTag(0);          // tag 用于点击时识别该项
                holder.valueText.setText(DeviceMappingUtils.getModeName(values.get(position)));
            }else if(position == 1){                // 填充 风速 对应 右边的标签
                holder.itemView.setTag(3);          // tag 用于点击时识别该项
                holder.valueText.setText(DeviceMappingUtils.getModeName(values.get(1)));
            }
        }
    }

    @NonNull
    @Override
    public CtrlViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ic_activity_ctrl_board_item, parent, false);
        // The subscription is made once per created view, not on each bind, so one view never
        // carries more than one click stream.
        RxView.clicks(v)
                .throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe(unit -> onItemClicked(v,unit));
        return new CtrlViewHolder(v);
    }

    private void onItemClicked(View v,Unit unit) throws Throwable {
        if (listener != null){
            // The cast needs the int tag that onBindViewHolder sets on every row it binds.
            listener.onValueClicked((int) v.getTag());   // 传出该项的 tag 标识
        }
    }

    @Override
    public int getItemCount() {
        // Only a first value of exactly "0-1" shows every label row. Any other first value limits
        // the list to the first row, and an empty values list throws here.
        if (values.get(0).equals("0-1")){
            return labels.length;
        }else {
            return 1;
        }

    }

    public void setListener(OnCtrlValueClickListener listener){
        this.listener = listener;
    }

    public interface OnCtrlValueClickListener{
        void onValueClicked(int position);
    }
}
