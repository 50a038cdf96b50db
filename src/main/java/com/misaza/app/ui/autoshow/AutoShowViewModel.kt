/*
 * Exposes auto-show network calls to the UI as LiveData of RequestState, mostly by packing
 * arguments and fixed paging or flag values into a String-to-Any map for AutoShowRepository.
 * Config, info, list, play-list and share-data results are kept in nullable fields, so only the
 * first call for each reaches the repository and its arguments win; later calls return the same
 * LiveData even with different ids. Config and list requests are subscribed here through
 * subscribeWith and turn the response header into success or error. Every other method returns the
 * repository's LiveData and reaches the repository again on each call.
 */
package com.misaza.app.ui.autoshow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.misaza.datalibrary.data.entity.AutoShowFromCityResponse
import com.misaza.datalibrary.data.reponse.ApplyAsynByTokenRespnse
import com.misaza.datalibrary.data.reponse.AutoDynamicRespnse
import com.misaza.datalibrary.data.reponse.AutoShowConfigInfoResponse
import com.misaza.datalibrary.data.reponse.AutoShowContentsResponse
import com.misaza.datalibrary.data.reponse.AutoShowInfoResponse
import com.misaza.datalibrary.data.reponse.AutoShowListResponse
import com.misaza.datalibrary.data.reponse.AutoShowOnlineNumResponse
import com.misaza.datalibrary.data.reponse.ClapStateResponse
import com.misaza.datalibrary.data.reponse.DanmakuResponse
import com.misaza.datalibrary.data.reponse.PlayListResponse
import com.misaza.datalibrary.data.reponse.QueryContentStateResponse
import com.misaza.datalibrary.data.reponse.ShareDataResponse
import com.misaza.datalibrary.data.reponse.ShareTicketForAppRespnse
import com.misaza.datalibrary.data.reponse.TicketDetailRespnse
import com.misaza.datalibrary.data.reponse.UserAutoShowStateResponse
import com.misaza.datalibrary.data.repository.autoshow.AutoShowRepository
import com.misaza.datalibrary.http.RequestState
import com.misaza.datalibrary.http.subscribeWith

class AutoShowViewModel : ViewModel() {
    /**
     * One repository per ViewModel instance; every request in this class goes through it.
     */
    private val repository = AutoShowRepository()

    fun applyAsync(
        groupbyNum: Int,
        token: String,
        cityId: Int,
        bmType: String
    ): LiveData<RequestState<ApplyAsynByTokenRespnse.Result>> {
        // groupbyType and noCheckBrandStyle are always sent as 1; only the group count, token,
        // city and bmType vary between calls.
        val requestMap = mutableMapOf<String, Any>()
        requestMap["groupbyNum"] = groupbyNum
        requestMap["groupbyType"] = 1
        requestMap["noCheckBrandStyle"] = 1
        requestMap["token"] = token
        requestMap["cityId"] = cityId

        // The map key is spelled bmtype in lower case, unlike the parameter name.
        requestMap["bmtype"] = bmType
        return repository.applyAsynByToken(requestMap)
    }

    /**
     * Stays null until the first getConfigInfo call, which fixes periodsId, cityId and token for
     * the lifetime of this ViewModel.
     */
    private var configLiveData: MutableLiveData<RequestState<AutoShowConfigInfoResponse.Result>>? =
        null

    private fun loadConfigInfo(periodsId: Int, cityId: Int, token: String) {
        val requestMap = mutableMapOf<String, Any>()
        requestMap["periodsId"] = periodsId
        requestMap["cityId"] = cityId
        requestMap["token"] = token
        // Asks for the first page with up to 10 entries.
        requestMap["pageNum"] = 1
        requestMap["pageSize"] = 10
        // This uses setValue, which LiveData allows only on the main thread, so getConfigInfo must
        // be called there; observers see loading before any result is posted.
        configLiveData?.value = RequestState.loading()

        // postValue can be called from any thread; a header status of exactly 200 counts as
        // success, and any other status, such as 500, becomes an error carrying the header
        // message.
        val disposable = repository.getAutoShowConfigInfoRx(requestMap).subscribeWith(onSuccess =
        {
            if (it.responseHeader.status == 200) {
                configLiveData?.postValue(RequestState.success(it.response.result))

            } else {
                configLiveData?.postValue(RequestState.error(it.responseHeader.message))
            }
        },
            onError = {
                configLiveData?.postValue(RequestState.error(it.message))
            })

    }

