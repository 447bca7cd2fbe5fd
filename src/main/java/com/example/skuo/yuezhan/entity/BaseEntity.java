package com.example.skuo.yuezhan.Entity;

/**
 * The older generation's answer envelope (API/*): a numeric code, 0 for success, the server's
 * message and the data.
 */
public class BaseEntity<T> {

    private int Code;
    private String Msg;
    private T Data;

    public int getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    public T getData() {
        return Data;
    }
}
