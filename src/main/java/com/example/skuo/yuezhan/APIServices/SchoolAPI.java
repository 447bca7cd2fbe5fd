/*
 * Retrofit interface for school-bus sign-ups. It covers a paged list filtered by estate and
 * business type, one item by id, and the type list, plus POST calls to apply for a sign-up or to
 * cancel one.
 */
package com.example.skuo.yuezhan.APIServices;

import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.school.SchoolApplyBody;
import com.example.skuo.yuezhan.entity.school.SchoolItem;
import com.example.skuo.yuezhan.entity.school.SchoolType;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths start with a slash and resolve against the host root. The list query names Page, PageSize,
 * EstateId and BusinessType are sent with their capitals exactly as written. schoolCancelAPI posts
 * a bare int body, which the configured converter serialises on its own.
 */
public interface SchoolAPI {
    //校车列表接口定义
    @GET("/api/estatedealing/school/school")
    Observable<BasicResponse<ArrayList<SchoolItem>>> schoolListAPI(@Query("Page") int page, @Query("PageSize") int pageSize, @Query("EstateId") int estateId, @Query("BusinessType") int businessType);

    //校车明细接口定义
    @GET("/api/estatedealing/school/single")
    Observable<BasicResponse<SchoolItem>> schoolItemAPI(@Query("id") int id);

    //校车申请报名定义
    @POST("/api/estatedealing/school/apply")
    Observable<BasicResponse<Boolean>> schoolApplyAPI(@Body SchoolApplyBody schoolId);

    //校车取消报名定义
    @POST("/api/estatedealing/school/cancel")
    Observable<BasicResponse<Boolean>> schoolCancelAPI(@Body int schoolId);

    //校车类型定义
    @GET("/api/estatedealing/school/schooltype")
    Observable<BasicResponse<ArrayList<SchoolType>>> schoolTypeAPI();

}
