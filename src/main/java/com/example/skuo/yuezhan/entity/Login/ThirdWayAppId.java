/*
 * Holds three string settings: a QQ app id, a WeChat app id and an Alipay sign value. Each has a
 * plain getter and setter with no validation. Any value left unset stays null.
 */
package com.example.skuo.yuezhan.Entity.Login;

public class ThirdWayAppId {
    private String QQAppId;

    public String getQQAppId() {
        return QQAppId;
    }

    public void setQQAppId(String QQAppId) {
        this.QQAppId = QQAppId;
    }

    public String getWeChatAppId() {
        return WeChatAppId;
    }

    public void setWeChatAppId(String weChatAppId) {
        WeChatAppId = weChatAppId;
    }

    private String WeChatAppId;
    private String AlipaySign;

    public String getAlipaySign() {
        return AlipaySign;
    }

    public void setAlipaySign(String alipaySign) {
        AlipaySign = alipaySign;
    }
}
