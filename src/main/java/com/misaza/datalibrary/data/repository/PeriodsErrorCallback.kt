/*
 * Posts a periods request failure as an error with the throwable's message, then prints its stack
 * trace to standard error, the only callback here that also logs.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.PeriodsListEntity
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.http.RequestState

internal class PeriodsErrorCallback(private val liveData: MutableLiveData<RequestState<AbsResponse<PeriodsListEntity>>>) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        liveData.postValue(RequestState.error(throwable.message))
        throwable.printStackTrace();
    }
}
