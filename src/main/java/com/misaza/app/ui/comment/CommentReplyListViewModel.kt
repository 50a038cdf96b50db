/*
 * Loads a comment's head item and its reply list, submits new comments, reports comments, updates
 * a comment's praise state and fetches report options. Each of these goes through one
 * FindRepository call run in viewModelScope, so pending work is cancelled when the ViewModel is
 * cleared. Every operation builds a string-keyed parameter map, launches a coroutine, and posts a
 * RequestState into its own MutableLiveData, which the screen observes through the matching
 * getter. The three write operations post loading before launching, while the reads post only a
 * final success or error. Results arrive via postValue, so observers receive them on the main
 * thread, and rapid repeated posts may collapse into the last one.
 */
package com.misaza.app.ui.comment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.CommentListResponse
import com.misaza.datalibrary.data.reponse.CommentResponse
import com.misaza.datalibrary.data.reponse.OnlyIdResponse
import com.misaza.datalibrary.data.reponse.PostContentCommentResponse
import com.misaza.datalibrary.data.reponse.ReportOptionsResponse
import com.misaza.datalibrary.data.repository.FindRepository
import com.misaza.datalibrary.http.RequestState
import kotlinx.coroutines.launch

class CommentReplyListViewModel : ViewModel() {

    private val repository: FindRepository = FindRepository()

    /**
     * Each kind of operation has its own LiveData, so calls of different kinds never overwrite
     * each other's state; repeated calls of the same kind share one, and whichever result is
     * posted last wins.
     */
    private val commentListLiveData = MutableLiveData<RequestState<AbsResponse<CommentListResponse>>>()
    private val commentHeadLiveData = MutableLiveData<RequestState<AbsResponse<CommentResponse>>>()
    private val submitCommentLiveData = MutableLiveData<RequestState<AbsResponse<PostContentCommentResponse>>>()
    private val reportResultLiveData = MutableLiveData<RequestState<AbsResponse<Any>>>()
    private val praiseResultLiveData = MutableLiveData<RequestState<AbsResponse<OnlyIdResponse>>>()

    /**
     * Unlike the other holders, this one keeps the unwrapped ReportOptionsResponse rather than the
     * AbsResponse envelope.
     */
    private val reportOptionsLiveData = MutableLiveData<RequestState<ReportOptionsResponse>>()

    fun getCommentHeadData(userId: Int, id: Long) {
        val map = mutableMapOf<String, Any>()
        map["userId"] = userId
        // An id of zero or below omits the "Id" key, so the request then carries userId alone.
        if (id > 0)
            map["Id"] = id

        viewModelScope.launch {
            try {
                val result = repository.getCommentHeadData(map)
                // A response that arrives but reports failure is posted as a plain error, the same
                // as a thrown exception, so observers cannot tell the two apart.
                if (result.isSuccess()) {
                    commentHeadLiveData.postValue(RequestState.success(result))
                } else {
                    commentHeadLiveData.postValue(RequestState.error())
                }
            } catch (e: Exception) {
                // The exception is printed and turned into error state, so a failed request ends
                // in an observable error instead of an uncaught exception.
                e.printStackTrace()
                commentHeadLiveData.postValue(RequestState.error())
            }
        }
    }

    fun getCommentHeadLiveData(): LiveData<RequestState<AbsResponse<CommentResponse>>> = commentHeadLiveData

