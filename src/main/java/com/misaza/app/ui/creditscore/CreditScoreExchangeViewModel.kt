/*
 * Backs the credit score exchange screen with three separate request streams: the user's score
 * page, the list of exchange options and the result of an exchange. Each fetch method launches a
 * coroutine in viewModelScope, calls the repository and posts a RequestState to its own LiveData.
 * The screen observes these through the read-only getters. Exceptions become an error state
 * instead of propagating.
 */
package com.misaza.app.ui.creditscore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.CreditScoreExchangeOptionsResponse
import com.misaza.datalibrary.data.reponse.CreditScoreExchangeResponse
import com.misaza.datalibrary.data.reponse.CreditScoreResponse
import com.misaza.datalibrary.data.repository.MyRepository
import com.misaza.datalibrary.http.RequestState
import kotlinx.coroutines.launch

/**
 * 积分兑换页面ViewModel
 */
class CreditScoreExchangeViewModel : ViewModel() {
    private val repository = MyRepository()
    /**
     * Each stream is independent, so a new request on one never resets another.
     */
    private val creditScoreLiveData = MutableLiveData<RequestState<AbsResponse<CreditScoreResponse>>>()
    private val exchangeOptionsLiveData = MutableLiveData<RequestState<CreditScoreExchangeOptionsResponse>>()
    private val exchangeResultLiveData = MutableLiveData<RequestState<AbsResponse<CreditScoreExchangeResponse>>>()

    fun getCreditScoreData(): LiveData<RequestState<AbsResponse<CreditScoreResponse>>> = creditScoreLiveData
    fun getExchangeOptions(): LiveData<RequestState<CreditScoreExchangeOptionsResponse>> = exchangeOptionsLiveData
    fun getExchangeResult(): LiveData<RequestState<AbsResponse<CreditScoreExchangeResponse>>> = exchangeResultLiveData

    /**
     * 获取用户积分数据
     */
    fun fetchCreditScoreData(token: String, pageIndex: Int) {
        // No loading state is posted first, so observers see only the outcome of this call.
        viewModelScope.launch {
            try {
                val result = repository.getCreditScoreData(token, pageIndex)
                // The AbsResponse is passed on without checking its status, so observers must
                // judge success themselves.
                creditScoreLiveData.postValue(RequestState.success(result))
            } catch (e: Exception) {
                e.printStackTrace()
                creditScoreLiveData.postValue(RequestState.error())
            }
        }
    }

    /**
     * 获取兑换选项
     */
    fun fetchExchangeOptions() {
        // This is posted before the request starts. If the result is posted before the main thread
        // delivers it, postValue hands observers only the later value.
        exchangeOptionsLiveData.postValue(RequestState.loading())
        viewModelScope.launch {
            try {
                val result = repository.getCreditScoreExchangeOptions()
                // Unlike the other two calls, the status is checked here. Only the unwrapped
                // response reaches observers, and a failed status gives an error with no detail.
                if (result.isSuccess()) {
                    exchangeOptionsLiveData.postValue(RequestState.success(result.response))
                } else {
                    exchangeOptionsLiveData.postValue(RequestState.error())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                exchangeOptionsLiveData.postValue(RequestState.error())
            }
        }
    }

    /**
     * 积分兑换
     */
    fun exchangeCreditScore(token: String, changePoint: Int, changeMoney: String) {
        // Marks the exchange as in progress before the repository call runs.
        exchangeResultLiveData.postValue(RequestState.loading())
        viewModelScope.launch {
            try {
                val result = repository.creditScoreExchange(token, changePoint, changeMoney)
                // As with the score fetch, the AbsResponse is posted unchecked, so the observer
                // must detect a rejected exchange.
                exchangeResultLiveData.postValue(RequestState.success(result))
            } catch (e: Exception) {
                e.printStackTrace()
                exchangeResultLiveData.postValue(RequestState.error())
            }
        }
    }
}
