/*
 * Posts a content-list failure as an error with the throwable's message, and the LiveData holds
 * the whole response wrapper rather than only its payload.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.ContentListResponse
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.http.RequestState

internal class ContentListErrorCallback(private val liveData: MutableLiveData<RequestState<AbsResponse<ContentListResponse>>>) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        liveData.postValue(RequestState.error(throwable.message))
    }
}
