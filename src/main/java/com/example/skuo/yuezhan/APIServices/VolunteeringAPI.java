/*
 * Declares the volunteering endpoints as a Retrofit interface: the event list and one event's
 * detail, sign-up and its cancellation, the volunteer's own registration data and enrolment,
 * application history with its detail, and points records. Each method returns an RxJava
 * Observable of BasicResponse around its payload. The relative paths resolve against the base URL
 * of whichever Retrofit instance creates this interface.
 */
package com.example.skuo.yuezhan.APIServices;

import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.volunteer.VolunteerApplyItem;
import com.example.skuo.yuezhan.entity.volunteer.VolunteerData;
import com.example.skuo.yuezhan.entity.volunteer.VolunteerItem;
import com.example.skuo.yuezhan.entity.volunteer.VolunteerScore;
import com.example.skuo.yuezhan.entity.volunteer.VolunteerSignParam;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface VolunteeringAPI {

    @GET("api/haiyan/volunteering/volunteerings")
    Observable<BasicResponse<ArrayList<VolunteerItem>>> volunteeringsListAPI();

    @GET("api/haiyan/volunteering/volunteering/{VolunteeringId}")
    Observable<BasicResponse<VolunteerItem>> volunteeringsDetailAPI(@Path("VolunteeringId") int volunteeringId);

    /**
     * Sign-up for one event; the id fills the {VolunteeringId} segment. It shares its name with
     * the POST below, and Java tells the two apart by parameter type: int here, VolunteerSignParam
     * there.
     */
    @GET("api/haiyan/volunteering/volunteeringsignup/{VolunteeringId}")
    Observable<BasicResponse<Integer>> volunteerSignAPI(@Path("VolunteeringId") int volunteeringId);

    @GET("api/haiyan/volunteering/volunteercheckwithdetail")
    Observable<BasicResponse<VolunteerData>> volunteerCheckDataAPI();

    @POST("api/haiyan/volunteering/addvolunteer")
    Observable<BasicResponse<VolunteerData>> volunteerSignAPI(@Body VolunteerSignParam param);

    @GET("api/haiyan/volunteering/historypage")
    Observable<BasicResponse<ArrayList<VolunteerApplyItem>>> volunteerHistroyListAPI();

    @GET("api/haiyan/volunteering/historydetail/{id}")
    Observable<BasicResponse<VolunteerApplyItem>> volunteerApplyDetailAPI(@Path("id") int id);

    @GET("api/haiyan/volunteering/volunteerintegralpage")
    Observable<BasicResponse<ArrayList<VolunteerScore>>> volunteerScoreListAPI();

    /**
     * Cancellation is a GET with the application id in the path, in the same way as sign-up.
     */
    @GET("api/haiyan/volunteering/cancelsignup/{id}")
    Observable<BasicResponse<Integer>> volunteerApplyCancelAPI(@Path("id") int id);
}
