/*
 * Builds request maps for the auto-show endpoints named in the field comments, sends them through
 * one AutoShowRepository2 and exposes each outcome to the UI as LiveData of RequestState. Every
 * method follows the same path: create or reuse a MutableLiveData, fill a parameter map, call one
 * repository method, then in subscribeWith post success when responseHeader.status is 200, the
 * header message for any other status, and the throwable's message on failure. Five getters build
 * their LiveData only on the first call and return that same one afterwards. The rest create a new
 * one on every call.
 */
package com.misaza.app.ui.autoshow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.misaza.app.config.AppPrefs
import com.misaza.app.util.putIfValid
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.ApplyAsynByTokenRespnse
import com.misaza.datalibrary.data.reponse.AutoDynamicRespnse
import com.misaza.datalibrary.data.reponse.AutoShowDynamicBrandDetailBrandListRepsonse
import com.misaza.datalibrary.data.reponse.AutoShowDynamicBrandDetailBrandSpecialCarResponse
import com.misaza.datalibrary.data.reponse.AutoShowDynamicBrandDetailDealerResponse
import com.misaza.datalibrary.data.reponse.AutoShowDynamicBrandDetailHotCarListResponse
import com.misaza.datalibrary.data.reponse.AutoShowDynamicBrandResponse
import com.misaza.datalibrary.data.reponse.AutoShowDynamicListLikeOrNotResponse
import com.misaza.datalibrary.data.reponse.AutoShowDynamicTagResponse
import com.misaza.datalibrary.data.reponse.AutoShowDynamicVoteResponse
import com.misaza.datalibrary.data.reponse.AutoShowIntentionSaveResponse
import com.misaza.datalibrary.data.reponse.IntentionListResponse
import com.misaza.datalibrary.data.reponse.ResultResponse
import com.misaza.datalibrary.data.reponse.ShareDataResponse
import com.misaza.datalibrary.data.repository.autoshow.AutoShowRepository2
import com.misaza.datalibrary.http.RequestState
import com.misaza.datalibrary.http.subscribeWith
import java.net.URLEncoder

/**
 * Each nullable LiveData field starts null and is assigned only inside its own method, so the
 * field of a getter that was never called stays null.
 */
class MyAutoShowViewModel : ViewModel() {

    /**
     * Created with the ViewModel, so every request made through one ViewModel instance shares this
     * one repository.
     */
    private val repository = AutoShowRepository2()

    //车展报名
    private var applyData: MutableLiveData<RequestState<AbsResponse<ApplyAsynByTokenRespnse.Result>>>? =
        null
    //品牌专场详情车型列表
    private var brandDetailBrandListData: MutableLiveData<RequestState<AutoShowDynamicBrandDetailBrandListRepsonse.Result>>? =
        null
    //品牌专场经销商列表
    private var brandDetailDealerData: MutableLiveData<RequestState<List<AutoShowDynamicBrandDetailDealerResponse.Result>>>? =
        null
    //品牌专场热门车型列表
    private var brandDetailHotCarListData: MutableLiveData<RequestState<List<AutoShowDynamicBrandDetailHotCarListResponse.Result>>>? =
        null
    //品牌专场特惠车型列表
    private var brandDetailSpecialCarData: MutableLiveData<RequestState<AutoShowDynamicBrandDetailBrandSpecialCarResponse.Result>>? =
        null
    //品牌专场列表
    private var brandListData: MutableLiveData<RequestState<List<AutoShowDynamicBrandResponse.Result>>>? =
        null
    //标签列表
    private var tagListData: MutableLiveData<RequestState<List<AutoShowDynamicTagResponse.Result>>>? =
        null
    //动态列表喜欢与不喜欢
    private var likeOrNotData: MutableLiveData<RequestState<AbsResponse<AutoShowDynamicListLikeOrNotResponse>>>? =
        null
    //动态详情
    private var dynamicDetailData: MutableLiveData<RequestState<AbsResponse<AutoDynamicRespnse>>>? =
        null
    //动态列表
    private var autoDynamicData: MutableLiveData<RequestState<AbsResponse<AutoDynamicRespnse>>>? =
        null
    //投票
    private var voteData: MutableLiveData<RequestState<AutoShowDynamicVoteResponse.Result>>? =
        null
    //删除意向
    private var intentionResultData: MutableLiveData<RequestState<AbsResponse<ResultResponse>>>? =
        null
    //意向列表
    private var intentionListData: MutableLiveData<RequestState<List<IntentionListResponse.Result>>>? =
        null
    //保存意向
    private var intentionSaveData: MutableLiveData<RequestState<AutoShowIntentionSaveResponse>>? =
        null

