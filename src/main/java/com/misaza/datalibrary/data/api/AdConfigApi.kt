/*
 * Describes for Retrofit the endpoints under the adConfig and console paths: user messages,
 * feedback, tickets, followed vehicles, box info, free tickets, app version and app records. Each
 * method returns an RxJava Observable that performs the request only when subscribed. Most calls
 * wrap their payload in AbsResponse, while the version, unread count, feedback, service phone and
 * record calls decode straight into entity types. Parameters travel as query strings, form fields
 * or a Gson-encoded JSON body, depending on the annotation on each argument.
 */
package com.misaza.datalibrary.data.api

import com.misaza.datalibrary.data.entity.BaseEntity
import com.misaza.datalibrary.data.entity.MessageCountEntity
import com.misaza.datalibrary.data.entity.MessageResponse
import com.misaza.datalibrary.data.entity.TelEntity
import com.misaza.datalibrary.data.entity.VersionEntity
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.ApplyFreeTicketResponse
import com.misaza.datalibrary.data.reponse.AutoShowDataResponse
import com.misaza.datalibrary.data.reponse.BoxInfoResponse
import com.misaza.datalibrary.data.reponse.FollowedVehicleListResponse
import com.misaza.datalibrary.data.reponse.TicketsListResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AdConfigApi {

    @GET("adConfig/appInfo/version")
    fun getAppVersion(@Query("plat") plat: Int): Observable<VersionEntity>

    @GET("adConfig//user/message/unreadCount")
    fun getUnreadMessageCount(@Query("token") token: String): Observable<MessageCountEntity>

    @FormUrlEncoded
    @POST("adConfig/user/feedback/send")
    fun sendFeedback(
        @Field("token") token: String,
        @Field("content") content: String
    ): Observable<BaseEntity>

    @GET("adConfig/user/about/servicePhone")
    fun getServicePhone(): Observable<TelEntity>

    @GET("adConfig/user/ticket/ticketList")
    fun getTicketList(@QueryMap paramsMap: Map<String, @JvmSuppressWildcards Any>)
            : Observable<AbsResponse<TicketsListResponse>>

    @GET("adConfig/user/message/messageList")
    fun getMessageList(@QueryMap paramsMap: Map<String, @JvmSuppressWildcards Any>)
            : Observable<AbsResponse<MessageResponse>>

    @POST("console/box/activity/infoByPeriod")
    fun getBoxInfo(@Body paramsMap: Map<String, @JvmSuppressWildcards Any>)
            : Observable<AbsResponse<BoxInfoResponse>>

    @GET("adConfig/user/collection/list")
    fun getFollowedVehicles(@QueryMap paramsMap: Map<String, @JvmSuppressWildcards Any>)
            : Observable<AbsResponse<FollowedVehicleListResponse>>

    @FormUrlEncoded
    @POST("adConfig/show/app/applyAsynByToken")
    fun applyFreeTicket(@FieldMap params: Map<String, @JvmSuppressWildcards Any>)
            : Observable<AbsResponse<ApplyFreeTicketResponse>>

    @GET("adConfig/app/tcj/getTcActivityByCondition")
    fun getAutoShowData(@QueryMap params: Map<String, @JvmSuppressWildcards Any>)
            : Observable<AbsResponse<AutoShowDataResponse>>

    /**
     * Sent as a GET, so every record parameter travels in the URL query string and no body is
     * sent.
     */
    @GET("adConfig/appInfo/saveOrUpdateAppRecord")
    fun saveAppRecord(@QueryMap params: Map<String, @JvmSuppressWildcards Any>)
            : Observable<BaseEntity>

    companion object {

        // The relative paths above resolve against this root. The trailing slash lets a path such
        // as adConfig/appInfo/version append after it rather than replace the last segment.
        const val baseUrl = "https://api.service.example/"
    }
}
