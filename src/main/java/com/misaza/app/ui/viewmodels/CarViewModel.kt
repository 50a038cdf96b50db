/*
 * Turns car catalogue and ranking queries into CarRepository calls, each building a fresh
 * parameter map and returning the repository's LiveData of RequestState. The brand, model and
 * edition loaders pass their ids straight through. The four ranking loaders share one filter shape
 * (price bounds, level, energy flag and page) and differ only in the repository endpoint they call
 * and in whether month or cityId is added. Filter values go through putIfValid, which decides
 * whether each key is sent, while page values are always sent.
 */
package com.misaza.app.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.misaza.app.util.putIfValid
import com.misaza.datalibrary.data.entity.CarBrandListEntity
import com.misaza.datalibrary.data.entity.CarModelListEntity
import com.misaza.datalibrary.data.entity.CarRankEntity
import com.misaza.datalibrary.data.entity.DealCarListEntity
import com.misaza.datalibrary.data.entity.IPOCarResponse
import com.misaza.datalibrary.data.entity.VehicleModelEditionListEntity
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.repository.CarRepository
import com.misaza.datalibrary.data.repository.DataRepositoryHolder
import com.misaza.datalibrary.http.RequestState

/**
 * @Description: 汽车相关ViewModel
 */
class CarViewModel : ViewModel() {

    /**
     * The single CarRepository used by every method here; each method returns whatever LiveData
     * this repository produces.
     */
    val repository = CarRepository()
    val rankRepository = DataRepositoryHolder()

    fun loadAutoshowBrands(autoshowPeriodsId: String): LiveData<RequestState<CarBrandListEntity>> {
        val params = mutableMapOf<String, Any>()
        params["autoshowPeriodsId"] = autoshowPeriodsId
        return repository.getCarBrandList(params)
    }

    fun loadAllBrands(): LiveData<RequestState<CarBrandListEntity>> {
        return repository.getAllCarBrands()
    }

    fun loadModelsByBrand(brandId: String, autoshowPeriodsId: String): LiveData<RequestState<CarModelListEntity>> {
        // The map is String-to-String here, so every value, including the fixed resultList flag,
        // is passed as text.
        val params = mutableMapOf<String, String>()
        params["brandId"] = brandId
        params["autoshowPeriodsId"] = autoshowPeriodsId
        params["resultList"] = "1"
        return repository.getCarModelList(params)
    }

    fun loadModelsByBrandAndEnergy(brandId: String, newEnergyFlag: Boolean): LiveData<RequestState<CarModelListEntity>> {
        val params = mutableMapOf<String, String>()
        params["brandId"] = brandId
        params["resultList"] = "1"
        // The key is added only when the flag is true; when it is false the key is left out
        // entirely rather than sent as "0", and no autoshowPeriodsId is sent by this loader.
        if (newEnergyFlag) {
            params["newEnergyFlag"] = "1"
        }
        return repository.getCarModelList(params)
    }

    fun loadModelEditions(brandId: String, styleId: String): LiveData<RequestState<VehicleModelEditionListEntity>> {
        return repository.getVehicleModelEditionList(brandId, styleId)
    }

    fun loadDealCars(cityId: Int, styleId: Int): LiveData<RequestState<DealCarListEntity>> {
        val params = mutableMapOf<String, Any>()
        params["cityId"] = cityId
        params["styleId"] = styleId
        return repository.getDealCarList(params)
    }

    /**
     * The result is wrapped in AbsResponse, unlike the other loaders, which return their entity
     * types directly inside RequestState.
     */
    fun loadIpoCars(date: String, pageIndex: Int, pageSize: Int): LiveData<RequestState<AbsResponse<IPOCarResponse>>> {
        val params = mutableMapOf<String, Any>()
        params["date"] = date
        params["pageIndex"] = pageIndex
        params["pageSize"] = pageSize
        return repository.getIpoCarList(params)
    }

