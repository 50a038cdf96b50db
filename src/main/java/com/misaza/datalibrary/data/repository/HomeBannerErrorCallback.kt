/*
 * Posts a home-banner request failure as an error with the throwable's message, so observers of
 * this LiveData get the error instead of a full response wrapper.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.HomeBannerEntity
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.http.RequestState

internal class HomeBannerErrorCallback(private val liveData: MutableLiveData<RequestState<AbsResponse<HomeBannerEntity>>>) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        liveData.postValue(RequestState.error(throwable.message))
    }
}
