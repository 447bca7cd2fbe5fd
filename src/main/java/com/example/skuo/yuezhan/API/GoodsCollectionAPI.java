/*
 * Manages a user's favourite goods through the Favourite resource. A form POST adds an item,
 * DELETE removes one, GET pages through the list, and a check call reports whether a goods item is
 * already saved.
 */
package com.example.skuo.yuezhan.API;

import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.Market.GoodsCollection;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface GoodsCollectionAPI {
    @FormUrlEncoded
    @POST("Favourite/")
    Observable<BaseEntity<Integer>> httpsPutGoodsCollectionRx(@Field("GoodsId") int GoodsId,
                                                              @Field("UserId") int UserId
    );

    /**
     * Path values bind by name, not by position: the first argument fills {id} and the second
     * fills {userId}, even though the URL puts the user id first.
     */
    @DELETE("Favourite/{userId}/{id}")
    Observable<BaseEntity> httpsDeleteGoodsCollectionRx(@Path("id")int id,
                                                        @Path("userId")int userId
    );

    @GET("Favourite/")
    Observable<BaseEntity<GoodsCollection>> httpsGetGoodsCollectionRx(@Query("UserId") int UserId,
                                                                      @Query("Page") int Page,
                                                                      @Query("PageSize") int PageSize
    );

    /**
     * Here too goodsId is the first argument but fills the second path segment. The answer arrives
     * as an Integer payload.
     */
    @GET("Favourite/CheckGoodsIsInFavourite/{userId}/{goodsId}/")
    Observable<BaseEntity<Integer>> httpsCheckGoodsCollectionRx(@Path("goodsId")int goodsId,
                                                                @Path("userId")int userId
    );
}
