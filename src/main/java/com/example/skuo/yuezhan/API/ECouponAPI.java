/*
 * Declares two coupon queries: a paged list of a user's e-coupons filtered by type and status, and
 * the coupons a store order can use given its amount and the coupons already chosen.
 */
package com.example.skuo.yuezhan.API;

import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.ECoupon.ECoupon;
import com.example.skuo.yuezhan.Entity.Market.GoodsCoupon;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ECouponAPI {
    @GET("ECoupon/GetUserECoupon_V2_Json/")
    Observable<BaseEntity<ECoupon>> httpsGetUserECouponRx(@Query("page") int page,
                                                 @Query("pageSize") int pageSize,
                                                 @Query("UserID") int UserID,
                                                 @Query("Type") int TYpe,
                                                 @Query("Status") int Status);
    /**
     * Query keys keep the inputDto. prefix exactly as written. orderMoney goes out as the double's
     * text form, and a null usedEcouponIds is left out of the URL.
     */
    @GET("ECouponWallet/GetEcouponsForOrder/")
    Observable<BaseEntity<GoodsCoupon>> httpsGetgoodsCouponRx(
            @Query("inputDto.storeId") int storeId,
            @Query("inputDto.orderMoney") double orderMoney,
            @Query("inputDto.userId")int userId,
            @Query("inputDto.usedEcouponIds") String usedEcouponIds
    );
}
