package com.example.skuo.yuezhan.module.msg;

import androidx.lifecycle.b0;
import androidx.lifecycle.v;

import com.blankj.utilcode.util.a0;
import com.example.skuo.yuezhan.entity.message.Message;

public class MsgDetailViewModel  extends b0 {
    v<MessageDetail> detailLiveData = new v<>();

    public v<MessageDetail> getDetailLiveData() {
        return detailLiveData;
    }

    public MsgDetailViewModel() {
    }

    /**
     * Copies title and content and turns the time into display text.
     */
    public void loadDetail(Message msg){
        MessageDetail detail = new MessageDetail();
        detail.setTitle(msg.getTitle());
        detail.setContent(msg.getContent());
        detail.setTime(
                a0.d( msg.getCreationTime()*1000L,"yyyy年MM月dd日 HH:mm"));
        detailLiveData.n(detail);
    }
}
