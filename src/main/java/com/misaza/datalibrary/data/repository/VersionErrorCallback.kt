/*
 * Posts a version request failure as an error state holding the throwable's message, which is null
 * when the throwable has none.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.VersionEntity
import com.misaza.datalibrary.http.RequestState

internal class VersionErrorCallback(private val liveData: MutableLiveData<RequestState<VersionEntity>>) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        liveData.postValue(RequestState.error(throwable.message))
    }
}
