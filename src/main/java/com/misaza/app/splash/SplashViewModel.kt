/*
 * Fetches the welcome data for the splash screen and reports the outcome through LiveData holding
 * a RequestState. loadSplashData builds a new Retrofit client on each call and sends the stored
 * city when there is one. It returns the LiveData at once, and the subscription later posts
 * success or error into it.
 */
package com.misaza.app.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.misaza.app.config.AppPrefs
import com.misaza.app.data.net.DeviceInfoInterceptor
import com.misaza.app.data.net.SignInterceptor
import com.misaza.datalibrary.data.reponse.SplashResponse
import com.misaza.datalibrary.http.RequestState
import com.misaza.datalibrary.http.subscribeWith
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class SplashViewModel:ViewModel(){
    private fun createRetrofit(): Retrofit {
        val client = OkHttpClient.Builder().apply {
            // OkHttp runs application interceptors in the order they are added, so SignInterceptor
            // sees each request before DeviceInfoInterceptor does.
            addInterceptor(SignInterceptor())
            addInterceptor(DeviceInfoInterceptor())
            // All three timeouts are one second, so a slow or unreachable server quickly lands in
            // the error branch.
            connectTimeout(1L, TimeUnit.SECONDS)
            readTimeout(1L, TimeUnit.SECONDS)
            writeTimeout(1L, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
        }.build()
        return Retrofit.Builder()
                .baseUrl(com.misaza.datalibrary.data.RetrofitProvider.baseUrl("https://api.carclub.example/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
    }

    fun loadSplashData():LiveData<RequestState<SplashResponse>>{
        val apiService = createRetrofit().create(SplashApi::class.java)
        val mLiveData:MutableLiveData<RequestState<SplashResponse>> = MutableLiveData()
        val paramsMap = mutableMapOf<String, Any>()
        // cityId is sent only when it is positive; with 0 the map stays empty and the request has
        // no query parameters.
        if (AppPrefs.cityId>0){
            paramsMap["cityId"] = AppPrefs.cityId
        }
        apiService.fetchWelcome(paramsMap).subscribeWith(
            {
                // Only header status 200 counts as success. Any other status gives an error with
                // an empty message, and a transport failure passes the throwable's message, which
                // can be null.
                if(it.responseHeader.status == 200){
                    mLiveData.postValue(RequestState.success(it.response))
                }else{
                    mLiveData.postValue(RequestState.error(""))
                }
            },{
                mLiveData.postValue(RequestState.error(it.message))
            }
        )
        // The caller gets this object before any value is set; postValue may be called from any
        // thread and delivers on the main thread.
        return mLiveData
    }
}
