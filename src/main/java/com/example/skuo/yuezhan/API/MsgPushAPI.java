/*
 * Declares the Retrofit calls behind push messages. They fetch a paged message list per user and a
 * paged detail list under one MasterID. They delete one entry, and mark either one MasterID or all
 * of a user's messages as read. They also count unread messages for a user and house. Every call
 * is a GET with query parameters, including the ones that delete or change read state, and each
 * returns an RxJava Observable of the BaseEntity envelope.
 */
package com.example.skuo.yuezhan.API;

import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.MsgPush.MsgPush;
import com.example.skuo.yuezhan.Entity.MsgPush.MsgPushDetail;
import com.example.skuo.yuezhan.Entity.MsgPush.MsgUnread;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Delete is keyed by MsgPushUserID, while detail and mark-read are keyed by MasterID, so the two
 * ids travel under different query names. Delete and both mark-read calls return BaseEntity with
 * no payload type, so only the envelope is read from their responses.
 */
public interface MsgPushAPI {


    /**
     * app获取推送消息列表
     *
     * @param UserID
     * @param page
     * @param pageSize
     * @return
     */
    @GET("MsgPush/GetMsgList_Json")
    Observable<BaseEntity<MsgPush>> httpsGetMsgListRx(@Query("UserID") int UserID,
                                                      @Query("page") int page,
                                                      @Query("pageSize") int pageSize

    );

    /**
     * App获取消息明细
     * @param UserID
     * @param MasterID
     * @param page
     * @param pageSize
     * @return
     */
    @GET("MsgPush/GetMsgDetail_Json")
    Observable<BaseEntity<MsgPushDetail>> httpsGetMsgDetailRx(@Query("UserID") int UserID,
                                                                 @Query("MasterID") int MasterID,
                                                                 @Query("page") int page,
                                                                 @Query("pageSize") int pageSize


    );


    /**
     * app删除消息
     * @param UserID
     * @param MsgPushUserID
     * @return
     */
    @GET("MsgPush/DeleteMsg_Json")
    Observable<BaseEntity> httpsDeleteMsgRx(@Query("UserID") int UserID,
                                                      @Query("MsgPushUserID") int MsgPushUserID


    );

    /**
     * app设置消息已阅读
     * @param UserID
     * @param MasterID
     * @return
     */
    @GET("MsgPush/SetMsgRead_Json")
    Observable<BaseEntity> httpsSetMsgReadRx(@Query("UserID") int UserID,
                                                @Query("MasterID") int MasterID



    );

    /**
     * App全部标记为已读
     * @param UserID
     * @return
     */
    @GET("MsgPush/OneKeyRead_Json")
    Observable<BaseEntity> httpsOneKeyReadRx(@Query("UserID") int UserID
    );

    /**
     * 获取未读消息数量
     * @param UserID
     * @param HouseID
     * @return
     */
    @GET("MsgPush/GetUnreadMsgCountEx_Json")
    Observable<BaseEntity<MsgUnread>> httpsGetUnreadMsgCountdRx(@Query("UserID") int UserID,
                                                                @Query("HouseID") int HouseID

    );

}
