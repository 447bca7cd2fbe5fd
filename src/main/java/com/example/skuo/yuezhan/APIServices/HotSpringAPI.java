/*
 * Retrofit interface for hot-spring deduction bookings. GET calls read the book list, a house's
 * deduction, one book's detail and the agreement text. POST calls create a booking, whose answer
 * is an Integer, or send a RemoveBookBody to cancel a booking or to apply again.
 */
package com.example.skuo.yuezhan.APIServices;

import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.hotspring.BookBody;
import com.example.skuo.yuezhan.entity.hotspring.BookDetailInfo;
import com.example.skuo.yuezhan.entity.hotspring.BookListInfo;
import com.example.skuo.yuezhan.entity.hotspring.Deduction;
import com.example.skuo.yuezhan.entity.hotspring.RemoveBookBody;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host root and drops any path
 * the base URL has. getBookList and getSubscribeBookList hit the same booklist URL; the second
 * only adds a status query. removeBookAPI and applyAgainInAPI share one body type.
 */
public interface HotSpringAPI {
    //标的列表数据接口
    @GET("/api/business/hotspringdeduction/booklist")
    Observable<BasicResponse<ArrayList<BookListInfo>>> getBookList();

    //我的预约数据接口
    @GET("/api/business/hotspringdeduction/booklist")
    Observable<BasicResponse<ArrayList<BookListInfo>>> getSubscribeBookList(@Query("status") int status);

    //抵扣查询数据接口
    @GET("/api/business/hotspringdeduction/deductioncheck")
    Observable<BasicResponse<Deduction>> deductioncheckAPI(@Query("houseId") int houseId);

    //标的详情数据接口
    @GET("/api/business/hotspringdeduction/bookdetail")
    Observable<BasicResponse<BookDetailInfo>> bookdetailAPI(@Query("bookId") int bookId);

    //使用须知接口
    @GET("/api/business/hotspringdeduction/gethotspringagreement")
    Observable<BasicResponse<String>> gethotspringagreement();

    //预约请求接口
    @POST("/api/business/hotspringdeduction/book")
    Observable<BasicResponse<Integer>> bookAPI(@Body BookBody body);

    //取消预约接口
    @POST("/api/business/hotspringdeduction/removebook")
    Observable<BasicResponse<Object>> removeBookAPI(@Body RemoveBookBody body);

    //再次申请入住接口
    @POST("/api/business/hotspringdeduction/applyagainin")
    Observable<BasicResponse<Object>> applyAgainInAPI(@Body RemoveBookBody body);

}
