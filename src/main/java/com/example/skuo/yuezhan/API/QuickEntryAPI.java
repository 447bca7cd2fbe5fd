/*
 * Declares a Retrofit GET for the quick entry images of an estate, sending EstateID and
 * versionCode as query parameters and returning an Observable of BaseEntity.
 */
package com.example.skuo.yuezhan.API;

import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.QuickEntry.QuickEntryList;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface QuickEntryAPI {

    /**
     * 获取快捷入口
     * @param EstateID
     * @param versionCode
     * @return
     */
    @GET("QuickEntry/GetQuickEntryImages_V4/")
    Observable<BaseEntity<QuickEntryList>> httpsGetQuickEntryImagesRx(@Query("EstateID") int EstateID,
                                               @Query("versionCode") int versionCode
    );
}
