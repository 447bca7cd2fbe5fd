/*
 * Declares a Retrofit GET that requests a registration verification code for the phone query
 * parameter, reading back only the BaseEntity envelope.
 */
package com.example.skuo.yuezhan.API;

import com.example.skuo.yuezhan.Entity.BaseEntity;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface PhoneVerificationCodeAPI {

    /**
     * 发送验证码
     *
     * @param phone phone
     * @return .
     */
    @GET("PhoneVerificationCode/GetAppRegistVerificationCode/")
    Observable<BaseEntity> getPhoneVerificationCode(@Query("phone") String phone);


}
