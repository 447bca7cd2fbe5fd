/*
 * Retrofit calls for the app version check and for multipart file upload.
 */
package com.example.skuo.yuezhan.APIServices;

import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.appversion.AppVersion;
import com.example.skuo.yuezhan.entity.common.UploadImageResult;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface CommonAPI {
    @GET("/api/common/appversion")
    Observable<BasicResponse<AppVersion>> appversionAPI();

    /**
     * FileType is sent as its own form part, and the file part carries its own name and headers.
     * The result arrives as UploadImageResult directly, not inside BasicResponse.
     */
    @Multipart
    @POST("api/common/upload")
    Observable<UploadImageResult> uploadFile(@Part("FileType") int fileType, @Part MultipartBody.Part part);
}
