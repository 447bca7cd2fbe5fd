/*
 * Retrofit interface whose single call takes the full request URL at call time and sends the user
 * id in a UserId header.
 */
package com.example.skuo.yuezhan.API;

import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.QuickEntry.SkuoPartnerEntity;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

import rx.Observable;

public interface SkuoPartnerAPI {
    @GET
    Observable<BaseEntity<SkuoPartnerEntity>> httpGetSkuopartnerRx(@Url String url, @Header("UserId") int userId);
}