    /**
     * The request runs only on the first call, while the field is still null. Later calls skip it,
     * ignore their brandId and return the first LiveData, so asking for another brand on the same
     * ViewModel yields the first brand's data.
     */
    fun getBrandDetailHotCarListData(brandId: Int):LiveData<RequestState<List<AutoShowDynamicBrandDetailHotCarListResponse.Result>>>? {
        if (brandDetailHotCarListData == null) {
            brandDetailHotCarListData = MutableLiveData()
            val params = LinkedHashMap<String, Any>()
            params["brandId"] = brandId
            // subscribeWith takes a success handler and then an error handler. A reply that
            // arrives but carries a status other than 200 is turned into an error here, so
            // observers cannot tell it apart from a thrown failure except by the message text.
            repository.brandDetailHotCarList(params).subscribeWith({
                if (it.responseHeader.status == 200) {
                    // postValue may be called from any thread and delivers on the main thread. If
                    // several posts land before it runs, observers see only the last value.
                    brandDetailHotCarListData?.postValue(
                        RequestState.success(
                            it.response.result
                        )
                    )
                } else {
                    brandDetailHotCarListData?.postValue(
                        RequestState.error(
                            it.responseHeader.message
                        )
                    )
                }
            }, {
                brandDetailHotCarListData?.postValue(
                    RequestState.error(
                        it.message
                    )
                )
            })
        }
        return brandDetailHotCarListData
    }

    /**
     * Not cached: each call replaces the field with a fresh LiveData, so callers must observe the
     * instance returned by this call. pageNo is always 1, so only the first page is ever requested
     * here.
     */
    fun getIntentionListData(periodsId: String): LiveData<RequestState<List<IntentionListResponse.Result>>>? {
        intentionListData = MutableLiveData()
        val map = mutableMapOf<String, Any>()
        // The token is read from AppPrefs at call time, so a token change takes effect on the next
        // request.
        map["token"] = AppPrefs.getToken()
        map["pageNo"] = 1
        map["periodsId"] = periodsId
        repository.intentionList(map).subscribeWith({
            if (it.responseHeader.status == 200) {
                // The callback posts through the field, not a local, so if this method runs again
                // before an earlier response arrives, that earlier response lands in the newer
                // LiveData.
                intentionListData?.postValue(RequestState.success(it.response.result))
            } else {
                intentionListData?.postValue(RequestState.error(it.responseHeader.message))
            }
        }, {
            intentionListData?.postValue(RequestState.error(it.message))
        })
        return intentionListData
    }

    //分享数据
    fun getShareData(periodsId: Int): LiveData<RequestState<ShareDataResponse.Result?>> = MutableLiveData<RequestState<ShareDataResponse.Result?>>().also {
        // Keeps no field: also creates the LiveData, starts the request with it captured as it,
        // then returns that same object. Each call therefore yields an independent LiveData that
        // only its own request writes to.
        val map = mutableMapOf<String, Any>()
        map["periodsId"] = periodsId
        repository.shareData(map).subscribeWith(
            { result ->
                if (result.responseHeader.status == 200) {
                    it.postValue(RequestState.success(result.response.result))
                } else {
                    // Unlike the other methods, the error passes null explicitly as a second
                    // argument to RequestState.error.
                    it.postValue(RequestState.error(result.responseHeader.message, null))
                }
            },
            { throwable ->
                it.postValue(RequestState.error(throwable.message))
            }
        )
    }

