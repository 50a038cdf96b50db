/*
 * Posts an error RequestState built from the throwable's message to the content-list LiveData;
 * because postValue is used, it may run off the main thread, and the message may be null.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.ContentListResponse
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.http.RequestState

internal class ContentListErrorHandler(
    private val data: MutableLiveData<RequestState<AbsResponse<ContentListResponse>>>
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        data.postValue(RequestState.error(e.message))
    }
}
