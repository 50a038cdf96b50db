/*
 * Sends a trade id and pay code to PayRepository on the IO dispatcher and publishes the response
 * through read-only payResult LiveData.
 */
package com.misaza.app.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misaza.datalibrary.data.reponse.PayResponse
import com.misaza.datalibrary.data.repository.PayRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PayViewModel : ViewModel() {

    private val repository = PayRepository()

    private val payLiveData = MutableLiveData<PayResponse>()

    val payResult: LiveData<PayResponse>
        get() = payLiveData

    fun pay(tradeId: String, code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The keys are sent as given.
            val params = LinkedHashMap<String, Any>()
            params["tradeId"] = tradeId
            params["code"] = code
            val response = repository.pay(params)
            // postValue is used because this runs on an IO thread, where setting the value
            // directly is not allowed.
            payLiveData.postValue(response)
        }
    }
}
