/*
 * Turns submitted request parameters into a stream of request states for the show config. Each map
 * posted through submitParams restarts a fetch on the IO dispatcher via switchMap, which emits
 * loading and then success or error. Callers must observe getAutoShowConfig for anything to run,
 * because switchMap only watches its source while it has observers.
 */
package com.misaza.app.ui.autoshow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.misaza.datalibrary.data.reponse.AutoShowConfigInfoResponse
import com.misaza.datalibrary.data.repository.autoshow.AutoShowRepository
import com.misaza.datalibrary.http.RequestState
import kotlinx.coroutines.Dispatchers

class AutoShowDetailViewModel : ViewModel() {

    private val repository = AutoShowRepository()
    private val paramsLiveData = MutableLiveData<Map<String, @JvmSuppressWildcards Any>>()
    /**
     * Because of switchMap, a new params map drops the previous inner liveData, so only the latest
     * request's states reach observers.
     */
    private val configResult: LiveData<RequestState<AutoShowConfigInfoResponse.Result>> = paramsLiveData.switchMap { map ->
        liveData<RequestState<AutoShowConfigInfoResponse.Result>>(Dispatchers.IO) {
            emit(RequestState.loading())
            try {
                val response = repository.getAutoShowConfigInfo(map)
                if (response.responseHeader.status == 200) {
                    emit(RequestState.success(response.response.result))
                } else {
                    emit(RequestState.error(response.responseHeader.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(RequestState.error(e.message))
            }
        }
    }

    fun getAutoShowConfig() = configResult

    fun submitParams(map: Map<String, Any>) {
        paramsLiveData.postValue(map)
    }
}
