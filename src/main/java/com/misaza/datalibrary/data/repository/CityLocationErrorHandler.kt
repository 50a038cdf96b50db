/*
 * Converts a failed city-location request into an error RequestState carrying the throwable's
 * message, which may be null, and posts it to the supplied LiveData.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.CityLocation
import com.misaza.datalibrary.http.RequestState

internal class CityLocationErrorHandler(
    private val data: MutableLiveData<RequestState<CityLocation>>
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        data.postValue(RequestState.error(e.message))
    }
}
