/*
 * Converts a failed share-data request's throwable into an error RequestState that carries its
 * message, and posts it to the given LiveData.
 */
package com.misaza.app.ui.autoshow

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.reponse.ShareDataResponse
import com.misaza.datalibrary.http.RequestState

class ShareDataErrorHandler(private val data: MutableLiveData<RequestState<ShareDataResponse.Result>>): Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        data.postValue(RequestState.error(throwable.message))
    }
}
