/*
 * Passes the fragment's requests on to ContentRepository3, whose LiveData of RequestState the
 * fragment observes for loading, success and error.
 */
package com.misaza.app.ui.my

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.CreatorListResponse
import com.misaza.datalibrary.data.repository.ContentRepository3
import com.misaza.datalibrary.http.RequestState

class FollowedCreatorViewModel : ViewModel() {

    private val repository=ContentRepository3()

    fun fetchCreatorList(token: String,page: Int): LiveData<RequestState<AbsResponse<CreatorListResponse>>> {
        return repository.fetchContentCreatorList(token,page)
    }

    /**
     * Packs the token, the creator id and optType into one parameter map; the fragment passes 1 to
     * follow and 0 to unfollow.
     */
    fun updateFollowStatus(token: String, authorId: Int, optType: Int): LiveData<RequestState<Boolean>> {
        val paramsWithToken= mutableMapOf<String,Any>(
            "token" to token,
            "authorId" to authorId,
            "optType" to optType
        )
        return repository.submitContentAction(paramsWithToken)
    }
}
