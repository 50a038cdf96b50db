/*
 * Adapts a failure callback to a LiveData: each Throwable passed in is posted as a RequestState
 * error carrying only its message, which may be null.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.BaseEntity
import com.misaza.datalibrary.http.RequestState

internal class BaseEntityErrorObserver(private val data:MutableLiveData<RequestState<BaseEntity>>):(Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        onError(error)
    }

    fun onError(error: Throwable) {
        data.postValue(RequestState.error(error.message))
    }
}
