/*
 * Retrofit calls for user messages: list the messages, mark messages read, and count the unread
 * ones. Paths start with a slash, so they resolve against the host root rather than any base URL
 * path.
 */
package com.example.skuo.yuezhan.APIServices;

import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.message.MarkRead;
import com.example.skuo.yuezhan.entity.message.Message;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MessageAPI {
    //消息列表接口定义
    @GET("/api/notifyinfo/messages")
    Observable<BasicResponse<ArrayList<Message>>> messageListAPI();

    //指定或所有消息置为已读
    @POST("/api/notifyinfo/messages/markasread")
    Observable<BasicResponse<MarkRead>> messageMarkReadAPI(@Query("messageId")  int messageId);
    /**
     * This overload posts to the same URL with no parameters, while the one above sends the id as
     * a messageId query on the POST.
     */
    @POST("/api/notifyinfo/messages/markasread")
    Observable<BasicResponse<MarkRead>> messageMarkReadAPI();

    //用户消息未读数量接口
    @GET("/api/notifyinfo/messages/unreadcount")
    Observable<BasicResponse<Integer>> messageUnreadCountAPI();
}
