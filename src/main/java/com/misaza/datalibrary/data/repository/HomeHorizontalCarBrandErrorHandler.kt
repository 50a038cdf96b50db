/*
 * Reports a failed horizontal car-brand request: the throwable's message, null if it has none, is
 * wrapped in an error RequestState and posted to the LiveData of response envelopes.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.HomeHorizontalCarBrandEntity
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.http.RequestState

internal class HomeHorizontalCarBrandErrorHandler(
    private val data: MutableLiveData<RequestState<AbsResponse<HomeHorizontalCarBrandEntity>>>
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        data.postValue(RequestState.error(e.message))
    }
}
