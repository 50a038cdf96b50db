/*
 * Declares Retrofit endpoints for the member profile, bank-card verification, avatar upload and
 * task completion, each returning an RxJava Observable. GET queries identify the user by a token
 * parameter. Updates, verification and task completion send their map as a request body, and the
 * avatar goes up as a multipart POST.
 */
package api;

import com.misaza.app.data.response.BaseResponse;
import com.misaza.app.data.response.UserInfoResponse;
import com.misaza.app.data.response.VerifiedInfoResponse;
import com.misaza.app.data.response.VerifyResultResponse;
import com.misaza.datalibrary.data.reponse.AbsResponse;
import com.misaza.datalibrary.data.reponse.TaskCompleteResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UserCenterApi {
    public static final String BASE_URL = "https://ucenter.autodeals.example/";

    /**
     * The caller's token is passed as the query value token=<key>, so it is visible in the URL.
     */
    @GET("ucenter/bankcardauthor/v1/query/verify")
    Observable<VerifiedInfoResponse> getVerifiedInfo(@Query("token") String key);

    /**
     * Both the phone number and the token are query parameters, and a null value for either is
     * simply left out of the URL.
     */
    @GET("ucenter/bankcardauthor/v1/send/code")
    Observable<BaseResponse> sendBankCode(@Query("phone") String phoneNumber, @Query("token") String key);

    @POST("ucenter/bankcardauthor/v1/verify/info")
    Observable<VerifyResultResponse> getVerifyResult(@Body Map<String, Object> map);

    @POST("ucenter/member/v1/update")
    Observable<BaseResponse> updateMember(@Body Map<String, Object> map);

    @GET("ucenter/member/v1/query")
    Observable<UserInfoResponse> getUserInfo(@Query("token") String key);

    /**
     * Each MultipartBody.Part in the list becomes one part of the multipart body. The parts carry
     * their own names and headers, so callers must build them with their form-data names before
     * calling.
     */
    @Multipart
    @POST("ucenter/member/v1/headimg")
    Observable<BaseResponse> uploadHeadImage(@Part List<MultipartBody.Part> list);

    @POST("ucenter/task/v1/complete")
    Observable<AbsResponse<TaskCompleteResponse>> completeTask(@Body Map<String, Object> map);
}
