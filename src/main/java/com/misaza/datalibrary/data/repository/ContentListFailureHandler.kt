/*
 * Reports a content-list failure by posting an error RequestState holding the throwable's message;
 * if several posts arrive before the main thread runs, observers see only the last.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.ContentListResponse
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.http.RequestState

internal class ContentListFailureHandler(
    private val data: MutableLiveData<RequestState<AbsResponse<ContentListResponse>>>
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        data.postValue(RequestState.error(e.message))
    }
}
