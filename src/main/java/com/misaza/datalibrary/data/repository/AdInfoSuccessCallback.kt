/*
 * Publishes an ad-info response: status 200 posts the payload as success and then has the
 * repository fetch one ad URL, while any other status posts the header message as an error.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.AdInfoResponse
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.http.RequestState

internal class AdInfoSuccessCallback(
    private val liveData: MutableLiveData<RequestState<AdInfoResponse>>,
    private val isCpm: Boolean,
    private val repository: HomeRepository
) : (AbsResponse<AdInfoResponse>) -> Unit {
    override fun invoke(absResponse: AbsResponse<AdInfoResponse>) {
        if (absResponse.responseHeader.status == 200) {
            liveData.postValue(RequestState.success(absResponse.response))
            when {
                // isCpm picks the CPM URL over the CPC one, and a null result skips the fetch.
                isCpm -> absResponse.response.result?.let { result -> repository.fetchAdUrl(result.adCpmUrl) }
                else -> absResponse.response.result?.let {result-> repository.fetchAdUrl(result.adCpcUrl) }
            }
        } else {
            liveData.postValue(RequestState.error(absResponse.responseHeader.message))
        }
    }
}
