/*
 * Declares Retrofit endpoints that return RxJava Observables, each wrapping its payload type in
 * AbsResponse. Every call takes one loosely typed parameter map and sends it in one of three ways:
 * as URL query parameters on the GET calls, as a converted request body on the plain POST calls,
 * or as form fields on the calls marked form-encoded. No request is made until the returned
 * Observable is subscribed. Callers must supply the keys and value types the server expects,
 * because the map is not checked.
 */
package com.misaza.datalibrary.data.api

import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.ApplyAsynByTokenRespnse
import com.misaza.datalibrary.data.reponse.AutoDynamicRespnse
import com.misaza.datalibrary.data.reponse.AutoShowDynamicBrandDetailBrandListRepsonse
import com.misaza.datalibrary.data.reponse.AutoShowDynamicBrandDetailBrandSpecialCarResponse
import com.misaza.datalibrary.data.reponse.AutoShowDynamicBrandDetailDealerResponse
import com.misaza.datalibrary.data.reponse.AutoShowDynamicBrandDetailHotCarListResponse
import com.misaza.datalibrary.data.reponse.AutoShowDynamicBrandResponse
import com.misaza.datalibrary.data.reponse.AutoShowDynamicListLikeOrNotResponse
import com.misaza.datalibrary.data.reponse.AutoShowDynamicTagResponse
import com.misaza.datalibrary.data.reponse.AutoShowDynamicVoteResponse
import com.misaza.datalibrary.data.reponse.AutoShowIntentionSaveResponse
import com.misaza.datalibrary.data.reponse.IntentionListResponse
import com.misaza.datalibrary.data.reponse.ResultResponse
import com.misaza.datalibrary.data.reponse.ShareDataResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface AutoShowApi4 {
    /**
     * These are two base address constants. No method in this interface reads them, and each
     * relative path below resolves against the base URL of the Retrofit instance that creates the
     * service.
     */
    companion object {
        const val UCENTER_URL = "https://ucenter.carmall.example/"
        const val API_URL = "https://api.carmall.example/"
    }

    /**
     * With QueryMap, every map entry becomes a query parameter, and its value is turned into text.
     * JvmSuppressWildcards keeps the Java signature as Map<String, Object>, because Retrofit
     * rejects parameter types that contain wildcards.
     */
    @GET("console/act/queryActvtyByCondition")
    fun queryActivities(@QueryMap params: Map<String, @JvmSuppressWildcards Any>)
            : Observable<AbsResponse<AutoShowDynamicBrandDetailBrandSpecialCarResponse>>


    @GET("baseData/app/brand/queryOnlinePeriondsForApp")
    fun getOnlinePeriods(@QueryMap params: Map<String, @JvmSuppressWildcards Any>)
            : Observable<AbsResponse<AutoShowDynamicBrandResponse>>

    @GET("dealApi/misaza/deal/stats/listForApp")
    fun getHotCarList(@QueryMap params: Map<String, @JvmSuppressWildcards Any>)
            : Observable<AbsResponse<AutoShowDynamicBrandDetailHotCarListResponse>>

    /**
     * With Body, the whole map goes through the configured converter as the request body, not as
     * query or form parameters.
     */
    @POST("console/dynamic/dynamicListForApp")
    fun getDynamicList(@Body params: Map<String, @JvmSuppressWildcards Any>)
            : Observable<AbsResponse<AutoDynamicRespnse>>
    /**
     * This returns the same AutoDynamicRespnse type as the list call, so the detail reply is
     * parsed into the list's shape.
     */
    @POST("console/dynamic/dynamicDetailForApp")
    fun getDynamicDetail(@Body params: Map<String, @JvmSuppressWildcards Any>)
            : Observable<AbsResponse<AutoDynamicRespnse>>

    @POST("console/shareOnlineForApp")
    fun getShareData(@Body params: Map<String, @JvmSuppressWildcards Any>)
            : Observable<AbsResponse<ShareDataResponse>>

    @POST("console/dynamic/getPeriodsDynamicTagsForApp")
    fun getDynamicTags(@Body params : Map<String,@JvmSuppressWildcards Any>)
            : Observable<AbsResponse<AutoShowDynamicTagResponse>>

    @POST("console/dynamic/userClapForApp")
    fun toggleLike(@Body params : Map<String,@JvmSuppressWildcards Any>)
            : Observable<AbsResponse<AutoShowDynamicListLikeOrNotResponse>>

    /**
     * FormUrlEncoded is required for FieldMap to work, and the entries are sent as form fields in
     * the POST body. The three intention calls share this encoding, unlike the Body POSTs above.
     */
    @FormUrlEncoded
    @POST("intention/list")
    fun getIntentionList(@FieldMap params: Map<String, @JvmSuppressWildcards Any>)
            : Observable<AbsResponse<IntentionListResponse>>
    @FormUrlEncoded
    @POST("intention/del")
    fun deleteIntention(@FieldMap params: Map<String, @JvmSuppressWildcards Any>)
            : Observable<AbsResponse<ResultResponse>>
    @FormUrlEncoded
    @POST("intention/save")
    fun saveIntention(@FieldMap params: Map<String, @JvmSuppressWildcards Any>)
            : Observable<AbsResponse<AutoShowIntentionSaveResponse>>


    @GET("baseData/app/business/query/prionds/listForApp")
    fun getPeriodDealers(@QueryMap params: Map<String, @JvmSuppressWildcards Any>)
            : Observable<AbsResponse<AutoShowDynamicBrandDetailDealerResponse>>

    @POST("console/dynamic/brand/programmeForApp")
    fun getBrandProgramme(@Body params: Map<String, @JvmSuppressWildcards Any>)
            : Observable<AbsResponse<AutoShowDynamicBrandDetailBrandListRepsonse>>

    @POST("console/dynamic/voteForApp")
    fun vote(@Body params: Map<String, @JvmSuppressWildcards Any>)
            : Observable<AbsResponse<AutoShowDynamicVoteResponse>>

    /**
     * This call is form-encoded like the intention calls. Its payload type is the nested Result
     * class of ApplyAsynByTokenRespnse, not the outer class.
     */
    @FormUrlEncoded
    @POST("adConfig/show/app/applyAsynByToken")
    fun applyAsyncByToken(@FieldMap params: Map<String, @JvmSuppressWildcards Any>)
            : Observable<AbsResponse<ApplyAsynByTokenRespnse.Result>>

}
