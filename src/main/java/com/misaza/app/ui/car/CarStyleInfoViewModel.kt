/*
 * Backs a car style screen by combining network lookups (deal price, dealers, vehicle models,
 * reviews, same-level models, content lists, collect state) with local compare and scan records.
 * Three result styles are mixed. Some methods return the repository's LiveData directly. Vehicle
 * models, reviews and same-level models are posted into long-lived fields, so callers observe the
 * matching getter and then trigger the load. Local database writes and counts use RxJava; their
 * subscriptions go into one CompositeDisposable that is disposed in onCleared.
 */
package com.misaza.app.ui.car

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.misaza.app.config.AppPrefs
import com.misaza.app.db.RecordDbRepository
import com.misaza.app.db.model.CompareCarModelRecord
import com.misaza.app.db.model.ScanRecord
import com.misaza.app.rxbus.RxBus
import com.misaza.app.rxbus.ScanEvent
import com.misaza.datalibrary.data.entity.ContentListResponse
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.AutoShowDataResponse
import com.misaza.datalibrary.data.reponse.CarModelIdsRsponse
import com.misaza.datalibrary.data.reponse.CarModelReviewListResponse
import com.misaza.datalibrary.data.reponse.CollectResponse
import com.misaza.datalibrary.data.reponse.DealPriceResponse
import com.misaza.datalibrary.data.reponse.DealerListDataResponse
import com.misaza.datalibrary.data.reponse.VehicleModelDataResponse
import com.misaza.datalibrary.data.repository.CarRepository
import com.misaza.datalibrary.data.repository.ContentRepository
import com.misaza.datalibrary.data.repository.ContentRepository2
import com.misaza.datalibrary.data.repository.DealerRepository
import com.misaza.datalibrary.data.repository.TrackingRepository
import com.misaza.datalibrary.http.RequestState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CarStyleInfoViewModel : ViewModel() {

    private var dealerListLiveData: LiveData<RequestState<DealerListDataResponse>>? = null
    private val carRepository = CarRepository()
    private val styleRepository = ContentRepository()
    private val compareDao: RecordDbRepository = RecordDbRepository()
    private val dealerRepository = DealerRepository()
    private val keyworksRepository = TrackingRepository()
    private val searchContentRepository = ContentRepository2()
    private val vehicleModelLiveData = MutableLiveData<AbsResponse<VehicleModelDataResponse>>()
    private val reviewListLiveData = MutableLiveData<AbsResponse<CarModelReviewListResponse>>()
    private val carModelIdsData = MutableLiveData<RequestState<CarModelIdsRsponse>>()
    /**
     * Holds every Rx subscription made by saveCompareStyle, addCompareRecord and loadCompareCount,
     * so onCleared can cancel them together.
     */
    private var disposable: CompositeDisposable = CompositeDisposable()

    fun fetchDealPrice(
        csId: Int,
        productTypeId: Int
    ): LiveData<RequestState<AbsResponse<DealPriceResponse>>> {
        return styleRepository.getDealPrice(
            csId,
            productTypeId
        )
    }

    /**
     * Each call builds a new request LiveData and keeps a reference to it, replacing the one from
     * any earlier call.
     */
    fun fetchDealerList(csId: Int, cityId: Int): LiveData<RequestState<DealerListDataResponse>> {
        return loadDealerList(
            csId,
            cityId
        ).also { dealerListLiveData = it }
    }

    /**
     * The same instance is reused across loads, so one observer receives every later response from
     * loadVehicleModelData.
     */
    fun getVehicleModelData(): LiveData<AbsResponse<VehicleModelDataResponse>> {
        return vehicleModelLiveData
    }

    /**
     * recommend is always 1. On an exception the LiveData keeps its previous value.
     */
    fun loadVehicleModelData(carId: Int, cityId: Int) {
        val params = mapOf(
            "cId" to carId,
            "cityId" to cityId,
            "recommend" to 1
        )
        // The work runs on the IO dispatcher, so the result is delivered with postValue rather
        // than setValue, which requires the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                vehicleModelLiveData.postValue(carRepository.getVehicleModelData(params))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Forwards the raw string to the tracking repository and returns nothing.
     */
    fun saveKeyword(data: String) {
        keyworksRepository.sendTracking(data)
    }

    fun fetchCollectState(map: Map<String, Any>): LiveData<RequestState<AbsResponse<CollectResponse>>> {
        return carRepository.getCollectList(map)
    }

    /**
     * Passes the record to deleteCompareCarModel from the calling thread and gives the caller no
     * result.
     */
    fun updateCompareRecord(compareCarModelRecord: CompareCarModelRecord) {
        compareDao.deleteCompareCarModel(compareCarModelRecord)
    }

    fun searchContent(
        carStyleId: Int,
        pageSize: Int,
        pageNo: Int
    ): LiveData<RequestState<AbsResponse<ContentListResponse>>> {
        val params = mapOf(
            "styleId" to carStyleId,
            "pageSize" to pageSize,
            "pageNo" to pageNo
        )
        // The builder runs only while the returned LiveData is observed, and each call returns a
        // new one. If the request throws, nothing is emitted, so observers get neither a loading
        // nor an error state.
        return liveData {
            try {
                emit(RequestState.success(searchContentRepository.searchContentForNews(params)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sends cityId and csId as the request map keys.
     */
    private fun loadDealerList(
        csId: Int,
        cityId: Int
    ): LiveData<RequestState<DealerListDataResponse>> {
        val params = mutableMapOf<String, Any>()
        params["cityId"] = cityId
        params["csId"] = csId
        return dealerRepository.fetchDealerList(params)
    }

    /**
     * Reuses the stored record for this style when one exists, so a style keeps a single scan row.
     * The lookup runs on the caller's thread, and only the insert is moved to IO. The fields are
     * reused: scanCount holds the style id, plateNumber the style name, carName the creation time
     * and city the last save time, both in epoch seconds. For example, 1700000000123 ms becomes
     * "1700000000".
     */
    fun saveCompareStyle(carStyleId: Int, styleName: String) {
        val recordFromDb = compareDao.findScanRecordByStyleId(carStyleId)
        val record: ScanRecord
        if (recordFromDb == null) {
            record = ScanRecord()
            val cTime = (System.currentTimeMillis() / 1000).toString()
            record.carName = cTime
        } else {
            record = recordFromDb
        }
        record.scanCount = carStyleId
        record.plateNumber = styleName
        record.city = (System.currentTimeMillis() / 1000).toString()
        // There is no observeOn, so the ScanEvent is posted on an IO thread once the insert
        // succeeds. Failures are only printed.
        val d = compareDao.insertScanRecord(record)
            .subscribeOn(Schedulers.io())
            .subscribe({
                RxBus.getInstance().post(ScanEvent())
            }, {
                it.printStackTrace()
            })
        disposable.add(d)
    }

    /**
     * Each call returns a fresh LiveData that receives the Long produced by the insert. On error
     * it never gets a value.
     */
    fun addCompareRecord(compareCarModelRecord: CompareCarModelRecord): LiveData<RequestState<Long>> {
        val idData = MutableLiveData<RequestState<Long>>()
        val d = compareDao.insertCompareCarModel(compareCarModelRecord)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    idData.postValue(RequestState.success(it))
                },
                {
                    it.printStackTrace()
                }
            )
        disposable.add(d)
        return idData
    }

    /**
     * Sends cityId and styleId as the request map keys.
     */
    fun fetchAutoShowData(
        cityId: Int,
        styleId: Int
    ): LiveData<RequestState<AbsResponse<AutoShowDataResponse>>> {
        val params = mapOf(
            "cityId" to cityId,
            "styleId" to styleId
        )
        return styleRepository.getAutoShowData(params)

    }

    fun removeCollect(map: Map<String, Any>): LiveData<RequestState<AbsResponse<CollectResponse>>> {
        return carRepository.removeCollect(map)
    }

    fun addCollect(map: Map<String, Any>): LiveData<RequestState<AbsResponse<CollectResponse>>> {
        return carRepository.addCollect(map)
    }

    /**
     * The token and device id are read from AppPrefs on every call, so a login change affects the
     * next request.
     */
    fun fetchContentList(styleId: Int): LiveData<RequestState<AbsResponse<ContentListResponse>>> {
        val token = AppPrefs.getToken()
        val imei = AppPrefs.getDeviceId()
        return styleRepository.getContentList(
            token,
            imei,
            styleId
        )
    }

    /**
     * Disposing cancels pending database subscriptions, so their callbacks no longer post to
     * LiveData or RxBus after the view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    /**
     * Posts loading first, then success with the inner response when isSuccess holds. A failed
     * response or a thrown exception both end in error, so observers always leave the loading
     * state.
     */
    fun fetchSameLevelModels(ids: List<Int>) {
        carModelIdsData.postValue(RequestState.loading())
        viewModelScope.launch {
            try {
                val response = carRepository.getCarModelByCsIds(ids)
                if (response.isSuccess())
                    carModelIdsData.postValue(RequestState.success(response.response))
                else
                    carModelIdsData.postValue(RequestState.error())
            } catch (e: Exception) {
                e.printStackTrace()
                carModelIdsData.postValue(RequestState.error())
            }
        }
    }

    /**
     * Exposes the mutable instance itself, so whatever the caller posts to it is seen by every
     * observer.
     */
    fun getCarModelIdsData(): MutableLiveData<RequestState<CarModelIdsRsponse>> {
        return carModelIdsData
    }

    /**
     * start and size page through the reviews. On an exception the LiveData keeps its previous
     * value, and no loading state is posted.
     */
    fun fetchModelReviews(carStyle: Int, start: Int, size: Int) {
        val params = mapOf(
            "csId" to carStyle,
            "start" to start,
            "size" to size
        )
        viewModelScope.launch {
            try {
                reviewListLiveData.postValue(carRepository.getCarModelReviewList(params))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getReviewData(): LiveData<AbsResponse<CarModelReviewListResponse>> {
        return reviewListLiveData
    }

    /**
     * Each call returns a new LiveData that receives the count result. Errors are only printed and
     * leave it empty.
     */
    fun loadCompareCount(): LiveData<RequestState<Long>> {
        val countData = MutableLiveData<RequestState<Long>>()
        val d = compareDao.countCompareCarModels()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    countData.postValue(RequestState.success(it))
                },
                {
                    it.printStackTrace()
                }
            )
        disposable.add(d)
        return countData
    }
}
