/*
 * Retrofit interface for headline requests: a full list, a recommended set, and a keyed, paged
 * list, each returned as an RxJava Observable of a BaseEntity wrapper.
 */
package com.example.skuo.yuezhan.API;

import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.YueHeadline.YueHeadlineList;
import com.example.skuo.yuezhan.Entity.YueHeadline.YueHeadlines;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface YueHeadlineAPI {

    @GET("YueHeadline/GetYueHeadlines_V2_Json/")
    Observable<BaseEntity<YueHeadlineList>> httpsGetYueheadlineListRx();

    @GET("YueHeadline/GetRecommenedYueHeadlines/")
    Observable<BaseEntity<YueHeadlines>> httpsGetRecommenedYueHeadlinesRx();

    /**
     * Shares its Java name with the no-argument call above; the two differ in parameters, endpoint
     * and result type.
     */
    @GET("YueHeadline/GetYueHeadlines_V3/")
    Observable<BaseEntity<YueHeadlines>> httpsGetYueheadlineListRx(@Query("Keys") String type, @Query("Page") int page, @Query("PageSize") int pageSize);
}
