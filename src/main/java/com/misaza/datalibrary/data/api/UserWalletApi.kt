/*
 * Declares the Retrofit calls for the member account and wallet: user info, balance and records,
 * credit points and their exchange, withdrawal, phone rebinding, and openid binding with its
 * unbind codes. The Observable calls parse bare entities such as BaseEntity or WalletAmountEntity.
 * The suspend calls return AbsResponse, except for the direct balance fetch. Most calls post a
 * caller-built map as the body, so the keys live with the callers.
 */
package com.misaza.datalibrary.data.api

import com.misaza.datalibrary.data.entity.BaseEntity
import com.misaza.datalibrary.data.entity.UserInfoEntity
import com.misaza.datalibrary.data.entity.WallelApplyWithdrawalEntity
import com.misaza.datalibrary.data.entity.WalletAmountEntity
import com.misaza.datalibrary.data.entity.WalletEntity
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.CreditScoreExchangeOptionsResponse
import com.misaza.datalibrary.data.reponse.CreditScoreExchangeResponse
import com.misaza.datalibrary.data.reponse.CreditScoreResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UserWalletApi {

    /**
     * The token is sent as a query parameter on a GET, unlike the body-posting member calls that
     * follow.
     */
    @GET("ucenter/member/v1/query")
    fun fetchUserInfo(@Query("token") token: String): Observable<UserInfoEntity>

    @POST("ucenter/wallet/v1/getAmount")
    fun fetchWalletAmount(@Body params: Map<String, @JvmSuppressWildcards Any>):
            Observable<WalletAmountEntity>

    @POST("ucenter/wallet/v1/getRecord")
    fun fetchWalletRecord(@Body params: Map<String, @JvmSuppressWildcards Any>):
            Observable<WalletEntity>

    @POST("ucenter/wallet/v1/getPoint")
    suspend fun fetchCreditScore(@Body params: Map<String, @JvmSuppressWildcards Any>):
            AbsResponse<CreditScoreResponse>

    /**
     * Uses the same endpoint as fetchWalletAmount, but as a suspend call the entity returns
     * directly and failures throw in the coroutine instead of reaching an onError handler.
     */
    @POST("ucenter/wallet/v1/getAmount")
    suspend fun fetchWalletAmountDirect(@Body params: Map<String, @JvmSuppressWildcards Any>):
            WalletAmountEntity

    /**
     * Pairs with fetchCreditExchangeOptions, which reports the exchange choices this call submits
     * against.
     */
    @POST("ucenter/wallet/v1/changePoint")
    suspend fun exchangeCreditScore(@Body params: Map<String, @JvmSuppressWildcards Any>):
            AbsResponse<CreditScoreExchangeResponse>

    @POST("ucenter/member/v1/verifyUnbindCode")
    fun verifyUnbindCode(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseEntity>

    /**
     * Emits WallelApplyWithdrawalEntity, a bare entity rather than an AbsResponse wrapper.
     */
    @POST("ucenter/wallet/v1/withdraw")
    fun withdrawWallet(@Body params: Map<String, @JvmSuppressWildcards Any>):
            Observable<WallelApplyWithdrawalEntity>

    @POST("ucenter/member/v1/reBindPhone")
    fun rebindPhone(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseEntity>

    @POST("ucenter/member/v1/bindOpenid")
    fun bindOpenid(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseEntity>

    @POST("ucenter/wallet/v1/changePointInfo")
    suspend fun fetchCreditExchangeOptions(): AbsResponse<CreditScoreExchangeOptionsResponse>

    /**
     * The annotation holds a full URL, so this request does not use the Retrofit base URL.
     */
    @POST("http://g.cn.miaozhen.com/x/k=CAMPAIGN_ID&p=PLACEMENT_ID&met=1&rt=2&mo=0&ns={ip}&m0=__OPENUDID__&m0a=__DUID__&m1={androidId}&m1a={md5AndroidId}&m2={imei}&m4=__AAID__&m5=__IDFA__&m6=__MAC1__&m6a=__MAC__&v=__LOC__&vv=1&o=")
    fun reportMiaozhenTracking(
            @Path("ip") ip: String,
            @Path("androidId") androidId: String,
            @Path("md5AndroidId") md5AndroidId: String,
            @Path("imei") imei: String
    ): Observable<Any?>

    @POST("ucenter/member/v1/unbindOpenid")
    fun unbindOpenid(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseEntity>

    /**
     * The send-code, verify-code, rebind and unbind calls all reply with a bare BaseEntity.
     */
    @POST("ucenter/member/v1/sendUnbindCode")
    fun sendUnbindCode(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseEntity>
}
