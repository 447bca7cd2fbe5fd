/*
 * Holds one process-wide Paho MqttClient. connect builds the client and options, then calls
 * reconnect, which blocks, retrying once a second until it is connected or has failed ten times.
 * After every successful connect the manager subscribes to the house's magicMirror and server
 * topics and posts ICMqttIsOk(true) on EventBus. Connection loss and exhausted retries post false.
 * Each incoming message is parsed into an ICMQTTMessageModel and posted for MqttMessageDispatcher
 * to decrypt. The client id and topics read HOUSE_ID from SPUtils, so it must be set before
 * getInstance and connect.
 */
package com.brarivio.intelligentcontrol.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.brarivio.intelligentcontrol.bean.ICMQTTMessageModel;
import com.brarivio.intelligentcontrol.bean.ICMqttIsOk;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;

public class MqttManager {
    private static final String TAG = "f"; // 日志标签

    // 底层客户端
    private MqttClient mqttClient;

    // 设置
    private MqttConnectOptions connectOptions;

    private String clientId;

    // 单例模式
    @SuppressLint("StaticFieldLeak")
    private static volatile MqttManager instance;


    /**
     * The context is not stored. clientId is fixed here from HOUSE_ID and the Android ID, so a
     * later house change only takes effect after clearInstance and a new getInstance.
     */
    private MqttManager(Context context) {
        clientId = "Android_" + SPUtils.getInstance().getInt("HOUSE_ID") + "_" + DeviceUtils.getAndroidID();
    }

    public static MqttManager getInstance(Context context) {
        Log.d(TAG, "mqttManager=" + instance);
        if (instance == null) {
            // Double-checked creation that locks on Object.class. The volatile field makes the new
            // instance visible to other threads.
            synchronized (Object.class) {

                Log.d(TAG, "synchronized mqttManager=" + instance);
                if (instance == null) {
                    instance = new MqttManager(context);
                }
            }
        } else {
            Log.d(TAG, "else mqttManager=" + instance);

        }
        return instance;
    }

    /**
     * Runs synchronously: it returns only after reconnect has succeeded or given up, so call it
     * from a background thread.
     */
    public void connect(String serverHost, String serverPort, String userName, String password) {
        Log.d(TAG, "开始连接Mqtt");
        try {
            // MemoryPersistence keeps in-flight QoS state in RAM only, so that state is lost when
            // the process ends.
            mqttClient = new MqttClient("tcp://" + serverHost + ":" + serverPort, clientId, new MemoryPersistence());
            connectOptions = new MqttConnectOptions();
            // With a clean session the broker forgets subscriptions, which is why subscribeTopics
            // runs after every connect and every automatic reconnect.
            connectOptions.setCleanSession(true);
            connectOptions.setUserName(userName);//用户名
            connectOptions.setPassword(password.toCharArray());//密码
            connectOptions.setConnectionTimeout(5);
            connectOptions.setKeepAliveInterval(20);
            connectOptions.setAutomaticReconnect(true);
            // 回调
            mqttClient.setCallback(new MqttCallbackHandler());
            Log.d(TAG, "用户ID:" + clientId);
            reconnect();
        } catch (MqttException e) {
            e.printStackTrace();
            Log.e(TAG, "connect: " + e);
        }
    }

