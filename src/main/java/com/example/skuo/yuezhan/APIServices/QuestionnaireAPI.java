/*
 * Retrofit calls for questionnaires: one lists questionnaires and one lists history records. Both
 * are parameterless GETs that return lists inside BasicResponse, so the caller passes no paging
 * values here.
 */
package com.example.skuo.yuezhan.APIServices;

import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.questionnaire.QuestionnaireItem;
import com.example.skuo.yuezhan.entity.questionnaire.QuestionnaireRecordItem;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import retrofit2.http.GET;

public interface QuestionnaireAPI {
    //问卷调查列表接口定义
    @GET("api/haiyan/questionnaire/questionnairepage")
    Observable<BasicResponse<ArrayList<QuestionnaireItem>>> questionnaireListAPI();

    //问卷调查历史记录列表接口定义
    @GET("api/haiyan/questionnaire/historypage")
    Observable<BasicResponse<ArrayList<QuestionnaireRecordItem>>> questionnaireRecordListAPI();
}
