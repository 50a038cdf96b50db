/*
 * Connects the find and community screens to FindRepository, ContentRepository2 and
 * TrackingRepository. Most methods return the repository result as is. loadShortVideo,
 * loadSmallVideoPlayList, submitComment and updateFollowState instead run a suspend call in
 * viewModelScope and post loading, then success or error, into a private MutableLiveData that the
 * matching observe method exposes. Each of those fields is shared by every call of its method, so
 * when calls overlap, observers end on whichever result is posted last. Coroutines launched here
 * are cancelled when the view model is cleared.
 */
package com.misaza.app.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.misaza.datalibrary.data.entity.FindContentEntity
import com.misaza.datalibrary.data.entity.FindVideoListEntity
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.PostContentCommentResponse
import com.misaza.datalibrary.data.repository.ContentRepository2
import com.misaza.datalibrary.data.repository.FindRepository
import com.misaza.datalibrary.data.repository.TrackingRepository
import com.misaza.datalibrary.http.RequestState

import kotlinx.coroutines.launch

class FindViewModel : ViewModel() {

    /**
     * Although it is declared above the repository fields, this is a function, so it reads
     * communityRepository only when called, after construction has set it.
     */
    fun fetchFeed(params: Map<String, Any>) =
        communityRepository.fetchBaseEntity(params)

    private val communityRepository = FindRepository()
    private val videoRepository = ContentRepository2()
    private val reportRepository = TrackingRepository()

    private val commentResult =
        MutableLiveData<RequestState<AbsResponse<PostContentCommentResponse>>>()
    private val contentResult =
        MutableLiveData<RequestState<AbsResponse<FindContentEntity>>>()
    private val videoListResult =
        MutableLiveData<RequestState<AbsResponse<FindVideoListEntity>>>()
    private val followResult =
        MutableLiveData<RequestState<AbsResponse<Any>>>()

    private val tokenResult = MutableLiveData<String>()

    fun fetchAuthorInfo(token: String, authorId: Int) = communityRepository.fetchAuthorInfo(token, authorId)

    fun fetchFindLabels(labelId: Int) = communityRepository.fetchFindLabels(labelId)

    fun fetchFindTags() = communityRepository.fetchFindTags()

    fun fetchFindContent(id: Int, cityId: Int, token: String) = communityRepository.fetchFindContent(id, cityId, token)

    fun fetchContentList(authorId: Int, pageNo: Int, pageSize: Int) = communityRepository.fetchContentList(authorId, pageNo, pageSize)

    fun fetchContentListByLabels(contentId: Int, labelIds: String) =
        communityRepository.fetchContentListByLabels(contentId, labelIds)

    fun fetchFilteredContentList(pageNo: Int, pageSize: Int, labelId: Int, sortType: Int) = communityRepository.fetchFilteredContentList(pageNo, pageSize, labelId, sortType)

    fun fetchFindContentList(params: Map<String, Any>) = communityRepository.fetchFindContentList(params)
    /**
     * Loading is posted before the launch and the result after it. postValue keeps only the latest
     * value until the main thread runs, so a quick response can reach observers without loading
     * being seen first. Any Exception is printed and becomes error(), which carries no details.
     */
    fun loadShortVideo(id: Int, cityId: Int, token: String) {
        contentResult.postValue(RequestState.loading())
        viewModelScope.launch {
            try {
                val result = videoRepository.getContentById(id, cityId, token)
                contentResult.postValue(RequestState.success(result))
            } catch (e: Exception) {
                e.printStackTrace()
                contentResult.postValue(RequestState.error())
            }
        }
    }

    /**
     * This is exposed as read-only LiveData, while observeVideoList, observeComment and
     * observeFollowState return the mutable field itself.
     */
    fun observeContent(): LiveData<RequestState<AbsResponse<FindContentEntity>>> =
        contentResult

    /**
     * Same flow as loadShortVideo, but the request goes to FindRepository as a map with the keys
     * id, cityId, token and pageSize.
     */
    fun loadSmallVideoPlayList(id: Int, cityId: Int, token: String, pageSize: Int) {
        val params = mutableMapOf<String, Any>()
        params["id"] = id
        params["cityId"] = cityId
        params["token"] = token
        params["pageSize"] = pageSize
        videoListResult.postValue(RequestState.loading())
        viewModelScope.launch {
            try {
                val result = communityRepository.getSmallVideoPlayListByIdToA(params)
                videoListResult.postValue(RequestState.success(result))
            } catch (e: Exception) {
                e.printStackTrace()
                videoListResult.postValue(RequestState.error())
            }
        }
    }

    fun observeVideoList(): MutableLiveData<RequestState<AbsResponse<FindVideoListEntity>>> =
        videoListResult

    fun observeComment(): MutableLiveData<RequestState<AbsResponse<PostContentCommentResponse>>> =
        commentResult

    fun submitComment(
        userId: Int,
        userNick: String,
        userHeadImg: String,
        info: String,
        contentId: Int,
        contentTitle: String,
        contentType: Int,
        replyId: Long?,
        firstId: Long?,
        contentCoverImg: String?
    ) {
        val params = mutableMapOf<String, Any>()
        params["userId"] = userId
        params["userNick"] = userNick
        params["userHeadImg"] = userHeadImg
        params["info"] = info
        params["contentId"] = contentId
        params["contentTitle"] = contentTitle
        params["contentType"] = contentType
        // The three nullable values are added only when present. A top-level comment with no cover
        // image sends seven keys. With replyId = 12 and firstId = 5 it sends nine.
        if (replyId != null) {
            params["replyId"] = replyId
        }
        if (firstId != null) {
            params["firstId"] = firstId
        }
        if (contentCoverImg != null) {
            params["contentCoverImg"] = contentCoverImg
        }
        commentResult.postValue(RequestState.loading())
        viewModelScope.launch {
            try {
                val result = communityRepository.postContentComment(params)
                commentResult.postValue(RequestState.success(result))
            } catch (e: Exception) {
                e.printStackTrace()
                commentResult.postValue(RequestState.error())
            }
        }
    }

    /**
     * Nothing is posted to any LiveData here, and whatever sendTracking returns is dropped.
     */
    fun reportData(data: String) {
        reportRepository.sendTracking(data)
    }

    /**
     * The repository returns a separate LiveData for each call. Unlike updateFollowState, the
     * shared followResult is not touched.
     */
    fun followAuthor(token: String, authorId: Int, optType: Int): LiveData<RequestState<Boolean>> {
        val data = mutableMapOf<String, Any>().apply {
            put("token", token)
            put("authorId", authorId)
            put("optType", optType)
        }
        return communityRepository.updateFollowStateLive(data)
    }

    /**
     * Every follow or unfollow made through this method reports into the same followResult. With
     * two calls in flight, observers finish on the one that completes last, whichever author it
     * was for.
     */
    fun updateFollowState(token: String, authorId: Int, optType: Int) {
        val params = mutableMapOf<String, Any>()
        params["token"] = token
        params["authorId"] = authorId
        params["optType"] = optType
        followResult.postValue(RequestState.loading())
        viewModelScope.launch {
            try {
                val result = communityRepository.updateUserFollowState(params)
                followResult.postValue(RequestState.success(result))
            } catch (e: Exception) {
                e.printStackTrace()
                followResult.postValue(RequestState.error())
            }
        }
    }

    /**
     * Because the mutable field is returned, a caller can also post values into it directly.
     */
    fun observeFollowState(): MutableLiveData<RequestState<AbsResponse<Any>>> = followResult

    fun observeToken(): MutableLiveData<String> = tokenResult
}
