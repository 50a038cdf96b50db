/*
 * Wraps remote calls for content, comments, labels, videos, authors and following in two calling
 * styles. The suspend functions move each request onto Dispatchers.IO and hand the AbsResponse
 * straight back, so a failed call reaches the calling coroutine as an exception. The fetch and
 * update functions return a new MutableLiveData at once and fill it later through subscribeWith,
 * whose first callback receives the response and whose second receives the failure. Calls share no
 * state except the two API instances built when the repository is created.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.misaza.datalibrary.data.RetrofitProvider
import com.misaza.datalibrary.data.api.CreatorApi
import com.misaza.datalibrary.data.api.FindApi
import com.misaza.datalibrary.data.entity.AuthorInfoEntity
import com.misaza.datalibrary.data.entity.BaseEntity
import com.misaza.datalibrary.data.entity.ContentListResponse
import com.misaza.datalibrary.data.entity.FindContentEntity
import com.misaza.datalibrary.data.entity.FindContentListEntity
import com.misaza.datalibrary.data.entity.FindLabelEntity
import com.misaza.datalibrary.data.entity.FindTagEntity
import com.misaza.datalibrary.data.entity.FindVideoListEntity
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.CommentListResponse
import com.misaza.datalibrary.data.reponse.CommentResponse
import com.misaza.datalibrary.data.reponse.OnlyIdResponse
import com.misaza.datalibrary.data.reponse.PostContentCommentResponse
import com.misaza.datalibrary.data.reponse.ReportOptionsResponse
import com.misaza.datalibrary.http.RequestState
import com.misaza.datalibrary.http.subscribeWith

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FindRepository {

    /**
     * Built once per repository instance, and every method except updateFollowStateLive goes
     * through it.
     */
    private val findApi = RetrofitProvider.createRetrofit("https://api.carshop.example/").create(FindApi::class.java)
    /**
     * Uses the same base address as findApi but is a separate Retrofit instance, and only
     * updateFollowStateLive uses it.
     */
    private val followApi = RetrofitProvider.createRetrofit("https://api.carshop.example/").create(CreatorApi::class.java)


    /**
     * The map is sent unchanged as request parameters, so the caller chooses the keys. withContext
     * keeps the network work off the caller's dispatcher and resumes with the response.
     */
    suspend fun getCommentHeadData(map: Map<String, Any>): AbsResponse<CommentResponse> {
        return withContext(Dispatchers.IO) {
            findApi.getCommentInfo(map)
        }
    }

    suspend fun getCommentListData(map: Map<String, Any>): AbsResponse<CommentListResponse> {
        return withContext(Dispatchers.IO) {
            findApi.getCommentList(map)
        }
    }

    suspend fun updateCommentPraiseState(map: Map<String, Any>): AbsResponse<OnlyIdResponse> {
        return withContext(Dispatchers.IO) {
            findApi.likeComment(map)
        }
    }


    suspend fun postContentComment(map: Map<String, Any>): AbsResponse<PostContentCommentResponse> {
        return withContext(Dispatchers.IO) {
            findApi.publishComment(map)
        }
    }

    suspend fun getReportsOptions(): AbsResponse<ReportOptionsResponse> {
        return withContext(Dispatchers.IO) {
            findApi.getReportOptions()
        }
    }

    /**
     * Typed as AbsResponse<Any>, so the body is not mapped to a specific entity and callers can
     * rely only on the fields of AbsResponse itself.
     */
    suspend fun reportComment(map: Map<String, Any>): AbsResponse<Any> {
        return withContext(Dispatchers.IO) {
            findApi.accuseComment(map)
        }
    }

    fun fetchFindContent(
        contentId: Int,
        cityId: Int,
        token: String
    ): LiveData<RequestState<AbsResponse<FindContentEntity>>> {

        // Each call creates a new LiveData, so observers of an earlier call's LiveData never see
        // this request's result. Callers must observe the instance they get back.
        val livedata = MutableLiveData<RequestState<AbsResponse<FindContentEntity>>>()

        val obs = findApi.getContentById(contentId, cityId, token)
        // subscribeWith delivers its results asynchronously. postValue is used because it may be
        // called from any thread and hands the value to the main thread.
        subscribeWith(obs, {
            livedata.postValue(RequestState.loading(it))
        }, {
            // A failure whose message is null posts an error with a null message.
            livedata.postValue(RequestState.error(it.message))
        })
        // Returned before the request finishes, so it holds no value until one of the two
        // callbacks posts.
        return livedata
    }

    /**
     * 交友 发现 关注 列表
     */
    fun fetchFindContentList(map: Map<String, Any>): LiveData<RequestState<AbsResponse<FindContentListEntity>>> =
        MutableLiveData<RequestState<AbsResponse<FindContentListEntity>>>().also {
            // Follows the same flow as fetchFindContent, written with also so the expression
            // yields the LiveData it has just wired up.
            subscribeWith(findApi.getContentList(map), { resp ->
                it.postValue(RequestState.loading(resp))
            }, { err ->
                it.postValue(RequestState.error(err.message))
            })
        }

    fun fetchContentList(
        authorId: Int,
        page: Int,
        pageSize: Int
    ): LiveData<RequestState<AbsResponse<ContentListResponse>>> {
        val livedata = MutableLiveData<RequestState<AbsResponse<ContentListResponse>>>()

        val obs = findApi.getContentListByAuthorId(authorId, page, pageSize)

        subscribeWith(obs, {
            livedata.postValue(RequestState.loading(it))
        }, {
            livedata.postValue(RequestState.error(it.message))
        })
        return livedata
    }

    /**
     * The paging, label and sort values go into the request without any range checks, so page
     * numbering follows whatever the server expects.
     */
    fun fetchFilteredContentList(
        pageNo: Int,
        pageSize: Int,
        labelId: Int,
        sortType: Int
    ): LiveData<RequestState<AbsResponse<FindContentListEntity>>> {
        val liveData = MutableLiveData<RequestState<AbsResponse<FindContentListEntity>>>()
        val obs = findApi.getContentListByLabel(pageNo, pageSize, labelId, sortType)
        subscribeWith(obs, {
            liveData.postValue(RequestState.loading(it))
        }, {
            liveData.postValue(RequestState.error(it.message))
        })
        return liveData
    }

    fun fetchFindLabels(labelId: Int): LiveData<RequestState<AbsResponse<FindLabelEntity>>> {
        val liveData = MutableLiveData<RequestState<AbsResponse<FindLabelEntity>>>()
        val obs = findApi.getLabelById(labelId)

        subscribeWith(obs, {
            liveData.postValue(RequestState.loading(it))
        }, {
            liveData.postValue(RequestState.error(it.message))
        })

        return liveData
    }

    /**
     * Here the body is a BaseEntity rather than an AbsResponse, and a response is posted as
     * success.
     */
    fun fetchBaseEntity(map: Map<String, Any>): LiveData<RequestState<BaseEntity>> {
        val liveData = MutableLiveData<RequestState<BaseEntity>>()
        val obs = findApi.addUserBehavior(map)
        subscribeWith(obs, {
            liveData.postValue(RequestState.success(it))
        }, {
            liveData.postValue(RequestState.error(it.message))
        })
        return liveData
    }

    fun fetchFindTags(): LiveData<RequestState<AbsResponse<FindTagEntity>>> {
        val liveData = MutableLiveData<RequestState<AbsResponse<FindTagEntity>>>()

        // Posted before subscribing, so an observer sees a loading state first. postValue keeps
        // only the latest pending value, so a response posted before the main thread runs replaces
        // this state.
        liveData.postValue(RequestState.loading(null))

        val obs = findApi.getLabelList()
        subscribeWith(obs, {
            liveData.postValue(RequestState.success(it))
        }, {
            liveData.postValue(RequestState.error(it.message))
        })
        return liveData
    }

    fun fetchAuthorInfo(
        token: String,
        authorId: Int
    ): LiveData<RequestState<AbsResponse<AuthorInfoEntity>>> {
        val liveData = MutableLiveData<RequestState<AbsResponse<AuthorInfoEntity>>>()
        // run makes the observable this inside the block, so subscribeWith(this, ...) subscribes
        // to the author request.
        findApi.getAuthorById(token, authorId).run {
            subscribeWith(this, {
                liveData.postValue(RequestState.loading(it))
            }, {
                liveData.postValue(RequestState.error(it.message))
            })
        }
        return liveData
    }

    /**
     * labelIds is one string passed as it is, so the caller must join several ids in whatever form
     * the server accepts.
     */
    fun fetchContentListByLabels(
        contentId: Int,
        labelIds: String
    ): LiveData<RequestState<AbsResponse<FindContentListEntity>>> {
        val liveData = MutableLiveData<RequestState<AbsResponse<FindContentListEntity>>>()

        val obs = findApi.getRecommendContent(contentId, labelIds)

        subscribeWith(obs, {
            liveData.postValue(RequestState.loading(it))
        }, {
            liveData.postValue(RequestState.error(it.message))
        })

        return liveData
    }

    /**
     * This suspend function is driven by a parameter map, while fetchFindVideoList takes explicit
     * arguments and returns LiveData.
     */
    suspend fun getSmallVideoPlayListByIdToA(map: Map<String, Any>): AbsResponse<FindVideoListEntity> =
        withContext(Dispatchers.IO) { findApi.getSmallVideoPlayList(map) }

    fun fetchFindVideoList(
        id: Int,
        nextType: Int,
        token: String,
        pageNo: Int,
        pageSize: Int
    ): LiveData<RequestState<AbsResponse<FindVideoListEntity>>> =
        MutableLiveData<RequestState<AbsResponse<FindVideoListEntity>>>().also {
            subscribeWith(findApi.getVideoListById(id, nextType, token, pageNo, pageSize), { resp ->
                it.postValue(RequestState.loading(resp))
            }, { err ->
                it.postValue(RequestState.error(err.message))
            })
        }

    /**
     * 用户点击关注 或是取关作者
     */
    fun updateFollowStateLive(map: Map<String, Any>): LiveData<RequestState<Boolean>> {
        val liveData = MutableLiveData<RequestState<Boolean>>()
        // Posted before the request is made, for the same reason as in fetchFindTags.
        liveData.postValue(RequestState.loading(null))
        followApi.toggleFollow(
            map
        ).run {
            subscribeWith(this, {
                // A delivered response can still be a rejection. A status such as 401 in
                // responseHeader posts an error carrying the header's message, and only status 200
                // posts success(true).
                if (it.responseHeader.status != 200) {
                    liveData.postValue(RequestState.error(it.responseHeader.message))
                } else {
                    liveData.postValue(RequestState.success(true))
                }
            }, {
                // Failures reported by subscribeWith land here, separately from the status check
                // on delivered responses.
                liveData.postValue(RequestState.error(it.message))
            })
        }
        return liveData
    }

    /**
     * Toggles following through findApi rather than followApi. It returns the raw response without
     * checking the header status, so the caller must check it.
     */
    suspend fun updateUserFollowState(map: Map<String, Any>): AbsResponse<Any> {
        return withContext(Dispatchers.IO) {
            findApi.toggleFollow(map)
        }
    }

}
