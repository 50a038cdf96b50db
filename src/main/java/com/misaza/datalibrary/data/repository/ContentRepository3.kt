/*
 * Wraps UserFollowApi calls so that each public method returns a new LiveData for the caller to
 * observe. Each method creates its own MutableLiveData, starts the call through subscribeWith and
 * returns at once. The success and error callbacks later post RequestState values into it. Only
 * the api client is shared, so every call gives an independent stream.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.RetrofitProvider
import com.misaza.datalibrary.data.api.UserFollowApi
import com.misaza.datalibrary.data.entity.ContentListResponse
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.CreatorListResponse
import com.misaza.datalibrary.http.RequestState
import com.misaza.datalibrary.http.subscribeWith

class ContentRepository3 {

    private val api = RetrofitProvider
        .createRetrofit("https://api.carservice.example/")
        .create(UserFollowApi::class.java)

    fun fetchContentList(token: String, contentType: Int,pageNo:Int): LiveData<RequestState<AbsResponse<ContentListResponse>>> {
        // Unlike the other two methods, this one posts no loading state, so observers see only
        // success or error.
        val data = MutableLiveData<RequestState<AbsResponse<ContentListResponse>>>()
        // The request takes its parameters as one map keyed token, contentType and pageNo.
        val map = mutableMapOf<String,Any>()
        map["token"] = token
        map["contentType"] = contentType
        map["pageNo"] = pageNo

        api.getUserFollowContentList(map).subscribeWith({
             // The whole AbsResponse is wrapped as success without any header status check, so
             // callers must inspect it.
             data.postValue(RequestState.success(it))
        }, {
            data.postValue(RequestState.error(it.message))
        })

        return data
    }

    fun fetchContentCreatorList(token: String, pageNo: Int): LiveData<RequestState<AbsResponse<CreatorListResponse>>> {
        val data = MutableLiveData<RequestState<AbsResponse<CreatorListResponse>>>()
        // LiveData coalesces values posted before the main thread runs, so a fast reply can hide
        // this loading state.
        data.postValue(RequestState.loading(null))

        api.getUserFollowList(token, pageNo).subscribeWith({
            data.postValue(RequestState.success(it))
        }, {
            data.postValue(RequestState.error(it.message))
        })

        return data
    }

    fun submitContentAction(map: Map<String, Any>): LiveData<RequestState<Boolean>> {
        val data = MutableLiveData<RequestState<Boolean>>()
        data.postValue(RequestState.loading(null))

        api.toggleFollow(map).subscribeWith({
            // Only status 200 counts as success; any other status becomes an error that carries
            // the header message.
            if (it.responseHeader.status == 200) {
                data.postValue(RequestState.success(true))
            } else {
                data.postValue(RequestState.error(it.responseHeader.message))
            }
        }, {
            // This receives the throwable from a failed call; its message may be null.
            data.postValue(RequestState.error(it.message))
        })

        return data
    }
}
