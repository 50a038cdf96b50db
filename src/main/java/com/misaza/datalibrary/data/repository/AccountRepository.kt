/*
 * Holds a private HomeApi client, created from the Retrofit instance RetrofitProvider builds for
 * the service.
 */
package com.misaza.datalibrary.data.repository

import com.misaza.datalibrary.data.RetrofitProvider
import com.misaza.datalibrary.data.api.HomeApi

class AccountRepository {

    private val api = RetrofitProvider
        .createRetrofit("https://api.carservice.example/")
        .create(HomeApi::class.java)

}
