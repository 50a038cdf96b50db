/*
 * Posts each car-rank entity it receives as RequestState.loading, and because postValue coalesces,
 * only the latest of rapid posts reaches observers.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.CarRankEntity
import com.misaza.datalibrary.http.RequestState

internal class CarRankSuccessCallback(private val liveData: MutableLiveData<RequestState<CarRankEntity>>) : (CarRankEntity) -> Unit {
    override fun invoke(carRank: CarRankEntity) {
        liveData.postValue(RequestState.loading(carRank))
    }
}
