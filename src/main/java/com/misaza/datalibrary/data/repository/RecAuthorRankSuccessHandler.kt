/*
 * Forwards the whole author-rank envelope as a success state via postValue without reading its
 * header, so a non-200 status still reaches observers marked as success.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.RecAuthorRank
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.http.RequestState

internal class RecAuthorRankSuccessHandler(
    private val data: MutableLiveData<RequestState<AbsResponse<RecAuthorRank>>>
) : (AbsResponse<RecAuthorRank>) -> Unit {

    override fun invoke(response: AbsResponse<RecAuthorRank>) {
        data.postValue(RequestState.success(response))
    }
}
