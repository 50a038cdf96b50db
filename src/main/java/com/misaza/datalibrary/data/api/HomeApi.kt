/*
 * Declares the Retrofit endpoints behind the home screen: content feeds, channel and banner lists,
 * car and author rankings, splash, version and city data, token refresh and several record posts.
 * Most calls return an RxJava Observable of AbsResponse. A few parse a bare entity instead
 * (BaseEntity, VersionEntity, CarRankEntity, CityLocation), and the suspend calls hand the body
 * straight to a coroutine. Parameters travel three ways: @Query/@QueryMap on GETs,
 * @Field/@FieldMap on form-encoded POSTs, and @Body on the two remaining POSTs. The interface
 * fixes only paths and transport, so the callers choose the map keys.
 */
package com.misaza.datalibrary.data.api

import com.misaza.datalibrary.data.entity.AdInfoResponse
import com.misaza.datalibrary.data.entity.BaseEntity
import com.misaza.datalibrary.data.entity.CarRankEntity
import com.misaza.datalibrary.data.entity.CityLocation
import com.misaza.datalibrary.data.entity.ContentBannerListResponse
import com.misaza.datalibrary.data.entity.ContentListResponse
import com.misaza.datalibrary.data.entity.DynamicTipsResponse
import com.misaza.datalibrary.data.entity.HomeActivityEntity
import com.misaza.datalibrary.data.entity.HomeBannerEntity
import com.misaza.datalibrary.data.entity.HomeChannelListResponse
import com.misaza.datalibrary.data.entity.HomeHorizontalCarBrandEntity
import com.misaza.datalibrary.data.entity.MessageCountEntity
import com.misaza.datalibrary.data.entity.PeriodsListEntity
import com.misaza.datalibrary.data.entity.RecAuthorRank
import com.misaza.datalibrary.data.entity.VersionEntity
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.CloseOptionResponse
import com.misaza.datalibrary.data.reponse.CreatorListResponse
import com.misaza.datalibrary.data.reponse.LiveFloatWinResponse
import com.misaza.datalibrary.data.reponse.SplashResponse
import com.misaza.datalibrary.data.reponse.ValidateTokenResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface HomeApi {

    @FormUrlEncoded
    @POST("find/android/content/getUserRecContentListToA")
    fun fetchUserRecContentList(@FieldMap params: Map<String, @JvmSuppressWildcards Any>):
            Observable<AbsResponse<ContentListResponse>>

    /**
     * Both fields are required arguments, and the Int cityId is sent as its decimal text, for
     * example cityId=110 gives the form pair "cityId=110".
     */
    @FormUrlEncoded
    @POST("console/appFirstPage/android/getPeriodsList")
    fun fetchPeriodsList(@Field("cityId") cityId: Int, @Field("token") token: String):
            Observable<AbsResponse<PeriodsListEntity>>

    /**
     * The reply is parsed as a bare BaseEntity, not wrapped in AbsResponse like most calls here.
     */
    @GET("adConfig/appInfo/saveOrUpdateAppRecord")
    fun saveAppRecord(@QueryMap params: Map<String, @JvmSuppressWildcards Any>):
            Observable<BaseEntity>

    /**
     * plat becomes a query parameter, so plat=1 requests "adConfig/appInfo/version?plat=1"
     * relative to the base URL.
     */
    @GET("adConfig/appInfo/version")
    fun fetchVersion(@Query("plat") plat: Int):
            Observable<VersionEntity>

    /**
     * The three car-rank calls share CarRankEntity and the same query-map shape, and differ only
     * in path, so a caller selects the ranking by choosing the method.
     */
    @GET("aconfig/m/ranking/show/sales/listbycondition")
    fun fetchCarRankBySales(@QueryMap params: Map<String, @JvmSuppressWildcards Any>):
            Observable<CarRankEntity>?

    @GET("adConfig/user/message/unreadCount")
    fun fetchMessageCount(@Query("token") params: String): Observable<AbsResponse<MessageCountEntity>>

    /**
     * The coordinates are passed as strings, so their precision and format are whatever the caller
     * produces.
     */
    @GET("baseData/city/location")
    fun fetchCityLocation(@Query(value = "longitude") longitude: String,
                          @Query(value = "latitude") latitude: String): Observable<CityLocation>

    /**
     * Same response type and parameter style as the sales ranking; only the path differs.
     */
    @GET("aconfig/m/ranking/show/reducedprice/listbycondition")
    fun fetchCarRankByReducedPrice(@QueryMap params: Map<String, @JvmSuppressWildcards Any>):
            Observable<CarRankEntity>?

    @GET("autostorage/api/carstyle/mycar")
    fun fetchMyCarBrands(@Query("uuid") uuid: String, @Query("cityId") cityId: Int):
            Observable<AbsResponse<HomeHorizontalCarBrandEntity>>

    @GET
    fun fetchByUrl(@Url url: String): Observable<AbsResponse<String>>

    @GET("find/android/content/getInfoChannelListToA")
    fun fetchInfoChannelList(@QueryMap params: Map<String, @JvmSuppressWildcards Any>):
            Observable<AbsResponse<HomeChannelListResponse>>

    @FormUrlEncoded
    @POST("find/android/content/getHpContentListToA")
    fun fetchHpContentList(@FieldMap params: Map<String, @JvmSuppressWildcards Any>):
            Observable<AbsResponse<ContentListResponse>>

    /**
     * As a suspend function, Retrofit returns the deserialized body directly and throws on a
     * non-2xx status or a network failure. Callers therefore catch exceptions rather than
     * subscribing to an error handler.
     */
    @GET("console/appFirstPage/android/floatWin")
    suspend fun fetchFloatWin(@Query("cityId") cityId: Int): AbsResponse<LiveFloatWinResponse>

    @GET("aconfig/m/ranking/show/aggTimeToMarket")
    fun fetchCarRankByAggTime(@QueryMap params: Map<String, @JvmSuppressWildcards Any>):
            Observable<CarRankEntity>?

    @POST("find/content/shielding/record")
    suspend fun submitShieldingRecord(@Body params: Map<String, @JvmSuppressWildcards Any>):
            AbsResponse<Any?>

    /**
     * The token goes as a query parameter, and the refreshed result comes back wrapped as
     * ValidateTokenResponse.
     */
    @GET("login/login/v1/ajaxAuth/increaseToken")
    fun increaseToken(@Query("token") token: String):
            Observable<AbsResponse<ValidateTokenResponse>>

    @FormUrlEncoded
    @POST("find/content/startup/record")
    fun recordStartup(@FieldMap params: Map<String, @JvmSuppressWildcards Any>):
            Observable<AbsResponse<String?>>

    @GET("console/appFirstPage/android/welcome")
    fun fetchWelcome(@QueryMap params: Map<String, @JvmSuppressWildcards Any>):
            Observable<AbsResponse<SplashResponse>>

    @POST("console/broadcast/showDynamicTips")
    fun showDynamicTips(@Body params: Map<String, String>):
            Observable<AbsResponse<DynamicTipsResponse>>

    /**
     * Here the annotation sits on the whole Map type rather than on Any, which also removes the
     * wildcard from the value type.
     */
    @GET("find/android/content/getHpChannelFocusListToA")
    fun fetchHpChannelFocusList(@QueryMap params: @JvmSuppressWildcards Map<String, Any>):
            Observable<AbsResponse<ContentBannerListResponse>>

    @FormUrlEncoded
    @POST("find/android/author/getRecAuthorRankListToA")
    fun fetchRecAuthorRankList(@FieldMap params: @JvmSuppressWildcards Map<String, Any>):
            Observable<AbsResponse<RecAuthorRank>>

    @FormUrlEncoded
    @POST("find/android/author/getHpFollowContentListToA")
    fun fetchHpFollowContentList(@FieldMap params: @JvmSuppressWildcards Map<String, Any>):
            Observable<AbsResponse<ContentListResponse>>

    /**
     * Takes no parameters; like the other suspend calls, it throws rather than emitting an error.
     */
    @GET("find/android/content/shieldInfoToA")
    suspend fun fetchShieldInfo(): AbsResponse<CloseOptionResponse>

    /**
     * Sends only cityId as a form field, with the same encoding as the periods list.
     */
    @FormUrlEncoded
    @POST("console/appFirstPage/android/adverImage")
    fun fetchHomeBanner(@Field("cityId") cityId: Int)
            : Observable<AbsResponse<HomeBannerEntity>>

    @FormUrlEncoded
    @POST("find/content/style/record")
    fun recordContentStyle(@FieldMap params: Map<String, @JvmSuppressWildcards Any>):
            Observable<AbsResponse<String?>>

    @FormUrlEncoded
    @POST("find/android/author/getHpChannelFollowListToA")
    fun fetchHpChannelFollowList(@FieldMap params: Map<String, @JvmSuppressWildcards Any>):
            Observable<AbsResponse<ContentListResponse>>

    @GET("find/android/content/getAdInfoToA")
    fun fetchAdInfo(@QueryMap params: Map<String, @JvmSuppressWildcards Any>):
            Observable<AbsResponse<AdInfoResponse>>

    @FormUrlEncoded
    @POST("console/appFirstPage/android/query")
    fun queryHomeActivity(@FieldMap params: Map<String, @JvmSuppressWildcards Any>):
            Observable<AbsResponse<HomeActivityEntity>>

    /**
     * The nullable payload type lets the wrapper carry a response whose data is absent without
     * failing deserialization.
     */
    @GET("find/android/author/getAuthorRankListToA")
    fun fetchAuthorRankList(): Observable<AbsResponse<CreatorListResponse?>>

    @FormUrlEncoded
    @POST("find/android/content/getHpCarModelContentListToA ")
    fun fetchHpCarModelContentList(@FieldMap params: Map<String, @JvmSuppressWildcards Any>):
            Observable<AbsResponse<ContentListResponse?>>
}
