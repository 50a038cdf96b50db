/*
 * Maps an exception from the home channel-list request to an error RequestState carrying its
 * message, which may be null, and posts that to the caller's LiveData.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.HomeChannelListResponse
import com.misaza.datalibrary.http.RequestState

internal class HomeChannelListErrorHandler(
    private val data: MutableLiveData<RequestState<HomeChannelListResponse>>
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        data.postValue(RequestState.error(e.message))
    }
}
