/*
 * Shows a paged list of comments for one piece of content and lets the user post comments, like
 * them and report them. The launch intent carries the content id, title, type and cover URL, which
 * later go into each submitted comment. Pages are requested through CommentReplyListViewModel as
 * the user scrolls to the list's end. Each page, posted comment and like result comes back as a
 * RequestState through LiveData and is applied to the shared in-memory commentList, followed by
 * the matching adapter notification. A successful post also bumps the content's counter, signals
 * the companion LiveData and, when logged in, asks TaskCenterViewModel to credit a comment task,
 * which may show a coin reward.
 */
package com.misaza.app.ui.content

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.config.AppPrefs
import com.misaza.app.databinding.LayoutContentCommentBinding
import com.misaza.app.login.LoginActivity
import com.misaza.app.rxbus.CommentUpdateEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.ui.comment.CommentReplyListActivity
import com.misaza.app.ui.comment.CommentReplyListViewModel
import com.misaza.app.ui.comment.adapter.CommentListAdapter
import com.misaza.app.ui.comment.fragment.ReportItemListDialogFragment
import com.misaza.app.ui.common.FooterAdapter
import com.misaza.app.ui.task.TaskCenterViewModel
import com.misaza.app.util.CommonUtils
import com.misaza.app.util.SimpleToast
import com.misaza.app.widget.CoinRewardDialog
import com.misaza.datalibrary.data.entity.FindContentEntity
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.CommentEntity
import com.misaza.datalibrary.data.reponse.OnlyIdResponse
import com.misaza.datalibrary.http.RequestState
import io.reactivex.disposables.CompositeDisposable

class FindPictureCommentActivity : BaseActivity() {
    companion object {
        /**
         * The extra keys written here must match the keys read back in onCreate, or the comment
         * screen opens with default values.
         */
        fun start(context: Context, contentId: Int, title: String, contentType: Int, coverUrl: String) {
            val intent = Intent(context, FindPictureCommentActivity::class.java)
            intent.putExtra("content_id", contentId)
            intent.putExtra("title", title)
            intent.putExtra("contentType", contentType)
            intent.putExtra("coverUrl", coverUrl)
            context.startActivity(intent)
        }

        /**
         * Held in the companion object, so it is shared by every instance and outlives any one
         * activity; observers elsewhere receive a 1 after each successful post.
         */
        private val commentPostedLiveData = MutableLiveData<Int>()
        fun getPostedLiveData() = commentPostedLiveData
    }
    private var contentId = 0
    private var title: String? = null
    private var contentType = 0
    private var coverUrl: String? = null
    /**
     * Re-read from preferences on every access, so a login done in LoginActivity takes effect
     * without recreating this screen.
     */
    private val isLogin get() = !TextUtils.isEmpty(AppPrefs.getToken())
    /**
     * Set while a page request is in flight so that scroll events do not start a second request
     * for the same page.
     */
    private var isLoading = false
    private lateinit var commentList: MutableList<CommentEntity>
    private lateinit var commentListAdapter: CommentListAdapter
    private lateinit var footerAdapter: FooterAdapter
    private var emptyView: View? = null
    private var contentResult: FindContentEntity.Result? = null
    private val videoContentViewModel: VideoContentViewModel by viewModels()
    private val commentReplyViewModel: CommentReplyListViewModel by viewModels()
    private val taskCenterViewModel: TaskCenterViewModel by viewModels()
    /**
     * Holds the page number to request next; it starts at 1 and is replaced by the server's
     * nextPage after each successful load.
     */
    private var pageNum = 1
    private val pageSize = 10
    private var hasNextPage = true
    private fun requestTextCommentTask() {
        if (isLogin) {
            requestTaskReward("TEXT_COMMENT", 0)
        }
    }

    /**
     * The contentType parameter shadows the field, so the value sent is whatever the caller
     * passes, which is 0 from requestTextCommentTask.
     */
    private fun requestTaskReward(taskCode: String, contentType: Int) {
        taskCenterViewModel.postTaskCompleted(AppPrefs.getToken(), taskCode, contentId.toString(), contentType)
    }

