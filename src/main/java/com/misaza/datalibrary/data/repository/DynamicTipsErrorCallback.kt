/*
 * Posts a dynamic-tips failure as an error state whose message comes from the throwable and is
 * null when none was set.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.DynamicTipsResponse
import com.misaza.datalibrary.http.RequestState

internal class DynamicTipsErrorCallback(private val liveData: MutableLiveData<RequestState<DynamicTipsResponse>>) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        liveData.postValue(RequestState.error(throwable.message))
    }
}
