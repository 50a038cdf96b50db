/*
 * Hands a received city location to observers by wrapping it in a RequestState; postValue lets a
 * worker thread call this, and observers are notified on the main thread.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.CityLocation
import com.misaza.datalibrary.http.RequestState

internal class CityLocationSuccessHandler(
    private val data: MutableLiveData<RequestState<CityLocation>>
) : (CityLocation) -> Unit {

    override fun invoke(response: CityLocation) {
        data.postValue(RequestState.loading(response))
    }
}
