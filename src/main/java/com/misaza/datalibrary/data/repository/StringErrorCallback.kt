/*
 * Posts any failure of a string-returning request as an error carrying the throwable's nullable
 * message.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.http.RequestState

internal class StringErrorCallback(private val liveData: MutableLiveData<RequestState<String>>) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        liveData.postValue(RequestState.error(throwable.message))
    }
}
