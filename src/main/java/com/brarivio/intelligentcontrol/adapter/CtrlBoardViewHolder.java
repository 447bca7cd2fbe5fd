/*
 * Holds the views of one control-board row, looked up by id once: the root view, which carries the
 * bound command as its tag, the device-name text and the value-description text.
 */
package com.brarivio.intelligentcontrol.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.bean.ICSceneModel;

public class CtrlBoardViewHolder extends RecyclerView.ViewHolder {
    final View rootView;
    final TextView numText;
    final TextView desText;
    ICSceneModel.DataBean.ScenePhysicalResponsesBean.CmdsBean cmd;

    public CtrlBoardViewHolder(@NonNull View itemView) {
        super(itemView);
        rootView = itemView;
        numText = itemView.findViewById(R.id.tv_ctrl_num);
        desText = itemView.findViewById(R.id.tv_ctrl_des);
    }
}
