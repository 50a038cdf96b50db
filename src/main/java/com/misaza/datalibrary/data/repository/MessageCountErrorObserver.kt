/*
 * Serves as a failure callback for a message-count request, posting each Throwable as a
 * RequestState error with its message into the LiveData it was given.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.MessageCountEntity
import com.misaza.datalibrary.http.RequestState

internal class MessageCountErrorObserver(private val data:MutableLiveData<RequestState<MessageCountEntity>>):(Throwable) -> Unit {
    override fun invoke(error: Throwable) {
       onError(error)
    }

    fun onError(error: Throwable) {
        data.postValue(RequestState.error(error.message))
    }

}
