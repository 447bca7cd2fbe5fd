/*
 * Declares the two Retrofit GET calls for advertising: the app's opening-screen advertisement and
 * the home page banner list, each returned as an RxJava Observable of the BaseEntity envelope.
 */
package com.example.skuo.yuezhan.API;

import com.example.skuo.yuezhan.Entity.Advertisement.OpenDoorBannerAdvertisement;
import com.example.skuo.yuezhan.Entity.Advertisement.OpendoorAdvertisement;
import com.example.skuo.yuezhan.Entity.BaseEntity;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The opening advertisement passes Phone, EstateId and Id as HTTP request headers rather than
 * query parameters, while the banner call uses an EstateID query parameter.
 */
public interface OpenDoorAdvertisementAPI {
    /**
     * app开屏广告接口
     *
     * @param Phone
     * @param EstateId
     * @param ID
     * @return
     */
    @GET("OpenDoorActivity/GetOpenDoorActivity/")
    Observable<BaseEntity<OpendoorAdvertisement>> getOpenDoorAdvertisement(
            @Header("Phone") String Phone,
            @Header("EstateId") int EstateId,
            @Header("Id") int ID);



    /**
     * app首页banner广告
     *
     * @param EstateID
     * @return
     */
    @GET("OpenDoorAdvertisement/GetOpenDoorAdvertisementList_V3_Json/")
    Observable<BaseEntity<OpenDoorBannerAdvertisement>> getOpenDoorBanner(
            @Query("EstateID") int EstateID

    );

}
