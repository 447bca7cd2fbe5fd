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

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
