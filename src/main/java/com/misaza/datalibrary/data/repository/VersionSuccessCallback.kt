/*
 * Posts the received version entity as RequestState.loading rather than success, and the entity
 * arrives with no header or status to check.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.VersionEntity
import com.misaza.datalibrary.http.RequestState

internal class VersionSuccessCallback(private val liveData: MutableLiveData<RequestState<VersionEntity>>) :
    (VersionEntity) -> Unit {
    override fun invoke(version: VersionEntity) {
        liveData.postValue(RequestState.loading(version))
    }
}
