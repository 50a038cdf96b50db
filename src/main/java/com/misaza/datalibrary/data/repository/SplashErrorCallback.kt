/*
 * Posts a splash request failure as an error with the throwable's message, which Kotlin types as
 * nullable, so observers must handle a null.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.SplashResponse
import com.misaza.datalibrary.http.RequestState

internal class SplashErrorCallback(private val liveData: MutableLiveData<RequestState<AbsResponse<SplashResponse>>>) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        liveData.postValue(RequestState.error(throwable.message))
    }
}
