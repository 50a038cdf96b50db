/*
 * Fetches a dealer list by position from one Retrofit service and exposes the outcome as a
 * LiveData of RequestState values.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.RetrofitProvider
import com.misaza.datalibrary.data.api.DealerApi2
import com.misaza.datalibrary.data.reponse.DealerListDataResponse
import com.misaza.datalibrary.http.RequestState
import com.misaza.datalibrary.http.subscribeWith

class DealerRepository {
    private val dealerApi = RetrofitProvider.createRetrofit("https://manu.autoportal.example/")
            .create(DealerApi2::class.java)

    fun fetchDealerList(map: MutableMap<String, Any>): LiveData<RequestState<DealerListDataResponse>> {
        // Writes into the caller's own map and replaces any fetchSources value it held, so a map
        // reused later keeps this entry.
        map["fetchSources"] = "dealerId,dealerName,dealerType,tel,shortName,address,evaluateGrade,evaluateNum,dealerLabelList"
        // No initial state is set, so observers receive nothing until the request succeeds or
        // fails.
        val data = MutableLiveData<RequestState<DealerListDataResponse>>()
        dealerApi.fetchDealerDetailListByPosition(map)
                .subscribeWith({ t ->
                    if (t.responseHeader.status == 200) {
                        // On status 200 the whole response body is posted, not a nested result
                        // field.
                        data.postValue(RequestState.success(t.response))
                    } else {
                        data.postValue(RequestState.error(t.responseHeader.message))
                    }
                }) { t ->
                    t.printStackTrace()
                    data.postValue(RequestState.error(t.message))
                }
        return data
    }
}
