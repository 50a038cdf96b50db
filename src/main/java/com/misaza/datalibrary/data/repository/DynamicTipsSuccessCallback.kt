/*
 * Unwraps the dynamic-tips response and posts only its payload as success, and the header, status
 * included, is dropped and never checked, unlike the ad-info callback.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.DynamicTipsResponse
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.http.RequestState

internal class DynamicTipsSuccessCallback(private val liveData: MutableLiveData<RequestState<DynamicTipsResponse>>) :
    (AbsResponse<DynamicTipsResponse>) -> Unit {
    override fun invoke(absResponse: AbsResponse<DynamicTipsResponse>) {
        liveData.postValue(RequestState.success(absResponse.response))
    }
}
