/*
 * Declares the Retrofit calls behind the shopping cart, each on the ShopCart resource with its own
 * HTTP verb. GET lists a user's cart page by page, POST adds goods with a quantity, PUT changes
 * the quantity of one cart entry and DELETE removes one entry. A POST to ToOrder submits the
 * chosen goods for checkout. All return RxJava Observables of the BaseEntity envelope.
 */
package com.example.skuo.yuezhan.API;

import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.Market.ShoppingCar;
import com.example.skuo.yuezhan.Entity.Market.ShoppingcarToOrder;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Query and field keys go out exactly as written, so paging uses pager.page and pager.pageSize,
 * and ToOrder sends userId in lower case while add and update send UserId. The delete path puts
 * userId before id although the arguments run the other way: httpDeleteShoppingcarRx(7, 3)
 * requests ShopCart/RemoveShopCart/3/7.
 */
public interface ShoppingCarAPI {

    /**
     * 我的购物-购物车列表
     * @param userId
     * @param page
     * @param pageSize
     * @return
     */
    @GET("ShopCart/")
    Observable<BaseEntity<ShoppingCar>> httpGetShoppingCarRx(@Query("userId") int userId,
                                      @Query("pager.page") int page,
                                      @Query("pager.pageSize") int pageSize
    );

    /**
     * 我的购物-购物车添加商品
     * @param UserId
     * @param GoodsId
     * @param Quantity
     * @return
     */
    @FormUrlEncoded
    @POST("ShopCart/")
    Observable<BaseEntity> httpAddToShoppingcarRx(@Field("UserId") int UserId,
                                                  @Field("GoodsId") int GoodsId,
                                                  @Field("Quantity") int Quantity

    );

    /**
     * 我的购物-购物车删除商品
     * @param ShopCartId
     * @param UserId
     * @return
     */
    @DELETE("ShopCart/RemoveShopCart/{userId}/{id}")
    Observable<BaseEntity> httpDeleteShoppingcarRx(@Path("id") int ShopCartId,
                                                   @Path("userId") int UserId
    );

    /**
     * 我的购物-购物车更新商品数量
     * @param ShopCartId
     * @param UserId
     * @param Quantity
     * @return
     */
    @FormUrlEncoded
    @PUT("ShopCart/")
    Observable<BaseEntity> httpUpdateGoodsNumberRx(@Field("ShopCartId") int ShopCartId,
                                                   @Field("UserId") int UserId,
                                                    @Field("Quantity") int Quantity
    );

    /**
     *  我的购物-购物车提交结算
     * @param UserId
     * @param GoodsInfos
     * @return
     */
    @FormUrlEncoded
    @POST("ShopCart/ToOrder/")
    Observable<BaseEntity<ShoppingcarToOrder>> httpShoppingcarToOrderRx(@Field("userId") int UserId,
                                                          @Field("GoodsInfos") String GoodsInfos

    );
}
