/*
 * Serves as a success callback for token validation. Unlike the other success observers in this
 * package, it reads the response header and chooses between success and error.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.ValidateTokenResponse
import com.misaza.datalibrary.http.RequestState

internal class ValidateTokenSuccessObserver(private val data:MutableLiveData<RequestState<ValidateTokenResponse>>):(AbsResponse<ValidateTokenResponse>) -> Unit {
    override fun invoke(response: AbsResponse<ValidateTokenResponse>) {
        onResponse(response)
    }

    /**
     * For example, a reply with status 401 posts the header message as an error, while status 200
     * posts the inner ValidateTokenResponse. Because postValue is used, this may run on any
     * thread, and if several posts land before the main thread runs, LiveData delivers only the
     * last.
     */
    fun onResponse(response: AbsResponse<ValidateTokenResponse>) {
        val responseHeader = response.responseHeader
        val status = responseHeader.status
        // Only status 200 counts as success; any other status posts the header message as the error.
        when(status){
            200->{
                data.postValue(RequestState.success(response.response))
            }
            else->{
                data.postValue(RequestState.error(responseHeader.message))
            }
        }
    }
}
