/*
 * Declares market catalogue reads scoped to an estate: goods types under a parent type, a filtered
 * and sorted page of goods, and stores matched by name.
 */
package com.example.skuo.yuezhan.API;

import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.Market.GetGoodsList;
import com.example.skuo.yuezhan.Entity.Market.GoodsType;
import com.example.skuo.yuezhan.Entity.Market.StoreList;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface GetGoodsListAPI {
    @GET("GoodsType/GetGoodsTypes/")
    Observable<BaseEntity<GoodsType>> httpGetGoodsTypeRx(
            @Query("estateId")int estateId,
            @Query("parentId")int parentId
    );

    /**
     * The estate id goes into the path and the other eight values into the query string. The int
     * filters are always sent, while Retrofit drops a null goodsName or sortOrder from the URL.
     */
    @GET("Goods/GetGoods/{estateId}")
    Observable<BaseEntity<GetGoodsList>> httpGetGoodsListRx(
            @Path("estateId")int estateId,
            @Query("storeId") int storeId,
            @Query("goodsName") String goodsName,
            @Query("goodsType") int goodsType,
            @Query("searchType") int searchType,
            @Query("orderBy") int orderBy,
            @Query("sortOrder") String sortOrder,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    @GET("Store/GetStore/{estateId}/")
    Observable<BaseEntity<StoreList>> httpGetStoreList(
            @Path("estateId") int estateId,
            @Query("storeName") String storeName
    );

}
