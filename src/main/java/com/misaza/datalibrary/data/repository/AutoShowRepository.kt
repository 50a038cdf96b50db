/*
 * Wraps two Retrofit services built by RetrofitProvider: one base URL backs the info, config and
 * list calls, and the other backs the dynamic call. getAutoShowInfo subscribes by itself and turns
 * the reply into RequestState values pushed through a LiveData. The other three methods hand back
 * the raw Observable, so the caller decides when and how to subscribe.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.RetrofitProvider
import com.misaza.datalibrary.data.api.AutoShowApi3
import com.misaza.datalibrary.data.api.AutoShowApi4
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.AutoDynamicRespnse
import com.misaza.datalibrary.data.reponse.AutoShowConfigInfoResponse
import com.misaza.datalibrary.data.reponse.AutoShowInfoResponse
import com.misaza.datalibrary.data.reponse.AutoShowListResponse
import com.misaza.datalibrary.http.RequestState
import com.misaza.datalibrary.http.subscribeWith
import io.reactivex.Observable

class AutoShowRepository {
    /**
     * Built once per repository instance; every method except getAutoDynamic goes through this
     * service.
     */
    private val mockApi = RetrofitProvider
            .createRetrofit("http://autotest.autoportal.example:9999/mock/5dd749d5fdda270b4db62a20/example/")
            .create(AutoShowApi3::class.java)

    private val autoApi = RetrofitProvider
            .createRetrofit("https://api.autoportal.example/")
            .create(AutoShowApi4::class.java)
    fun getAutoShowInfo(map: MutableMap<String, Any>): LiveData<RequestState<AutoShowInfoResponse.Result>> {

        // Assigning value here uses LiveData.setValue, which must run on the main thread, so this
        // method must be called there. Observers see loading before any result arrives.
        val data = MutableLiveData<RequestState<AutoShowInfoResponse.Result>>().apply {
            value = RequestState.loading()
        }
        mockApi.fetchAutoShowInfo(map)
                .subscribeWith({
                    // Only header status 200 yields success with the nested result; any other
                    // status posts the header message as an error.
                    if (it.responseHeader.status == 200) {
                        data.postValue(RequestState.success(it.response.result))
                    } else {
                        data.postValue(RequestState.error(it.responseHeader.message))
                    }
                }) {
                    it.printStackTrace()
                    data.postValue(RequestState.error(it.message))
                }
        return data
    }

    fun getAutoShowConfigInfo(map: MutableMap<String, Any>): Observable<AbsResponse<AutoShowConfigInfoResponse>> {
        return mockApi.fetchAutoShowConfig(map)
    }

    fun getAutoDynamic(map: MutableMap<String, Any>): Observable<AbsResponse<AutoDynamicRespnse>> {
        return autoApi.getDynamicList(map)
    }

    fun getAutoShowList(map: MutableMap<String, Any>): Observable<AbsResponse<AutoShowListResponse>> {
        return mockApi.fetchAutoShowList(map)
    }
}
