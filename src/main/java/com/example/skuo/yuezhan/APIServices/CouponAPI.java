/*
 * Retrofit calls for claiming a coupon, reading one coupon by id, and listing coupons page by
 * page, filtered by Type.
 */
package com.example.skuo.yuezhan.APIServices;

import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.coupon.CouponListItem;
import com.example.skuo.yuezhan.entity.coupon.CouponReceiveParam;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CouponAPI {
    /**
     * The parameter object becomes the request body, and the server's Boolean result comes back
     * inside BasicResponse.
     */
    @POST("api/users/enjoin/coupon")
    Observable<BasicResponse<Boolean>> couponReceive(@Body CouponReceiveParam paramsBody);

    //查询优惠券详情
    @GET("api/users/coupon/single")
    Observable<BasicResponse<CouponListItem>> getCouponDetail(@Query("couponId") int couponId);

    //获取优惠券列表
    @GET("api/users/coupon")
    Observable<BasicResponse<ArrayList<CouponListItem>>> getCouponList(
            @Query("Page") int page,
            @Query("PageSize") int pageSize,
            @Query("Type") int Type);

}
