/*
 * Declares a Retrofit GET that fetches menu icon data for the estate given as the EstateID query
 * parameter, returned as an RxJava Observable of BaseEntity.
 */
package com.example.skuo.yuezhan.API;

import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.MenuIcon.MenuIconEntity;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface MenuIconAPI {

    /**
     * 底部菜单
     *
     * @param EstateID
     * @return
     */
    @GET("MenuIcon/GetMenuIcon_json/")
    Observable<BaseEntity<MenuIconEntity>> httpGetMenuIconRx(
            @Query("EstateID") int EstateID);

}
