/*
 * Builds parameter maps for live-stream requests and passes them to LiveRepository. The stream
 * list call returns whatever LiveData the repository gives back for that call. The host list is
 * fetched in viewModelScope and posted into one shared holder that is read through hostList.
 */
package com.misaza.app.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.LiveDataListResponse
import com.misaza.datalibrary.data.reponse.LiveHostListResponse
import com.misaza.datalibrary.data.repository.LiveRepository
import com.misaza.datalibrary.http.RequestState
import kotlinx.coroutines.launch

class LiveListViewModel : ViewModel() {

    private val repository = LiveRepository()

    fun getLiveDataList(cityId:Int,pageNo:Int,pageSize:Int): LiveData<RequestState<AbsResponse<LiveDataListResponse>>> = run {
        val map = mutableMapOf<String,Any>()
        map["cityId"] = cityId
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize
        repository.getLiveDataList(map)
    }


    /**
     * The mutable holder stays private, and observers get only the read-only hostList view.
     */
    private val hostListData = MutableLiveData<RequestState<AbsResponse<LiveHostListResponse>>>()
    val hostList:LiveData<RequestState<AbsResponse<LiveHostListResponse>>> = hostListData
    /**
     * Sends returnPage=false with the city. A result is wrapped as success, while any Exception is
     * logged and posted as a bare error state.
     */
    fun loadLiveHostList(cityId:Int) {
        val map = mutableMapOf<String,Any> ()
        map["returnPage"]=false
        map["cityId"]=cityId
        viewModelScope.launch {
            try {
                val result = repository.getLiveHostList(map)
                hostListData.postValue(RequestState.success(result))
            } catch (e:Exception){
                e.printStackTrace()
                hostListData.postValue(RequestState.error())
            }
        }
    }
}
