/*
 * Builds parameter maps for the auto-show screen's requests, hands them to AutoShowRepository and
 * exposes each result as LiveData of RequestState. Config info, auto-show info and share data are
 * requested once and cached in fields, so later observe calls return the first LiveData whatever
 * arguments they pass. User state is re-requested on every call, and the remaining queries are not
 * kept at all. Config info comes through an Rx call whose outcome is posted into a
 * MutableLiveData, while the other requests return the repository's LiveData directly.
 */
package com.misaza.app.ui.autoshow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.misaza.datalibrary.data.reponse.ApplyFreeTicketResponse
import com.misaza.datalibrary.data.reponse.AutoShowConfigInfoResponse
import com.misaza.datalibrary.data.reponse.AutoShowContentsResponse
import com.misaza.datalibrary.data.reponse.AutoShowInfoResponse
import com.misaza.datalibrary.data.reponse.AutoShowListResponse
import com.misaza.datalibrary.data.reponse.BoxInfoResponse
import com.misaza.datalibrary.data.reponse.QueryContentStateResponse
import com.misaza.datalibrary.data.reponse.ShareDataResponse
import com.misaza.datalibrary.data.reponse.UserAutoShowStateResponse
import com.misaza.datalibrary.data.repository.autoshow.AutoShowRepository
import com.misaza.datalibrary.http.RequestState
import com.misaza.datalibrary.http.subscribeWith

class AutoShowBeforeViewModel : ViewModel() {

    private val repository = AutoShowRepository()
    private var listData: MutableLiveData<RequestState<List<AutoShowListResponse.Result>>>? = null
    private var configInfo: MutableLiveData<RequestState<AutoShowConfigInfoResponse.Result>>? = null
    private var autoShowInfo: LiveData<RequestState<AutoShowInfoResponse.Result>>? = null
    private var shareData: LiveData<RequestState<ShareDataResponse.Result>>? = null
    private var userState: LiveData<RequestState<UserAutoShowStateResponse.Result>>? = null

    private fun loadConfigInfo(periodsId: Int, cityId: Int) {
        val params = mutableMapOf<String, Any>()
        params["periodsId"] = periodsId
        params["cityId"] = cityId
        // Always asks for the first page of ten entries.
        params["pageNum"] = 1
        params["pageSize"] = 10
        // This is set synchronously with value, so the call must run on the main thread; the
        // outcome arrives later through postValue from the subscription.
        configInfo?.value = RequestState.loading()
        subscribeWith(repository.getAutoShowConfigInfoRx(params), {
            // Only a header status of 200 counts as success. Any other status becomes an error
            // carrying the header message, and a thrown failure becomes an error with the
            // throwable's message.
            if (it.responseHeader.status == 200) {
                configInfo?.postValue(RequestState.success(it.response.result))
            } else {
                configInfo?.postValue(RequestState.error(it.responseHeader.message))
            }
        }, {
            configInfo?.postValue(RequestState.error(it.message))
        })
    }

    private fun loadAutoShowInfo(periodsId: Int, cityId: Int, token: String) {
        val params = mutableMapOf<String, Any>()
        params["periodsId"] = periodsId
        params["cityId"] = cityId
        params["token"] = token
        params["pageNum"] = 1
        params["pageSize"] = 10
        // Replaces the field with the repository's LiveData, so whatever observeAutoShowInfo
        // stored just before is discarded.
        autoShowInfo = repository.getAutoShowInfo(params)
    }

    private fun loadAutoShowList(cityId: Int) {
        val params = mutableMapOf<String, Any>()
        params["cityId"] = cityId
        // Uses the same status handling as loadConfigInfo, but no loading state is set first.
        subscribeWith(repository.getAutoShowListRx(params), {
            if (it.responseHeader.status == 200) {
                listData?.postValue(RequestState.success(it.response.result))
            } else {
                listData?.postValue(RequestState.error(it.responseHeader.message))
            }
        }, {
            listData?.postValue(RequestState.error(it.message))
        })
    }

    private fun requestShareData(periodsId: Int): LiveData<RequestState<ShareDataResponse.Result>> {
        val params = mutableMapOf<String, Any>()
        params["periodsId"] = periodsId
        return repository.getShareData(params)
    }

    private fun requestUserState(periodsId: Int, token: String): LiveData<RequestState<UserAutoShowStateResponse.Result>> {
        val params = mutableMapOf<String, Any>()
        params["periodsId"] = periodsId
        params["token"] = token
        return repository.getUserAutoShowState(params)
    }

    fun observeConfigInfo(periodsId: Int, cityId: Int): LiveData<RequestState<AutoShowConfigInfoResponse.Result>> {
        // Loads only on the first call; a later call with another periodsId or cityId still gets
        // the first result.
        if (configInfo == null) {
            configInfo = MutableLiveData()
            loadConfigInfo(periodsId, cityId)
        }
        return configInfo!!
    }

    fun observeAutoShowInfo(periodsId: Int, cityId: Int, token: String): LiveData<RequestState<AutoShowInfoResponse.Result>> {
        if (autoShowInfo == null) {
            autoShowInfo = MutableLiveData()
            // The LiveData returned below is the one loadAutoShowInfo assigns, not the
            // MutableLiveData created on the line above.
            loadAutoShowInfo(periodsId, cityId, token)
        }
        return autoShowInfo!!
    }

    /**
     * Not cached in a field: each call builds fresh parameters and returns whatever getBoxInfo
     * gives for them.
     */
    fun observeBoxInfo(periodsId: Int): LiveData<RequestState<BoxInfoResponse.Result>> {
        val params = mutableMapOf<String, Any>()
        params["periodsId"] = periodsId
        return repository.getBoxInfo(params)
    }

    fun observeContents(cityId: Int, sort: Int?): LiveData<RequestState<List<AutoShowContentsResponse.Result>>> {
        val params = mutableMapOf<String, Any>()
        params["cityId"] = cityId
        // sort is sent only when it is non-null; a null sort leaves the key out entirely.
        sort?.let {
            params["sort"] = sort
        }
        return repository.getAutoShowContents(params)
    }

    fun observeShareData(periodsId: Int): LiveData<RequestState<ShareDataResponse.Result>> {
        // Cached after the first call, so a later call with a different periodsId still returns
        // the first share data.
        if (shareData == null) {
            shareData = requestShareData(periodsId)
        }
        return shareData!!
    }

    fun observeUserState(periodsId: Int, token: String): LiveData<RequestState<UserAutoShowStateResponse.Result>> {
        // Unlike the cached observers, each call issues a fresh request and overwrites the stored
        // LiveData.
        userState = requestUserState(periodsId, token)
        return userState!!
    }

    fun observeQueryContentState(periodsId: Int, queryTime: Long): LiveData<RequestState<QueryContentStateResponse.Result>> {
        val params = mutableMapOf<String, Any>()
        params["periodsId"] = periodsId
        params["queryTime"] = queryTime
        return repository.getQueryContentState(params)
    }


    fun applyFreeTicket(groupbyNum: Int, token: String, cityId: Int): LiveData<RequestState<ApplyFreeTicketResponse.Result>> {
        val params = mutableMapOf<String, Any>()
        params["groupbyNum"] = groupbyNum
        params["cityId"] = cityId
        params["token"] = token
        // These fixed values are sent with every application, alongside the caller's count, city
        // and token.
        params["groupbyType"] = 1
        params["noCheckBrandStyle"] = 1
        return repository.applyFreeTicket(params)
    }
}