    /**
     * Each call replaces the field. brandIds is sent as the caller's string, unchanged.
     */
    fun getBrandDetailSpecialCarData(periodsId: String, brandIds: String): LiveData<RequestState<AutoShowDynamicBrandDetailBrandSpecialCarResponse.Result>>? {
        brandDetailSpecialCarData = MutableLiveData()
        val params = LinkedHashMap<String, Any>()
        params["periodsId"] = periodsId
        params["brandIds"] = brandIds
        // Single-argument URLEncoder.encode uses the platform default charset and turns each comma
        // into %2C, so the map holds "C%2CG%2CL", not the raw text.
        params["queryType"] = URLEncoder.encode("C,G,L")
        params["token"] = AppPrefs.getToken()
        repository.brandDetailSpecialCar(params).subscribeWith({
            if (it.responseHeader.status == 200) {
                brandDetailSpecialCarData?.postValue(
                    RequestState.success(
                        it.response.result
                    )
                )
            } else {
                brandDetailSpecialCarData?.postValue(
                    RequestState.error(
                        it.responseHeader.message
                    )
                )
            }
        }, {
            brandDetailSpecialCarData?.postValue(
                RequestState.error(
                    it.message
                )
            )
        })

        return brandDetailSpecialCarData
    }

    /**
     * On success this posts it.response whole rather than response.result, so observers receive
     * the AutoShowIntentionSaveResponse object itself.
     */
    fun getIntentionSaveData(periodsId: String, brandId: Int, styleId: String): LiveData<RequestState<AutoShowIntentionSaveResponse>>? {
        intentionSaveData = MutableLiveData()
        val map = mutableMapOf<String, Any>()
        map["token"] = AppPrefs.getToken()
        map["periodsId"] = periodsId
        map["brandId"] = brandId
        map["styleId"] = styleId
        repository.intentionSave(map).subscribeWith({
            if (it.responseHeader.status == 200) {
                intentionSaveData?.postValue(RequestState.success(it.response))
            } else {
                intentionSaveData?.postValue(RequestState.error(it.responseHeader.message))
            }
        }, {
            intentionSaveData?.postValue(RequestState.error(it.message))
        })
        return intentionSaveData
    }

    /**
     * Each call replaces applyData. brandId and carStyleId default to -1 and reach putIfValid
     * below, so whether an omitted id is left out of the request depends on that helper's check.
     */
    fun getCarShowData(
        periodsId: Int,
        cityId: Int,
        bmType: String,
        brandId: Int = -1,
        carStyleId: Int = -1
    ): LiveData<RequestState<AbsResponse<ApplyAsynByTokenRespnse.Result>>>? {
        applyData = MutableLiveData()
        val map = mutableMapOf<String, Any>()
        // The server sees map keys, not parameter names: periodsId travels as groupbyNum, and
        // groupbyType and noCheckBrandStyle are fixed at 1.
        map["groupbyNum"] = periodsId
        map["groupbyType"] = 1
        map["noCheckBrandStyle"] = 1
        map["token"] = AppPrefs.getToken()
        map["cityId"] = cityId
        map["bmtype"] = bmType

        //若传了品牌id才加此字段
        map.putIfValid("brandId", brandId)
        //若传了车型id才加此字段
        map.putIfValid("carStyleId", carStyleId)

        repository.applyAsynByToken(map).subscribeWith({
            if (it.responseHeader.status == 200) {
                // The whole response is posted, not its result, so observers read both the header
                // and the body from it.
                applyData?.postValue(RequestState.success(it))
            } else {
                applyData?.postValue(RequestState.error(it.responseHeader.message))
            }
        }, {
            applyData?.postValue(RequestState.error(it.message))
        })
        return applyData
    }

    /**
     * Cached like the hot car list. Only the first call's arguments are sent: calling with pageNum
     * 1 and then pageNum 2 returns the same LiveData, still holding page 1.
     */
    fun getBrandDetailBrandListData(periodsId: Int, brandId: Int, pageNum: Int, pageSize: Int):LiveData<RequestState<AutoShowDynamicBrandDetailBrandListRepsonse.Result>>? {
        if (brandDetailBrandListData == null) {
            brandDetailBrandListData = MutableLiveData()
            val params = LinkedHashMap<String, Any>()
            params["periodsId"] = periodsId
            params["brandId"] = brandId
            params["pageNum"] = pageNum
            params["pageSize"] = pageSize
            repository.brandDetailBrandList(params).subscribeWith({
                if (it.responseHeader.status == 200) {
                    brandDetailBrandListData?.postValue(RequestState.success(it.response.result))
                } else {
                    brandDetailBrandListData?.postValue(RequestState.error(it.responseHeader.message))
                }
            }, {
                brandDetailBrandListData?.postValue(RequestState.error(it.message))
            })
        }
        return brandDetailBrandListData
    }

