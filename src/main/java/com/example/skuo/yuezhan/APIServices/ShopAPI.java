/*
 * Retrofit interface for the shop. It covers goods lists and details, the shopping cart, discount
 * calculation, orders and their payment, evaluations and refunds. Most write calls take a raw
 * okhttp RequestBody that the caller encodes. One pay URL is declared three times with different
 * result types, so the caller chooses how the data field is parsed. Every path begins with a
 * slash, so Retrofit resolves it against the host root.
 */
package com.example.skuo.yuezhan.APIServices;

import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.WechatPayParam;
import com.example.skuo.yuezhan.entity.shop.CartItem;
import com.example.skuo.yuezhan.entity.shop.CommentListItem;
import com.example.skuo.yuezhan.entity.shop.DiscountCalculateParam;
import com.example.skuo.yuezhan.entity.shop.DiscountCalculateResult;
import com.example.skuo.yuezhan.entity.shop.GoodsDetail;
import com.example.skuo.yuezhan.entity.shop.GoodsListItem;
import com.example.skuo.yuezhan.entity.shop.OrderDetail;
import com.example.skuo.yuezhan.entity.shop.OrderListItem;
import com.example.skuo.yuezhan.entity.shop.PayOrderWait;
import com.example.skuo.yuezhan.entity.shop.RefundDetail;
import com.example.skuo.yuezhan.entity.shop.RefundItem;
import com.example.skuo.yuezhan.entity.shop.RefundSuccess;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ShopAPI {
    /**
     * When estateId is null, Retrofit leaves the EstateId query out of the URL, while the three
     * int parameters are always sent.
     */
    @GET("/api/shop/goods/goods")
    Observable<BasicResponse<ArrayList<GoodsListItem>>> getGoodsList(@Query("Page") int index,
                                                           @Query("PageSize") int pageSize,
                                                           @Query("EstateId") Integer estateId,
                                                           @Query("isWater") int isWater);
    /**
     * Uses the same paging and nullable EstateId handling as getGoodsList, without the isWater
     * filter.
     */
    @GET("/api/shop/shoppingtrolley/shopcar")
    Observable<BasicResponse<ArrayList<CartItem>>> getShopCartList(@Query("Page") int index,
                                                                   @Query("PageSize") int pageSize,
                                                                   @Query("EstateId") Integer estateId);
    /**
     * The RequestBody is sent as the caller built it, with its own content type; no converter runs
     * on it.
     */
    @POST("/api/shop/shoppingtrolley/add")
    Observable<BasicResponse<Integer>> addShoppingCar(@Body RequestBody body);

    @GET("/api/shop/goods/detail")
    Observable<BasicResponse<GoodsDetail>> getGoodsDetail(@Query("id") int id);
    /**
     * Unlike the cart writes, this call takes a typed DiscountCalculateParam that the configured
     * converter serialises.
     */
    @POST("/api/shop/shoppingtrolley/calculate")
    Observable<BasicResponse<DiscountCalculateResult>> goodsDiscountCalculate(@Body DiscountCalculateParam body);
    @GET("/api/shop/goods/evaluate/list")
    Observable<BasicResponse<ArrayList<CommentListItem>>> getGoodsCommentList(@Query("goodsId")int goodsId);

    /**
     * updateCartCount and cartDeletelist both post caller-built bodies and answer with a Boolean
     * inside BasicResponse.
     */
    @POST("/api/shop/shoppingtrolley/update")
    Observable<BasicResponse<Boolean>> updateCartCount(@Body RequestBody body);
    @POST("/api/shop/shoppingtrolley/deletelist")
    Observable<BasicResponse<Boolean>> cartDeletelist(@Body RequestBody body);
    /**
     * Posts to pay/wait, which is a different URL from the pay/waitpayfor used by the three
     * order-detail pay methods below.
     */
    @POST("/api/shop/order/pay/wait")
    Observable<BasicResponse<PayOrderWait>> goodsCartToOrder(@Body RequestBody body);
    @GET("/api/shop/goods/coupongoods")
    Observable<BasicResponse<ArrayList<GoodsListItem>>> getCouponGoodsList(@Query("couponId")int couponId);

    /**
     * payStatus is an int query parameter sent on every call, so a caller cannot omit it here.
     */
    @GET("/api/shop/order/orderlist")
    Observable<BasicResponse<ArrayList<OrderListItem>>> getOrderList(@Query("Page") int index,
                                                                  @Query("PageSize") int pageSize,
                                                                     @Query("payStatus")int payStatus);
    /**
     * The order reads and actions that follow key on the orderCode string. Cancel, delete and
     * success are issued as GETs, with the code in the query string.
     */
    @GET("/api/shop/order/orderdetail")
    Observable<BasicResponse<OrderDetail>> getOrderDetail(@Query("orderCode") String orderCode);
    @GET("/api/shop/order/cancel")
    Observable<BasicResponse<Boolean>> goodsOrderCancel(@Query("orderCode") String orderCode);
    @GET("/api/shop/order/delete")
    Observable<BasicResponse<Boolean>> goodsOrderDelete(@Query("orderCode") String orderCode);
    @GET("/api/shop/order/success")
    Observable<BasicResponse<Boolean>> goodsOrderSuccess(@Query("orderCode") String orderCode);
    /**
     * Three declarations hit pay/waitpayfor with the same kind of body. They differ only in how
     * the BasicResponse data is parsed: as a WechatPayParam, a String, or a loose Object.
     */
    @POST("/api/shop/order/pay/waitpayfor")
    Observable<BasicResponse<WechatPayParam>> goodsOrderDetailWechatPay(@Body RequestBody body);
    @POST("/api/shop/order/pay/waitpayfor")
    Observable<BasicResponse<String>> goodsOrderDetailAliPay(@Body RequestBody body);
    @POST("/api/shop/order/pay/waitpayfor")
    Observable<BasicResponse<Object>> goodsOrderDetailPay(@Body RequestBody body);
    /**
     * pay/for is a separate URL from the pay/waitpayfor methods above.
     */
    @POST("/api/shop/order/pay/for")
    Observable<BasicResponse<Object>> goodsOrderPay(@Body RequestBody body);
    /**
     * Sends both the order code and an int payStatus as query parameters on a GET.
     */
    @GET("/api/shop/order/opeat")
    Observable<BasicResponse<Boolean>> orderOperate(@Query("orderCode") String orderCode,
                                                    @Query("payStatus") int payStatus);
    /**
     * Posts to order/evaluate. orderEvaluateList posts to order/evaluate/list, which differs from
     * the goods/evaluate/list GET used by getGoodsCommentList.
     */
    @POST("/api/shop/order/evaluate")
    Observable<BasicResponse<Boolean>> orderEvaluate(@Body RequestBody body);
    @POST("/api/shop/order/evaluate/list")
    Observable<BasicResponse<Boolean>> orderEvaluateList(@Body RequestBody body);
    /**
     * Refund creation here and refund update below both answer with RefundSuccess.
     */
    @POST("/api/shop/order/refund")
    Observable<BasicResponse<RefundSuccess>> orderRefund(@Body RequestBody body);

    /**
     * Paged by Page and PageSize only, with no order or status filter.
     */
    @GET("/api/shop/order/refund/list")
    Observable<BasicResponse<ArrayList<RefundItem>>> getMyRefundList
            (@Query("Page") int index,
             @Query("PageSize") int pageSize);

    /**
     * The refund queries use capitalised OrderCode and RefundCode names, unlike the lowercase
     * orderCode of the order calls, and Retrofit sends each name exactly as written.
     */
    @GET("/api/shop/order/refund/log")
    Observable<BasicResponse<RefundDetail>> orderRefundDetail
            (@Query("OrderCode") String orderCode,
             @Query("RefundCode") String refundCode);

    @GET("/api/shop/order/refund/return")
    Observable<BasicResponse<Boolean>> returnRefund
            (@Query("OrderCode") String orderCode,
             @Query("RefundCode") String refundCode);

    @POST("/api/shop/order/refund/update")
    Observable<BasicResponse<RefundSuccess>> orderRefundUpdate(@Body RequestBody body);
}
