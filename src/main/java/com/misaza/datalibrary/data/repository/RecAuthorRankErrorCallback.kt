/*
 * Posts a RecAuthorRank request failure as an error carrying the throwable's message, and using
 * postValue lets the network layer call it from a worker thread.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.RecAuthorRank
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.http.RequestState

internal class RecAuthorRankErrorCallback(private val liveData: MutableLiveData<RequestState<AbsResponse<RecAuthorRank>>>) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        liveData.postValue(RequestState.error(throwable.message))
    }
}
