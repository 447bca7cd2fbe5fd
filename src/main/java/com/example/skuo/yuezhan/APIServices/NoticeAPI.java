/*
 * A single Retrofit call that lists announcements for one estate, whose id is sent as the estateid
 * request header rather than in the URL.
 */
package com.example.skuo.yuezhan.APIServices;

import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.notice.Notice;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface NoticeAPI {
    //用户小区消息列表接口定义
    @GET("api/notifyinfo/announcements")
    Observable<BasicResponse<List<Notice>>> noticeListAPI(@Header("estateid") int estateId);
}
