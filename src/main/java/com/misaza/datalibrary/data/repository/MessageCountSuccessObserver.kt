/*
 * Serves as a success callback for a message-count request: it unwraps the AbsResponse and posts
 * only its inner payload as RequestState success, ignoring the header status entirely.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.MessageCountEntity
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.http.RequestState

internal class MessageCountSuccessObserver(private val data:MutableLiveData<RequestState<MessageCountEntity>>):(AbsResponse<MessageCountEntity>) -> Unit {
    override fun invoke(response: AbsResponse<MessageCountEntity>) {
        onResponse(response)
    }

    fun onResponse(response: AbsResponse<MessageCountEntity>) {
        data.postValue(RequestState.success(response.response))
    }
}
