package com.brarivio.intelligentcontrol.bean;

/**
 * Reply of the smart-home PUT/POST/DELETE calls: code 0 is success, message says why not.
 */
public class ICPutResultModel {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
