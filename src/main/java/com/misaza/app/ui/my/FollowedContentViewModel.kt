/*
 * Passes the fragment's list requests to ContentRepository3 and hands back its LiveData unchanged.
 */
package com.misaza.app.ui.my

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.misaza.datalibrary.data.entity.ContentListResponse
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.repository.ContentRepository3
import com.misaza.datalibrary.http.RequestState

class FollowedContentViewModel : ViewModel() {

    private val repository = ContentRepository3()

    /**
     * Arguments are forwarded as given; the fragment observes the result and reads isSuccess or
     * isError from each state.
     */
    fun fetchContentList(token: String, contentType: Int, page: Int): LiveData<RequestState<AbsResponse<ContentListResponse>>> =
        repository.fetchContentList(token, contentType, page)
}
