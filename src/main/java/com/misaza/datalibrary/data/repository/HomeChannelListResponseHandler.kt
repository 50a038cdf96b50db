/*
 * Splits a channel-list envelope by header status: on a 200 header, observers receive only the
 * inner payload as success; otherwise they receive an error with the header's message.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.HomeChannelListResponse
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.http.RequestState

internal class HomeChannelListResponseHandler(
    private val data: MutableLiveData<RequestState<HomeChannelListResponse>>
) : (AbsResponse<HomeChannelListResponse>) -> Unit {

    override fun invoke(response: AbsResponse<HomeChannelListResponse>) {
        // Any other code, even another 2xx such as 204, is reported as an error.
        if (response.responseHeader.status == 200) {
            data.postValue(RequestState.success(response.response))
        } else {
            data.postValue(RequestState.error(response.responseHeader.message))
        }
    }
}
