/*
 * Retrofit interface for user accounts and housing. It covers SMS verification, ID-card and phone
 * checks, house relation types, house authentication and switching, resident and member lists,
 * user details and account removal. Every POST takes a caller-built okhttp RequestBody except the
 * ID-card check, which sends a typed IdCardParam through the converter.
 */
package com.example.skuo.yuezhan.APIServices;

import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.house.Member;
import com.example.skuo.yuezhan.entity.users.HouseResident;
import com.example.skuo.yuezhan.entity.users.IdCardParam;
import com.example.skuo.yuezhan.entity.users.Relation;
import com.example.skuo.yuezhan.entity.users.Resident;
import com.example.skuo.yuezhan.entity.users.UserData;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * verifyCodeAPI, switchHouseAPI and deleteAccountAPI return BasicResponse with no type argument,
 * so their data is left untyped. houseMembersAPI puts the house id in the path, while
 * userHouseResidentAPI sends it as a houseId query.
 */
public interface UsersAPI {
    //验证码接口定义
    @POST("api/users/sms")
    Observable<BasicResponse> verifyCodeAPI(@Body RequestBody bodyObject);

    //用户住房关系列表接口定义
    @GET("api/users/houses/residenttypes")
    Observable<BasicResponse<ArrayList<Relation>>> userHouseRelationsAPI();

    //查询住房所有住户信息接口定义
    @GET("api/users/houses/residentmobile")
    Observable<BasicResponse<ArrayList<Resident>>> userHouseResidentAPI(@Query("houseId") int houseId);

    //用户住房关系认证接口定义
    @POST("api/users/houses/auth")
    Observable<BasicResponse<Boolean>> houseAuthAPI(@Body RequestBody bodyObject);

    //用户身份证认证接口定义
    @POST("api/users/idcard")
    Observable<BasicResponse<Boolean>> userIdCardAPI(@Body IdCardParam param);

    //用户手机是否认证接口定义
    @GET("api/users/auth")
    Observable<BasicResponse<Boolean>> usersAuthAPI();

    //切换房屋接口定义
    @POST("api/users/houses/switch")
    Observable<BasicResponse> switchHouseAPI(@Body RequestBody bodyObject);

    //用户已认证住房列表接口定义
    @GET("api/users/houses")
    Observable<BasicResponse<ArrayList<HouseResident>>> usersOwnHousesAPI();

    //获取用户信息接口定义
    @GET("api/users/details")
    Observable<BasicResponse<UserData>> usersDetailsAPI();

    //查询住房负责人和该小区该户型的其他住户接口定义
    @GET("api/users/houses/estate")
    Observable<BasicResponse<ArrayList<HouseResident>>> usersEstateHouseAPI(@Query("estateId") int estateId);

    //用户注销接口定义
    @POST("api/users/unregister")
    Observable<BasicResponse> deleteAccountAPI(@Body RequestBody bodyObject);

    //用户住房入住成员列表接口定义
    @GET("api/users/houses/{houseId}/members")
    Observable<BasicResponse<ArrayList<Member>>> houseMembersAPI(@Path("houseId") int houseId);
}
