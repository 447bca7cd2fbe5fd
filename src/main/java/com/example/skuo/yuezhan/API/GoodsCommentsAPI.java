/*
 * Reads and writes goods comments: a paged list for one goods item filtered by comment type, a
 * form POST that creates a comment and returns an Integer payload, and a separate form POST that
 * uploads an image against a comment id.
 */
package com.example.skuo.yuezhan.API;

import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.Market.GoodsComment;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface GoodsCommentsAPI {
    /**
     * Query keys carry the inputDto. prefix literally, so they must match the server's names
     * including that prefix.
     */
    @GET("GoodsComment/")
    Observable<BaseEntity<GoodsComment>> httpGetGoodsCommentRx(@Query("inputDto.commentType") int commentType,
                                                               @Query("inputDto.goodsId") int goodsId,
                                                               @Query("inputDto.page") int page,
                                                               @Query("inputDto.pageSize") int pageSize
    );
    /**
     * Creates the comment from seven form fields. A null UserName or Comment is left out of the
     * body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("GoodsComment/")
    Observable<BaseEntity<Integer>> httpCommitGoodsCommentRx(@Field("UserID") int userId,
                                                             @Field("UserName") String UserName,
                                                             @Field("Source") int Source,
                                                             @Field("Comment") String Comment,
                                                             @Field("EstateID")int EstateId,
                                                             @Field("GoodsID") int GoodsId,
                                                             @Field("OrderSlaveID")int OrderSlaveID
    );
    /**
     * The image travels as Base64 text inside a form field. It is URL-encoded in the body and is
     * about a third larger than the raw bytes.
     */
    @FormUrlEncoded
    @POST("GoodsComment/UploadGoodsCommentImg/")
    Observable<BaseEntity> httpCommitGoodsCommentImgRx(@Field("GoodsCommentId") int GoodsCommentId,
                                                       @Field("ImgBase64") String ImgBase64
    );
}
