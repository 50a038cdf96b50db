/*
 * Posts a car-rank failure to the LiveData as an error carrying the throwable's message, which
 * Kotlin types as nullable.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.CarRankEntity
import com.misaza.datalibrary.http.RequestState

internal class CarRankErrorCallback(private val liveData: MutableLiveData<RequestState<CarRankEntity>>) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        liveData.postValue(RequestState.error(throwable.message))
    }
}
