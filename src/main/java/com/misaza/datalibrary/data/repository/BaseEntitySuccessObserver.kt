/*
 * Adapts a success callback to a LiveData: each BaseEntity received is posted wrapped in
 * RequestState.loading, with no status check, through postValue, so any thread may call it.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.BaseEntity
import com.misaza.datalibrary.http.RequestState

internal class BaseEntitySuccessObserver(private val data:MutableLiveData<RequestState<BaseEntity>>):(BaseEntity) -> Unit {
    override fun invoke(response: BaseEntity) {
        onResponse(response)
    }

    fun onResponse(response: BaseEntity) {
        data.postValue(RequestState.loading(response))
    }
}
