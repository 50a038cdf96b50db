/*
 * Wraps two Retrofit service interfaces for content lookup, recommendation lists, search,
 * user-behavior reporting and follow toggling. There are two call styles. LiveData methods start a
 * request through subscribeWith and post RequestState values from its callbacks. Suspend methods
 * switch to Dispatchers.IO and return the API call's result directly. Both services are created
 * once per repository instance in init, so every method can use them.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.RetrofitProvider
import com.misaza.datalibrary.data.api.CreatorApi
import com.misaza.datalibrary.data.api.FindContentApi
import com.misaza.datalibrary.data.entity.ApolloParameter
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.http.RequestState
import com.misaza.datalibrary.http.subscribeWith
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContentRepository2 {
    private val contentApi: FindContentApi
    private val followApi: CreatorApi
    init {
        contentApi = RetrofitProvider.createRetrofit("https://api.example/")
            .create(FindContentApi::class.java)
        followApi = RetrofitProvider.createRetrofit("https://api.example/")
            .create(CreatorApi::class.java)
    }

    /**
     * 获取 Apollo 参数
     */
    fun loadApolloParameter(map: Map<String, Any>): LiveData<RequestState<AbsResponse<ApolloParameter>>> {
        // Each call returns a new LiveData, and postValue lets the callbacks publish from any
        // thread. No loading state is posted first, so observers get nothing until success or
        // error arrives.
        val state = MutableLiveData<RequestState<AbsResponse<ApolloParameter>>>()
        subscribeWith(contentApi.getApolloParameter(map), onSuccess = { result ->
            state.postValue(RequestState.success(result))
        }, onError = { ex ->
            state.postValue(RequestState.error(ex.message))
        })
        return state
    }

    suspend fun getContentById(id: Int, cityId: Int, token: String) = withContext(Dispatchers.IO) {
        contentApi.getContentById(id, cityId, token)
    }

    /**
     * 获取推荐视频列表
     */
    suspend fun getVideoListByIdToA(map: Map<String, Any>) = withContext(Dispatchers.IO) {
        contentApi.getRecommendContentList(map)
    }

    /**
     * 发送用户行为
     */
    suspend fun postUserBehavior(map: Map<String, Any>) = withContext(Dispatchers.IO) {
        contentApi.addUserBehavior(map)
    }

    /**
     * 搜索视频内容
     */
    suspend fun searchContent(map: Map<String, Any>) = withContext(Dispatchers.IO) {
        contentApi.searchVideoHorizontal(map)
    }

    /**
     * 搜索文章内容
     */
    suspend fun searchContentForNews(map: Map<String, Any>) = withContext(Dispatchers.IO) {
        contentApi.searchContentList(map)
    }

    fun checkFollowState(map: Map<String, Any>): LiveData<RequestState<Boolean>> {
        val state = MutableLiveData<RequestState<Boolean>>()
        state.postValue(RequestState.loading(null))
        // Reaching onSuccess is not enough by itself. Only a response header status of 200 maps to
        // success(true), and any other status becomes an error carrying the header's message.
        subscribeWith(followApi.toggleFollow(map), onSuccess = {
            if (it.responseHeader.status == 200) {
                state.postValue(RequestState.success(true))
            } else {
                state.postValue(RequestState.error(it.responseHeader.message))
            }
        }, onError = {
            state.postValue(RequestState.error(it.message))
        })
        return state
    }

    /**
     * 用户关注状态变更
     */
    suspend fun updateFollowState(map: Map<String, Any>) = withContext(Dispatchers.IO) {
        // Returns whatever contentApi.toggleFollow returns, without the status check that
        // checkFollowState applies.
        contentApi.toggleFollow(map)
    }
}
