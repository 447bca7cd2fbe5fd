/*
 * Declares the repair and complaint feedback calls as a Retrofit interface. Single-record reads
 * put the id in the URL path, submissions post a SubmitBody, and cancellation posts a
 * RepairIdBody. Both submit calls also send the estate id as an estateid request header, which
 * Retrofit writes as the int's decimal text.
 */
package com.example.skuo.yuezhan.APIServices;

import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.feedback.ComplaintInfo;
import com.example.skuo.yuezhan.entity.feedback.RepairIdBody;
import com.example.skuo.yuezhan.entity.feedback.RepairInfo;
import com.example.skuo.yuezhan.entity.feedback.SubmitBody;
import com.example.skuo.yuezhan.entity.feedback.SubmitResult;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Paths have no leading slash, so Retrofit resolves them against the base URL, keeping any path it
 * has. Repair and complaint submissions share SubmitBody and SubmitResult and differ only by URL.
 */
public interface FeedbackAPI {
    // 获取维修列表
    @GET("api/feedback/repairs")
    Observable<BasicResponse<List<RepairInfo>>> getRepairs();

    // 获取维修记录信息
    @GET("api/feedback/repairs/{id}")
    Observable<BasicResponse<RepairInfo>> getRepairInfo(@Path("id") int repairId);

    // 获取投诉记录信息
    @GET("api/feedback/complaints/{id}")
    Observable<BasicResponse<ComplaintInfo>> getComplaintInfo(@Path("id") int complaintId);

    // 提交维修信息
    @POST("api/feedback/repairs/submit")
    Observable<BasicResponse<SubmitResult>> submitRepair(@Header("estateid") int estateId, @Body SubmitBody submitBody);

    // 提交投诉信息
    @POST("api/feedback/complaints/submit")
    Observable<BasicResponse<SubmitResult>> submitComplaint(@Header("estateid") int estateId, @Body SubmitBody submitBody);

    // 取消维修
    @POST("api/feedback/repairs/cancel")
    Observable<BasicResponse<Object>> cancelRepair(@Body RepairIdBody repairIdBody);
}
