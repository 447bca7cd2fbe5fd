/*
 * Retrofit interface that fetches the 800 banking parameters as an RxJava Observable, sending the
 * user id in a header.
 */
package com.example.skuo.yuezhan.API;

import com.example.skuo.yuezhan.Entity.QuickEntry.Skuo800BankingEntity;

import retrofit2.http.GET;
import retrofit2.http.Header;

import rx.Observable;

public interface Skuo800BankAPI {
   @GET("SkuoPartner/Get800BankingParams/")
    Observable<Skuo800BankingEntity> httpGet800BankingRx(
            @Header("UserId")int UserId);
}
