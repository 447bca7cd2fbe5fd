package com.brarivio.intelligentcontrol.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.v;
import com.brarivio.intelligentcontrol.bean.ICMQTTMessageModel;
import com.brarivio.intelligentcontrol.bean.ICMqttIsOk;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.i;
import org.eclipse.paho.client.mqttv3.k;
import org.eclipse.paho.client.mqttv3.m;

public class MqttManager {
    private static final String TAG = "f"; // 日志标签

    // 底层客户端
    private i mqttClient;

    // 设置
    private k connectOptions;

    private String clientId;

    // 单例模式
    @SuppressLint("StaticFieldLeak")
    private static MqttManager instance;


    private MqttManager(Context context) {
        clientId = "Android_" + v. a().d("HOUSE_ID") + "_" + com.blankj.utilcode.util.g_2.c();
    }

    public static MqttManager getInstance(Context context) {
        Log.d(TAG, "mqttManager=" + instance);
        if (instance == null) {
            instance = new MqttManager(context);
            synchronized (Object.class) {

                Log.d(TAG, "synchronized mqttManager=" + instance);
                if (instance != null) {
                    return instance;
                }
            }
        } else {
            Log.d(TAG, "else mqttManager=" + instance);

        }
        return instance;
    }

    public void connect(String serverHost, String serverPort, String userName, String password) {
        Log.d(TAG, "开始连接Mqtt");
        try {
            mqttClient = new i("tcp://" + serverHost + ":" + serverPort, clientId, new org.eclipse.paho.client.mqttv3.u.a());
            connectOptions = new k();
            connectOptions.q(true);
            connectOptions.v(userName);//用户名
            connectOptions.u(password.toCharArray());//密码
            connectOptions.r(5);
            connectOptions.s(20);
            connectOptions.p(true);
            // 回调
            mqttClient.g(new MqttCallbackHandler());
            Log.d(TAG, "用户ID:" + clientId);
            reconnect();
        } catch (MqttException e) {
            e.printStackTrace();
            Log.e(TAG, "connect: " + e);
        }
    }

    //断开连接
    public void disconnect() {
        if (mqttClient != null && mqttClient.e()) {
            try {
                mqttClient.c();
                mqttClient.a();
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isConnected() {
        if (mqttClient != null) {
            return mqttClient.e();
        }
        return false;
    }

    public void publish(String topic, String msg, boolean isRetained, int qos) {
        try {
            if (mqttClient != null) {
                m message = new m();
                message.i(qos);
                message.j(isRetained);
                message.h(msg.getBytes());
                mqttClient.f(topic, message);
                Log.e(TAG, "topic=" + topic + "--msg=" + msg + "--isRetained" + isRetained);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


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
            long lPauseTime = 1;
            //循环尝试重连
            while (true) {
                try {
                    //查看是否为已连接状态
                    if (mqttClient.e()) {
                        lPauseTime = 1L;
                        Log.e(TAG, "连接--------成功");
                        //连接成功后，订阅主题
                        subscribeTopics();
                        ICMqttIsOk mqttIsOk = new ICMqttIsOk(true);
                        org.greenrobot.eventbus.c.c().k(mqttIsOk);

                        return;
                    } else {
                        System.out.println("***** client to connect *****");
                        Log.e(TAG, "连接中");
                        //发起连接
                        mqttClient.b(connectOptions);
                        //完成连接
                        if (mqttClient.e()) {
                            Log.e(TAG, "连接--------成功");
                            subscribeTopics();
                            ICMqttIsOk mqttIsOk = new ICMqttIsOk(true);
                            org.greenrobot.eventbus.c.c().k(mqttIsOk);

                            return;
                        }
                    }
                } catch (MqttException e) {
                    e.printStackTrace();
                    Log.e(TAG, "重新连接 mqtt reconnect times = {} try again...,error = {}" + lPauseTime++);
                    if(lPauseTime > 10){
                        ICMqttIsOk mqttIsOk = new ICMqttIsOk(false);
                        org.greenrobot.eventbus.c.c().k(mqttIsOk);
                    }
                }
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
            mqttClient.c();
            mqttClient.a();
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
                "smart_home/magicMirror/" + v. a().d("HOUSE_ID") + "/#",
                "smart_home/server/" + v. a().d("HOUSE_ID") + "/#"
        };
        //QOS
        int[] qos = new int[]{2, 2};

        if (mqttClient != null) {
            try {
                mqttClient.h(topicFilters, qos);
                Log.e(TAG, "开始订阅主题");
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

    //回调
    public class MqttCallbackHandler implements org.eclipse.paho.client.mqttv3.g_2 {
        @Override
        public void a(String topic, m message) throws Exception {
            String messageBody = new String(message.b());
            //解析
            com.alibaba.fastjson.a jsonObject = com.alibaba.fastjson.a.parseObject(messageBody);
            Log.e(TAG, "接收消息==" + jsonObject.toString());
            ICMQTTMessageModel model = com.alibaba.fastjson.a.toJavaObject(jsonObject, ICMQTTMessageModel.class);
            org.greenrobot.eventbus.c.c().k(model);
        }

        @Override
        public void b(Throwable cause) {
            //失去连接
            Log.e(TAG, "MQTT连接断开，发起重连......");
            //断开连接
            ICMqttIsOk mqttIsOk = new ICMqttIsOk(false);
            org.greenrobot.eventbus.c.c().k(mqttIsOk);
            close();
            //重新连接
            reconnect();
        }

        @Override
        public void c(org.eclipse.paho.client.mqttv3.c token) {
            //发布消息成功的回调通知
            Log.e(TAG, "发布消息成功的回调:" + token.c());
        }


    }
}
