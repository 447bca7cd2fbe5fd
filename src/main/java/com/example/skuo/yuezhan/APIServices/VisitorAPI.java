/*
 * Retrofit calls for visitor appointments: a paged list per estate, adding an appointment from a
 * VisitorAddBody, and reading one appointment by id. Adding and reading both return a VisitorItem.
 */
package com.example.skuo.yuezhan.APIServices;

import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.visitor.VisitorAddBody;
import com.example.skuo.yuezhan.entity.visitor.VisitorItem;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The list and add paths are relative to the base URL, while the detail path starts with a slash
 * and so resolves against the host root.
 */
public interface VisitorAPI {
    //访客邀约列表接口定义
    @GET("api/visitorappointments/list")
    Observable<BasicResponse<ArrayList<VisitorItem>>> visitorAppointmentsListAPI(@Query("Page") int page, @Query("PageSize") int pageSize, @Query("EstateId") int estateId);

    //添加访客邀约接口定义
    @POST("api/visitorappointments/add")
    Observable<BasicResponse<VisitorItem>> visitorAppointmentsAddAPI(@Body VisitorAddBody param);

    //查看访客邀约明细接口定义
    @GET("/api/visitorappointments/{id}")
    Observable<BasicResponse<VisitorItem>> visitorAppointmentsItemAPI(@Path("id") int id);

}