    //断开连接
    public void disconnect() {
        if (mqttClient != null) {
            try {
                if (mqttClient.isConnected()) {
                    mqttClient.disconnect();
                }
                mqttClient.close();
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isConnected() {
        if (mqttClient != null) {
            return mqttClient.isConnected();
        }
        return false;
    }

    /**
     * Messages sent before connect has created a client are dropped without notice. Publish
     * errors, including those while disconnected, are printed and swallowed.
     */
    public void publish(String topic, String msg, boolean isRetained, int qos) {
        try {
            if (mqttClient != null) {
                MqttMessage message = new MqttMessage();
                message.setQos(qos);
                message.setRetained(isRetained);
                message.setPayload(msg.getBytes());
                mqttClient.publish(topic, message);
                Log.e(TAG, "topic=" + topic + "--msg=" + msg + "--isRetained" + isRetained);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * This only drops the reference and does not disconnect the client.
     */
    public void clearInstance() {
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * 初始化连接并订阅
     */
    public void reconnect() {
        try {
            // Counts failures. It starts at 1 and increments on each MqttException; after the
            // tenth consecutive failure it reaches 11, exceeds 10, and the method posts
            // ICMqttIsOk(false) and returns.
            long lPauseTime = 1;
            //循环尝试重连
            while (true) {
                try {
                    //查看是否为已连接状态
                    if (mqttClient.isConnected()) {
                        lPauseTime = 1L;
                        Log.e(TAG, "连接--------成功");
                        //连接成功后，订阅主题
                        subscribeTopics();
                        ICMqttIsOk mqttIsOk = new ICMqttIsOk(true);
                        EventBus.getDefault().post(mqttIsOk);

                        return;
                    } else {
                        System.out.println("***** client to connect *****");
                        Log.e(TAG, "连接中");
                        //发起连接
                        mqttClient.connect(connectOptions);
                        //完成连接
                        if (mqttClient.isConnected()) {
                            Log.e(TAG, "连接--------成功");
                            subscribeTopics();
                            ICMqttIsOk mqttIsOk = new ICMqttIsOk(true);
                            EventBus.getDefault().post(mqttIsOk);

                            return;
                        }
                    }
                } catch (MqttException e) {
                    e.printStackTrace();
                    Log.e(TAG, "重新连接 mqtt reconnect times = {} try again...,error = {}" + lPauseTime++);
                    if(lPauseTime > 10){
                        ICMqttIsOk mqttIsOk = new ICMqttIsOk(false);
                        EventBus.getDefault().post(mqttIsOk);
                        return;
                    }
                }
                // Waits one second between attempts. An interrupt is only printed and the loop
                // continues.
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 关闭连接
     */
    public void close() {
        if (mqttClient == null) {
            return;
        }
        try {
            mqttClient.disconnect();
            mqttClient.close();
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * 订阅主题
     */
    public void subscribeTopics() {
        //订阅的主题
        String[] topicFilters = new String[]{
                "smart_home/magicMirror/" + SPUtils.getInstance().getInt("HOUSE_ID") + "/#",
                "smart_home/server/" + SPUtils.getInstance().getInt("HOUSE_ID") + "/#"
        };
        //QOS
        int[] qos = new int[]{2, 2};

        // Subscribes at QoS 2 with the # wildcard to everything under
        // smart_home/magicMirror/<HOUSE_ID>/ and smart_home/server/<HOUSE_ID>/. A missing client
        // makes this a no-op.
        if (mqttClient != null) {
            try {
                mqttClient.subscribe(topicFilters, qos);
                Log.e(TAG, "开始订阅主题");
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

    //回调
    public class MqttCallbackHandler implements MqttCallbackExtended {
        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            // The first connect is handled inside reconnect, so only automatic reconnects
            // resubscribe and announce success here.
            if (reconnect) {
                //自动重连成功后，重新订阅主题
                subscribeTopics();
                ICMqttIsOk mqttIsOk = new ICMqttIsOk(true);
                EventBus.getDefault().post(mqttIsOk);
            }
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {
            // Parse failures are logged and the message is dropped, so no exception leaves
            // messageArrived.
            try {
                String messageBody = new String(message.getPayload());
                //解析
                JSONObject jsonObject = JSON.parseObject(messageBody);
                Log.e(TAG, "接收消息==" + jsonObject.toString());
                ICMQTTMessageModel model = JSON.toJavaObject(jsonObject, ICMQTTMessageModel.class);
                EventBus.getDefault().post(model);
            } catch (Exception e) {
                Log.e(TAG, "messageArrived: " + e);
            }
        }

        @Override
        public void connectionLost(Throwable cause) {
            //失去连接
            Log.e(TAG, "MQTT连接断开，发起重连......");
            //断开连接
            ICMqttIsOk mqttIsOk = new ICMqttIsOk(false);
            EventBus.getDefault().post(mqttIsOk);
            // connect always enables automatic reconnect, so Paho restores the link itself and
            // connectComplete finishes the job. The manual close and reconnect run only if that
            // option has been turned off.
            if (!connectOptions.isAutomaticReconnect()) {
                close();
                //重新连接
                reconnect();
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
            //发布消息成功的回调通知
            Log.e(TAG, "发布消息成功的回调:" + token.isComplete());
        }


    }
}
