/*
 * Calls a task and coin-exchange Retrofit service created once per instance. Each suspend method
 * builds a fresh parameter map from its arguments and awaits the call on the IO dispatcher,
 * returning the response unchanged. Device validation instead returns LiveData that later receives
 * a success or error state from a subscribed request.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.RetrofitProvider
import com.misaza.datalibrary.data.api.TaskApi
import com.misaza.datalibrary.data.entity.CoinExchangeCommitResponse
import com.misaza.datalibrary.data.entity.CoinExchangeResponse
import com.misaza.datalibrary.data.entity.ValidateNewDeviceEntity
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.TaskCompleteBaseResponse
import com.misaza.datalibrary.data.reponse.TaskCompleteResponse
import com.misaza.datalibrary.data.reponse.TaskResponse
import com.misaza.datalibrary.http.RequestState
import com.misaza.datalibrary.http.subscribeWith
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TaskRepository {
    private val api: TaskApi

    init {
        api = RetrofitProvider.createRetrofit("https://ucenter.example/").create(TaskApi::class.java)
    }

    suspend fun getAllTask(token: String): AbsResponse<TaskResponse> {
        val params = mutableMapOf<String, Any>()
        params["token"] = token
        return withContext(Dispatchers.IO) {
            api.getTaskDetail(params)
        }
    }

    suspend fun getTaskCoinExchange(token: String): AbsResponse<CoinExchangeResponse> {
        val params = mutableMapOf<String, Any>()
        params["token"] = token
        return withContext(Dispatchers.IO) {
            api.getCoinExchangeList(params)
        }
    }

    /**
     * dataId is added only when non-null, so the key is left out rather than sent as null, while
     * isQuery is always sent.
     */
    suspend fun postTaskCompleted(token: String, taskCode: String, dataId: String?,isQuery:Int): TaskCompleteBaseResponse<TaskCompleteResponse> {
        val map = mutableMapOf<String, Any>()
        map["token"] = token
        map["taskCode"] = taskCode
        map["isQuery"] = isQuery
        dataId?.let { map["dataId"] = it }
        return withContext(Dispatchers.IO) {
            api.completeTask(map)
        }
    }

    suspend fun taskCoinExchangeCommit(
        token: String,
        giftId: Int,
        point: Int
    ): AbsResponse<CoinExchangeCommitResponse> {
        val map = mutableMapOf<String, Any>()
        map["token"] = token
        // Both numeric fields are sent as Int values alongside the token.
        map["giftId"] = giftId
        map["point"] = point
        return withContext(Dispatchers.IO) {
            api.completeCoinExchange(map)
        }
    }

    fun validateNewDevice(): LiveData<RequestState<AbsResponse<ValidateNewDeviceEntity>>> {
        val liveData = MutableLiveData<RequestState<AbsResponse<ValidateNewDeviceEntity>>>()
        // Nothing is put into this map, so the request always carries an empty parameter map.
        val params = mutableMapOf<String, Any>()
        // postValue lets either callback set the value from any thread; on failure only the
        // throwable's message, which may be null, is kept.
        api.validateNewDevice(params).subscribeWith({ response ->
            liveData.postValue(RequestState.success(response))

        }, { t ->
            liveData.postValue(RequestState.error(t.message))
        })
        // Returned before the request finishes, so observers see no value until one of the
        // callbacks posts a result.
        return liveData
    }

}
