/*
 * Maps the server response with MQTT broker settings: a result code, a message and a list of
 * entries. Each entry holds an enable flag, the extraNet address, a port, a username, an encrypted
 * password and a salt. Only enable can be changed after parsing.
 */
package com.brarivio.intelligentcontrol.bean;

import java.util.List;

/**
 * Broker settings; passwd is AES encrypted with a key made from salt.
 */
public class ICMQTTModel {
    private int code;
    private String message;
    /**
     * A list, so the response can carry more than one broker entry.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Integer flag, the only setting here with a setter.
         */
        private int enable;
        private String extraNet;
        private int port;
        private String username;
        private String passwd;
        /**
         * Needed alongside passwd, since the password key is made from it.
         */
        private String salt;

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public String getExtraNet() {
            return extraNet;
        }

        public int getPort() {
            return port;
        }

        public String getUsername() {
            return username;
        }

        public String getPasswd() {
            return passwd;
        }

        public String getSalt() {
            return salt;
        }
    }
}
