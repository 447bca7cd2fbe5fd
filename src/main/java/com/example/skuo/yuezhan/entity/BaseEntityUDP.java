package com.example.skuo.yuezhan.Entity;

/**
 * The envelope of the smart-home gateway's UDP replies (Util.UDPconnectUtils): a numeric code, 0
 * for success, a message and the data, which callers turn back into JSON to read as their own type.
 */
public class BaseEntityUDP<T> {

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
