/*
 * Exposes CreatorApi calls as LiveData streams. Each method posts a loading state, starts the
 * request and then posts success or error when a callback fires. A response counts as success only
 * when its header status is 200. For the rank list, observers get only the inner payload, not the
 * header.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.RetrofitProvider
import com.misaza.datalibrary.data.api.CreatorApi
import com.misaza.datalibrary.data.reponse.CreatorListResponse
import com.misaza.datalibrary.http.RequestState
import com.misaza.datalibrary.http.subscribeWith

class CreatorRepository {

    private val api = RetrofitProvider
        .createRetrofit("https://api.carservice.example/")
        .create(CreatorApi::class.java)

    fun fetchCreatorList(
        token: String,
        rankType: Int,
        rankDt: String
    ): LiveData<RequestState<CreatorListResponse>> {
        val data = MutableLiveData<RequestState<CreatorListResponse>>()
        data.postValue(RequestState.loading(null))

        // rankType and rankDt are passed through unchanged; rankDt is not checked here.
        api.getAuthorRankList(token, rankType, rankDt).subscribeWith({
            if (it.responseHeader.status == 200) {
                // Success unwraps it.response, so observers get the list without the response
                // header.
                data.postValue(RequestState.success(it.response))
            } else {
                data.postValue(RequestState.error(it.responseHeader.message))
            }
        }, {
            data.postValue(RequestState.error(it.message))
        })

        return data
    }

    /**
     * This follows the same flow as ContentRepository3.submitContentAction, but calls CreatorApi's
     * toggleFollow. The map is forwarded as given.
     */
    fun submitCreatorAction(map: Map<String, Any>): LiveData<RequestState<Boolean>> {
        val data = MutableLiveData<RequestState<Boolean>>()
        data.postValue(RequestState.loading(null))

        api.toggleFollow(map).subscribeWith({
            if (it.responseHeader.status == 200) {
                data.postValue(RequestState.success(true))
            } else {
                data.postValue(RequestState.error(it.responseHeader.message))
            }
        }, {
            data.postValue(RequestState.error(it.message))
        })

        return data
    }
}