    /**
     * Optional filters are sent only when positive: optUserId 0, firstId 0 and the default replyId
     * 0 give a map of just userId, contentId, pageNo and pageSize. contentId and the paging values
     * are always sent, whatever their value.
     */
    fun getCommentListData(userId: Int, optUserId: Int, contentId: Int, firstId: Long, pageNo: Int, pageSize: Int, replyId: Long = 0) {
        val map = mutableMapOf<String, Any>()
        map["userId"] = userId
        if (optUserId > 0)
            map["optUserId"] = optUserId
        map["contentId"] = contentId
        if (firstId > 0)
            map["firstId"] = firstId
        if (replyId > 0)
            map["replyId"] = replyId

        map["pageNo"] = pageNo
        map["pageSize"] = pageSize

        viewModelScope.launch {
            try {
                val result = repository.getCommentListData(map)
                if (result.isSuccess()) {
                    commentListLiveData.postValue(RequestState.success(result))
                } else {
                    commentListLiveData.postValue(RequestState.error())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                commentListLiveData.postValue(RequestState.error())
            }
        }
    }

    fun getCommentListLiveData(): LiveData<RequestState<AbsResponse<CommentListResponse>>> = commentListLiveData

    fun getSubmitCommentLiveData() = submitCommentLiveData

    fun getReportResultLiveData() = reportResultLiveData

    fun getReportOptions() {
        viewModelScope.launch {
            try {
                val response = repository.getReportsOptions()
                // Only a successful response is posted, unwrapped to its payload; an unsuccessful
                // response posts nothing, and an exception posts error.
                if (response.isSuccess())
                    reportOptionsLiveData.postValue(RequestState.success(response.response))
            } catch (e: Exception) {
                e.printStackTrace()
                reportOptionsLiveData.postValue(RequestState.error())
            }
        }
    }

    fun getReportOptionsLiveData() = reportOptionsLiveData

    fun getPraiseResultLiveData() = praiseResultLiveData

    fun reportComment(userId: Int, userNick: String, userHeadImg: String, info: String, id: Long) {
        val map = mutableMapOf<String, Any>()

        map.put("userId", userId)
        map.put("userNick", userNick)
        map.put("userHeadImg", userHeadImg)
        map.put("info", info)
        map.put("id", id)

        // Loading is posted before the coroutine starts, so an observer can show progress
        // immediately.
        reportResultLiveData.postValue(RequestState.loading())

        viewModelScope.launch {
            try {
                val result = repository.reportComment(map)
                // The result is posted as success without checking isSuccess, so observers must
                // inspect the AbsResponse themselves.
                reportResultLiveData.postValue(RequestState.success(result))
            } catch (e: Exception) {
                e.printStackTrace()
                reportResultLiveData.postValue(RequestState.error())
            }
        }
    }

    fun submitComment(
        userId: Int, userNick: String, userHeadImg: String, info: String, contentId: Int,
        contentTitle: String, contentType: Int, replyId: Long?, firstId: Long?, contentCoverImg: String?
    ) {

        val params = mutableMapOf<String, Any>()
        params["userId"] = userId
        params["userNick"] = userNick
        params["userHeadImg"] = userHeadImg
        params["info"] = info
        params["contentId"] = contentId
        params["contentTitle"] = contentTitle
        params["contentType"] = contentType

        // Null optional arguments are left out of the map; unlike the list query, a zero replyId
        // or firstId is still sent.
        if (replyId != null)
            params["replyId"] = replyId

        if (firstId != null)
            params["firstId"] = firstId

        if (contentCoverImg != null)
            params["contentCoverImg"] = contentCoverImg

        submitCommentLiveData.postValue(RequestState.loading())

        viewModelScope.launch {
            try {
                val response = repository.postContentComment(params)
                submitCommentLiveData.postValue(RequestState.success(response))
            } catch (e: Exception) {
                e.printStackTrace()
                submitCommentLiveData.postValue(RequestState.error())
            }
        }
    }

    fun updateCommentPraiseState(userId: Int, userNick: String, userHeadImg: String, id: Long) {
        val resultMap = mutableMapOf<String, Any>()
        resultMap.put("userId", userId)
        resultMap.put("userNick", userNick)
        resultMap.put("userHeadImg", userHeadImg)
        resultMap.put("id", id)

        // This follows the same sequence as reportComment: loading first, then the raw repository
        // result as success, or error if an exception is thrown.
        praiseResultLiveData.postValue(RequestState.loading())

        viewModelScope.launch {
            try {
                val result = repository.updateCommentPraiseState(resultMap)
                praiseResultLiveData.postValue(RequestState.success(result))
            } catch (e: Exception) {
                e.printStackTrace()
                praiseResultLiveData.postValue(RequestState.error())
            }
        }
    }
}
