/*
 * Holds one page of the user's credit score for a screen. fetchCreditScoreData loads the page in
 * viewModelScope and posts a RequestState, which the screen reads through getCreditScoreData. It
 * uses its own repository instance.
 */
package com.misaza.app.ui.creditscore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.CreditScoreResponse
import com.misaza.datalibrary.data.repository.MyRepository
import com.misaza.datalibrary.http.RequestState
import kotlinx.coroutines.launch

class CreditScoreViewModel : ViewModel() {
    private val repository = MyRepository()

    // 积分数据
    private val creditScoreLiveData = MutableLiveData<RequestState<AbsResponse<CreditScoreResponse>>>()
    fun getCreditScoreData(): LiveData<RequestState<AbsResponse<CreditScoreResponse>>> = creditScoreLiveData

    // 获取积分数据
    fun fetchCreditScoreData(token: String, pageIndex: Int) {
        viewModelScope.launch {
            try {
                val result = repository.getCreditScoreData(token, pageIndex)
                // The AbsResponse is wrapped as is, leaving its status to the observer, and no
                // loading state precedes it.
                creditScoreLiveData.postValue(RequestState.success(result))
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception from the repository call ends here as an error state carrying no
                // detail.
                creditScoreLiveData.postValue(RequestState.error())
            }
        }
    }
}
