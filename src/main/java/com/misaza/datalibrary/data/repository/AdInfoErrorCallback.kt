/*
 * Turns a failed ad-info request into an error state on the shared LiveData, passing the
 * throwable's message, which may be null.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.AdInfoResponse
import com.misaza.datalibrary.http.RequestState

internal class AdInfoErrorCallback(private val liveData: MutableLiveData<RequestState<AdInfoResponse>>) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        liveData.postValue(RequestState.error(throwable.message))
    }
}
