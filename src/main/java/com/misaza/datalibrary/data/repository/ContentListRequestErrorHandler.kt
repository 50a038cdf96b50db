/*
 * Turns an exception from the content-list request into an error RequestState with its message,
 * which may be null, and posts it to the LiveData given at construction, which holds whole
 * response envelopes.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.ContentListResponse
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.http.RequestState

internal class ContentListRequestErrorHandler(
    private val data: MutableLiveData<RequestState<AbsResponse<ContentListResponse>>>
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        data.postValue(RequestState.error(e.message))
    }
}
