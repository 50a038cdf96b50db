/*
 * Reports a failed car-rank fetch to observers by posting an error RequestState built from the
 * throwable's message, which may be null, to the LiveData.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.CarRankEntity
import com.misaza.datalibrary.http.RequestState

internal class CarRankFetchErrorHandler(
    private val data: MutableLiveData<RequestState<CarRankEntity>>
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        data.postValue(RequestState.error(e.message))
    }
}
