/*
 * Three calls keyed by phone number: one requests an SMS code, one sends the phone together with
 * that code, and one reads the user's token. The first two share the EZregister result type.
 */
package com.example.skuo.yuezhan.API;

import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.EzToken.EZregister;
import com.example.skuo.yuezhan.Entity.EzToken.EzTokenEntity;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface EzTokenAPI {
    @GET("EZSDK/GetEZTokenSMS_Json/")
    Observable<BaseEntity<EZregister>> httpGetEZtokenSMSRx(
            @Query("userPhone") String userPhone
    );

    @GET("EZSDK/OpenYSService_Json/")
    Observable<BaseEntity<EZregister>> httpGetEZtokenCheckPhoneRx(
            @Query("userPhone") String userPhone,
            @Query("smsCode") String smsCode
    );

    @GET("EZSDK/GetUserEZToken_Json/")
    Observable<BaseEntity<EzTokenEntity>> httpGetEZtokenRx(
            @Query("userPhone") String userPhone
    );
}
