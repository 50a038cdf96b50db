/*
 * Loads one car-model review by id and publishes the request's progress as loading, success or
 * error states through a LiveData that the screen observes. Each call launches a coroutine tied to
 * the ViewModel's lifetime, and both thrown exceptions and unusable responses end in an error
 * state.
 */
package com.misaza.app.ui.car

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misaza.datalibrary.data.reponse.ReviewDetailEntity
import com.misaza.datalibrary.data.repository.CarRepository
import com.misaza.datalibrary.http.RequestState
import kotlinx.coroutines.launch

class CarModelReviewDetailViewModel: ViewModel() {

    private val repository = CarRepository()
    private val detail = MutableLiveData<RequestState<ReviewDetailEntity>>()

    fun loadCarModelReviewDetail(reviewId: Long){
        viewModelScope.launch {
            detail.postValue(RequestState.loading())
            try {
                var response = repository.getCarModelReviewDetail(reviewId)
                // A 200 status with a null result still counts as an error, carrying the header's
                // message.
                if(response.responseHeader.status == 200 && response.response.result != null){
                    detail.postValue(RequestState.success(response.response.result))
                }else{
                    detail.postValue(RequestState.error(response.responseHeader.message))
                }
            }catch (e: Exception){
                e.printStackTrace()
                detail.postValue(RequestState.error())
            }
        }
    }

    fun getDetail(): LiveData<RequestState<ReviewDetailEntity>> = detail

}
