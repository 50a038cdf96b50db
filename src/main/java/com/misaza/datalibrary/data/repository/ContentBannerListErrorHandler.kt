/*
 * Maps a failure thrown by the banner-list request to an error RequestState with the exception
 * message, which can be null, and posts it to the LiveData passed in.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.ContentBannerListResponse
import com.misaza.datalibrary.http.RequestState

internal class ContentBannerListErrorHandler(
    private val data: MutableLiveData<RequestState<ContentBannerListResponse>>
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        data.postValue(RequestState.error(e.message))
    }
}
