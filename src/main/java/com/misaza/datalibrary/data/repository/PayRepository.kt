/*
 * Sends payment requests through a Retrofit service built once per instance.
 */
package com.misaza.datalibrary.data.repository

import com.misaza.datalibrary.data.RetrofitProvider
import com.misaza.datalibrary.data.api.PayApi
import com.misaza.datalibrary.data.reponse.PayResponse

class PayRepository {
    private val api: PayApi

    init {
        api = RetrofitProvider.createRetrofit("https://trade.example/").create(PayApi::class.java)
    }

    /**
     * Passes the caller's map unchanged as the request parameters.
     */
    suspend fun pay(map: MutableMap<String, Any>): PayResponse {
        return api.pay(map)
    }

}
