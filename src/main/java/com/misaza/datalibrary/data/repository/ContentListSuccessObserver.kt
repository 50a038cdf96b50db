/*
 * Serves as the success callback for a content-list request: the whole AbsResponse, header
 * included, is posted as RequestState success without checking its status, so consumers must
 * inspect the header themselves.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.ContentListResponse
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.http.RequestState

internal class ContentListSuccessObserver(private val data:MutableLiveData<RequestState<AbsResponse<ContentListResponse>>>):(AbsResponse<ContentListResponse>) -> Unit {
    override fun invoke(response: AbsResponse<ContentListResponse>) {
        onResponse(response)
    }

    fun onResponse(response: AbsResponse<ContentListResponse>) {
        data.postValue(RequestState.success(response))
    }
}
