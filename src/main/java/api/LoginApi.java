/*
 * Declares the Retrofit endpoints for the login flow: obtaining a key, logging in either by a
 * path-selected type or by open id, checking an open id, sending a verification code, and logging
 * out by token. Each one returns an RxJava Observable.
 */
package api;

import com.misaza.app.data.response.BaseResponse;
import com.misaza.app.data.response.CheckOpenIdResponse;
import com.misaza.app.data.response.LoginResponse;
import com.misaza.app.data.response.ParamKeyResponse;
import com.misaza.app.data.response.WxLoginResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LoginApi {
    public static final String BASE_URL = "https://api.autodeals.example/";
    /**
     * A second root is declared here. The relative paths below resolve against whichever of the
     * two roots the Retrofit instance is built with.
     */
    public static final String LOGIN_URL = "https://login.autodeals.example/";

    @GET("key/curinfo")
    Observable<ParamKeyResponse> getParamKey();

    /**
     * loginType fills the {type} segment, so a type of 'sms' posts to
     * login/login/v1/ajaxLogin/sms. wxLogin uses the same path with a fixed segment and a
     * different response type.
     */
    @POST("login/login/v1/ajaxLogin/{type}")
    Observable<LoginResponse> login(@Path("type") String loginType, @Body Map<String, Object> map);

    @POST("login/login/v1/ajaxLogin/app_openid_login")
    Observable<WxLoginResponse> wxLogin(@Body Map<String, Object> map);

    @GET("login/login/v1/ajaxCheckAppOpenid")
    Observable<CheckOpenIdResponse> checkOpenId(@Query("openid") String openid);

    @GET("login/login/v1/sendverifycode")
    Observable<BaseResponse> sendVerifyCode(@Query("phone") String phone);

    /**
     * The token is sent as a query parameter, so it appears in the request URL.
     */
    @GET("login/v1/ajaxLogout/logout")
    Observable<BaseResponse> logout(@Query("token") String key);
}
