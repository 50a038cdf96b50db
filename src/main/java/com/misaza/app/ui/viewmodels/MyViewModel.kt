/*
 * Serves a profile screen from one MyRepository. Most methods pass their arguments to the
 * repository and return the LiveData it gives back. Each call therefore produces its own stream,
 * and no state is kept here. Member and wallet data take a second path. A fetch method launches a
 * coroutine in viewModelScope and posts the outcome into a private MutableLiveData, and a matching
 * getter exposes that object read-only. Observers should hold the getter's LiveData, because each
 * later fetch updates that same object.
 */
package com.misaza.app.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misaza.datalibrary.data.entity.HomeBannerEntity
import com.misaza.datalibrary.data.entity.MyMenuResponse
import com.misaza.datalibrary.data.entity.SVipResponse
import com.misaza.datalibrary.data.entity.UserInfoEntity
import com.misaza.datalibrary.data.entity.WalletAmountEntity
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.repository.MyRepository
import com.misaza.datalibrary.http.RequestState
import kotlinx.coroutines.launch

class MyViewModel : ViewModel() {
    private val repository = MyRepository()
    /**
     * Only fetchWalletData writes this, and observers read it through getWalletLiveData. It holds
     * no value until the first fetch completes.
     */
    private val walletLiveData = MutableLiveData<RequestState<WalletAmountEntity>>()
    private val svipLiveData = MutableLiveData<RequestState<AbsResponse<SVipResponse>>>()

    fun postDeviceInfo(
        ip: String,
        androidId: String,
        md5Android: String,
        imei: String
    ) {
        // postDeviceInfo returns Unit, so callers get no outcome from this submission.
        repository.submitDeviceInfo(ip, androidId, md5Android, imei)
    }


    fun getHomeBanners(cityId: Int): LiveData<RequestState<List<HomeBannerEntity.HomeBanner>>> {
        return repository.getHomeBanners(cityId)
    }

    fun getMyMenuPrimary(
        token: String,
        cityId: Int,
        latitude: Double,
        longitude: Double
    ): LiveData<RequestState<AbsResponse<MyMenuResponse>>> {
        // The primary and secondary menu calls take the same arguments and differ only in which
        // repository method they reach.
        return repository.getMyMenu(token, cityId, latitude, longitude)
    }

    fun getMyMenuSecondary(
        token: String,
        cityId: Int,
        latitude: Double,
        longitude: Double
    ): LiveData<RequestState<AbsResponse<MyMenuResponse>>> {
        return repository.getMyMenuAlt(token, cityId, latitude, longitude)
    }

    fun getUserInfo(token: String): LiveData<RequestState<UserInfoEntity>> {
        return repository.getUserInfo(token)
    }

    /**
     * The result arrives through getSVipLiveData, not as a return value. No loading state is
     * posted first, so observers keep the previous state until success or error. periodsId
     * defaults to 0.
     */
    fun fetchSVipData(token: String, bmType: Int, periodsId: Int = 0) {
        viewModelScope.launch {
            try {
                val data = repository.getSVipData(token, bmType, periodsId)
                // postValue hands the value to the main thread. If two fetches finish before that
                // happens, observers see only the later one.
                svipLiveData.postValue(RequestState.success(data))
            } catch (e: Exception) {
                e.printStackTrace()
                svipLiveData.postValue(RequestState.error())
            }
        }
    }

    fun getSVipLiveData(): LiveData<RequestState<AbsResponse<SVipResponse>>> {
        return svipLiveData
    }

    fun fetchWalletData(token: String, needPoint: Int) {
        viewModelScope.launch {
            try {
                val data = repository.getWalletData(token, needPoint)
                // As in fetchSVipData, no loading state is posted first. A failure prints its
                // stack trace and then becomes RequestState.error().
                walletLiveData.postValue(RequestState.success(data))
            } catch (e: Exception) {
                e.printStackTrace()
                walletLiveData.postValue(RequestState.error())
            }
        }
    }

    fun getWalletLiveData(): LiveData<RequestState<WalletAmountEntity>> {
        return walletLiveData
    }
}
