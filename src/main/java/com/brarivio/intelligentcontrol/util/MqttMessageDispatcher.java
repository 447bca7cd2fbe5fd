/*
 * Receives the raw ICMQTTMessageModel events that MqttManager posts, decrypts their data, and
 * turns them into typed EventBus events and DeviceManager updates according to the message type.
 * The constructor registers with EventBus, and unregister must be called to stop delivery.
 * Handling runs on an EventBus background thread. The AES key is derived from the message's key
 * field the same way ICMQTTDataDealUtils derives it when sending, and the plaintext is put into a
 * JSON array before the type branches read it.
 */
package com.brarivio.intelligentcontrol.util;

import com.blankj.utilcode.util.EncryptUtils;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brarivio.intelligentcontrol.bean.ICMQTTMessageModel;
import com.brarivio.intelligentcontrol.bean.ICMQTTZigbeeMessageModel;
import com.brarivio.intelligentcontrol.bean.ICRefrshDeviceModel;
import com.brarivio.intelligentcontrol.bean.ICSceneActionFinishModel;
import com.brarivio.intelligentcontrol.bean.ICSensorModel;
import com.brarivio.intelligentcontrol.bean.ICUpdatePhysicalDeviceStatusModel;
import com.brarivio.intelligentcontrol.bean.ICVirtualDeviceModel;
import com.brarivio.intelligentcontrol.bean.ICVirtualDeviceStatusModel;
import com.brarivio.intelligentcontrol.device.DeviceManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * @describe 将MQTT接收到的数据做转化通过事件总线发送出去
 */
public class MqttMessageDispatcher {

    private final String TAG = MqttMessageDispatcher.class.getSimpleName();

    public MqttMessageDispatcher(){

        //注册事件总线
        EventBus.getDefault().register(this);
    }

    public void unregister(){
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(ICMQTTMessageModel messageModel) throws CloneNotSupportedException {
        String content = null;
        try {
            // The key is the first 16 characters of the lowercase MD5 hex of the key field. If
            // decryption fails, content stays null and the array below stays empty.
            content = AesCipher.decrypt(messageModel.getData(), EncryptUtils.encryptMD5ToString(messageModel.getKey()).toLowerCase().substring(0, 16));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e(TAG,"解密数据=="+content);

        JSONArray array = new JSONArray();
        if(content != null){
            // A JSON array is parsed as is, and a single object is added as its string. Content of
            // any other shape leaves the array empty.
            if(content.startsWith("[")){
                array = JSON.parseArray(content);
            }else if(content.startsWith("{")){
                array.add(content);
            }
        }

        // getType must be non-null. BACKCODE is handled exactly like SYNC_MOBILE_STATUS, and types
        // that match no branch are ignored after decryption.
        if(messageModel.getType().equals("SYNC_MOBILE_STATUS") || messageModel.getType().equals("BACKCODE")){//APP与设备状态同步的回调
            // Set when any entry has category 2, so a single ICUpdatePhysicalDeviceStatusModel is
            // posted after the loop rather than one per entry.
            boolean isUpdate =false;
            for (int i = 0; i < array.size(); i++) {

                ICVirtualDeviceStatusModel deviceStatusModel = JSON.toJavaObject(array.getJSONObject(i),ICVirtualDeviceStatusModel.class);
               if (deviceStatusModel.getCategoryId() == 2){
                   isUpdate = true;
               }

                // The same entry is mapped a second time, onto the device bean, so DeviceManager
                // can update its stored state from it.
                ICVirtualDeviceModel.DataBean byGuid = JSON.toJavaObject(array.getJSONObject(i),ICVirtualDeviceModel.DataBean.class);
                DeviceManager.getInstance().updateDeviceState(byGuid,false);

                Log.e(TAG,"receiveMsg: "+deviceStatusModel.getGuid());
                EventBus.getDefault().post(deviceStatusModel);
            }

            // Physical devices are rebuilt once, after every entry has been applied, even when the
            // array is empty.
            DeviceManager.getInstance().rebuildPhysicalDevices();

            if(isUpdate){
                EventBus.getDefault().post(new ICUpdatePhysicalDeviceStatusModel());
            }

        }else if(messageModel.getType().equals("ZIGBEE_STATUS")){
            for (int i = 0; i < array.size(); i++) {
                JSONObject jsonObjectParser=array.getJSONObject(i);
                // An entry whose state has a level value is posted whole as
                // ICMQTTZigbeeMessageModel. Otherwise, temperature, humidity or PM2.5 readings
                // become an ICSensorModel, and only for guids found among DeviceManager's special
                // devices. Entries with none of these values are ignored.
                JSONObject state = jsonObjectParser.getJSONObject("state");
                String on = state.getString("level");
                if(on!=null){
                    ICMQTTZigbeeMessageModel model = JSON.toJavaObject(array.getJSONObject(i),ICMQTTZigbeeMessageModel.class);
                    Log.e(TAG, "receiveMsg: " + model.getGuid());
                    EventBus.getDefault().post(model);
                }else if(state.getString("Temperature") != null || state.getString("Humidity") != null || state.getString("PM2.5") != null){

                    List<ICVirtualDeviceModel.DataBean> specialDevices = DeviceManager.getInstance().getSpecialDevices();
                    if(specialDevices.size() > 0){
                        for (ICVirtualDeviceModel.DataBean dataBean : specialDevices) {

                            if (dataBean.getGuid().equals(jsonObjectParser.getString("guid"))) {
                                ICSensorModel sensorModel = new ICSensorModel();
                                sensorModel.setGuid(dataBean.getGuid());
                                sensorModel.setTemperature(state.getString("Temperature"));
                                sensorModel.setHumidity(state.getString("Humidity"));
                                sensorModel.setAirQuality(state.getString("PM2.5"));
                                EventBus.getDefault().post(sensorModel);
                            }
                        }
                    }
                }
            }

        }else if(messageModel.getType().equals("SCENE_BACKCODE")){//场景动作回调
            // Posts an empty finish event; the decrypted content is not read for this type.
            ICSceneActionFinishModel finishModel = new ICSceneActionFinishModel();
            EventBus.getDefault().post(finishModel);
        }else if(messageModel.getType().equals("STATUS")){ // 设备主动上报
            //上报的设备信息元数据

            DeviceManager.getInstance().updateFromJson(array);

            // Posted after DeviceManager has applied the reported array, so subscribers see the
            // updated state.
            EventBus.getDefault().post(new ICUpdatePhysicalDeviceStatusModel());
        }else if(messageModel.getType().equals("ZIGBEE_DEVICE_UPDATE")){

            // Only signals a refresh; the decrypted content is not used.
            EventBus.getDefault().post(new ICRefrshDeviceModel());
        }
    }
}
