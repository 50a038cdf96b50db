/*
 * Declares task and coin-redeem endpoints, each of which POSTs its parameter map as a converted
 * body. Most calls are suspend functions: they must run inside a coroutine and throw on transport
 * or non-2xx errors. validateNewDevice instead returns an Observable, which sends nothing until it
 * is subscribed.
 */
package com.misaza.datalibrary.data.api

import com.misaza.datalibrary.data.entity.CoinExchangeCommitResponse
import com.misaza.datalibrary.data.entity.CoinExchangeResponse
import com.misaza.datalibrary.data.entity.ValidateNewDeviceEntity
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.TaskCompleteBaseResponse
import com.misaza.datalibrary.data.reponse.TaskCompleteResponse
import com.misaza.datalibrary.data.reponse.TaskResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface TaskApi {
    @POST("ucenter/task/v1/getDetail")
    suspend fun getTaskDetail(@Body params: Map<String, @JvmSuppressWildcards Any>): AbsResponse<TaskResponse>

    @POST("ucenter/redeem/v1/complete")
    suspend fun completeCoinExchange(@Body params: Map<String, @JvmSuppressWildcards Any>) :AbsResponse<CoinExchangeCommitResponse>

    @POST("ucenter/redeem/v1/getList")
    suspend fun getCoinExchangeList(@Body params: Map<String, @JvmSuppressWildcards Any>) :AbsResponse<CoinExchangeResponse>

    /**
     * Unlike the other suspend calls, this reply is wrapped in TaskCompleteBaseResponse instead of
     * AbsResponse, so callers must unwrap it differently.
     */
    @POST("ucenter/task/v1/complete")
    suspend fun completeTask(@Body params: Map<String, @JvmSuppressWildcards Any>)
            : TaskCompleteBaseResponse<TaskCompleteResponse>
    @POST("ucenter/task/v1/validateNewDevice")
    fun validateNewDevice(@Body params: Map<String, @JvmSuppressWildcards Any>)
            : Observable<AbsResponse<ValidateNewDeviceEntity>>
}
