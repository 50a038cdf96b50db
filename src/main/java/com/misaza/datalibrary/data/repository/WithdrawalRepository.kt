/*
 * Wraps wallet and account-binding calls on one UserWalletApi client in LiveData. Each public
 * method creates a fresh MutableLiveData, starts the matching API call with the caller's map as
 * its parameters, and returns at once. The outcome arrives later through postValue, which may be
 * called from any thread. The first callback posts the response wrapped with RequestState.loading,
 * and the second posts RequestState.error with the throwable's message. Apart from the API client,
 * nothing is shared between calls, so each returned LiveData is fed only by its own request.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.RetrofitProvider
import com.misaza.datalibrary.data.api.UserWalletApi
import com.misaza.datalibrary.data.entity.BaseEntity
import com.misaza.datalibrary.data.entity.WallelApplyWithdrawalEntity
import com.misaza.datalibrary.data.entity.WalletAmountEntity
import com.misaza.datalibrary.data.entity.WalletEntity
import com.misaza.datalibrary.http.RequestState
import com.misaza.datalibrary.http.subscribeWith

class WithdrawalRepository {

    /**
     * Built once per repository instance, and shared by every method below.
     */
    private val api: UserWalletApi = RetrofitProvider.createRetrofit("https://ucenter.autodeals.example/")
        .create(UserWalletApi::class.java)

    fun applyWithdrawal(map: MutableMap<String, Any>): LiveData<RequestState<WallelApplyWithdrawalEntity>> {
        val data: MutableLiveData<RequestState<WallelApplyWithdrawalEntity>> = MutableLiveData()
        // The map goes to withdrawWallet as is. The error branch passes it.message, which can be
        // null.
        api.withdrawWallet(map).subscribeWith({
            data.postValue(RequestState.loading(it))
        },{ data.postValue(RequestState.error(it.message)) })
        // Returned before the request finishes. LiveData keeps its latest value, so an observer
        // attached after the post still receives it.
        return data
    }

    /**
     * The map goes to bindOpenid, and the reply is read as a plain BaseEntity.
     */
    fun fetchBaseData(map: MutableMap<String, Any>): LiveData<RequestState<BaseEntity>> {
        val data: MutableLiveData<RequestState<BaseEntity>> = MutableLiveData()
        api.bindOpenid(map).subscribeWith({
            data.postValue(RequestState.loading(it))
        },{ data.postValue(RequestState.error(it.message)) })
        return data
    }

    fun fetchWallet(map: MutableMap<String, Any>): LiveData<RequestState<WalletEntity>> {
        val data: MutableLiveData<RequestState<WalletEntity>> = MutableLiveData()
        api.fetchWalletRecord(map).subscribeWith({
            data.postValue(RequestState.loading(it))
        },{ data.postValue(RequestState.error(it.message)) })
        return data
    }

    fun fetchBaseStatus(map: MutableMap<String, Any>): LiveData<RequestState<BaseEntity>> {
        val data: MutableLiveData<RequestState<BaseEntity>> = MutableLiveData()
        // Calls rebindPhone, even though the method is named fetchBaseStatus.
        api.rebindPhone(map).subscribeWith({
            data.postValue(RequestState.loading(it))
        },{ data.postValue(RequestState.error(it.message)) })
        return data
    }

    fun fetchBaseInfo(map: MutableMap<String, Any>): LiveData<RequestState<BaseEntity>> {
        val data: MutableLiveData<RequestState<BaseEntity>> = MutableLiveData()
        // Calls sendUnbindCode; this method and the two below it all yield BaseEntity.
        api.sendUnbindCode(map).subscribeWith({
            data.postValue(RequestState.loading(it))
        },{ data.postValue(RequestState.error(it.message)) })
        return data
    }

    fun fetchBaseDetail(map: MutableMap<String, Any>): LiveData<RequestState<BaseEntity>> {
        val data: MutableLiveData<RequestState<BaseEntity>> = MutableLiveData()
        api.unbindOpenid(map).subscribeWith({
            data.postValue(RequestState.loading(it))
        },{ data.postValue(RequestState.error(it.message)) })
        return data
    }

    fun fetchBaseRecord(map: MutableMap<String, Any>): LiveData<RequestState<BaseEntity>> {
        val data: MutableLiveData<RequestState<BaseEntity>> = MutableLiveData()
        // Calls verifyUnbindCode.
        api.verifyUnbindCode(map).subscribeWith({
            data.postValue(RequestState.loading(it))
        },{ data.postValue(RequestState.error(it.message)) })
        return data
    }
    /**
     * The only method whose name matches its API call, fetchWalletAmount.
     */
    fun fetchWalletAmount(map: MutableMap<String, Any>): LiveData<RequestState<WalletAmountEntity>> {
        val data: MutableLiveData<RequestState<WalletAmountEntity>> = MutableLiveData()
        api.fetchWalletAmount(map).subscribeWith({
            data.postValue(RequestState.loading(it))
        },{ data.postValue(RequestState.error(it.message)) })
        return data
    }
}
