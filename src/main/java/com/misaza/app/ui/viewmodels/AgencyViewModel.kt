/*
 * Builds request parameter maps for the dealer screens (car brands, dealer detail, price inquiry
 * and price-drop notice) and hands each one to AgencyRepository, returning the repository's
 * LiveData of RequestState. Each method is independent: every call builds a new map, and the calls
 * share only the one repository. Optional ids go through putIfValid, which decides whether each
 * key is sent, while required ids and paging values are put unconditionally. The two submit
 * methods pass the user's name and phone through Base64Utils.encode and add fixed literal values
 * alongside the ids.
 */
package com.misaza.app.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.misaza.app.config.AppPrefs
import com.misaza.app.util.Base64Utils
import com.misaza.app.util.putIfValid
import com.misaza.datalibrary.data.entity.AgencyCarBrandListResponse
import com.misaza.datalibrary.data.entity.AgencyObtainPriceResponse
import com.misaza.datalibrary.data.entity.AgencyResponse
import com.misaza.datalibrary.data.entity.LowerPriceNoticeCarModelResponse
import com.misaza.datalibrary.data.entity.LowerPriceNoticeSaveResponse
import com.misaza.datalibrary.data.entity.ObtainPriceAgencyListResponse
import com.misaza.datalibrary.data.entity.ObtainPriceInfoResponse
import com.misaza.datalibrary.data.entity.ObtainPriceSubmitResponse
import com.misaza.datalibrary.data.repository.AgencyRepository
import com.misaza.datalibrary.http.RequestState

/**
 * @Description: 车商ViewModel
 */
class AgencyViewModel : ViewModel() {
    /**
     * Created once with the ViewModel and shared by every method below; the ViewModel keeps no
     * other state between calls.
     */
    val repository = AgencyRepository()

    /**
     * cbId and csId default to -1 so a caller may pass only dealerId; every id, dealerId included,
     * goes through putIfValid, so that helper decides which keys are actually sent.
     */
    fun loadCarBrands(dealerId: Int, cbId: Int = -1, csId: Int = -1): LiveData<RequestState<AgencyCarBrandListResponse>> {
        val params = mutableMapOf<String, Any>()
        params.putIfValid("dealerId", dealerId)
        params.putIfValid("cbId", cbId)
        params.putIfValid("csId", csId)
        return repository.loadAgencyCarBrands(params)
    }

    fun loadAgency(dealerId: Int): LiveData<RequestState<AgencyResponse>> {
        return repository.loadAgency(dealerId)
    }

    /**
     * dealerId and the paging pair are always put, and only csId is filtered by putIfValid; pageNo
     * and pageSize are forwarded as given, with no range check here.
     */
    fun loadObtainPriceAgencies(dealerId: Int, csId: Int, pageNo: Int, pageSize: Int): LiveData<RequestState<AgencyObtainPriceResponse>> {
        val params = mutableMapOf<String, Any>()
        params["dealerId"] = dealerId
        params.putIfValid("csId", csId)
        params["pageNo"] = pageNo
        params["pageSize"] = pageSize
        return repository.loadAgencyObtainPrice(params)
    }

    // ==================== 询底价相关 ====================

    fun loadObtainPriceInfo(carId: Int): LiveData<RequestState<ObtainPriceInfoResponse>> {
        val params = mutableMapOf<String, Any>()
        params["carId"] = carId
        return repository.loadObtainPriceInfo(params)
    }

    fun loadObtainPriceAgencyList(cityId: Int, csId: Int): LiveData<RequestState<ObtainPriceAgencyListResponse>> {
        val params = mutableMapOf<String, Any>()
        params["cityId"] = cityId
        params["csId"] = csId
        // fetchSources is a fixed comma-separated list of field names, sent verbatim as a single
        // string value.
        params["fetchSources"] = "dealerId,dealerType,tel,shortName,address,dealerLabelList"
        return repository.loadObtainPriceAgencyList(params)
    }

    /**
     * dealerId is a String here and is sent under extBackupFiled1, unlike the Int dealerId taken
     * by the load methods above.
     */
    fun submitObtainPrice(
        userName: String,
        userPhone: String,
        cityId: Int,
        brandId: Int,
        carStyleId: Int,
        carModelId: Int,
        dealerId: String
    ): LiveData<RequestState<ObtainPriceSubmitResponse>> {
        val params = mutableMapOf<String, Any>()
        params["cityId"] = cityId
        params["brandId"] = brandId
        params["carStyleId"] = carStyleId
        params["carModelId"] = carModelId
        // Only name and phone are encoded; the ids and fixed values that follow are put as plain
        // map entries.
        params["name"] = Base64Utils.encode(userName)
        params["phone"] = Base64Utils.encode(userPhone)
        params["sourceUrl"] = "android"
        params["groupbyType"] = "22"
        params["bmtype"] = "app_dealer_ask"
        params["extBackupFiled1"] = dealerId
        params["noCheckBrandStyle"] = 0
        params["extBusinessType"] = 18
        return repository.submitObtainPrice(params)
    }

    // ==================== 降价通知相关 ====================

    fun loadLowerPriceNoticeModels(cId: Int): LiveData<RequestState<LowerPriceNoticeCarModelResponse>> {
        val params = mutableMapOf<String, Any>()
        // isNeedSameLevelCar is always false, and cId is the only caller value, filtered by
        // putIfValid.
        params["isNeedSameLevelCar"] = false
        params.putIfValid("cId", cId)
        return repository.loadLowerPriceNoticeCarModel(params)
    }

    fun submitLowerPriceNotice(
        userName: String,
        phone: String,
        brandId: Int,
        styleId: Int,
        modelId: Int,
        notifyPrice: Double
    ): LiveData<RequestState<LowerPriceNoticeSaveResponse>> {
        val params = mutableMapOf<String, Any>()
        params["userName"] = Base64Utils.encode(userName)
        params["phone"] = Base64Utils.encode(phone)
        // City comes from AppPrefs when this method runs, not from a parameter, so the request
        // uses whatever city is stored at the moment of submission.
        params["cityId"] = AppPrefs.getCityId()
        params["brandId"] = brandId
        params["styleId"] = styleId
        params["modelId"] = modelId
        // notifyPrice is the only Double among these maps and is put without rounding.
        params["notifyPrice"] = notifyPrice
        params["bmtype"] = "discount_notice_apply"
        params["wxFormId"] = ""
        params["openid"] = ""
        params["groupbyType"] = "22"
        return repository.saveLowerPriceNotice(params)
    }
}
