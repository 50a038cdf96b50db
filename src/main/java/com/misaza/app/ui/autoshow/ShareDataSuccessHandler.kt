/*
 * Maps a share-data response onto the given LiveData. When the header status is 200 it posts
 * success with the response's result; any other status posts error with the header's message, so
 * callers read success or failure only from the RequestState.
 */
package com.misaza.app.ui.autoshow

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.ShareDataResponse
import com.misaza.datalibrary.http.RequestState

class ShareDataSuccessHandler(private val data: MutableLiveData<RequestState<ShareDataResponse.Result>>): Function1<AbsResponse<ShareDataResponse>, Unit> {

    override fun invoke(absResponse: AbsResponse<ShareDataResponse>) {
        if (absResponse.responseHeader.status == 200) data.postValue(RequestState.success(absResponse.response.result))
        else data.postValue(RequestState.error(absResponse.responseHeader.message))
    }
}
