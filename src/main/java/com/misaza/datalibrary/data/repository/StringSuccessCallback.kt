/*
 * Status 200 posts the string payload as success, while any other status posts the header message
 * as an error.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.http.RequestState

internal class StringSuccessCallback(private val liveData: MutableLiveData<RequestState<String>>) :
    (AbsResponse<String>) -> Unit {
    override fun invoke(absResponse: AbsResponse<String>) {
        // Only exactly 200 passes, so a 201 or 204 also takes the error branch.
        if (absResponse.responseHeader.status == 200) {
            liveData.postValue(RequestState.success(absResponse.response))
        } else {
            liveData.postValue(RequestState.error(absResponse.responseHeader.message))
        }
    }
}
