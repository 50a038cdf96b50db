/*
 * Publishes a received home-activity envelope, header and payload together, to observers by
 * wrapping it in a RequestState and posting it; the header status is not examined here.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.HomeActivityEntity
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.http.RequestState

internal class HomeActivitySuccessHandler(
    private val data: MutableLiveData<RequestState<AbsResponse<HomeActivityEntity>>>
) : (AbsResponse<HomeActivityEntity>) -> Unit {

    override fun invoke(response: AbsResponse<HomeActivityEntity>) {
        data.postValue(RequestState.loading(response))
    }
}
