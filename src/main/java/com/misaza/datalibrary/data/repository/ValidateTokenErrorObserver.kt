/*
 * Serves as a failure callback for token validation, posting each Throwable as a RequestState
 * error with its possibly null message into the shared LiveData.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.reponse.ValidateTokenResponse
import com.misaza.datalibrary.http.RequestState

internal class ValidateTokenErrorObserver(private val data:MutableLiveData<RequestState<ValidateTokenResponse>>):(Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        onError(error)
    }

    fun onError(error: Throwable) {
        data.postValue(RequestState.error(error.message))
    }
}
