/*
 * Backs a video content screen by exposing request results as LiveData wrapped in RequestState.
 * Content and video-list loads first post a loading state. They then run the repository call in
 * viewModelScope and post success or error to fields that callers observe through getters. Search
 * and follow-update calls instead build a fresh liveData block on each call, so each call returns
 * its own stream. The comment and like holders can be swapped through setters, so getters called
 * afterwards return the replacement objects.
 */
package com.misaza.app.ui.content

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.misaza.datalibrary.data.entity.ApolloParameter
import com.misaza.datalibrary.data.entity.FindContentEntity
import com.misaza.datalibrary.data.entity.FindVideoHorizontalEntity
import com.misaza.datalibrary.data.entity.FindVideoListEntity
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.repository.ContentRepository2
import com.misaza.datalibrary.data.repository.TrackingRepository
import com.misaza.datalibrary.http.RequestState

import kotlinx.coroutines.launch

class VideoContentViewModel : ViewModel() {
    private val repository: ContentRepository2 = ContentRepository2()
    private val videoListLiveData =
        MutableLiveData<RequestState<AbsResponse<FindVideoListEntity>>>()
    private val contentLiveData = MutableLiveData<RequestState<AbsResponse<FindContentEntity>>>()
    private val apolloLiveData = MutableLiveData<RequestState<AbsResponse<ApolloParameter>>>()
    val apolloResponse: LiveData<RequestState<AbsResponse<ApolloParameter>>>
        get() = apolloLiveData

     /**
      * Hands back the repository's LiveData directly, passing the map through unchanged without
      * going through any field of this view model.
      */
     fun loadApolloParameter(map: MutableMap<String, Any>): LiveData<RequestState<AbsResponse<ApolloParameter>>>  {
        return repository.loadApolloParameter(map)
    }
    private val counter = MutableLiveData<Int>()
    private val behaviorRepository = TrackingRepository()
    /**
     * Loading is posted before the launch, so observers see it before the coroutine starts, and
     * postValue lets this be called from any thread. Any exception from the repository becomes an
     * error state instead of escaping the coroutine.
     */
    fun loadContentById(id: Int, cityId: Int, token: String) {
        contentLiveData.postValue(RequestState.loading())
        this.viewModelScope.launch {
            try {
                val result = repository.getContentById(id, cityId, token);
                contentLiveData.postValue(RequestState.success(result));
            } catch (e: Exception) {
                e.printStackTrace()
                contentLiveData.postValue(RequestState.error<AbsResponse<FindContentEntity>>())
            }
        }

    }
    fun getCounter(): LiveData<Int> {
        return counter
    }

    fun getContentLiveData(): LiveData<RequestState<AbsResponse<FindContentEntity>>> {
        return contentLiveData
    }

    fun getCommentCount(): MutableLiveData<Int> {
        return commentCount
    }


    fun getLikeCount(): MutableLiveData<Int> {
        return likeCount
    }

    private var commentCount = MutableLiveData<Int>()
    private var likeCount = MutableLiveData<Int>()
    /**
     * Builds the request map with contentType fixed at 2 next to the paging values, so pageNo 1
     * and pageSize 10 go in as those ints. It then follows the same loading, success or error
     * sequence as loadContentById, on videoListLiveData.
     */
    fun loadVideoListByIdToA(id: Int, nextType: Int, token: String, pageNo: Int, pageSize: Int) {
        val params: MutableMap<String, Any> = mutableMapOf()
        params["id"] = id
        params["nextType"] = nextType
        params.put("token", token)
        params.put("pageNo", pageNo)
        params["pageSize"] = pageSize
        params["contentType"] = 2
        videoListLiveData.postValue(RequestState.loading());
        this.viewModelScope.launch {
            try {
                val response = repository.getVideoListByIdToA(params);
                videoListLiveData.postValue(RequestState.success(response))
            } catch (e: Exception) {
                e.printStackTrace()
                videoListLiveData.postValue(RequestState.error())
            }
        }


    }

    fun getVideoListLiveData(): LiveData<RequestState<AbsResponse<FindVideoListEntity>>> {
        return videoListLiveData;
    }

    fun incrementCounter() {
        // An unset counter counts as 0, so the first call sets it to 1. Writing through value
        // requires the main thread.
        counter.value = (counter.value ?: 0) + 1
    }

    fun saveUserData(data: String) {
        behaviorRepository.sendTracking(data)
    }

    /**
     * The result is not kept anywhere, and the launch is cancelled if the view model is cleared.
     */
    fun postUserBehavior(map: MutableMap<String, Any>) {
        this.viewModelScope.launch {
            repository.postUserBehavior(map)
        }
    }

    fun searchContent(
        authorId: Int,
        contentType: Int,
        contentId: Int,
        pageSize: Int,
        page: Int,
    ): LiveData<RequestState<AbsResponse<FindVideoHorizontalEntity>>> {
        val params = mutableMapOf<String, Any>()
        params["authorId"] = authorId
        params["contentType"] = contentType
        // The single current content id goes under the excludeIds key.
        params["excludeIds"] = contentId
        params["pageSize"] = pageSize
        params["pageNo"] = page
        // The block runs when the returned LiveData gets an active observer. On an exception only
        // the stack trace is printed and nothing is emitted.
        return liveData {
            try {
                val responses = repository.searchContent(params)
                emit(RequestState.success(responses))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Writes through value, so like incrementCounter it must be called on the main thread.
     */
    fun setCounter(value: Int) {
        counter.value = value
    }

    /**
     * Replaces the holder itself rather than its value, so observers attached to the old holder
     * get no further updates through this view model.
     */
    fun setCommentCount(commentCount: MutableLiveData<Int>) {
        this.commentCount = commentCount
    }

    fun setLikeCount(likeCount: MutableLiveData<Int>) {
        this.likeCount = likeCount
    }

    /**
     * Passes the token, author and optType map to repository.checkFollowState and returns its
     * LiveData as is.
     */
    fun followAuthor(token: String, authorId: Int, optType: Int): LiveData<RequestState<Boolean>> {
        val map = mapOf<String, Any>(
            "token" to token,
            "authorId" to authorId,
            "optType" to optType
        )

        return repository.checkFollowState(map)
    }
    fun updateFollowState(token: String, authorId: Int, optType: Int): LiveData<RequestState<AbsResponse<Any>>> {
        val map = mapOf<String, Any>(
            "token" to token,
            "authorId" to authorId,
            "optType" to optType
        )
        // Same pattern as searchContent: a new LiveData for each call that emits success once, or
        // nothing if the repository call throws.
        return liveData {
            try {
                val responses = repository.updateFollowState(map)
                emit(RequestState.success(responses))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
