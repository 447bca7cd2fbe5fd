/*
 * Carries the payment data for a submitted goods order: payment info, a callback URL, a pay code,
 * a body text and the amount to pay. Every field is a String with a plain getter and setter.
 * PayMoney must therefore be parsed by callers before any arithmetic.
 */
package com.example.skuo.yuezhan.Entity.Market;

public class CommitGoodsOrder {

    /**
     * PaymentInfo : PaymentInfo
     * AliPayCallbackUrl : AliPayCallbackUrl
     * PayCode : PayCode
     */

    private String PaymentInfo;
    private String AliPayCallbackUrl;
    private String PayCode;

    public String getPaymentInfo() {
        return PaymentInfo;
    }

    public void setPaymentInfo(String PaymentInfo) {
        this.PaymentInfo = PaymentInfo;
    }

    public String getAliPayCallbackUrl() {
        return AliPayCallbackUrl;
    }

    public void setAliPayCallbackUrl(String AliPayCallbackUrl) {
        this.AliPayCallbackUrl = AliPayCallbackUrl;
    }

    public String getPayCode() {
        return PayCode;
    }

    public void setPayCode(String PayCode) {
        this.PayCode = PayCode;
    }

    /**
     * Body and PayMoney do not appear in the sample above and stay null when absent.
     */
    private String Body;
    private String PayMoney;

    public String getBody() {
        return Body;
    }

    public void setBody(String Body) {
        this.Body = Body;
    }

    public String getPayMoney() {
        return PayMoney;
    }

    public void setPayMoney(String PayMoney) {
        this.PayMoney = PayMoney;
    }
}