    /**
     * Cached: the periodsId and token of the first call decide the result for every later call on
     * this ViewModel.
     */
    fun getBrandListData(periodsId: Int):LiveData<RequestState<List<AutoShowDynamicBrandResponse.Result>>>? {
        if (brandListData == null) {
            brandListData = MutableLiveData()
            val params = LinkedHashMap<String, Any>()
            // Sent under the key periondsId, as in getDealerList, while the other methods use
            // periodsId.
            params["periondsId"] = periodsId
            params["token"] = AppPrefs.getToken()
            repository.dynamicBrand(params).subscribeWith({
                if (it.responseHeader.status == 200) {
                    brandListData?.postValue(RequestState.success(it.response.result))
                } else {
                    brandListData?.postValue(RequestState.error(it.responseHeader.message))
                }
            }, {
                brandListData?.postValue(RequestState.error(it.message))
            })
        }
        return brandListData
    }

    /**
     * Not cached. dynomicId and tagId pass through putIfValid, and tagId travels as cmsTagId.
     * tagId's default of -1 relies on that helper's check to keep it out of the request.
     */
    fun getAutoDynamicData(
        periodsId: Int,
        pageNo: Int,
        pageSize: Int,
        dynomicId: Int,
        tagId: Int = -1
    ): LiveData<RequestState<AbsResponse<AutoDynamicRespnse>>>? {
        // The callbacks capture this local instead of the field, so each request posts only to its
        // own LiveData even if a later call reassigns autoDynamicData before it completes.
        val dynamicLiveData = MutableLiveData<RequestState<AbsResponse<AutoDynamicRespnse>>>()
        autoDynamicData = dynamicLiveData
        val params = LinkedHashMap<String, Any>()
        params["periodsId"] = periodsId
        params["pageNo"] = pageNo
        params["pageSize"] = pageSize
        params.putIfValid("dynomicId", dynomicId)
        params.putIfValid("cmsTagId", tagId)
        params["token"] = AppPrefs.getToken()
        // cityId comes from AppPrefs at call time, not from a parameter, so callers cannot choose
        // the city here.
        params["cityId"] = AppPrefs.getCityId()

        repository.dynamic(params).subscribeWith({
            if (it.responseHeader.status == 200) {
                dynamicLiveData.postValue(RequestState.success(it))
            } else {
                dynamicLiveData.postValue(RequestState.error(it.responseHeader.message))
            }
        }, {
            dynamicLiveData.postValue(RequestState.error(it.message))
        })
        // At this point the field still holds dynamicLiveData, so the caller gets the same object
        // the callbacks will post to.
        return autoDynamicData
    }

    /**
     * Each call replaces the field. Unlike the list request, no token or cityId is sent, and the
     * whole response is posted on success.
     */
    fun getDynamicDetailData(periodsId: Int, dynomicId: Int):LiveData<RequestState<AbsResponse<AutoDynamicRespnse>>>? {
        dynamicDetailData = MutableLiveData()
        val params = LinkedHashMap<String, Any>()
        params["periodsId"] = periodsId
        params.putIfValid("dynomicId", dynomicId)

        repository.dynamicPage(params).subscribeWith({
            if (it.responseHeader.status == 200) {
                dynamicDetailData?.postValue(RequestState.success(it))
            } else {
                dynamicDetailData?.postValue(RequestState.error(it.responseHeader.message))
            }
        }, {
            dynamicDetailData?.postValue(RequestState.error(it.message))
        })
        return dynamicDetailData
    }

