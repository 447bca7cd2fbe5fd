/*
 * Handles refunds for market orders: paging a user's refunds by status, filing a refund request as
 * a form POST, and reading one refund's detail. A detail can be read either by refund id or by
 * order line id. Both detail calls yield the same GoodsOrderRefundDetail type, so either result
 * can be handled the same way.
 */
package com.example.skuo.yuezhan.API;

import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.Market.GoodsOrderRefundDetail;
import com.example.skuo.yuezhan.Entity.Market.GoodsOrderRefundEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface GoodsOrderRefundAPI {

    /**
     * The user id goes in the path, while the status filter and paging values go in the query
     * string.
     */
    @GET("GoodsRefund/GetGoodsRefunds/{userId}/")
    Observable<BaseEntity<GoodsOrderRefundEntity>> httpGetGoodsOrderRefundListRx(@Path("userId") int userId,
                                                                                 @Query("status") int status,
                                                                                 @Query("page") int page,
                                                                                 @Query("pageSize") int pageSize
    );

    /**
     * 申请退款
     */
    @FormUrlEncoded
    @POST("GoodsRefund/GoodsRefund/")
    Observable<BaseEntity> httpPostGoodsOrderRefundRx(@Field("RefundType") int RefundType,
                                                      @Field("Quantity") int Quantity,
                                                      @Field("Reason") int Reason,
                                                      @Field("OrderSlaverId") int OrderSlaverId,
                                                      @Field("UserId") int UserId,
                                                      @Field("Remark") String Remark
    );

    /**
     * Takes the refund's own id as a query parameter. The next call takes an order line id in the
     * path instead, and both parse into the same detail type.
     */
    @GET("GoodsRefund/GetGoodsRefundDetail/")
    Observable<BaseEntity<GoodsOrderRefundDetail>> httpGetGoodsOrderRefundRx(@Query("id") int id
    );

    /**
     * The Java argument is named id, but Retrofit binds it to the {orderSlaveId} path segment by
     * its annotation name.
     */
    @GET("GoodsRefund/GetGoodsRefundDetailForOrderSlaveId/{orderSlaveId}")
    Observable<BaseEntity<GoodsOrderRefundDetail>> httpGetGoodsOrderRefundForSalveIdRx(@Path("orderSlaveId") int id
    );
}
