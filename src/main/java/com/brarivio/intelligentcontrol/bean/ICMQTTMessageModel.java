package com.brarivio.intelligentcontrol.bean;

/**
 * An MQTT message as received: data is the AES/Base64 payload, key the AES key seed.
 */
public class ICMQTTMessageModel {
    private String type;
    private String data;
    private String key;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
