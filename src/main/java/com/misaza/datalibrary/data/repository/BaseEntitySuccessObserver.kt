package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.BaseEntity
import com.misaza.datalibrary.http.RequestState

internal class BaseEntitySuccessObserver(private val data:MutableLiveData<RequestState<BaseEntity>>):(BaseEntity) -> Unit {
    override fun invoke(p1: BaseEntity) {
        onResponse(p1)
    }

    fun onResponse(it: BaseEntity) {
        // Every entity is posted as a loading state, never as success.
        data.postValue(RequestState.loading(it))
    }
}