    /**
     * Uses the same local-capture pattern as getAutoDynamicData, so overlapping like requests each
     * report to their own LiveData. clapStatus is sent exactly as given.
     */
    fun likeDynamic(dynomicId: Int, clapStatus: Int):LiveData<RequestState<AbsResponse<AutoShowDynamicListLikeOrNotResponse>>>? {
        val likeLiveData = MutableLiveData<RequestState<AbsResponse<AutoShowDynamicListLikeOrNotResponse>>>()
        likeOrNotData = likeLiveData
        val params = LinkedHashMap<String, Any>()
        params["dynomicId"] = dynomicId
        params["clapStatus"] = clapStatus
        params["token"] = AppPrefs.getToken()
        repository.likeOrNot(params).subscribeWith({
            if (it.responseHeader.status == 200) {
                likeLiveData.postValue(RequestState.success(it))
            } else {
                likeLiveData.postValue(RequestState.error(it.responseHeader.message))
            }
        }, {
            likeLiveData.postValue(RequestState.error(it.message))
        })
        return likeOrNotData
    }

    /**
     * Cached: the tags of the first periodsId are returned on every later call, whatever periodsId
     * is passed.
     */
    fun getTagListData(periodsId: Int):LiveData<RequestState<List<AutoShowDynamicTagResponse.Result>>>? {
        if (tagListData == null) {
            tagListData = MutableLiveData()
            val params = LinkedHashMap<String, Any>()
            params["periodsId"] = periodsId
            repository.dynamicTag(params).subscribeWith({
                if (it.responseHeader.status == 200) {
                    tagListData?.postValue(RequestState.success(it.response.result))
                } else {
                    tagListData?.postValue(RequestState.error(it.responseHeader.message))
                }
            }, {
                tagListData?.postValue(RequestState.error(it.message))
            })
        }
        return tagListData
    }

    /**
     * Cached: later calls with another brandId or periodsId still return the first dealer list.
     */
    fun getDealerList(periodsId: Int, brandId: Int):LiveData<RequestState<List<AutoShowDynamicBrandDetailDealerResponse.Result>>>? {
        if (brandDetailDealerData == null) {
            brandDetailDealerData = MutableLiveData()
            val params = LinkedHashMap<String, Any>()
            params["periondsId"] = periodsId
            params["brandId"] = brandId
            repository.brandDetailDealer(params).subscribeWith({
                if (it.responseHeader.status == 200) {
                    brandDetailDealerData?.postValue(RequestState.success(it.response.result))
                } else {
                    brandDetailDealerData?.postValue(RequestState.error(it.responseHeader.message))
                }
            }, {
                brandDetailDealerData?.postValue(RequestState.error(it.message))
            })
        }
        return brandDetailDealerData
    }

    /**
     * Each call replaces the field. Only response.result is posted, so observers never see the
     * header on success.
     */
    fun voteDynamic(dynomicId: Int, dynomicVoteId: Int, voteOptionInfoId: Int):LiveData< RequestState<AutoShowDynamicVoteResponse.Result>>? {
        voteData = MutableLiveData()
        val params = LinkedHashMap<String, Any>()
        params["dynomicId"] = dynomicId
        params["dynomicVoteId"] = dynomicVoteId
        params["voteOptionInfoId"] = voteOptionInfoId
        params["token"] = AppPrefs.getToken()
        repository.autoShowVote(params).subscribeWith({
            if (it.responseHeader.status == 200) {
                voteData?.postValue(RequestState.success(it.response.result))
            } else {
                voteData?.postValue(RequestState.error(it.responseHeader.message))
            }
        }, {
            voteData?.postValue(RequestState.error(it.message))
        })
        return voteData
    }

    /**
     * The intention id is sent under the key id together with the token. The whole response is
     * posted on success.
     */
    fun deleteIntention(intentionId: String):LiveData< RequestState<AbsResponse<ResultResponse>>>? {
        intentionResultData = MutableLiveData()
        val map = mutableMapOf<String, Any>()
        map["token"] = AppPrefs.getToken()
        map["id"] = intentionId
        repository.autoShowResult(map).subscribeWith({
            if (it.responseHeader.status == 200) {
                intentionResultData?.postValue(RequestState.success(it))
            } else {
                intentionResultData?.postValue(RequestState.error(it.responseHeader.message))
            }
        }, {
            intentionResultData?.postValue(RequestState.error(it.message))
        })
        return intentionResultData
    }


}
