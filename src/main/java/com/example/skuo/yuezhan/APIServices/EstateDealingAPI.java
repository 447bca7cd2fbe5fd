/*
 * Retrofit interface for property dealing: house sources, new projects, parking spaces, house
 * orders, regions and wanted listings, each returned as an Observable of BasicResponse. Paths with
 * a leading slash resolve from the host root and the others against the base URL's path, so
 * changing the base URL path only affects the second group.
 */
package com.example.skuo.yuezhan.APIServices;

import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.estatedealing.EstateDealHome;
import com.example.skuo.yuezhan.entity.estatedealing.HouseOrderBody;
import com.example.skuo.yuezhan.entity.estatedealing.HouseOrderDetail;
import com.example.skuo.yuezhan.entity.estatedealing.HouseSource;
import com.example.skuo.yuezhan.entity.estatedealing.HouseSourceDetail;
import com.example.skuo.yuezhan.entity.estatedealing.NewProject;
import com.example.skuo.yuezhan.entity.estatedealing.NewProjectInfo;
import com.example.skuo.yuezhan.entity.estatedealing.ParkingSpaceDetail;
import com.example.skuo.yuezhan.entity.estatedealing.ParkingSpaceItem;
import com.example.skuo.yuezhan.entity.estatedealing.ProjectCity;
import com.example.skuo.yuezhan.entity.estatedealing.Wanting;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface EstateDealingAPI {

    /**
     * Each int filter is a primitive and is therefore always sent, zeros included, whereas
     * Retrofit leaves a null cityCode out of the query string.
     */
    @GET("/api/estatedealing/housesources/search")
    Observable<BasicResponse<List<HouseSource>>> houseSourceSearchAPI(
            @Query("LiveRoomCount") int liveRoomCount,
            @Query("MinPrice") int minPrice,
            @Query("MaxPrice") int maxPrice,
            @Query("Page") int page,
            @Query("PageSize") int pageSize,
            @Query("SourceType") int surceType,
            @Query("CityCode") String cityCode);

    /**
     * Plain listing that takes only paging, source type and city, without the room count and price
     * bounds of the search variant.
     */
    @GET("/api/estatedealing/housesources")
    Observable<BasicResponse<List<HouseSource>>> houseSourcesListAPI(
            @Query("Page") int page,
            @Query("PageSize") int pageSize,
            @Query("SourceType") int sourceType,
            @Query("CityCode") String cityCode);

    @GET("api/estatedealing/newprojects/search")
    Observable<BasicResponse<List<NewProject>>> newProjectsSearch(
            @Query("LiveRoomCount") int liveRoomCount,
            @Query("MinPrice") int minPrice,
            @Query("MaxPrice") int maxPrice,
            @Query("Page") int page,
            @Query("PageSize") int pageSize,
            @Query("CityCode") String cityCode);

    /**
     * The id fills the {id} segment. The sale and second endpoints share the HouseSourceDetail
     * type and differ only in the final path segment.
     */
    @GET("/api/estatedealing/housesources/{id}/sale")
    Observable<BasicResponse<HouseSourceDetail>> houseSourceDetailSaleAPI(@Path("id") int id);

    /**
     * Unlike most calls here, the estate id goes in the estateid header, as it also does for
     * carportsSearchAPI.
     */
    @GET("api/estatedealing/homepage/home")
    Observable<BasicResponse<EstateDealHome>> estateDealingHomeAPI(
            @Query("Page") int Page,
            @Query("PageSize") int PageSize,
            @Header("estateid") int estateid);

    @GET("/api/estatedealing/housesources/{id}/second")
    Observable<BasicResponse<HouseSourceDetail>> houseSourceDetailSecondAPI(@Path("id") int id);

    @GET("/api/estatedealing/carports/search")
    Observable<BasicResponse<ArrayList<ParkingSpaceItem>>> carportsSearchAPI(
            @Query("Page") int page,
            @Query("PageSize") int pageSize,
            @Header("estateid") int estateId);

    @GET("/api/estatedealing/carports/{id}")
    Observable<BasicResponse<ParkingSpaceDetail>> carportsDetailAPI(@Path("id") int id);

    /**
     * Cancelling is a GET with the order id in the query string, rather than in the path as in
     * houseordersDetailAPI.
     */
    @GET("/api/estatedealing/houseorders/cancel")
    Observable<BasicResponse<Boolean>> houseordersCancelAPI(@Query("id") int id);

    /**
     * The created order comes back as HouseOrderDetail, the same type that houseordersDetailAPI
     * and estateDealingOrdersAPI return.
     */
    @POST("api/estatedealing/houseorders/add")
    Observable<BasicResponse<HouseOrderDetail>> houseordersAddAPI(@Body HouseOrderBody param);

    @GET("api/estatedealing/houseorders/myapply")
    Observable<BasicResponse<ArrayList<HouseOrderDetail>>> estateDealingOrdersAPI(@Query("houseSourceType") int houseSourceType);

    @GET("/api/estatedealing/houseorders/{id}")
    Observable<BasicResponse<HouseOrderDetail>> houseordersDetailAPI(@Path("id") int id);

    @GET("api/estatedealing/newprojects")
    Observable<BasicResponse<List<NewProject>>> getNewProjects(
            @Query("Page") int page,
            @Query("PageSize") int pageSize,
            @Query("CityCode") String cityCode);

    @GET("api/estatedealing/newprojects/{id}")
    Observable<BasicResponse<NewProjectInfo>> getProjectInfo(@Path("id") int id);

    @GET("api/estatedealing/regions/projectcity")
    Observable<BasicResponse<List<ProjectCity>>> projectCity();

    /**
     * Takes the region code as an int, whereas the listing and search calls send CityCode as a
     * String.
     */
    @GET("api/estatedealing/regions/city")
    Observable<BasicResponse<ProjectCity>> regionProjects(@Query("code") int code);

    @POST("api/estatedealing/wantings/add")
    Observable<BasicResponse<Object>> wanting(@Body Wanting param);

}
