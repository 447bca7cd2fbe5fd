/*
 * Wraps one package-private PaymentInfo string, null until set, behind a getter and a setter.
 */
package com.example.skuo.yuezhan.Entity.ParkingFee;

public class ParkingFeeSubmit {
    String PaymentInfo;

    public String getPaymentInfo() {
        return PaymentInfo;
    }

    public void setPaymentInfo(String paymentInfo) {
        PaymentInfo = paymentInfo;
    }
}
