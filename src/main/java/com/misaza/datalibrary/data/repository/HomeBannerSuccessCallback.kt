/*
 * Posts the whole home-banner response, header included, wrapped as RequestState.loading rather
 * than success, and because the header status is not checked, observers must inspect it.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.HomeBannerEntity
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.http.RequestState

internal class HomeBannerSuccessCallback(private val liveData: MutableLiveData<RequestState<AbsResponse<HomeBannerEntity>>>) :
    (AbsResponse<HomeBannerEntity>) -> Unit {
    override fun invoke(absResponse: AbsResponse<HomeBannerEntity>) {
        liveData.postValue(RequestState.loading(absResponse))
    }
}
