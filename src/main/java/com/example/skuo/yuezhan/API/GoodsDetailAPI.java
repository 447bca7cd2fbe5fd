/*
 * Fetches one goods item by id, either as a typed GoodsDetail or as an untyped rich-detail
 * payload.
 */
package com.example.skuo.yuezhan.API;

import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.Market.GoodsDetail;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface GoodsDetailAPI {
    /**
     * The leading slash makes Retrofit resolve these paths from the host root and ignore any path
     * in the base URL.
     */
    @GET("/Goods/{id}")
    Observable<BaseEntity<GoodsDetail>> httpsGetGoodsDetailRx(@Path("id")int id);

    @GET("/Goods/Details/{id}")
    Observable<BaseEntity> httpsGetGoodsRichDetailRx(@Path("id")int id);

}
