/*
 * Covers goods orders from start to end: submitting an order built from an array of modules,
 * paging a user's orders by status, loading one order, and paying again for an existing order. It
 * also covers cancelling an order, confirming receipt of one, and removing one. Submit and re-pay
 * both return CommitGoodsOrder, while the three state changes return an untyped BaseEntity.
 */
package com.example.skuo.yuezhan.API;

import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.Market.CommitGoodsOrder;
import com.example.skuo.yuezhan.Entity.Market.CommitOrderModule;
import com.example.skuo.yuezhan.Entity.Market.GoodsOrderDetail;
import com.example.skuo.yuezhan.Entity.Market.GoodsOrderList;
import com.example.skuo.yuezhan.Module.Market.GoodsOrderPage.GoodsOrderDetailActivity;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface GoodsOrderAPI {
    /**
     * 提交订单
     */
    @POST("GoodsOrder/SubmitOrderV2/{userId}/")
    Observable<BaseEntity<CommitGoodsOrder>> httpCommitGoodsOrder(@Path("userId") int userId,
                                                                  @Body CommitOrderModule[] commitOrderModules
    );

    /**
     * The user id, status filter and paging values all go in the query string, not the path.
     */
    @GET("GoodsOrder/GetMyGoosOrders/")
    Observable<BaseEntity<GoodsOrderList>> httpGetGoodsOrderListRx(@Query("userId") int userId,
                                                                   @Query("status") int status,
                                                                   @Query("page") int page,
                                                                   @Query("pageSize") int pageSize
    );

    @GET("GoodsOrder/")
    Observable<BaseEntity<GoodsOrderDetail>> httpGetGoodsOrderDetailListRx(@Query("id") int id
    );

    /**
     * The re-pay body is an array of a type nested in an Activity class, serialized by the
     * configured converter. The order id goes into the path.
     */
    @POST("GoodsOrder/GoodsOrderRePayV2/{orderId}/")
    Observable<BaseEntity<CommitGoodsOrder>> httpReCommitGoodsOrder(@Path("orderId") int orderId,
                                                                    @Body GoodsOrderDetailActivity.RecommitOrderModule[] recommitOrderModules
    );

    /**
     * The cancel, confirm and remove paths have no GoodsOrder/ segment, so they resolve directly
     * under the base URL.
     */
    @PUT("Cancel/{userId}/{id}/")
    Observable<BaseEntity> httpCancelOrder(@Path("userId") int userId,
                                           @Path("id") int id
    );

    /**
     * The argument named remark fills {id} and the second argument fills {userId}, the reverse of
     * their order in the URL. The remove call below binds its arguments the same way.
     */
    @PUT("ConfirmReceive/{userId}/{id}/")
    Observable<BaseEntity> httpGoodsComfirmRx(@Path("id") int remark,
                                            @Path("userId") int userId);

    @DELETE("Remove/{userId}/{id}/")
    Observable<BaseEntity> httpGoodsDeleteRx(@Path("id") int remark,
                                               @Path("userId") int userId);
}
