/*
 * Delivers a received car-rank entity to observers by wrapping it in a RequestState and posting it
 * with postValue, so a background thread may call it.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.CarRankEntity
import com.misaza.datalibrary.http.RequestState

internal class CarRankSuccessHandler(
    private val data: MutableLiveData<RequestState<CarRankEntity>>
) : (CarRankEntity) -> Unit {

    override fun invoke(response: CarRankEntity) {
        data.postValue(RequestState.loading(response))
    }
}
