/*
 * Converts an exception from the author-rank request into an error RequestState with its message,
 * which can be null, and posts it to the LiveData holding response envelopes.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.RecAuthorRank
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.http.RequestState

internal class RecAuthorRankErrorHandler(
    private val data: MutableLiveData<RequestState<AbsResponse<RecAuthorRank>>>
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        data.postValue(RequestState.error(e.message))
    }
}
