/*
 * Wraps each remote call of the AdConfigApi service in a LiveData of RequestState so callers can
 * observe the outcome. Every public method builds a new MutableLiveData, starts the request
 * through subscribeWith and returns the LiveData at once. The first callback posts a success state
 * with the reply, and the second posts an error state that carries only the failure's message. The
 * only shared state is the service built at construction, so each call sends its own request and
 * nothing is cached. getApi hands out that same service.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.misaza.datalibrary.data.RetrofitProvider
import com.misaza.datalibrary.data.api.AdConfigApi
import com.misaza.datalibrary.data.entity.BaseEntity
import com.misaza.datalibrary.data.entity.MessageCountEntity
import com.misaza.datalibrary.data.entity.MessageResponse
import com.misaza.datalibrary.data.entity.TelEntity
import com.misaza.datalibrary.data.entity.VersionEntity
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.FollowedVehicleListResponse
import com.misaza.datalibrary.data.reponse.TicketsListResponse
import com.misaza.datalibrary.http.RequestState
import com.misaza.datalibrary.http.subscribeWith

class AdConfigRepository {

    /**
     * Built once per repository instance from the Retrofit that RetrofitProvider creates, and
     * shared by every method below and by getApi.
     */
    private val apiService: AdConfigApi = RetrofitProvider.createRetrofit("https://api.carplatform.example/")
            .create(AdConfigApi::class.java)


    fun submitForm(params: MutableMap<String, Any>): LiveData<RequestState<BaseEntity>> {
        // postValue is used, which LiveData allows from any thread; until the request answers, the
        // returned LiveData holds no value, so observers of this method see no loading state.
        val result: MutableLiveData<RequestState<BaseEntity>> = MutableLiveData()
        apiService.saveAppRecord(params)
                .subscribeWith({
                    result.postValue(RequestState.success(it))
                }, {
                    // The error state keeps only the message text, so observers cannot tell one
                    // kind of failure from another.
                    result.postValue(RequestState.error(it.message))
                })
        return result

    }


    fun getTel(): LiveData<RequestState<TelEntity>> {
        val result: MutableLiveData<RequestState<TelEntity>> = MutableLiveData()
        apiService.getServicePhone()
                .subscribeWith({
                    result.postValue(RequestState.success(it))
                }, {
                    result.postValue(RequestState.error(it.message))
                })
        return result
    }

    fun checkVersion(code: Int): LiveData<RequestState<VersionEntity>> {
        val result: MutableLiveData<RequestState<VersionEntity>> = MutableLiveData()
        apiService.getAppVersion(code)
                .subscribeWith({
                    result.postValue(RequestState.success(it))
                }, {
                    result.postValue(RequestState.error(it.message))
                })
        return result
    }


    /**
     * userToken is forwarded as given; an empty or expired token is not checked here, so the
     * server reply alone decides between success and error.
     */
    fun getMessageCount(userToken: String): LiveData<RequestState<MessageCountEntity>> {
        val result: MutableLiveData<RequestState<MessageCountEntity>> = MutableLiveData()
        apiService.getUnreadMessageCount(userToken)
                .subscribeWith({
                    result.postValue(RequestState.success(it))
                }, {
                    result.postValue(RequestState.error(it.message))
                })
        return result
    }

    fun submitContent(userToken: String, content: String): LiveData<RequestState<BaseEntity>> {
        val result: MutableLiveData<RequestState<BaseEntity>> = MutableLiveData()
        apiService.sendFeedback(userToken, content)
                .subscribeWith({
                    result.postValue(RequestState.success(it))
                }, {
                    result.postValue(RequestState.error(it.message))
                })
        return result
    }


    /**
     * The map goes unchanged to getTicketList, so its keys and values alone shape the query.
     */
    fun getTickets(param: MutableMap<String, Any>): LiveData<RequestState<AbsResponse<TicketsListResponse>>> {
        val result: MutableLiveData<RequestState<AbsResponse<TicketsListResponse>>> = MutableLiveData()
        apiService.getTicketList(param)
                .subscribeWith({
                    result.postValue(RequestState.success(it))
                }, {
                    result.postValue(RequestState.error(it.message))
                })
        return result
    }


    fun getFollowedVehicles(param: MutableMap<String, Any>): LiveData<RequestState<AbsResponse<FollowedVehicleListResponse>>> {
        val result: MutableLiveData<RequestState<AbsResponse<FollowedVehicleListResponse>>> =
            MutableLiveData()
        // Emit the loading state before the request starts
        result.postValue(RequestState.loading())
        // Both the loading state and the result are posted, and LiveData keeps only the latest
        // posted value until the main thread dispatches it. If the reply comes back first,
        // observers may never see loading.
        apiService.getFollowedVehicles(param)
            .subscribeWith({
                result.postValue(RequestState.success(it))
            }, {
                result.postValue(RequestState.error(it.message))
            })
        return result
    }


    fun getMessages(param: MutableMap<String, Any>): LiveData<RequestState<MessageResponse.Result>> {
        val result: MutableLiveData<RequestState<MessageResponse.Result>> = MutableLiveData()
        apiService.getMessageList(param)
                .subscribeWith({
                    // Unlike the other methods, the reply is unwrapped to response.result, so
                    // observers get only that inner result and not the rest of the envelope.
                    result.postValue(RequestState.success(it.response.result))
                }, {
                    result.postValue(RequestState.error(it.message))
                })
        return result
    }

    /**
     * Callers that use the service directly skip the RequestState wrapping and must handle success
     * and failure themselves.
     */
    fun getApi() = apiService


}
