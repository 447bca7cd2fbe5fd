package com.example.skuo.yuezhan.Entity.EzToken;

/**
 * The camera cloud's answer to an SMS-code request or a code check, relayed by the backend: its own
 * code ("200" = success) and message.
 */
public class EZregister {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
