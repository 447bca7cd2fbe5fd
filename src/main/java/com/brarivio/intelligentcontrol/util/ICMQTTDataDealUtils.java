/*
 * Builds outgoing MQTT commands for devices and scenes and publishes them off the caller's thread.
 * Each public send method puts guids (and, for control, the operation) into a JSON array and picks
 * a message type from whether the device's communication value is 2. buildRequest then encrypts
 * the array with a key derived from a fresh random UUID. publishRequest puts type, ciphertext and
 * UUID into a JSON payload, and an AsyncTask sends it through the MqttManager singleton to a topic
 * ending in the house id and the type. Exceptions are printed and swallowed, so callers never
 * learn whether a send failed.
 */
package com.brarivio.intelligentcontrol.util;

import com.blankj.utilcode.util.EncryptUtils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.brarivio.intelligentcontrol.bean.ICVirtualDeviceModel;

import java.util.List;
import java.util.UUID;

public class ICMQTTDataDealUtils {
    private Context context;
    public ICMQTTDataDealUtils(Context ctx){
        this.context = ctx;
    }

    /**
     * The raw UUID is sent in the key field. The AES key is the first 16 lowercase hex characters
     * of its MD5, which is exactly 16 bytes for a 128-bit key. MqttMessageDispatcher derives the
     * same key from an incoming key field to decrypt.
     */
    private MqttRequest buildRequest(String biz, JsonArray dataArray) throws Exception{
        MqttRequest request = new MqttRequest();
        request.setType(biz);
        String aesKey = UUID.randomUUID().toString();
        String keyMd5 = EncryptUtils.encryptMD5ToString(aesKey).substring(0,16).toLowerCase();
        String encrypt = AesCipher.encrypt(dataArray.toString(), keyMd5);
        request.setData(encrypt);
        request.setKey(aesKey);
        return request;
    }

    private void publishRequest(MqttRequest req){
        JsonObject payload = new JsonObject();
        payload.addProperty("type", req.getType());
        payload.addProperty("data", req.getData());
        payload.addProperty("key", req.getKey());
        // A new task is created for each request so the blocking Paho publish runs in
        // doInBackground, not on the thread that called the send method.
        new PublishTask(payload, req).execute();
    }

    // 控制设备
    public void sendDeviceControl(ICVirtualDeviceModel.DataBean dataBean, String strType) {
        try {
            JsonArray array = new JsonArray();
            JsonObject jsonObjectd = new JsonObject();
            jsonObjectd.addProperty("guid", dataBean.getGuid());
            jsonObjectd.addProperty("categoryId", dataBean.getCategoryId());
            jsonObjectd.addProperty("operation", strType);
            jsonObjectd.addProperty("sourceType", "1");
            array.add(jsonObjectd);

            Log.e("mqtt_control", "mqttDeviceCtrl: " + array);

            MqttRequest request;
            // Communication value 2 selects the Zigbee type, and that also changes the last
            // segment of the topic.
            if (dataBean.getCommunication() == 2) {
                // Zigbee 控制
                request = buildRequest("CONTROL_ZIGBEE", array);
            } else {
                request = buildRequest("CONTROL", array);
            }
            publishRequest(request);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 同步单个设备状态
    public void sendDeviceSync(ICVirtualDeviceModel.DataBean dataBean) {
        // A null device is skipped silently, unlike in sendDeviceControl.
        if (dataBean == null) return;
        try {
            JsonArray array = new JsonArray();
            JsonObject jsonObjectd = new JsonObject();
            jsonObjectd.addProperty("guid", dataBean.getGuid());
            array.add(jsonObjectd);
            MqttRequest request;
            if (dataBean.getCommunication() == 2) {
                request = buildRequest("ZIGBEE_SYNC_MOBILE_STATUS", array);
            } else {
                request = buildRequest("SYNC_MOBILE_STATUS", array);
            }
            publishRequest(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 同步设备状态列表
    public void sendDeviceStatusList(List<ICVirtualDeviceModel.DataBean> dataBeans) {
        // A null list throws here, before the try. The type is chosen from the first element only,
        // so every guid in the batch goes out under that one type.
        if (dataBeans.size() <= 0) return;
        try {
            JsonArray array = new JsonArray();
            for (int i = 0; i < dataBeans.size(); i++) {
                ICVirtualDeviceModel.DataBean dataBean = dataBeans.get(i);
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("guid", dataBean.getGuid());
                array.add(jsonObject);
            }

            Log.e("a1", "mqttDeviceStatus: " + array);
            MqttRequest request;
            if (dataBeans.get(0).getCommunication() == 2) {
                request = buildRequest("ZIGBEE_SYNC_MOBILE_STATUS", array);
            } else {
                request = buildRequest("SYNC_MOBILE_STATUS", array);
            }
            publishRequest(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 触发场景动作
    public void sendSceneAction(String guid) {
        try {
            JsonArray array = new JsonArray();
            JsonObject jsonObjectd = new JsonObject();
            jsonObjectd.addProperty("guid", guid);
            array.add(jsonObjectd);
            MqttRequest request = buildRequest("SCENE_ACTION", array);
            publishRequest(request);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // 请求 Zigbee 电量上报
    public void sendBatteryStatus(List<ICVirtualDeviceModel.DataBean> dataBeans) {
        // Unlike the status list, this sends each device's physical device guid, and it always
        // uses the Zigbee battery type whatever the communication value.
        if (dataBeans.size() <= 0) return;
        try {
            JsonArray array = new JsonArray();
            for (int i = 0; i < dataBeans.size(); i++) {
                ICVirtualDeviceModel.DataBean dataBean = dataBeans.get(i);
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("guid", dataBean.getPhysicalDeviceGuid());
                array.add(jsonObject);
            }

            Log.e("a1", "mqttDeviceStatus: " + array);
            MqttRequest request = buildRequest("ZIGBEE_SYNC_MOBILE_BATTERY", array);
            publishRequest(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is a non-static inner class so doInBackground can use the outer context to get the
     * MqttManager singleton.
     */
    private class PublishTask extends AsyncTask<Void, Void, Exception> {
        private JsonObject payload;

        private MqttRequest request;

        public PublishTask(JsonObject payload, MqttRequest request) {
            this.payload = payload;
            this.request = request;
        }

        @Override
        protected Exception doInBackground(Void... params) {
            // For house 12 and type CONTROL the topic is smart_home/mobile/12/CONTROL, published
            // not retained at QoS 2. If MqttManager has no client yet, publish does nothing.
            MqttManager.getInstance(context).publish("smart_home/mobile/" + SPUtils.getInstance().getInt("HOUSE_ID") + "/" + request.getType(), payload.toString(), false, 2);
            return null;
        }
    }
}
