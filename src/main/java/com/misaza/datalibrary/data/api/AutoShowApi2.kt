/*
 * Maps the auto show backend to Retrofit methods, and Retrofit.create builds an implementation
 * that turns each call into an HTTP request. Parameters travel in three ways. @Body maps are
 * serialized whole by the registered converter, @FieldMap maps under @FormUrlEncoded become form
 * fields, and @Query or @QueryMap values are appended to the URL. Every response body is parsed
 * into AbsResponse carrying that endpoint's own data type. The interface-level
 * @JvmSuppressWildcards keeps Map<String, Any> free of wildcard types in the bytecode signatures,
 * which Retrofit needs before it will accept these map parameters.
 */
package com.misaza.datalibrary.data.api

import com.misaza.datalibrary.data.entity.AutoShowFromCityResponse
import com.misaza.datalibrary.data.entity.MyAdResponse
import com.misaza.datalibrary.data.entity.MyMenuResponse
import com.misaza.datalibrary.data.entity.SVipResponse
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.ApplyAsynByTokenRespnse
import com.misaza.datalibrary.data.reponse.AutoDynamicRespnse
import com.misaza.datalibrary.data.reponse.AutoShowConfigInfoResponse
import com.misaza.datalibrary.data.reponse.AutoShowInfoResponse
import com.misaza.datalibrary.data.reponse.AutoShowListResponse
import com.misaza.datalibrary.data.reponse.AutoShowOnlineNumResponse
import com.misaza.datalibrary.data.reponse.ClapStateResponse
import com.misaza.datalibrary.data.reponse.DanmakuResponse
import com.misaza.datalibrary.data.reponse.PlayListResponse
import com.misaza.datalibrary.data.reponse.QueryContentStateResponse
import com.misaza.datalibrary.data.reponse.ShareDataResponse
import com.misaza.datalibrary.data.reponse.ShareTicketForAppRespnse
import com.misaza.datalibrary.data.reponse.TicketDetailRespnse
import com.misaza.datalibrary.data.reponse.UserAutoShowStateResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit service for the auto show screens. Paths have no leading slash, so each one resolves
 * under baseUrl. Most calls return Observable, but getSVipUrl is suspend and returns the body itself.
 * getMyMenu and getMyListMenu send the longitude under the query key "longtide" exactly as
 * written, so editing that string changes the parameter name sent.
 */
@JvmSuppressWildcards
interface AutoShowApi2 {

    /**
     * Holds the host constant so it can be read as AutoShowApi2.baseUrl without a service
     * instance; it declares no request method of its own.
     */
    companion object {
        /**
         * Being const, the value is a compile-time constant that is inlined where it is used.
         * Retrofit.Builder.baseUrl rejects a URL whose path does not end in "/", so the trailing
         * slash must stay for this value to be accepted there. With it, a path such as
         * "console/onlineNumForApp" is appended after the slash.
         */
        const val baseUrl: String = "https://api.carfair.example/"
    }

    //获取车展列表
    @POST("console/periodsCity/listForApp")
    fun getPeriodsCityList(@Body options: Map<String, Any>): Observable<AbsResponse<AutoShowListResponse>>

    //获取车展配置信息 列表
    @POST("console/autoshow/configForApp")
    fun getAutoShowConfig(@Body options: Map<String, Any>): Observable<AbsResponse<AutoShowConfigInfoResponse>>

    //获取车展分享配置 相关
    @POST("console/shareOnlineForApp")
    fun getShareOnline(@Body options: Map<String, Any>): Observable<AbsResponse<ShareDataResponse>>

    //获取活动信息列表
    @POST("console/autoshow/operateActivityInfoListForApp")
    fun getActivityInfoList(@Body options: Map<String, Any>): Observable<AbsResponse<AutoShowInfoResponse>>

    //请求广告
    @FormUrlEncoded
    @POST("adConfig/show/app/applyAsynByToken")
    fun applyAsynByToken(@FieldMap options: Map<String, Any>): Observable<AbsResponse<ApplyAsynByTokenRespnse.Result>>

    //查询内容状态
    @POST("console/autoshow/checkContentForApp")
    fun checkContent(@Body options: Map<String, Any>): Observable<AbsResponse<QueryContentStateResponse>>

    //获取我的菜单
    @GET("console/app/android/mymenu")
    fun getMyMenu(@Query("token") token: String,
                  @Query("cityId") cityId: Int,
                  @Query("latitude") latitude: Double,
                  @Query("longtide") longtide: Double): Observable<AbsResponse<MyMenuResponse>>

    //获取弹幕列表
    @GET("console/dynamic/biubiubiuListForApp")
    fun getDanmakuList(@QueryMap options: Map<String, Any>): Observable<AbsResponse<DanmakuResponse>>

    //获取票根详情
    @POST("qiandao/ticket/showTicketDetailForApp")
    @FormUrlEncoded
    fun showTicketDetail(@FieldMap options: Map<String, Any>): Observable<AbsResponse<TicketDetailRespnse>>

    //获取我的广告信息
    @GET("console/app/android/user/adInfo")
    fun getMyAdInfo(@Query("cityId") cityId: Int): Observable<AbsResponse<MyAdResponse>>

    //获取我的菜单列表
    @GET("console/app/android/myListMenu")
    fun getMyListMenu(@Query("token") token: String,
                      @Query("cityId") cityId: Int,
                      @Query("latitude") latitude: Double,
                      @Query("longtide") longtide: Double): Observable<AbsResponse<MyMenuResponse>>

    // 查询在线人数
    @POST("console/onlineNumForApp")
    fun getOnlineNum(@Body options: Map<String, Any>):Observable<AbsResponse<AutoShowOnlineNumResponse>>

    // 查询车展拍拍互动状态
    @POST("console/dynamic/periodsUserClapForApp")
    fun getClapState(@Body options: Map<String, Any>):Observable<AbsResponse<ClapStateResponse>>

    /**
     * The options map is handed whole to the converter and written into the POST body, so its keys
     * arrive as body properties rather than URL parameters. Unlike form fields, values reach the
     * converter as objects instead of being turned into strings first.
     */
    @POST("console/dynamic/dynamicListForApp")
    fun getDynamicList(@Body options: Map<String, Any>):Observable<AbsResponse<AutoDynamicRespnse>>

    /**
     * Posts its options the same way as getDynamicList. Like every Observable method here, how it
     * emits and on which thread depends on the RxJava call adapter registered on the Retrofit
     * instance.
     */
    @POST("console/dynamic/program/listForApp")
    fun getProgramList(@Body options: Map<String, Any>):Observable<AbsResponse<PlayListResponse>>

    //获取分享票证
    @POST("console/shareTicketForApp")
    fun getShareTicket(@Body options: Map<String, Any>): Observable<AbsResponse<ShareTicketForAppRespnse>>

    //获取svip链接
    @POST("console/svip/app/url")
    suspend fun getSVipUrl(@Body options: Map<String, Any>): AbsResponse<SVipResponse>

    //判断是否是车展参展商
    @POST("console/userAuthForApp")
    fun getUserAuthState(@Body options: Map<String, Any>): Observable<AbsResponse<UserAutoShowStateResponse>>

    //获取包含所在城市的车展列表
    @GET("console/periodsCity/getPeriodsContainCity")
    fun getPeriodsFromCity(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int):  Observable<AbsResponse<AutoShowFromCityResponse>>


}