    /**
     * 获取排行数据
     */
    fun loadCarRank(
        newEnergyFlag: Int,
        month: String = "",
        minPrice: Int,
        maxPrice: Int,
        csLevelListStr: Int,
        pageNum: Int,
        pageSize: Int
    ): LiveData<RequestState<CarRankEntity>> {

        val paramsMap = mutableMapOf<String, Any>()
        // month is always put, whether it is defaulted or passed in, while the numeric filters
        // below go through putIfValid; csLevelListStr is an Int and is sent under the key csLevel.
        paramsMap["month"] = month
        paramsMap.putIfValid("csLevel", csLevelListStr)
        paramsMap.putIfValid("minPrice", minPrice)
        paramsMap.putIfValid("maxPrice", maxPrice)
        paramsMap.putIfValid("newEnergyFlag", newEnergyFlag)
        paramsMap["pageNum"] = pageNum
        paramsMap["pageSize"] = pageSize

        // Sales ranking endpoint; loadCarRankByMonth builds the same map from the same inputs but
        // calls getCarRankFollow instead.
        return repository.getCarRankSales(paramsMap)

    }

    fun loadCarRankByCity(
        newEnergyFlag: Int,
        cityId: Int,
        minPrice: Int,
        maxPrice: Int,
        csLevelListStr: Int,
        pageNum: Int,
        pageSize: Int
    ): LiveData<RequestState<CarRankEntity>> {

        val paramsMap = mutableMapOf<String, Any>()
        // cityId is always sent and takes the place of month; apart from that the map matches
        // loadCarRank, and the result comes from getCarRankPrice.
        paramsMap["cityId"] = cityId
        paramsMap.putIfValid("minPrice", minPrice)
        paramsMap.putIfValid("maxPrice", maxPrice)
        paramsMap.putIfValid("csLevel", csLevelListStr)
        paramsMap.putIfValid("newEnergyFlag", newEnergyFlag)
        paramsMap["pageNum"] = pageNum
        paramsMap["pageSize"] = pageSize

        return repository.getCarRankPrice(paramsMap)

    }

    fun loadCarRankByPrice(
        newEnergyFlag: Int,
        minPrice: Int,
        maxPrice: Int,
        csLevelListStr: Int,
        pageNum: Int,
        pageSize: Int
    ): LiveData<RequestState<CarRankEntity>> {

        // Same filters as the other ranking loaders, with neither month nor cityId, sent to
        // getCarRankSearch.
        val paramsMap = mutableMapOf<String, Any>()
        paramsMap.putIfValid("minPrice", minPrice)
        paramsMap.putIfValid("maxPrice", maxPrice)
        paramsMap.putIfValid("csLevel", csLevelListStr)
        paramsMap.putIfValid("newEnergyFlag", newEnergyFlag)
        paramsMap["pageNum"] = pageNum
        paramsMap["pageSize"] = pageSize

        return repository.getCarRankSearch(paramsMap)

    }

    /**
     * minPrice and maxPrice default to -2 and -1 here, whereas loadCarRank requires them; the
     * defaults still pass through putIfValid, which decides whether they are sent.
     */
    fun loadCarRankByMonth(
        newEnergyFlag: Int,
        month: String = "",
        minPrice: Int = -2,
        maxPrice: Int = -1,
        csLevelListStr: Int,
        pageNum: Int,
        pageSize: Int
    ): LiveData<RequestState<CarRankEntity>> {

        val paramsMap = mutableMapOf<String, Any>()
        paramsMap["month"] = month
        paramsMap.putIfValid("minPrice", minPrice)
        paramsMap.putIfValid("maxPrice", maxPrice)
        paramsMap.putIfValid("csLevel", csLevelListStr)
        paramsMap.putIfValid("newEnergyFlag", newEnergyFlag)
        // Paging values are put unchecked, so a pageNum of 0 or a negative pageSize reaches the
        // repository unchanged.
        paramsMap["pageNum"] = pageNum
        paramsMap["pageSize"] = pageSize

        return repository.getCarRankFollow(paramsMap)

    }

}