    fun getConfigInfo(
        periodsId: Int,
        cityId: Int,
        token: String
    ): LiveData<RequestState<AutoShowConfigInfoResponse.Result>> {
        // The field is created before loading so that the callbacks' safe calls find it non-null
        // and deliver their result into it.
        if (configLiveData == null) {
            configLiveData = MutableLiveData()
            loadConfigInfo(periodsId, cityId, token)
        }
        return configLiveData!!
    }


    /**
     * Held as plain LiveData because the instance finally stored here comes from the repository.
     */
    private var infoLiveData: LiveData<RequestState<AutoShowInfoResponse.Result>>? = null


    private fun loadAutoShowInfo(periodsId: Int, cityId: Int) {
        val requestMap = mutableMapOf<String, Any>()
        requestMap["periodsId"] = periodsId
        requestMap["cityId"] = cityId
        requestMap["pageNum"] = 1
        requestMap["pageSize"] = 10

        // Overwrites the placeholder set in getAutoShowInfo, so callers receive the repository's
        // LiveData, not the MutableLiveData created there.
        infoLiveData = repository.getAutoShowInfo(requestMap)
    }

    fun getAutoShowInfo(
        periodsId: Int,
        cityId: Int
    ): LiveData<RequestState<AutoShowInfoResponse.Result>> {
        // Only the first call's periodsId and cityId are ever sent.
        if (infoLiveData == null) {
            infoLiveData = MutableLiveData()
            loadAutoShowInfo(periodsId, cityId)
        }
        return infoLiveData!!
    }


    private var listLiveData: MutableLiveData<RequestState<List<AutoShowListResponse.Result>>>? =
        null


    /**
     * Unlike loadConfigInfo, no loading state is set first, so observers see nothing until a
     * result or an error is posted.
     */
    private fun loadAutoShowList(cityId: Int) {
        val requestMap = mutableMapOf<String, Any>()
        requestMap["cityId"] = cityId



        // Same rule as the config request: status 200 posts the result list, any other status
        // posts the header message.
        val disposable = repository.getAutoShowListRx(requestMap).subscribeWith(onSuccess = {
            if (it.responseHeader.status == 200) {
                listLiveData?.postValue(RequestState.success(it.response.result))
            } else {
                listLiveData?.postValue(RequestState.error(it.responseHeader.message))
            }
        }, onError = {
            listLiveData?.postValue(RequestState.error(it.message))
        })

    }

    fun getAutoShowList(cityId: Int): LiveData<RequestState<List<AutoShowListResponse.Result>>> {
        // Cached by the first cityId; a later call with another city returns the first city's
        // list.
        if (listLiveData == null) {
            listLiveData = MutableLiveData()
            loadAutoShowList(cityId)
        }
        return listLiveData!!
    }

    //获取车展在线人数
    fun getOnlineNum(cityId: Int): LiveData<RequestState<AutoShowOnlineNumResponse.Result>> {
        // Not cached: each call asks the repository for the given city.
        return repository.getAutoShowOnlineNum(cityId)
    }


    private val danmakuLiveData = MutableLiveData<List<DanmakuResponse.DanmakuData>>()


    /**
     * Always hands back the shared danmakuLiveData; periodsId and queryTime do not affect what is
     * returned.
     */
    private fun getDanmakuLiveData(
        periodsId: Int,
        queryTime: Long
    ): MutableLiveData<List<DanmakuResponse.DanmakuData>> {

        return danmakuLiveData
    }

    fun getDanmakuList(
        periodsId: Int,
        queryTime: Long
    ): LiveData<RequestState<List<DanmakuResponse.DanmakuData>>> {

        val requestMap = mutableMapOf<String, Any>()
        // Only periodsId goes into the request map; queryTime is not sent.
        requestMap["periodsId"] = periodsId

        return repository.getDanmakuList(requestMap)
    }

    fun getAutoShowContents(
        periodsId: Int,
        sort: Int?
    ): LiveData<RequestState<List<AutoShowContentsResponse.Result>>> {
        val requestMap = mutableMapOf<String, Any>()

        requestMap["periodsId"] = periodsId
        // A null sort is left out of the map entirely rather than sent as a null value.
        if (sort != null) {
            requestMap["sort"] = sort
        }

        return repository.getAutoShowContents(requestMap)
    }

    fun getAutoShowFromCity(
        pageNo: Int,
        pageSize: Int
    ): LiveData<RequestState<AutoShowFromCityResponse>> {
        // Paging values go straight to the repository without a request map.
        return repository.getAutoShowFromCity(pageNo, pageSize)

    }

