/*
 * Posts a params-key request failure to the LiveData as an error holding the throwable's message,
 * which may be null.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.ParamsKeyEntity
import com.misaza.datalibrary.http.RequestState

internal class ParamsKeyErrorCallback(private val liveData: MutableLiveData<RequestState<ParamsKeyEntity>>) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        liveData.postValue(RequestState.error(throwable.message))
    }

}
