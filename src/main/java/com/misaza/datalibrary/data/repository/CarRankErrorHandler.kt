/*
 * Turns a failed car-rank request into an error RequestState holding the throwable's message,
 * which may be null, and posts it to the LiveData.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.CarRankEntity
import com.misaza.datalibrary.http.RequestState

internal class CarRankErrorHandler(
    private val data: MutableLiveData<RequestState<CarRankEntity>>
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        data.postValue(RequestState.error(e.message))
    }
}
