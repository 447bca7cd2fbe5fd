/*
 * Retrofit declarations for votes: the list of votes, one vote's detail, the user's voting history
 * and the result for one id. All four are GET requests whose payload comes wrapped in
 * BasicResponse inside an Observable. Where an id is taken, it is substituted into the {id} path
 * segment.
 */
package com.example.skuo.yuezhan.APIServices;

import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.vote.VoteDetail;
import com.example.skuo.yuezhan.entity.vote.VoteItem;
import com.example.skuo.yuezhan.entity.vote.VoteRecord;
import com.example.skuo.yuezhan.entity.vote.VoteRecordDetail;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface VoteAPI {

    @GET("api/haiyan/vote/votes")
    Observable<BasicResponse<ArrayList<VoteItem>>> voteListAPI();

    @GET("api/haiyan/vote/votedetail/{id}")
    Observable<BasicResponse<VoteDetail>> voteDetailAPI(@Path("id") int id);

    @GET("api/haiyan/vote/votehistory")
    Observable<BasicResponse<ArrayList<VoteRecord>>> voteRecordListAPI();

    @GET("api/haiyan/vote/voteresult/{id}")
    Observable<BasicResponse<VoteRecordDetail>> voteRecordDetailAPI(@Path("id") int id);

}
