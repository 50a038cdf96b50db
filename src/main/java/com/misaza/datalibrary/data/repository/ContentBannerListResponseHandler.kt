/*
 * Unwraps a banner-list envelope by header status: a 200 header sends only the inner payload to
 * observers as success, and any other header sends an error with the header's message.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.ContentBannerListResponse
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.http.RequestState

internal class ContentBannerListResponseHandler(
    private val data: MutableLiveData<RequestState<ContentBannerListResponse>>
) : (AbsResponse<ContentBannerListResponse>) -> Unit {

    override fun invoke(response: AbsResponse<ContentBannerListResponse>) {
        // Only an exact 200 counts as success, so 201 or 500 both take the error branch.
        if (response.responseHeader.status == 200) {
            data.postValue(RequestState.success(response.response))
        } else {
            data.postValue(RequestState.error(response.responseHeader.message))
        }
    }
}
