package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.PeriodsListEntity
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.http.RequestState

internal class PeriodsSuccessCallback(private val liveData: MutableLiveData<RequestState<AbsResponse<PeriodsListEntity>>>) :
    (AbsResponse<PeriodsListEntity>) -> Unit {
    override fun invoke(absResponse: AbsResponse<PeriodsListEntity>) {
        // The full response, header included, is posted as success without checking the header
        // status, so observers must inspect it.
        liveData.postValue(RequestState.success(absResponse))
    }
}
