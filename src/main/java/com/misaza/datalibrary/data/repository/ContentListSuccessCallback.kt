/*
 * Posts the whole content-list response, header included, as success without checking its status,
 * so observers must read the header to tell server errors apart.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.ContentListResponse
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.http.RequestState

internal class ContentListSuccessCallback(private val liveData: MutableLiveData<RequestState<AbsResponse<ContentListResponse>>>) :
    (AbsResponse<ContentListResponse>) -> Unit {
    override fun invoke(absResponse: AbsResponse<ContentListResponse>) {
        liveData.postValue(RequestState.success(absResponse))
    }
}
