/*
 * Exposes home-screen data requests to the UI as LiveData by forwarding each call to one
 * HomeRepository built from two Retrofit services. Most methods hand back the repository's
 * LiveData of RequestState unchanged, so loading and error states come from the repository. The
 * two shield methods instead run a direct repository call in a liveData builder on the IO
 * dispatcher and emit null on any Exception, so observers must treat null as failure. The
 * author-rank requests read the token from AppPrefs themselves, while getPeriods and
 * getContentList expect the caller to supply it.
 */
package com.misaza.app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.misaza.app.config.AppPrefs
import com.misaza.app.data.RetrofitClient
import com.misaza.datalibrary.data.api.HomeApi
import com.misaza.datalibrary.data.api.ParamsKeyApi
import com.misaza.datalibrary.data.entity.ContentBannerListResponse
import com.misaza.datalibrary.data.entity.ContentListResponse
import com.misaza.datalibrary.data.entity.HomeBannerEntity
import com.misaza.datalibrary.data.entity.HomeHorizontalCarBrandEntity
import com.misaza.datalibrary.data.entity.PeriodsListEntity
import com.misaza.datalibrary.data.entity.RecAuthorRank
import com.misaza.datalibrary.data.repository.HomeRepository
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.CloseOptionResponse
import com.misaza.datalibrary.http.RequestState
import kotlinx.coroutines.Dispatchers

class HomeRecommendContentViewModel : ViewModel() {

    /**
     * Content service, given to the repository as its first constructor argument.
     */
    private val contentApi: HomeApi =
        RetrofitClient.getInstance().createService(HomeApi::class.java, "https://api.service.example/")
    /**
     * Second service, built against a different base host and given to the repository as its
     * second argument; nothing here calls it directly.
     */
    private val loginApi: ParamsKeyApi =
        RetrofitClient.getInstance().createService(ParamsKeyApi::class.java, "https://login.service.example/")
    /**
     * Built once per ViewModel instance, so every request method shares this repository and both
     * services.
     */
    private val repository: HomeRepository = HomeRepository(contentApi, loginApi)

    fun getHomeBanner(position: Int): LiveData<RequestState<AbsResponse<HomeBannerEntity>>> {

        return repository.fetchHomeBanners(position)

    }

    fun getHorizontalCarBrands(
        uuid: String,
        page: Int
    ): LiveData<RequestState<AbsResponse<HomeHorizontalCarBrandEntity>>> {

        return repository.fetchHomeBrands(uuid, page)
    }

    fun getContentBanners(contentType: Int, adType: Int): LiveData<RequestState<ContentBannerListResponse>> {
        return repository.fetchContentBanners(contentType, adType)
    }

    fun getPeriods(carId: Int, token: String): LiveData<RequestState<AbsResponse<PeriodsListEntity>>> {

        return repository.fetchPeriods(carId, token)
    }


    fun getRecAuthorRank(
        count: Int,
        excludeIdList: String,
        contentType: Int
    ): LiveData<RequestState<AbsResponse<RecAuthorRank>>> {

        // The token is read from AppPrefs on every call rather than taken as a parameter.
        return repository.fetchRecAuthorRank(AppPrefs.getToken(), count, excludeIdList, contentType)
    }

    fun getContentList(
        token: String,
        contentType: Int,
        page: Int,
        pageSize: Int,
        resId: Int
    ): LiveData<RequestState<AbsResponse<ContentListResponse>>> {

        return repository.fetchUserRecContentList(token, contentType, page, pageSize, resId)
    }


    /**
     * Each call returns a new LiveData whose block runs once it gains an active observer; a thrown
     * Exception becomes a single null emission instead of reaching the caller.
     */
    fun getShieldInfo(): LiveData<AbsResponse<CloseOptionResponse>?> {
        return liveData(Dispatchers.IO) {
            try {
                emit(repository.fetchCloseOptions())
            } catch (e: Exception) {
                emit(null)
                e.printStackTrace()
            }
        }

    }

    fun getRecAuthorRankByExclude(
        excludeIdList: String,
        count: Int,
        contentType: Int
    ): LiveData<RequestState<AbsResponse<RecAuthorRank>>> {
        // Passes a fixed 1 ahead of count; what that value selects is decided inside the
        // repository.
        return repository.fetchRecAuthorRankFilled(AppPrefs.getToken(), 1, count, excludeIdList, contentType)
    }

    /**
     * Follows the same null-on-Exception pattern as getShieldInfo, and hands the map to the
     * repository as given.
     */
    fun postShieldRecord(map: Map<String, Any>): LiveData<AbsResponse<Any?>?> {
        return liveData(Dispatchers.IO) {
            try {
                emit(repository.submitForm(map))
            } catch (e: Exception) {
                emit(null)
                e.printStackTrace()
            }
        }
    }

}
