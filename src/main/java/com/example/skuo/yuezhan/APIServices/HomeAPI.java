/*
 * Retrofit calls for the home screen. The home content and the house list take no parameters, and
 * the advertisement detail call puts its int id in the URL path; each result arrives wrapped in
 * BasicResponse.
 */
package com.example.skuo.yuezhan.APIServices;

import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.advertise.AdvertiseDetail;
import com.example.skuo.yuezhan.entity.home.HomeContent;
import com.example.skuo.yuezhan.entity.house.House;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface HomeAPI {
    // 获取首页内容
    @GET("api/homepage")
    Observable<BasicResponse<HomeContent>> homeDataAPI();

    // 获取我的住房列表
    @GET("api/homepage/houses")
    Observable<BasicResponse<ArrayList<House>>> housesDataAPI();

    // 获取广告详情
    @GET("api/homepage/ads/{id}")
    Observable<BasicResponse<AdvertiseDetail>> housesAdvertisementAPI(@Path("id") int id);
}
