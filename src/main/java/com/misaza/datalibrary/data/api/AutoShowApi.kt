/*
 * Declares one suspend Retrofit call that posts a map as a JSON body and returns the decoded
 * AbsResponse directly, throwing HttpException on non-2xx replies.
 */
package com.misaza.datalibrary.data.api

import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.AutoShowConfigInfoResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface AutoShowApi {

    @POST("console/autoshow/configForApp")
    suspend fun getAutoShowConfig(@Body paramsMap: Map<String, @JvmSuppressWildcards Any>)
            : AbsResponse<AutoShowConfigInfoResponse>
}
