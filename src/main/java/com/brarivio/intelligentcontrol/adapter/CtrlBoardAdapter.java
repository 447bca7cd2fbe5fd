/*
 * Shows one row per virtual device, each bound to a command entry that pairs a device guid and
 * name with a value string. The constructor first tops up the caller's command list in place,
 * adding blank-valued commands for devices that have none. Rows are then bound from that list by
 * position, while the row count comes from the device list. Clicks are throttled and pass the
 * row's command to the listener given to setListener.
 */
package com.brarivio.intelligentcontrol.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarivio.intelligentcontrol.Durations;
import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.bean.ICSceneModel;
import com.brarivio.intelligentcontrol.bean.ICVirtualDeviceModel;
import com.brarivio.intelligentcontrol.util.DeviceMappingUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class CtrlBoardAdapter extends RecyclerView.Adapter<CtrlBoardViewHolder> {

    private List<ICVirtualDeviceModel.DataBean> devices;
    private List<ICSceneModel.DataBean.ScenePhysicalResponsesBean.CmdsBean> cmds;
    private CtrlBoardListener listener;

    public CtrlBoardAdapter(List<ICVirtualDeviceModel.DataBean> devices, List<ICSceneModel.DataBean.ScenePhysicalResponsesBean.CmdsBean> cmds) {
        super();
        // The list is kept by reference, so commands added below also appear in the caller's list.
        this.cmds = cmds;
        this.devices = devices;
        // An empty list gets one blank command per device, in device order, so command positions
        // line up with device positions.
        if (cmds.size() == 0) {
            for (int i = 0; i < this.devices.size(); i++) {
                ICSceneModel.DataBean.ScenePhysicalResponsesBean.CmdsBean cmd = new ICSceneModel.DataBean.ScenePhysicalResponsesBean.CmdsBean();
                cmd.setDeviceGuid(this.devices.get(i).getGuid());
                cmd.setDeviceName(this.devices.get(i).getName());
                cmd.setValue("");
                this.cmds.add(cmd);
            }
        } else {
            // This only runs when there are fewer commands than devices; an equal or larger list
            // is left as it is.
            if (this.cmds.size() < this.devices.size()) {
                for (int i = 0; i < this.devices.size(); i++) {
                    boolean isExist = false;
                    for (int j = 0; j < this.cmds.size(); j++) {
                        if (cmds.get(j).getDeviceGuid().equals(this.devices.get(i).getGuid())) {
                            isExist = true;
                        }
                    }
                    if (!isExist) {
                        ICSceneModel.DataBean.ScenePhysicalResponsesBean.CmdsBean cmd = new ICSceneModel.DataBean.ScenePhysicalResponsesBean.CmdsBean();
                        cmd.setDeviceGuid(this.devices.get(i).getGuid());
                        cmd.setDeviceName(this.devices.get(i).getName());
                        cmd.setValue("");
                        this.cmds.add(cmd);
                    }
                    // Scanning stops once the counts match. Example: devices A, B, C and commands
                    // for A and C; B is added, the count reaches 3, and the loop ends.
                    if (this.cmds.size() == this.devices.size()) {
                        break;
                    }
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder built for one position is never reused
        // for another.
        return position;
    }

    private void onItemClick(View view, Unit unit) throws Throwable {
        if (listener != null) {
            listener.onCmdClick((ICSceneModel.DataBean.ScenePhysicalResponsesBean.CmdsBean) view.getTag());
        }
    }

    @NonNull
    @Override
    public CtrlBoardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ic_activity_ctrl_board_item, parent, false);
        // throttleFirst passes the first click and drops later clicks within
        // Durations.delayMillis. The tag is read when the click happens, so it reflects the latest
        // bind.
        RxView.clicks(view).throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe(unit -> onItemClick(view, unit));
        return new CtrlBoardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CtrlBoardViewHolder holder, int position) {
        // Row count comes from devices, so cmds must have at least as many entries as devices.
        holder.cmd = cmds.get(position);
        holder.rootView.setTag(holder.cmd);
        holder.numText.setText(holder.cmd.getDeviceName());
        // The description is set only when some device has the command's guid; otherwise desText
        // keeps its earlier text.
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).getGuid().equals(holder.cmd.getDeviceGuid())) {
                holder.desText.setText(DeviceMappingUtils.getModeName(cmds.get(position).getValue()));
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public void setListener(CtrlBoardListener listener) {
        this.listener = listener;
    }

    public interface CtrlBoardListener {
        void onCmdClick(ICSceneModel.DataBean.ScenePhysicalResponsesBean.CmdsBean cmd);
    }
}