    /**
     * Comments and footer are joined in one ConcatAdapter, so the footer's first row sits at
     * adapter position commentList.size.
     */
    private fun setupCommentList() {
        commentList = mutableListOf()
        commentListAdapter = CommentListAdapter(commentList, onItemClickListener)
        footerAdapter = FooterAdapter()
        val concatAdapter = ConcatAdapter(commentListAdapter, footerAdapter)
        val commentRecyclerView = findViewById<RecyclerView>(R.id.list_picture_comment)
        commentRecyclerView.adapter = concatAdapter
        commentRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!isLoading) {
                        val lastVisiblePosition: Int = layoutManager.findLastVisibleItemPosition()
                        // With 10 comments loaded, the last visible position equals 10 only when
                        // the footer row is on screen, which triggers the next page.
                        if (lastVisiblePosition == commentList.size) {
                            loadNextPage()
                        }
                    }
                }
            }
        })
    }

    /**
     * Once the server reports no next page, this becomes a no-op, so further scrolling issues no
     * requests.
     */
    private fun loadNextPage() {
        if (hasNextPage) {
            commentReplyViewModel.getCommentListData(AppPrefs.getUserId(), 0, contentId, 0L, pageNum, pageSize)
        }
    }

    private fun observeViewModels() {
        commentReplyViewModel.getCommentListLiveData().observe(this) {
            when {
                it.isLoading -> {
                    isLoading = true
                }
                it.isSuccess -> {
                    isLoading = false
                    it.data?.response?.result?.let { commentList ->
                        if (!this.commentList.containsAll(commentList)) {
                            val start = this.commentList.size
                            this.commentList.addAll(commentList)
                            this.commentListAdapter.notifyItemRangeInserted(start, commentList.size)
                        }
                    }
                    // This runs before pageNum is advanced below, so it matches only the result of
                    // the first page.
                    if (pageNum == 1) {
                        emptyView?.visibility = View.GONE
                    }
                    it.data?.pageInfo?.let { pageInfo ->
                        hasNextPage = pageInfo.hasNextPage
                        pageNum = pageInfo.nextPage
                        // The footer keeps its loading state only while more pages remain.
                        footerAdapter.setLoading(hasNextPage)
                    }
                }
                it.isError -> {
                    isLoading = false
                    // Only a failed first page shows the empty view; the ViewStub is inflated once
                    // and the inflated view is reused afterwards.
                    if (pageNum == 1) {
                        if (emptyView == null) {
                            emptyView = findViewById<ViewStub>(R.id.vs_picture_empty_comment).inflate()
                        }
                        emptyView?.visibility = View.VISIBLE
                    }
                }
            }
        }

        commentReplyViewModel.getSubmitCommentLiveData().observe(this) { state ->
            when {
                state.isLoading -> {
                    showLoading()
                }
                state.isSuccess -> {
                    dismissLoading()
                    val isSuccess = state.data?.isSuccess() ?: false
                    if (isSuccess) {
                        SimpleToast.show("发布成功")
                        state.data?.response?.result?.let { commentEntity ->
                            if (commentList.isEmpty()) {
                                emptyView?.visibility = View.GONE
                            }
                            // A reply carries the id of its top-level comment in firstId; it is
                            // not inserted as a row but increments that parent's reply count, so a
                            // parent with replyNum null or 0 becomes 1 and one with 3 becomes 4.
                            if (commentEntity.firstId == null) {
                                // top-level comment, not a reply
                                commentList.add(0, commentEntity)
                                commentListAdapter.notifyItemInserted(0)
                            } else {
                                commentList.forEach {
                                    if (it.id == commentEntity.firstId) {
                                        if (it.replyNum == null || it.replyNum!! == 0) {
                                            it.replyNum = 1
                                        } else {
                                            it.replyNum = it.replyNum!! + 1
                                        }
                                    }
                                }
                                commentListAdapter.notifyDataSetChanged()
                            }
                            // Scrolls to the top so that a newly inserted top-level comment is
                            // visible.
                            findViewById<RecyclerView>(R.id.list_picture_comment).scrollToPosition(0)
                        }
                        videoContentViewModel.incrementCounter()
                        commentPostedLiveData.postValue(1)

                        // Requested only when logged in; the result arrives in the
                        // taskCenterViewModel observer below.
                        requestTextCommentTask()
                    } else {
                        state.data?.responseHeader?.message?.let {
                            SimpleToast.show(it)
                        }
                    }
                }
                state.isError -> {
                    dismissLoading()
                    SimpleToast.show(getString(R.string.msg_server_error))
                }
            }
        }

        commentReplyViewModel.getPraiseResultLiveData().observe(this) { state: RequestState<AbsResponse<OnlyIdResponse>> ->
            when {
                state.isLoading -> {
                    showLoading()
                }
                state.isSuccess -> {
                    dismissLoading()
                    val isSuccess = state.data?.isSuccess() ?: false
                    if (isSuccess) {
                        // The server echoes the liked comment's id; the matching row toggles, for
                        // example hasLike 0 and likeNum 4 become 1 and 5, and the early return
                        // stops the scan after the first match.
                        state.data?.response?.result?.toLong()?.let { id ->
                            commentList.forEachIndexed { index, commentEntity ->
                                if (commentEntity.id == id) {
                                    if (commentEntity.hasLike == 0) {
                                        commentEntity.hasLike = 1
                                        commentEntity.likeNum += 1
                                    } else {
                                        commentEntity.hasLike = 0
                                        commentEntity.likeNum -= 1
                                    }
                                    commentListAdapter.notifyItemChanged(index)
                                    return@observe
                                }
                            }
                        }
                    }

                }
                state.isError -> {
                    dismissLoading()
                }
            }
        }

        taskCenterViewModel.taskCompleteResult.observe(this, Observer { state ->
            when {
                state.isLoading -> {
                    showLoading()
                }
                state.isSuccess -> {
                    dismissLoading()
                    // The non-null assertion treats a success state without data as impossible and
                    // throws if it happens.
                    state.data!!.let {
                        val isSuccess = it.isSuccess()
                        if (isSuccess) {
                            val taskCompleteResponse = it.response
                            if (taskCompleteResponse != null) {
                                val taskCompleteResult = taskCompleteResponse.result
                                if (taskCompleteResult != null) {
                                    // A coin reward is shown only for the comment task and only
                                    // when isDone is 0 or 1.
                                    if ((taskCompleteResult.isDone == 0 || taskCompleteResult.isDone == 1) && taskCompleteResult.taskCode == "TEXT_COMMENT") {
                                        showCoinReward(taskCompleteResult.point)
                                    }
                                }
                            }
                        }
                    }

                }
                state.isError -> {
                    dismissLoading()
                }
            }
        })
    }

    /**
     * Resets paging before building the list so that the first request asks for page 1.
     */
    private fun initContent(contentId: Int) {
        this.contentId = contentId
        this.pageNum = 1
        this.hasNextPage = true
        setupCommentList()
        loadNextPage()
    }

    private val disposables = CompositeDisposable()
    private fun subscribeRxBus() {
        val commentUpdateSubscription =
            RxBus.getInstance().observeType(CommentUpdateEvent::class.java).subscribe({
                for (commentEntity in commentList) {
                    if (commentEntity.id == it.commentId) {
                        if (commentEntity.hasLike == 0) {
                            commentEntity.hasLike = 1
                            commentEntity.likeNum += 1
                        } else {
                            commentEntity.hasLike = 0
                            commentEntity.likeNum -= 1
                        }
                        break
                    }
                }
                // The whole list is refreshed even when no comment matched the event.
                commentListAdapter.notifyDataSetChanged()
            }, {
                it.printStackTrace()
            })
        disposables.add(commentUpdateSubscription)
    }

    override fun onDestroy() {
        // Ends the event-bus subscription so that it stops touching this activity's list after
        // destruction.
        disposables.clear()
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // The same animation pair is applied on entry in onCreate.
        overridePendingTransition(R.anim.comment_in_from_up, R.anim.comment_out_to_down)
    }

    private fun showCoinReward(point: Int) {
        CoinRewardDialog.showCoinRewardWithText(this, "金币奖励 +$point")
    }

    /**
     * Observers and the bus subscription are set up before initContent issues the first page
     * request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.comment_in_from_up, R.anim.comment_out_to_down)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_picture_comment)
        QMUIStatusBarHelper.translucent(this)
        contentId = intent.getIntExtra("content_id", 0)
        title = intent.getStringExtra("title")
        contentType = intent.getIntExtra("contentType", 0)
        coverUrl = intent.getStringExtra("coverUrl")

        observeViewModels()
        subscribeRxBus()
        initContent(contentId)

        findViewById<View>(R.id.iv_comment_picture_list_back).onClick {
            finish()
        }
        // A click on the root layout also finishes the screen, like the back button.
        findViewById<View>(R.id.cl_find_picture_comment_root).onClick {
            finish()
        }
        findViewById<View>(R.id.cl_comment_picture_bottom_bar).onClick {
            if (isLogin) {
                showReplyDialog()
            } else {
                openLogin()
            }
        }
    }

    /**
     * Each clicked view must carry its CommentEntity in its tag, because every branch casts
     * view.tag directly.
     */
    val onItemClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.cl_item_comment_root, R.id.tv_item_comment_show_all_reply -> {
                val comment = view.tag as CommentEntity
                CommentReplyListActivity.start(this, comment.id)
            }
            R.id.tv_item_comment_praise -> {
                val comment = view.tag as CommentEntity
                praiseComment(comment)
            }
            R.id.view_popup_text -> {
                val comment = view.tag as CommentEntity
                showReportDialog(comment)
            }
            else -> {
            }
        }
    }

    /**
     * With no argument the dialog posts a top-level comment; passing a comment turns it into a
     * reply and puts that user's nick into the hint.
     */
    private fun showReplyDialog(commentEntity: CommentEntity? = null) {
        val commentDialog = BottomSheetDialog(this, R.style.BottomDialogWithEditTextStyle)
        val commentBinding: LayoutContentCommentBinding =
            LayoutContentCommentBinding.inflate(LayoutInflater.from(this))
        // Enter is handled only on ACTION_DOWN so that one key press sends once; returning true
        // consumes the event.
        commentBinding.commentInput.setOnKeyListener { v, keyCode, event ->
            if (event.keyCode == KeyEvent.KEYCODE_ENTER
                && event.action == KeyEvent.ACTION_DOWN) {
                val comment = commentBinding.commentInput.text.toString()
                sendReply(comment, commentEntity)
                commentDialog.dismiss()
                true
            } else false
        }
        // sendReply ignores empty text, but the button is already disabled until something has
        // been typed.
        commentBinding.submitButton.setOnClickListener {
            val comment = commentBinding.commentInput.text.toString()
            sendReply(comment, commentEntity)
            commentDialog.dismiss()
        }
        commentBinding.commentInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // only allow sending once something has been typed
                commentBinding.submitButton.isEnabled = !s.isNullOrEmpty()
            }
        })
        commentEntity?.let { commentBinding.commentInput.hint = "回复${it.userNick}：" }
        commentDialog.setContentView(commentBinding.root)
        val window = commentDialog.window
        if (window != null) {
            val params = window.attributes
            // 背景是否变暗
            params.dimAmount = 0f
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val sheet = window.findViewById<View>(
                R.id.design_bottom_sheet
            )
            // The bottom sheet container is made transparent as well, so only the inflated
            // layout's own background shows.
            sheet.setBackgroundResource(android.R.color.transparent)
        }
        commentDialog.show()
        showKeyboard(commentBinding.commentInput)
        var isKeyboardOpened = false
        var minHeightDiff = 0
        // The first layout records the baseline gap between the root height and the visible frame;
        // a larger gap means the keyboard opened, and returning to the baseline afterwards
        // dismisses the dialog. For example, a baseline of 72 becomes 900 with the keyboard up,
        // and the dialog closes once it falls back to 72.
        commentBinding.commentInput.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            commentBinding.commentInput.rootView.getWindowVisibleDisplayFrame(rect)
            val heightDiff: Int = commentBinding.commentInput.rootView.height - rect.height()
            if (minHeightDiff == 0) {
                minHeightDiff = heightDiff
            }
            if (heightDiff > minHeightDiff && !isKeyboardOpened) {
                //键盘弹出了
                isKeyboardOpened = true
            } else if (heightDiff == minHeightDiff && isKeyboardOpened) {
                //键盘隐藏了
                isKeyboardOpened = false
                commentDialog.dismiss()
            }

        }
    }

    private fun showReportDialog(comment: CommentEntity) {
        val reportDialog = ReportItemListDialogFragment.newInstance(comment)
        reportDialog.show(supportFragmentManager, "report_dialog")
    }

    private fun showKeyboard(view: View) {
        // The soft keyboard is requested only when the view actually received focus.
        if (view.requestFocus()) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Called from the reply dialog after the user confirms; the new comment comes back through the
     * submit observer.
     */
    private fun sendReply(
        comment: String,
        commentEntity: CommentEntity? = null
    ) {
        if (TextUtils.isEmpty(comment)) {
            return
        }
        val token = AppPrefs.getToken()
        if (TextUtils.isEmpty(token)) {
            openLogin()
            return
        }
        // A reply to a reply keeps its thread root in firstId. Replying to id 5 whose firstId is 2
        // gives firstId 2 and replyId 5, replying to top-level id 7 gives 7 and 7, and a new
        // top-level comment sends null for both.
        val firstId = commentEntity?.firstId ?: commentEntity?.id
        val replyId = commentEntity?.id
        val userId = AppPrefs.getUserId()
        val userNick = AppPrefs.getNick()
        val userAvatar = AppPrefs.getUserAvatar()
        // A missing title is sent as an empty string.
        commentReplyViewModel.submitComment(userId, userNick, userAvatar, comment, contentId, title
            ?: "", contentType, replyId, firstId, coverUrl)
        CommonUtils.hideSoftKeyboard(this)
    }

    /**
     * This only sends the request; the like toggle is applied when the praise result arrives in
     * observeViewModels.
     */
    private fun praiseComment(commentEntity: CommentEntity) {
        val token = AppPrefs.getToken()
        if (TextUtils.isEmpty(token)) {
            openLogin()
            return
        }
        val userId = AppPrefs.getUserId()
        val userNick = AppPrefs.getNick()
        val userAvatar = AppPrefs.getUserAvatar()
        commentReplyViewModel.updateCommentPraiseState(userId, userNick, userAvatar, commentEntity.id
        )
    }

    private fun openLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
    }
}
