/*
 * Passes requests from the UI to one AdConfigRepository instance, which is created with the view
 * model and shared by all of its methods. Each method either forwards its arguments directly or
 * first builds a parameter map, then returns whatever the repository call gives back. Nothing else
 * is stored here. Calls that need a session token take it as an argument or read it from AppPrefs
 * at the moment of the call.
 */
package com.misaza.app.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.misaza.app.config.AppPrefs
import com.misaza.datalibrary.data.entity.MessageResponse
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.TicketsListResponse
import com.misaza.datalibrary.data.repository.AdConfigRepository
import com.misaza.datalibrary.http.RequestState
import com.misaza.app.util.Base64Utils

class AdConfigViewModel : ViewModel() {
    val repository = AdConfigRepository()

    fun submitFeedback(token: String, content: String) = repository.submitContent(token, content)

    /**
     * Only the phone number is passed through Base64Utils; city, device token and token are
     * sent as given. Map keys are the request's field names and must keep their exact spelling.
     */
    fun registerDevice(cityId: Int, deviceToken: String, token: String, userPhone: String) =
        repository.submitForm(HashMap<String, Any>().apply {
            put("cityId", cityId)
            put("diviceToken", deviceToken)
            put("token", token)
            put("userPhone", Base64Utils.encode(userPhone))
        })

    fun fetchTickets(): LiveData<RequestState<AbsResponse<TicketsListResponse>>> =
        repository.getTickets(HashMap<String, Any>().apply {
            // The token is read each time fetchTickets runs, so a token saved later is used only
            // by later calls.
            put("token", AppPrefs.getToken())
        })

    fun fetchMessageList(pageIndex: Int, pageSize: Int): LiveData<RequestState<MessageResponse.Result>> =
        repository.getMessages(HashMap<String, Any>().apply {
            put("token", AppPrefs.getToken())
            // Paging values are forwarded unchecked, so their valid range and first index are
            // whatever getMessages accepts.
            put("pageIndex", pageIndex)
            put("pageSize", pageSize)
        })

    fun fetchVersion(versionCode: Int) = repository.checkVersion(versionCode)

    fun fetchTel() = repository.getTel()

    fun fetchMessageCount() = repository.getMessageCount(AppPrefs.getToken())
}
