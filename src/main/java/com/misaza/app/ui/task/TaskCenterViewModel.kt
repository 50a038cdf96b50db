/*
 * Backs the task-centre screen with four request flows (all tasks, coin-exchange options,
 * coin-exchange commit, task completion), which all follow one pattern. Each method posts a
 * loading state, runs the matching suspending TaskRepository call in viewModelScope, then posts
 * success with the response or a bare error if any Exception is thrown. Each flow writes to its
 * own private MutableLiveData and is read by the UI through a read-only LiveData getter, so only
 * this class can push states. New-device validation is different: it hands back the repository's
 * LiveData directly.
 */
package com.misaza.app.ui.task

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.misaza.datalibrary.data.entity.CoinExchangeCommitResponse
import com.misaza.datalibrary.data.entity.CoinExchangeResponse
import com.misaza.datalibrary.data.entity.ValidateNewDeviceEntity
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.TaskCompleteBaseResponse
import com.misaza.datalibrary.data.reponse.TaskCompleteResponse
import com.misaza.datalibrary.data.reponse.TaskResponse
import com.misaza.datalibrary.data.repository.TaskRepository
import com.misaza.datalibrary.data.repository.WithdrawalRepository
import com.misaza.datalibrary.http.RequestState

import kotlinx.coroutines.launch

class TaskCenterViewModel() : ViewModel() {

    private val taskRepository = TaskRepository()
    private val helperRepository = WithdrawalRepository()

    /**
     * Receives loading, then success or error, for every getAllTask call, so observers see the
     * latest request's outcome.
     */
    private val taskLiveData = MutableLiveData<RequestState<AbsResponse<TaskResponse>>>()
    val taskResult: LiveData<RequestState<AbsResponse<TaskResponse>>>
        get() = taskLiveData

    private val coinExchangeLiveData =
        MutableLiveData<RequestState<AbsResponse<CoinExchangeResponse>>>()
    val coinExchangeResult: LiveData<RequestState<AbsResponse<CoinExchangeResponse>>>
        get() = coinExchangeLiveData

    private val coinExchangeCommitLiveData =
        MutableLiveData<RequestState<AbsResponse<CoinExchangeCommitResponse>>>()
    val coinExchangeCommitResult: LiveData<RequestState<AbsResponse<CoinExchangeCommitResponse>>>
        get() = coinExchangeCommitLiveData

    private val taskCompleteLiveData =
        MutableLiveData<RequestState<TaskCompleteBaseResponse<TaskCompleteResponse>>>()
    val taskCompleteResult: LiveData<RequestState<TaskCompleteBaseResponse<TaskCompleteResponse>>>
        get() = taskCompleteLiveData


    /**
     * Submits the exchange of a gift for points; its result lands in coinExchangeCommitResult,
     * separate from the option list in coinExchangeResult.
     */
    fun coinExchangeCommit(token: String, giftId: Int, point: Int) {
        // Loading is posted before the coroutine starts, so it always precedes that request's
        // success or error.
        coinExchangeCommitLiveData.postValue(RequestState.loading())
        viewModelScope.launch {
            try {
                val baseRespEntity =
                    taskRepository.taskCoinExchangeCommit(token, giftId, point)
                coinExchangeCommitLiveData.postValue(
                    RequestState.success(
                        baseRespEntity,
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // The error state carries no cause; the exception is only printed, so observers
                // cannot tell network failures from parse failures.
                coinExchangeCommitLiveData.postValue(RequestState.error())
            }
        }

    }

    /**
     * Each call starts a new request; earlier requests still running are not cancelled and may
     * post their results afterwards.
     */
    fun getAllTask(token: String) {
        taskLiveData.postValue(RequestState.loading())
        viewModelScope.launch {
            try {
                val baseRespEntity = taskRepository.getAllTask(token)
                taskLiveData.postValue(
                    RequestState.success(
                        baseRespEntity,
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                taskLiveData.postValue(RequestState.error())
            }
        }
    }

    /**
     * Loads the exchange options into coinExchangeResult; reuses the same loading/success/error
     * sequence as getAllTask.
     */
    fun getTaskCoinExchange(token: String) {
        coinExchangeLiveData.postValue(RequestState.loading())
        viewModelScope.launch {
            try {
                val baseRespEntity =
                    taskRepository.getTaskCoinExchange(token)
                coinExchangeLiveData.postValue(
                    RequestState.success(
                        baseRespEntity,
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                coinExchangeLiveData.postValue(RequestState.error())
            }
        }

    }


    //标准任务完成接口
    fun postTaskCompleted(
        token: String,
        taskCode: String,
        ext: String? = null,
        extCount: Int = 0,
    ) {
        taskCompleteLiveData.postValue((RequestState.loading<TaskCompleteBaseResponse<TaskCompleteResponse>>()))
        viewModelScope.launch {
            try {
                // ext and extCount go to the repository unchanged; with the defaults, a call
                // passes null and 0.
                val respBody = taskRepository.postTaskCompleted(token, taskCode, ext, extCount)
                // The response is posted as-is; any success or failure code inside
                // TaskCompleteBaseResponse is left for observers to check.
                taskCompleteLiveData.postValue((RequestState.success(respBody)))
            } catch (e: Exception) {
                e.printStackTrace()
                taskCompleteLiveData.postValue(RequestState.error())
            }
        }
    }

    /**
     * No loading or error wrapping is done here; whatever states the returned LiveData emits come
     * from TaskRepository.
     */
    fun getValidateNewDeviceResult(): LiveData<RequestState<AbsResponse<ValidateNewDeviceEntity>>> =
        taskRepository.validateNewDevice()

}
