/*
 * Gathers the personal-center requests: wallet amount and records, withdrawal, WeChat and phone
 * binding, and task completion. Most methods build a LinkedHashMap whose first entry is the token,
 * read from AppPrefs at call time. They add their arguments and pass the map to one
 * WithdrawalRepository method, returning that call's own LiveData. Phone numbers, codes and WeChat
 * profile fields go through Base64Utils.base64 before they are added, but the token and paging
 * values do not. Task completion works differently: postTaskCompleted launches a coroutine and
 * writes loading, success or error into one shared LiveData, which getTaskCompleteLiveData
 * exposes.
 */
package com.misaza.app.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misaza.app.config.AppPrefs
import com.misaza.app.util.Base64Utils
import com.misaza.datalibrary.data.entity.BaseEntity
import com.misaza.datalibrary.data.entity.WallelApplyWithdrawalEntity
import com.misaza.datalibrary.data.entity.WalletAmountEntity
import com.misaza.datalibrary.data.entity.WalletEntity
import com.misaza.datalibrary.data.reponse.TaskCompleteBaseResponse
import com.misaza.datalibrary.data.reponse.TaskCompleteResponse
import com.misaza.datalibrary.data.repository.WithdrawalRepository
import com.misaza.datalibrary.data.repository.TaskRepository
import com.misaza.datalibrary.http.RequestState
import kotlinx.coroutines.launch

class PersonalCenterViewModel : ViewModel() {
    private val walletRepository = WithdrawalRepository()
    private val taskRepository = TaskRepository()
    private val taskCompleteLiveData =
        MutableLiveData<RequestState<TaskCompleteBaseResponse<TaskCompleteResponse>>>()
    /**
     * A read-only view of taskCompleteLiveData, so only postTaskCompleted can write the state that
     * observers see.
     */
    private val taskCompleteResult: LiveData<RequestState<TaskCompleteBaseResponse<TaskCompleteResponse>>> =
        taskCompleteLiveData

    fun getWithdrawalApply(): LiveData<RequestState<WallelApplyWithdrawalEntity>> {
        return walletRepository.applyWithdrawal(
            LinkedHashMap<String, Any>().apply {
                put("token", AppPrefs.getToken())
            }
        )
    }

    fun bindWechat(profile: Map<String, String>): LiveData<RequestState<BaseEntity>> {
        val params = LinkedHashMap<String, Any>()
        params["token"] = AppPrefs.getToken()
        // Profile values are nullable. Calling toString() for a missing key gives the text "null",
        // which is then encoded like any other value.
        params["openid"] = Base64Utils.base64(profile["openid"].toString())
        params["nick"] = Base64Utils.base64(profile["name"].toString())
        params["head"] = Base64Utils.base64(profile["iconurl"].toString())
        params["unionid"] = Base64Utils.base64(profile["unionid"].toString())
        // The request keys differ from the profile keys: name becomes nick, iconurl becomes head
        // and gender becomes sex.
        params["sex"] = Base64Utils.base64(profile["gender"].toString())
        return walletRepository.fetchBaseData(params)
    }

    fun getTaskCompleteLiveData(): LiveData<RequestState<TaskCompleteBaseResponse<TaskCompleteResponse>>> {
        return taskCompleteResult
    }

    fun getWalletRecords(pageIndex: Int, pageSize: Int): LiveData<RequestState<WalletEntity>> {
        val params = LinkedHashMap<String, Any>()
        params["token"] = AppPrefs.getToken()
        // pageIndex and pageSize go in as unencoded Int values, which the map's Any value type
        // allows.
        params["pageIndex"] = pageIndex
        params["pageSize"] = pageSize
        return walletRepository.fetchWallet(params)
    }

    fun postTaskCompleted(token: String, taskCode: String, type: String? = null, weight: Int = 0) {
        // Loading is posted before the coroutine starts. postValue keeps only the latest pending
        // value, so a very fast success or error can replace loading before observers see it.
        taskCompleteLiveData.postValue(RequestState.loading())
        viewModelScope.launch {
            try {
                val data = taskRepository.postTaskCompleted(token, taskCode, type, weight)
                taskCompleteLiveData.postValue(RequestState.success(data))
            } catch (e: Exception) {
                e.printStackTrace()
                taskCompleteLiveData.postValue(RequestState.error())
            }
        }
    }

    fun bindPhone(phone: String, code: String): LiveData<RequestState<BaseEntity>> {
        // bindPhone and verifyPhone send the same three keys and differ only in which repository
        // method they call.
        return walletRepository.fetchBaseStatus(
            LinkedHashMap<String, Any>().apply {
                put("token", AppPrefs.getToken())
                put("phone", Base64Utils.base64(phone))
                put("code", Base64Utils.base64(code))
            }
        )
    }

    fun sendVerifyCode(phone: String): LiveData<RequestState<BaseEntity>> {
        return walletRepository.fetchBaseInfo(
            LinkedHashMap<String, Any>().apply {
                put("token", AppPrefs.getToken())
                put("phone", Base64Utils.base64(phone))
            }
        )
    }

    fun getBindStatus(): LiveData<RequestState<BaseEntity>> {
        return walletRepository.fetchBaseDetail(
            LinkedHashMap<String, Any>().apply {
                put("token", AppPrefs.getToken())
            }
        )
    }

    fun verifyPhone(phone: String, code: String): LiveData<RequestState<BaseEntity>> {
        return walletRepository.fetchBaseRecord(
            LinkedHashMap<String, Any>().apply {
                put("token", AppPrefs.getToken())
                put("phone", Base64Utils.base64(phone))
                put("code", Base64Utils.base64(code))
            }
        )
    }

    fun getWalletAmount(): LiveData<RequestState<WalletAmountEntity>> {
        return walletRepository.fetchWalletAmount(
            LinkedHashMap<String, Any>().apply {
                put("token", AppPrefs.getToken())
            }
        )
    }
}
