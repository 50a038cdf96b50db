/*
 * Passes the whole content-list envelope, header included, to observers as a success state without
 * reading its status, so a non-200 header still arrives marked as success.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.ContentListResponse
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.http.RequestState

internal class ContentListDispatchHandler(
    private val data: MutableLiveData<RequestState<AbsResponse<ContentListResponse>>>
) : (AbsResponse<ContentListResponse>) -> Unit {

    override fun invoke(response: AbsResponse<ContentListResponse>) {
        data.postValue(RequestState.success(response))
    }
}
