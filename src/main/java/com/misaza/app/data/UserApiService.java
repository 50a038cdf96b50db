/*
 * Wraps the login and user-centre Retrofit proxies, mapping method arguments onto request keys and
 * returning each proxy's Observable untouched. The choice of field decides the host: the two
 * LoginApi proxies point at the login and api hosts, and both user-centre proxies point at the
 * ucenter host. Identity and bank details pass through Base64Utils.encode before sending.
 * verifyRealName reads the token from AppPrefs instead of taking it as an argument.
 */
package com.misaza.app.data;

import com.misaza.app.config.AppPrefs;
import com.misaza.app.data.response.BaseResponse;
import com.misaza.app.data.response.CheckOpenIdResponse;
import com.misaza.app.data.response.LoginResponse;
import com.misaza.app.data.response.ParamKeyResponse;
import com.misaza.app.data.response.UserInfoResponse;
import com.misaza.app.data.response.VerifiedInfoResponse;
import com.misaza.app.data.response.VerifyResultResponse;
import com.misaza.app.data.response.WxLoginResponse;
import com.misaza.app.util.Base64Utils;
import com.misaza.datalibrary.data.reponse.AbsResponse;
import com.misaza.datalibrary.data.reponse.TaskCompleteResponse;

import api.LoginApi;
import api.UserCenterApi;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class UserApiService {
    /**
     * Same LoginApi interface as userApi but on the login host. Only getParamKey and unbindAccount
     * use it.
     */
    private final LoginApi loginHostApi;
    private final LoginApi userApi;
    private final UserCenterApi ucenterApi;
    /**
     * Every user-centre method in this class goes through this proxy.
     */
    private final UserCenterApi ucenterAltApi;

    public UserApiService() {
        loginHostApi = RetrofitClient.getInstance()
                .createService(LoginApi.class, "https://login.carbuy.example/");
        userApi = RetrofitClient.getInstance()
                .createService(LoginApi.class, "https://api.carbuy.example/");
        ucenterApi = RetrofitClient.getInstance()
                .createService(UserCenterApi.class, "https://ucenter.carbuy.example/");
        ucenterAltApi = RetrofitClient.getInstance()
                .createService(UserCenterApi.class, "https://ucenter.carbuy.example/");
    }

    public Observable<CheckOpenIdResponse> getCheckOpenId(String openId) {

        return userApi.checkOpenId(openId);
    }

    public Observable<BaseResponse> requestCode(String mobile) {
        return userApi.sendVerifyCode(mobile);
    }

    public Observable<ParamKeyResponse> getParamKey() {
        return loginHostApi.getParamKey();
    }

    public Observable<VerifiedInfoResponse> getVerifiedInfo(String token) {
        return ucenterAltApi.getVerifiedInfo(token);
    }

    public Observable<BaseResponse> modifyUserInfo(String phone, String token){
        // Forwards phone and token to the proxy's sendBankCode call.
        return ucenterAltApi.sendBankCode(phone, token);
    }

    public Observable<UserInfoResponse> getUserInfo(String token){
        return ucenterAltApi.getUserInfo(token);
    }

    /**
     * mobile is sent under the key username, and platform travels as a separate argument outside
     * the map. The password is not encoded here.
     */
    public Observable<LoginResponse> loginWithPassword(String platform, String mobile, String password){

        Map<String,Object> params=new HashMap<>();
        params.put("username",mobile);
        params.put("password",password);

        return userApi.login(platform,params);
    }

    /**
     * Maps arguments onto short keys: mobile to username, openId to openid, unionId to unionid,
     * nickName to nick, headUrl to head.
     */
    public Observable<WxLoginResponse> loginWithWechat(String mobile,String password,String openId,String unionId,String nickName,String sex,String headUrl){

        Map<String,Object> params=new HashMap<>();
        params.put("username",mobile);
        params.put("password",password);
        params.put("openid",openId);
        params.put("unionid",unionId);
        params.put("nick",nickName);
        params.put("sex",sex);
        params.put("head",headUrl);


        return userApi.wxLogin(params);
    }

    public Observable<BaseResponse> unbindAccount(String token){
        return loginHostApi.logout(token);
    }

    public Observable<AbsResponse<TaskCompleteResponse>> completeTask(String token, String taskKey) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        // taskKey is sent under the key taskCode.
        params.put("taskCode", taskKey);

        return ucenterAltApi.completeTask(params);
    }

    public Observable<BaseResponse> submitUserInfo(Map<String,Object> params){
        return ucenterAltApi.updateMember(params);
    }

    public Observable<BaseResponse> uploadFileList(List<MultipartBody.Part>fileList){
        return ucenterAltApi.uploadHeadImage(fileList);
    }

    /**
     * The parameter order is name, bankId, idNumber, mobile, code. Swapping bankId and idNumber at
     * a call site would silently send each under the other's key.
     */
    public Observable<VerifyResultResponse> verifyRealName(String name, String bankId, String idNumber, String mobile, String code) {
        Map<String, Object> params = new HashMap<>();
        // The token is read from AppPrefs when the request is built, not supplied by the caller.
        params.put("token", AppPrefs.getToken());
        params.put("realname", name);

        // realname goes as given, while idcard, bankcard, mobile and code each pass through
        // Base64Utils.encode.
        params.put("idcard", Base64Utils.encode(idNumber));
        params.put("bankcard", Base64Utils.encode(bankId));
        params.put("mobile", Base64Utils.encode(mobile));
        params.put("code", Base64Utils.encode(code));

        return ucenterAltApi.getVerifyResult(params);
    }
}
