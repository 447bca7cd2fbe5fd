package com.example.skuo.yuezhan.API;

import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.CoverAndHostNumber.GetPictureAndHouseholdCount;
import com.example.skuo.yuezhan.Entity.GetHouseholdList.GetHouseholdlist;
import com.example.skuo.yuezhan.Entity.OrderList.OrderList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 我的个人中心
 */

public interface MyInfoAPI {

    /**
     * 住户信息
     * @param HouseID
     * @return
     */
    @GET("MyInfo/GetHouseholdList_Json")
    Observable<BaseEntity<GetHouseholdlist>> httpGetHouseholdInfo(@Query("HouseID") int HouseID);


    /**
     * 订单列表
     * 我的购物-订单列表
     */
    @GET("MyInfo/GetMyOrderList_Json/")
    Observable<BaseEntity<OrderList>> httpGetOrderlist(@Query("page") int page,
                                                 @Query("pageSize") int pageSize,
                                                 @Query("UserAccountID") int UserAccountID,
                                                 @Query("OrderStatus") int OrderStatus,
                                                 @Query("OrderType") int OrderType,
                                                 @Query("StartTime") String StartTime,
                                                 @Query("EndTime") String EndTime

                                                 );

    /**
     * 获取封面图片和住户数量
     * @param UserAccountID
     * @return
     */
    @GET("MyInfo/GetPictureAndHouseholdCount_json/")
    Observable<BaseEntity<GetPictureAndHouseholdCount>> httpGetPictureAndHouseholdCount(@Query("UserAccountID") int UserAccountID);



    /**
     * 上传用户头像
     * @param UserAccountID
     * @param base64string
     * @return
     */
    @FormUrlEncoded
    @POST("MyInfo/UploadUserAccountPhoto_Json")
    Observable<BaseEntity> httpsUploadPhotoRx(@Field("UserAccountID") int UserAccountID,
                                                  @Field("base64string") String base64string
    );


}
