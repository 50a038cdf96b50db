/*
 * Posts the whole RecAuthorRank response, header and all, as success with no status check, so a
 * non-200 header still reaches observers as success.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.RecAuthorRank
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.http.RequestState

internal class RecAuthorRankSuccessCallback(private val liveData: MutableLiveData<RequestState<AbsResponse<RecAuthorRank>>>) :
    (AbsResponse<RecAuthorRank>) -> Unit {
    override fun invoke(absResponse: AbsResponse<RecAuthorRank>) {
        liveData.postValue(RequestState.success(absResponse))
    }
}
