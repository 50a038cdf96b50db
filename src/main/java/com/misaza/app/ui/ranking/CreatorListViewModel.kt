/*
 * Thin ViewModel that passes ranking queries and follow actions to a CreatorRepository it creates
 * itself. It returns the repository's LiveData of RequestState unchanged, so the screen observes
 * loading, success and error on its own.
 */
package com.misaza.app.ui.ranking

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.misaza.datalibrary.data.reponse.CreatorListResponse
import com.misaza.datalibrary.data.repository.CreatorRepository
import com.misaza.datalibrary.http.RequestState

class CreatorListViewModel : ViewModel() {

    private val repository = CreatorRepository()

    fun getCreatorList(
        token: String,
        sortType: Int,
        rankDt: String,
    ): LiveData<RequestState<CreatorListResponse>> {
        return repository.fetchCreatorList(token, sortType, rankDt)
    }

    fun followAuthor(
        token: String,
        authorId: Int,
        optType: Int,
    ): LiveData<RequestState<Boolean>> {
        // Packs the follow request into a string-keyed map, with the keys token, authorId and
        // optType, for the repository's generic action call.
        val params = mutableMapOf<String, Any>().apply {
            this["token"] = token
            this["authorId"] = authorId
            this["optType"] = optType
        }
        return repository.submitCreatorAction(params)
    }
}
