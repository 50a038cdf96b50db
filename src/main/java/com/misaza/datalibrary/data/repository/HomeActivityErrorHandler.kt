/*
 * Reports a failed home-activity request by posting an error RequestState holding the exception's
 * message, which may be null, to the LiveData of response envelopes passed in.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.HomeActivityEntity
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.http.RequestState

internal class HomeActivityErrorHandler(
    private val data: MutableLiveData<RequestState<AbsResponse<HomeActivityEntity>>>
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        data.postValue(RequestState.error(e.message))
    }
}
