/*
 * Wraps the remote car service's calls for callers, in two styles that share only the api
 * instance. The LiveData methods each make a fresh MutableLiveData, start the call through
 * subscribeWith and return at once, so the value arrives later through postValue. The suspend
 * methods move the call onto Dispatchers.IO with withContext and return the response itself.
 * Either way a fault surfaces differently: the LiveData style posts RequestState.error with the
 * throwable's message, while the suspend style lets the exception reach the calling coroutine.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.RetrofitProvider
import com.misaza.datalibrary.data.api.CarApi
import com.misaza.datalibrary.data.entity.CarBrandListEntity
import com.misaza.datalibrary.data.entity.CarModelListEntity
import com.misaza.datalibrary.data.entity.CarRankEntity
import com.misaza.datalibrary.data.entity.DealCarListEntity
import com.misaza.datalibrary.data.entity.IPOCarResponse
import com.misaza.datalibrary.data.entity.VehicleModelEditionListEntity
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.CarBrandListResponse
import com.misaza.datalibrary.data.reponse.CarConditionListResponse
import com.misaza.datalibrary.data.reponse.CarModelDealListResponse
import com.misaza.datalibrary.data.reponse.CarModelIdsRsponse
import com.misaza.datalibrary.data.reponse.CarModelReviewDetailResponse
import com.misaza.datalibrary.data.reponse.CarModelReviewListResponse
import com.misaza.datalibrary.data.reponse.CarStyleDealListResponse
import com.misaza.datalibrary.data.reponse.CollectResponse
import com.misaza.datalibrary.data.reponse.EVCarChoiceResponse
import com.misaza.datalibrary.data.reponse.VehicleEditionDealDataResponse
import com.misaza.datalibrary.data.reponse.VehicleModelDataResponse
import com.misaza.datalibrary.data.reponse.VehicleModelScoreResponse
import com.misaza.datalibrary.http.RequestState
import com.misaza.datalibrary.http.subscribeWith
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CarRepository {

    /**
     * Built once per repository from a fixed base URL, so every method here goes through the same
     * Retrofit service instance.
     */
    val api: CarApi = RetrofitProvider.createRetrofit("https://api.carservice.example/")
        .create(CarApi::class.java)

    /**
     * Returns before the request finishes; postValue lets the callbacks publish from a background
     * thread, and observers then see success wrapping the whole AbsResponse or error carrying only
     * the message text.
     */
    fun addCollect(map: Map<String, Any>): LiveData<RequestState<AbsResponse<CollectResponse>>> {
        val data = MutableLiveData<RequestState<AbsResponse<CollectResponse>>>()
        api.saveCollectCar(map).subscribeWith({
            data.postValue(RequestState.success(it))
        }, {
            data.postValue(RequestState.error(it.message))
        })
        return data
    }

    fun removeCollect(map: Map<String, Any>): LiveData<RequestState<AbsResponse<CollectResponse>>> {
        val data = MutableLiveData<RequestState<AbsResponse<CollectResponse>>>()
        api.cancelCollectCar(map).subscribeWith({
            data.postValue(RequestState.success(it))
        }, {
            data.postValue(RequestState.error(it.message))
        })
        return data
    }

    /**
     * The filter map goes to the api unchanged; keys and values are not checked here.
     */
    fun getCarBrandList(map: Map<String, Any>): LiveData<RequestState<CarBrandListEntity>> {
        val data = MutableLiveData<RequestState<CarBrandListEntity>>()
        api.getBrandListByCondition(map).subscribeWith({
            data.postValue(RequestState.success(it))
        }, {
            data.postValue(RequestState.error(it.message))
        })
        return data
    }

    /**
     * The fetched entity reaches observers wrapped in RequestState.loading, not success; the same
     * holds for the other methods below that call RequestState.loading, so observers must read it
     * from that state.
     */
    fun getAllCarBrands(): LiveData<RequestState<CarBrandListEntity>> {
        val data = MutableLiveData<RequestState<CarBrandListEntity>>()
        api.getAllBrands().subscribeWith({
            data.postValue(RequestState.loading(it))
        }, {
            data.postValue(RequestState.error(it.message))
        })
        return data
    }

    /**
     * The return type is inferred from the api call, so this hands back exactly what
     * getEvCarChoice yields.
     */
    suspend fun getCarChoiceForEv() = withContext(Dispatchers.IO) {
        api.getEvCarChoice()
    }

    /**
     * Joins the ids into one comma-separated string: for [3, 7] the builder holds "3,7," before
     * the trim. The list needs at least one id, because the trim takes the end index down to
     * length minus one.
     */
    suspend fun getCarModelByCsIds(ids: List<Int>): AbsResponse<CarModelIdsRsponse> {
        val sb = StringBuilder()
        ids.forEach {
            sb.append(it)
            sb.append(",")
        }
        return withContext(Dispatchers.IO) {
            // Dropping the last character removes the trailing comma, so "3,7," is sent as "3,7".
            api.getModelsByCsIds(sb.substring(0, sb.length - 1))
        }
    }

    suspend fun getCarModelDealList(map: Map<String, Any>) =
        withContext(Dispatchers.IO) { api.getDealCars(map) }

    fun getCarModelList(map: Map<String, String>): LiveData<RequestState<CarModelListEntity>> {
        val data = MutableLiveData<RequestState<CarModelListEntity>>()
        api.getStyleList(map).subscribeWith({
            data.postValue(RequestState.loading(it))
        }, {
            data.postValue(RequestState.error(it.message))
        })
        return data
    }

    suspend fun getCarModelReviewDetail(id: Long) =
        withContext(Dispatchers.IO) { api.getReviewDetail(id) }

    suspend fun getCarModelReviewList(map: Map<String, Any>) =
        withContext(Dispatchers.IO) { api.getReviewList(map) }

    suspend fun getCarStyleDealList(map: Map<String, Any>) =
        withContext(Dispatchers.IO) { api.getDealStyleList(map) }

    fun getVehicleModelEditionList(
        brandId: String,
        styleId: String
    ): LiveData<RequestState<VehicleModelEditionListEntity>> {
        val data = MutableLiveData<RequestState<VehicleModelEditionListEntity>>()
        api.getModelEditions(brandId, styleId).subscribeWith({
            data.postValue(RequestState.loading(it))
        }, {
            data.postValue(RequestState.error(it.message))
        })
        return data
    }

    /**
     * Builds the request map from the single type argument, so callers cannot pass other filters
     * to this call.
     */
    suspend fun getConditionData(type: Int): AbsResponse<CarConditionListResponse>? {
        val map = linkedMapOf<String, Any>().apply {
            put("type", type)
        }
        return withContext(Dispatchers.IO) {
            api.getChoseCarConditions(map)
        }
    }

    fun getDealCarList(map: Map<String, Any>): LiveData<RequestState<DealCarListEntity>> {
        val data = MutableLiveData<RequestState<DealCarListEntity>>()
        api.getDealModelStats(map).subscribeWith({
            data.postValue(RequestState.loading(it))
        }, {
            data.postValue(RequestState.error(it.message))
        })
        return data
    }

    fun getIpoCarList(map: Map<String, Any>): LiveData<RequestState<AbsResponse<IPOCarResponse>>> {
        val data = MutableLiveData<RequestState<AbsResponse<IPOCarResponse>>>()
        api.getTimeToMarketCars(map).subscribeWith({
            data.postValue(RequestState.success(it))
        }, {
            data.postValue(RequestState.error(it.message))
        })
        return data
    }

    fun getCarRankSales(map: Map<String, Any>): LiveData<RequestState<CarRankEntity>> {
        val data = MutableLiveData<RequestState<CarRankEntity>>()
        // The api may return null here; in that case nothing is subscribed and the returned
        // LiveData never receives a value.
        api.getPopularRankList(map) //获取人气榜
            ?.subscribeWith({
                data.postValue(RequestState.loading(it))
            }, {
                data.postValue(RequestState.error(it.message))
            })
        return data
    }

    fun getCarRankPrice(map: Map<String, Any>): LiveData<RequestState<CarRankEntity>> {
        val data = MutableLiveData<RequestState<CarRankEntity>>()
        // Same shape as the popular list above, differing only in which api ranking call it makes;
        // a null from the api likewise leaves the LiveData without a value.
        api.getReducedPriceRankList(map)
            ?.subscribeWith({
                data.postValue(RequestState.loading(it))
            }, {
                data.postValue(RequestState.error(it.message))
            })
        return data
    }

    fun getCarRankSearch(map: Map<String, Any>): LiveData<RequestState<CarRankEntity>> {
        val data = MutableLiveData<RequestState<CarRankEntity>>()
        // The search ranking is filled from getSafetyRankList, and the follow ranking below from
        // getSalesRankList; callers get whichever list those calls return.
        api.getSafetyRankList(map)
            ?.subscribeWith({
                data.postValue(RequestState.loading(it))
            }, {
                data.postValue(RequestState.error(it.message))
            })
        return data
    }

    fun getCarRankFollow(map: Map<String, Any>): LiveData<RequestState<CarRankEntity>> {
        val data = MutableLiveData<RequestState<CarRankEntity>>()
        api.getSalesRankList(map)
            ?.subscribeWith({
                data.postValue(RequestState.loading(it))
            }, {
                data.postValue(RequestState.error(it.message))
            })
        return data
    }

    /**
     * 商家信息接口
     */
    fun getVehicleEditionDealData(map: Map<String, Any>): LiveData<RequestState<AbsResponse<VehicleEditionDealDataResponse>?>> {
        // The type parameter allows a null AbsResponse, so a success posted here may carry null
        // inside the state.
        val data = MutableLiveData<RequestState<AbsResponse<VehicleEditionDealDataResponse>?>>()
        api.getDealDetailPage(map).subscribeWith({
            data.postValue(RequestState.success(it))
        }, {
            data.postValue(RequestState.error(it.message))
        })
        return data
    }

    /**
     * 车型信息接口
     */
    suspend fun getVehicleModelData(map: Map<String, Any>): AbsResponse<VehicleModelDataResponse> {
        // Unlike the other suspend methods this does not switch to Dispatchers.IO; the call runs
        // in the caller's coroutine context.
        return api.getVehicleModelData(map)
    }

    /**
     * 车型评分接口
     */
    fun getVehicleModelScore(map: Map<String, Any>): LiveData<RequestState<AbsResponse<VehicleModelScoreResponse>?>> {
        val data = MutableLiveData<RequestState<AbsResponse<VehicleModelScoreResponse>?>>()
        // The literal "application/json" goes to the api as its first argument, ahead of the
        // request map.
        api.getStyleCompeteScore("application/json", map).subscribeWith({
            data.postValue(RequestState.loading(it))
        }, {
            data.postValue(RequestState.error(it.message))
        })
        return data
    }

    /**
     * The energy flag is passed through unchanged, and the inferred return type follows
     * getBrandsByEnergyFlag.
     */
    suspend fun loadEvCarBrands(energyFlag: Int) = withContext(Dispatchers.IO) {
        api.getBrandsByEnergyFlag(energyFlag)
    }

    fun getCollectList(map: Map<String, Any>): LiveData<RequestState<AbsResponse<CollectResponse>>> {
        val data = MutableLiveData<RequestState<AbsResponse<CollectResponse>>>()
        // Uses the same CollectResponse wrapper as adding and removing a favourite, so observers
        // of all three read results the same way.
        api.checkCollectCar(map).subscribeWith({
            data.postValue(RequestState.success(it))
        }, {
            data.postValue(RequestState.error(it.message))
        })
        return data
    }
}
