/*
 * Forwards the full content-list envelope as a success state through postValue and does not check
 * the response header; unlike the banner and channel handlers, it does not unwrap the inner
 * payload.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.ContentListResponse
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.http.RequestState

internal class ContentListSuccessHandler(
    private val data: MutableLiveData<RequestState<AbsResponse<ContentListResponse>>>
) : (AbsResponse<ContentListResponse>) -> Unit {

    override fun invoke(response: AbsResponse<ContentListResponse>) {
        data.postValue(RequestState.success(response))
    }
}
