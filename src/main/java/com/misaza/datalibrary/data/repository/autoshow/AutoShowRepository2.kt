/*
 * Wraps two Retrofit proxies of the same AutoShowApi4 interface, each built by RetrofitProvider
 * against a different base URL. Each method passes the caller's parameter map unchanged to one
 * endpoint and returns that endpoint's declared type. The intention calls (list, save, delete) go
 * through ucenterApi, and every other call goes through api. The class keeps no state besides the
 * two proxies, so its calls need no particular order.
 */
package com.misaza.datalibrary.data.repository.autoshow

import com.misaza.datalibrary.data.RetrofitProvider
import com.misaza.datalibrary.data.api.AutoShowApi4

class AutoShowRepository2 {

    private val ucenterApi:AutoShowApi4
    private val api:AutoShowApi4

    /**
     * Both proxies are created when the repository is constructed. Retrofit's create returns an
     * object whose methods turn AutoShowApi4's annotated declarations into requests against that
     * host.
     */
    init {
        ucenterApi = RetrofitProvider.createRetrofit("https://ucenter.misaza.com/").create(
            AutoShowApi4::class.java)
        api = RetrofitProvider.createRetrofit("https://api.misaza.com/").create(
            AutoShowApi4::class.java)

    }

    fun applyAsynByToken(map: Map<String,@JvmSuppressWildcards Any>) = this.api.applyAsyncByToken(
        map
    )

    /**
     * 车展投票
     */
    fun autoShowVote(map: Map<String,@JvmSuppressWildcards Any>) = this.api.vote(map)

    /**
     * 删除（试驾看车列表）
     */
    fun autoShowResult(map: Map<String,@JvmSuppressWildcards Any>) = this.ucenterApi.deleteIntention(map)

    /**
     * Maps to the API's getBrandProgramme endpoint on the api host.
     */
    fun brandDetailBrandList(map: Map<String,@JvmSuppressWildcards Any>) = this.api.getBrandProgramme(map)

    /**
     * Maps to getOnlinePeriods on the api host.
     */
    fun dynamicBrand(map: Map<String,@JvmSuppressWildcards Any>) = this.api.getOnlinePeriods(map)


    /**周订车列表*/
    fun dynamic(map: Map<String,@JvmSuppressWildcards Any>) = this.api.getDynamicList(map)

    /**周订车详情*/
    fun dynamicPage(map: Map<String,@JvmSuppressWildcards Any>) = this.api.getDynamicDetail(map)

    /**查询点赞状态*/
    fun likeOrNot(map: Map<String,@JvmSuppressWildcards Any>) = this.api.toggleLike(map)

    /**周订车标签列表*/
    fun dynamicTag(map: Map<String,@JvmSuppressWildcards Any>) = this.api.getDynamicTags(map)

    /**实时经销商列表*/
    fun brandDetailDealer(map: Map<String,@JvmSuppressWildcards Any>) = this.api.getPeriodDealers(map)

    /**实时热销车型列表*/
    fun brandDetailHotCarList(map: Map<String,@JvmSuppressWildcards Any>) = this.api.getHotCarList(map)

    /**试驾看车品牌列表*/
    fun intentionList(map: Map<String,@JvmSuppressWildcards Any>) = this.ucenterApi.getIntentionList(map)

    /**实时分享数据*/
    fun shareData(map: Map<String,@JvmSuppressWildcards Any>) = this.api.getShareData(map)

    /**新车活动列表（特别车活动）*/
    fun brandDetailSpecialCar(map: Map<String,@JvmSuppressWildcards Any>) = this.api.queryActivities(map)

    /**保存品牌意向*/
    fun intentionSave(map: Map<String,@JvmSuppressWildcards Any>) = this.ucenterApi.saveIntention(map)


}
