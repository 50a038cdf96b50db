/*
 * Serves as the failure callback for a content-list request: invoke forwards to onError, which
 * posts a RequestState error holding the Throwable's message into the shared LiveData.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.ContentListResponse
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.http.RequestState

internal class ContentListErrorObserver(private val data:MutableLiveData<RequestState<AbsResponse<ContentListResponse>>>):(Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        onError(error)
    }

    fun onError(error: Throwable) {
        data.postValue(RequestState.error(error.message))
    }

}
