/*
 * Turns a Message into a MessageDetail, formatting its creation time for display, and publishes
 * the result through detailLiveData.
 */
package com.example.skuo.yuezhan.module.msg;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.TimeUtils;
import com.example.skuo.yuezhan.entity.message.Message;

public class MsgDetailViewModel  extends ViewModel {
    MutableLiveData<MessageDetail> detailLiveData = new MutableLiveData<>();

    public MutableLiveData<MessageDetail> getDetailLiveData() {
        return detailLiveData;
    }

    public MsgDetailViewModel() {
    }

    public void loadDetail(Message msg){
        MessageDetail detail = new MessageDetail();
        detail.setTitle(msg.getTitle());
        detail.setContent(msg.getContent());
        detail.setTime(
                TimeUtils.millis2String( msg.getCreationTime()*1000L,"yyyy年MM月dd日 HH:mm"));
        // setValue must be called on the main thread.
        detailLiveData.setValue(detail);
    }
}
