/*
 * Hands a received horizontal car-brand envelope to observers whole, header included, by wrapping
 * it in a RequestState and posting it; because postValue is used, a network thread may call it
 * directly.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.HomeHorizontalCarBrandEntity
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.http.RequestState

internal class HomeHorizontalCarBrandSuccessHandler(
    private val data: MutableLiveData<RequestState<AbsResponse<HomeHorizontalCarBrandEntity>>>
) : (AbsResponse<HomeHorizontalCarBrandEntity>) -> Unit {

    override fun invoke(response: AbsResponse<HomeHorizontalCarBrandEntity>) {
        data.postValue(RequestState.loading(response))
    }
}
