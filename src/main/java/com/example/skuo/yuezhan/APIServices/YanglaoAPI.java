/*
 * Retrofit calls for yanglao entries: adding several at once from a YanglaoAddBody, listing those
 * for one house, and deleting through a YanglaoDeleteBody. All three are POST requests that return
 * BasicResponse inside an Observable.
 */
package com.example.skuo.yuezhan.APIServices;

import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.yanglao.YanglaoAddBody;
import com.example.skuo.yuezhan.entity.yanglao.YanglaoDeleteBody;
import com.example.skuo.yuezhan.entity.yanglao.YanglaoItem;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface YanglaoAPI {

    @POST("api/users/yanglao")
    Observable<BasicResponse<Boolean>> yanglaoItemMultiAddAPI(@Body YanglaoAddBody body);

    @POST("api/users/yanglao/person")
    Observable<BasicResponse<ArrayList<YanglaoItem>>> yanglaoListAPI(@Query("houseId") int houseId);

    @POST("api/users/yanglao/delete")
    Observable<BasicResponse<Boolean>> yanglaoItemDeleteAPI(@Body YanglaoDeleteBody body);


}