    private var playListLiveData: LiveData<RequestState<PlayListResponse.Result>>? = null
    fun getPlayList(periodsId: Int): LiveData<RequestState<PlayListResponse.Result>> {
        // Caches the first result; requestPlayList can be called directly to skip this field and
        // request again.
        if (playListLiveData == null) {
            playListLiveData = requestPlayList(periodsId)
        }
        return playListLiveData!!

    }

    fun requestPlayList(periodsId: Int): LiveData<RequestState<PlayListResponse.Result>> {
        val requestMap = mutableMapOf<String, Any>()
        requestMap["periodsId"] = periodsId
        requestMap["pageNum"] = 1
        // Requests the first page with up to 100 entries.
        requestMap["pageSize"] = 100
        return repository.getPlayList(requestMap)

    }

    private var shareDataLiveData: LiveData<RequestState<ShareDataResponse.Result>>? = null
    fun requestShareData(periodsId: Int): LiveData<RequestState<ShareDataResponse.Result>> {


        val requestMap = mutableMapOf<String, Any>()
        requestMap["periodsId"] = periodsId
        return repository.getShareData(requestMap)
    }

    fun getShareData(periodsId: Int): LiveData<RequestState<ShareDataResponse.Result>> {
        // Same caching as getPlayList; calling requestShareData directly skips the stored
        // LiveData.
        if (shareDataLiveData == null) {
            shareDataLiveData = requestShareData(periodsId)
        }
        return shareDataLiveData!!
    }


    fun getUserAutoShowState(
        periodsId: Int,
        token: String
    ): LiveData<RequestState<UserAutoShowStateResponse.Result>> {
        val requestMap = mutableMapOf<String, Any>()
        requestMap["periodsId"] = periodsId
        requestMap["token"] = token
        return repository.getUserAutoShowState(requestMap)
    }

    fun getAutoDynamic(
        periodsId: Int,
        token: String
    ): LiveData<RequestState<AutoDynamicRespnse.Result>> {
        val requestMap = mutableMapOf<String, Any>()
        requestMap["periodsId"] = periodsId
        // Fixed filters: roofType 1 and moduleCode VIDEO, first page with up to 100 entries, plus
        // the caller's token.
        requestMap["roofType"] = 1
        requestMap["pageNum"] = 1
        requestMap["pageSize"] = 100
        requestMap["token"] = token
        requestMap["moduleCode"] = "VIDEO"
        return repository.getAutoDynamic(requestMap)
    }

    fun getQueryContentState(
        periodsId: Int,
        queryTime: Long
    ): LiveData<RequestState<QueryContentStateResponse.Result>> {
        val requestMap = mutableMapOf<String, Any>()
        requestMap["periodsId"] = periodsId
        // Unlike getDanmakuList, this request carries queryTime alongside periodsId.
        requestMap["queryTime"] = queryTime
        return repository.getQueryContentState(requestMap)
    }

    fun getShareTicket(periodsId: Int): LiveData<RequestState<ShareTicketForAppRespnse>> {
        val requestMap = mutableMapOf<String, Any>()
        requestMap["periodsId"] = periodsId
        return repository.getShareTicketForApp(requestMap)
    }

    fun getTicketDetail(
        periodsId: Int,
        token: String,
        userId: Int
    ): LiveData<RequestState<TicketDetailRespnse>> {
        val requestMap = mutableMapOf<String, Any>()

        requestMap["periodsId"] = periodsId
        requestMap["token"] = token
        // The ticket lookup sends token and userId together with periodsId.
        requestMap["userId"] = userId
        return repository.getTicketDetail(requestMap)
    }

    fun getClapState(
        token: String,
        periodsId: Int,
        clapStatus: Int
    ): LiveData<RequestState<ClapStateResponse.Result>> {
        val requestMap = mutableMapOf<String, Any>()

        requestMap["token"] = token
        requestMap["periodsId"] = periodsId
        // clapStatus is forwarded unchanged, so the caller chooses the value sent.
        requestMap["clapStatus"] = clapStatus
        return repository.getClapState(requestMap)
    }

    private var userAutoShowStateLiveData: LiveData<RequestState<UserAutoShowStateResponse.Result>>? =
        null
    private var autoDynamicLiveData: MutableLiveData<RequestState<List<AutoDynamicRespnse.ListBean>>>? =
        null


}
