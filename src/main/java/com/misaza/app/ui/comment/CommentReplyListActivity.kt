/*
 * Shows one top comment with its paged replies and lets a logged-in user reply, like and report.
 * onCreate only requests the top comment; when it arrives, topComment is set, a ConcatAdapter of
 * header, reply list and footer is built, and the first reply page is requested, after which
 * scrolling to the footer asks for each further page. Results come back through LiveData observers
 * on CommentReplyListViewModel, which update commentList or topComment and notify the matching
 * adapter, with the shared isLoading flag keeping page requests from overlapping. A successful
 * reply also submits the TEXT_COMMENT task through TaskCenterViewModel at most once per day,
 * storing the date once the server confirms.
 */
package com.misaza.app.ui.comment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.misaza.app.R
import com.misaza.app.config.AppPrefs
import com.misaza.app.databinding.ActivityCommentReplyListBinding
import com.misaza.app.databinding.LayoutContentCommentBinding
import com.misaza.app.login.LoginActivity
import com.misaza.app.rxbus.CommentUpdateEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.ui.base.BaseActivityKt
import com.misaza.app.ui.comment.adapter.CommentReplyListAdapter
import com.misaza.app.ui.comment.adapter.CommentReplyListHeaderAdapter
import com.misaza.app.ui.comment.fragment.ReportItemListDialogFragment
import com.misaza.app.ui.common.FooterAdapter
import com.misaza.app.ui.task.TaskCenterViewModel
import com.misaza.app.util.CommonUtils
import com.misaza.app.util.DateUtils
import com.misaza.app.util.SimpleToast
import com.misaza.app.util.SpUtils
import com.misaza.app.widget.CoinRewardDialog
import com.misaza.datalibrary.data.reponse.CommentEntity

class CommentReplyListActivity : BaseActivityKt(), View.OnClickListener {

    companion object Launcher {

        /**
         * Packs the arguments as extras that the lazy properties below read back; a missing extra
         * falls back to 0 or false, the same as these defaults.
         */
        fun start(context: Context, commentId: Long, fromMessage: Boolean = false, optUserId: Int = 0, currentCommentId: Long = 0L) {
            val intent = Intent(context, CommentReplyListActivity::class.java)
            intent.putExtra(CommentArgs.argCommentId, commentId)
            intent.putExtra(CommentArgs.argCommentFormMsg, fromMessage)
            intent.putExtra(CommentArgs.argOptUserId, optUserId)
            intent.putExtra(CommentArgs.argCommentCurrentId, currentCommentId)
            context.startActivity(intent)
        }
    }

    private val binding: ActivityCommentReplyListBinding by lazy { ActivityCommentReplyListBinding.inflate(layoutInflater) }

    /**
     * Id of the top comment to load; 0 when the activity is opened without this extra.
     */
    private val commentId: Long by lazy {
        intent.getLongExtra(CommentArgs.argCommentId, 0)
    }

    private val fromMessage: Boolean by lazy {
        intent.getBooleanExtra(CommentArgs.argCommentFormMsg, false)
    }

    private val optUserId: Int by lazy {
        intent.getIntExtra(CommentArgs.argOptUserId, 0)
    }

    /**
     * Passed both to the reply list adapter and to every page request.
     */
    private val currentCommentId: Long by lazy {
        intent.getLongExtra(CommentArgs.argCommentCurrentId, 0L)
    }

    /**
     * Assigned only when the head request succeeds; setupAdapters, loadCommentList, submitTask,
     * sendReply and the praise handling all read it, so they must not run before then.
     */
    private lateinit var topComment: CommentEntity

    /**
     * Set by both the head and list observers; the scroll listener only requests a page while it
     * is false, so a request in flight blocks another.
     */
    private var isLoading = false

    private lateinit var topCommentAdapter: CommentReplyListHeaderAdapter
    private lateinit var commentListAdapter: CommentReplyListAdapter
    private lateinit var footerAdapter: FooterAdapter
    @get:JvmName("commentViewModelValue")
    private val commentViewModel by viewModels<CommentReplyListViewModel>()
    @get:JvmName("taskCenterViewModelValue")
    private val taskCenterViewModel by viewModels<TaskCenterViewModel>()

    // 分页与列表数据
    private var nextPage = 1
    private val pageSize = 20
    /**
     * nextPage and hasNextPage are overwritten from each list response's pageInfo; hasNextPage is
     * used only to drive the footer's loading indicator.
     */
    private var hasNextPage = true
    /**
     * Passed to CommentReplyListAdapter in setupAdapters; each change made here is followed by a
     * notify call on that adapter.
     */
    private val commentList = mutableListOf<CommentEntity>()

    // 临时的输入框内容缓存
    private var replyContent: String = ""

    /**
     * 尝试完成评论任务
     */
    private fun tryCompleteCommentTask() {
        // The task is submitted when the date stored under TEXT_COMMENT is anything other than
        // today's yyyy-MM-dd string; the date is written only after the server confirms, in
        // saveTaskCompletion, so a failed submission is retried on the next reply.
        if (!isLoggedIn()) return
        val lastDate = SpUtils.getString("TEXT_COMMENT")
        val today = DateUtils.formatNow("yyyy-MM-dd")
        if (today != lastDate) {
            submitTask("TEXT_COMMENT", 0)
        }
    }

    /**
     * Login is judged only by a non-empty token; setupAdapters and onClick repeat the same check
     * inline.
     */
    private fun isLoggedIn(): Boolean = !TextUtils.isEmpty(AppPrefs.getToken())

    private fun getTaskCenterViewModel() = taskCenterViewModel

    private fun getCommentViewModel() = commentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setClickListeners()
        observeViewModels()
        fetchTopComment()
        // 设置滚动监听加载更多
        binding.listCommentReply.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Positions in the ConcatAdapter are header 0, replies 1 to size, footer size+1,
                // so the next page loads when the footer is the last visible row at idle; with 20
                // replies that is position 21.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading && layoutManager.findLastVisibleItemPosition() == commentList.size+1) {
                    loadCommentList()
                }
            }
        })
    }

    /**
     * 提交任务完成
     */
    private fun submitTask(type: String, point: Int) {
        // The top comment's id is sent as the task's reference, so topComment must already be set.
        getTaskCenterViewModel().postTaskCompleted(AppPrefs.getToken(), type, topComment.id.toString(), point)
    }

    /**
     * 设置适配器
     */
    private fun setupAdapters() {
        // Runs each time the head request succeeds and rebuilds all three adapters; the
        // FooterAdapter instance is kept so the list observer can switch its loading indicator.
        topCommentAdapter = CommentReplyListHeaderAdapter(topComment, fromMessage, this, this)
        commentListAdapter = CommentReplyListAdapter(commentList, this, currentCommentId)
        val concatAdapter = ConcatAdapter(
                topCommentAdapter,
                commentListAdapter,
                FooterAdapter().also { footerAdapter = it }
        )
        binding.listCommentReply.adapter = concatAdapter
        // A top comment with no replies opens the reply dialog right away for a logged-in user.
        if (topComment.replyNum == 0 && !TextUtils.isEmpty(AppPrefs.getToken())) {
            showReplyDialog(topComment)
        }
    }

    /**
     * 加载评论列表
     */
    private fun loadCommentList() {
        // Requests page nextPage of size pageSize for the top comment's content; the answer
        // arrives through getCommentListLiveData.
        getCommentViewModel().getCommentListData(
                AppPrefs.getUserId(),
                optUserId,
                topComment.contentId,
                topComment.id,
                nextPage,
                pageSize,
                currentCommentId
        )
    }

    /**
     * 加载顶部评论
     */
    private fun fetchTopComment() {
        getCommentViewModel().getCommentHeadData(AppPrefs.getUserId(), commentId)
    }

    /**
     * 观察ViewModel数据
     */
    private fun observeViewModels() {
        // 评论头部数据
        getCommentViewModel().getCommentHeadLiveData().observe(this) {
            when {
                it.isLoading() -> { isLoading = true }
                it.isSuccess() -> {
                    isLoading = false
                    // topComment is assigned before setupAdapters and loadCommentList because both
                    // read it.
                    it.data?.response?.let { response ->
                        binding.tvCommentReplyListTitle.text = String.format(getString(R.string.text_comment_num), response.result.replyNum)
                        topComment = response.result
                        setupAdapters()
                        loadCommentList()
                    }
                }
                it.isError() -> {
                    isLoading = false
                    showToast(getString(R.string.msg_server_error))
                }
            }
        }
        // 评论列表数据
        getCommentViewModel().getCommentListLiveData().observe(this) {
            when {
                it.isLoading() -> { isLoading = true }
                it.isSuccess() -> {
                    isLoading = false
                    val data = it.data?.response?.result
                    // containsAll skips a page whose items are all already listed, which keeps a
                    // repeated delivery from doubling rows; it relies on CommentEntity equality,
                    // and an empty page counts as contained, so it adds nothing.
                    if (data != null && !commentList.containsAll(data)) {
                        // 关键：先记录旧的列表大小
                        val oldSize = commentList.size
                        commentList.addAll(data)
                        // 判断是第一页还是更多页
                        if (oldSize == 0) {
                            // 第一页加载：使用 notifyDataSetChanged
                            commentListAdapter.notifyDataSetChanged()
                        } else {
                            // 更多页加载：使用 notifyItemRangeInserted
                            // 这里的 oldSize 是正确的，因为 commentList 里只有纯评论数据
                            commentListAdapter.notifyItemRangeInserted(oldSize, data.size)
                        }
                    }

                    // When pageInfo is absent, nextPage and the footer state stay as they were, so
                    // the next scroll asks for the same page.
                    val pageInfo = it.data?.pageInfo
                    if (pageInfo != null) {
                        hasNextPage = pageInfo.hasNextPage
                        nextPage = pageInfo.nextPage
                        footerAdapter.setLoading(hasNextPage)
                    }
                }
                it.isError() -> {
                    // Only isLoading is cleared, so scrolling back to the footer retries the same
                    // page.
                    isLoading = false
                }
            }
        }
        // 提交评论结果
        getCommentViewModel().getSubmitCommentLiveData().observe(this) {
            // Loading states are ignored; a request that arrives but whose body reports failure
            // shows the server's message instead.
            if (it.isLoading()) return@observe
            if (it.isSuccess() && it.data?.isSuccess() == true) {
                SimpleToast.show("发布成功")
                it.data?.response?.result?.let { comment ->
                    commentList.add(0, comment)
                    commentListAdapter.notifyDataSetChanged()
                }
                tryCompleteCommentTask()
            } else if (it.isSuccess()) {
                showToast(it.data?.responseHeader?.message)
            } else if (it.isError()) {
                showToast(getString(R.string.msg_server_error))
            }
        }
        // 点赞结果
        getCommentViewModel().getPraiseResultLiveData().observe(this) {
            when {
                it.isLoading() -> { showLoading() }
                it.isSuccess() -> {
                    dismissLoading()
                    if (it.data?.isSuccess() == true) {
                        it.data?.response?.let { data ->
                            val commentId = data.result.toLong()
                            RxBus.getInstance().post(CommentUpdateEvent(commentId))
                            // The local state is flipped rather than read from the server: hasLike
                            // 0 becomes 1 with likeNum+1, any other value becomes 0 with
                            // likeNum-1, so 5 likes when unliked become 4.
                            if (topComment.id != commentId) {
                                // An id not among the loaded replies changes nothing, yet the list
                                // is still refreshed.
                                commentList.firstOrNull { item -> item.id == commentId }?.also { entity ->
                                    if (entity.hasLike == 0) {
                                        entity.hasLike = 1
                                        entity.likeNum = entity.likeNum + 1
                                    } else {
                                        entity.hasLike = 0
                                        entity.likeNum = entity.likeNum - 1
                                    }
                                }
                                commentListAdapter.notifyDataSetChanged()
                            } else {
                                if (topComment.hasLike == 0) {
                                    topComment.hasLike = 1
                                    topComment.likeNum = topComment.likeNum + 1
                                } else {
                                    topComment.hasLike = 0
                                    topComment.likeNum = topComment.likeNum - 1
                                }
                                topCommentAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
                it.isError() -> { dismissLoading() }
            }
        }
        // 任务完成结果
        getTaskCenterViewModel().taskCompleteResult.observe(this) {
            when {
                it.isLoading() -> { showLoading() }
                it.isSuccess() -> {
                    dismissLoading()
                    // A success state must carry data; a null here throws.
                    val data = it.data!!
                    if (data.isSuccess()) {
                        data.response?.result?.let { result ->
                            val isCompleted = (result.isDone == 0 || result.isDone == 1) && result.taskCode == "TEXT_COMMENT"
                            if (isCompleted) {
                                saveTaskCompletion()
                                showPointsToast(result.point)
                            }
                        }
                    }
                }
                it.isError() -> { dismissLoading() }
            }
        }
    }

    private fun saveTaskCompletion() {
        // Key and format must match those read in tryCompleteCommentTask, or the daily comparison
        // never matches.
        val today = DateUtils.formatNow("yyyy-MM-dd")
        SpUtils.putString("TEXT_COMMENT", today)
    }

    /**
     * 设置点击事件
     */
    private fun setClickListeners() {
        binding.clBottomBar.setOnClickListener(this)
        binding.ivCommentReplyListBack.setOnClickListener(this)
    }

    /**
     * 展示金币奖励提示
     */
    private fun showPointsToast(points: Int) {
        CoinRewardDialog.showCoinRewardWithText(this, "金币奖励 +$points")
    }

    /**
     * 显示回复弹窗
     */
    private fun showReplyDialog(commentEntity: CommentEntity? = null) {
        // Each call builds a new bottom sheet; replyContent outlives the dialog, so an unsent
        // draft reappears on reopening, and it is cleared before each send.
        val commentDialog = BottomSheetDialog(this, R.style.BottomDialogWithEditTextStyle)
        val commentBinding = LayoutContentCommentBinding.inflate(LayoutInflater.from(this))
        commentBinding.commentInput.maxLines = 4
        // Enter on key-down sends and closes the dialog; returning true consumes the key so no
        // newline is inserted.
        commentBinding.commentInput.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyEvent.keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_DOWN) {
                replyContent = ""
                sendReply(commentBinding.commentInput.text.toString(), commentEntity)
                commentDialog.dismiss(); true
            } else false
        }
        commentBinding.submitButton.setOnClickListener {
            replyContent = ""
            sendReply(commentBinding.commentInput.text.toString(), commentEntity)
            commentDialog.dismiss()
        }
        // The watcher is added before setText so that restoring a draft also styles the submit
        // button and refreshes replyContent.
        commentBinding.commentInput.addTextChangedListener(ReplyTextWatcher(commentBinding, this))
        commentBinding.commentInput.setText(replyContent, TextView.BufferType.EDITABLE)
        // The hint names the user being replied to only when no draft is shown.
        if (commentEntity != null && TextUtils.isEmpty(replyContent)) {
            commentBinding.commentInput.hint = "回复${commentEntity.userNick}："
        }
        commentDialog.setContentView(commentBinding.root)
        // The sheet cannot be dragged away, so it closes only by sending or through the keyboard
        // check below.
        commentDialog.behavior.isHideable = false
        commentDialog.show()
        showSoftKeyboard(commentBinding.commentInput)
        // 监听键盘隐藏
        var isKeyboardOpened = false
        var minHeightDiff = 0
        // The first non-zero difference between root height and visible frame becomes the
        // baseline; a larger difference marks the keyboard as open, and returning to the baseline
        // afterwards closes the dialog. For example, a baseline of 120 that rises to 900 and falls
        // back to 120 dismisses the sheet when the keyboard is hidden.
        commentBinding.commentInput.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            commentBinding.commentInput.rootView.getWindowVisibleDisplayFrame(rect)
            val heightDiff = commentBinding.commentInput.rootView.height - rect.height()
            if (minHeightDiff == 0) minHeightDiff = heightDiff
            if (heightDiff > minHeightDiff && !isKeyboardOpened) {
                isKeyboardOpened = true
            } else if (heightDiff == minHeightDiff && isKeyboardOpened) {
                isKeyboardOpened = false
                commentDialog.dismiss()
            }
        }
    }

    /**
     * 显示举报弹窗
     */
    private fun showReportDialog(comment: CommentEntity) {
        // Reporting does not check login here, unlike replying and liking.
        ReportItemListDialogFragment.newInstance(comment).show(supportFragmentManager, "report_dialog")
    }

    /**
     * 显示软键盘
     */
    private fun showSoftKeyboard(editText: View) {
        // The keyboard is shown only if the view actually takes focus; SHOW_IMPLICIT lets the
        // system decline the request.
        if (editText.requestFocus()) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * 发送回复
     */
    private fun sendReply(content: String, parent: CommentEntity? = null) {
        // Empty text is dropped silently. parentFirstId uses the parent's firstId, falling back to
        // the parent's own id when firstId is null; with no parent, both ids are null.
        if (TextUtils.isEmpty(content)) return
        val parentFirstId = parent?.firstId ?: parent?.id
        val replyId = parent?.id
        getCommentViewModel().submitComment(
            AppPrefs.getUserId(),
            AppPrefs.getNick(),
            AppPrefs.getUserAvatar(),
            content,
            topComment.contentId,
            topComment.contentTitle,
            topComment.contentType,
            replyId,
            parentFirstId,
            topComment.contentCoverImg
        )
        // 收起软键盘
        CommonUtils.hideKeyboard(this)
    }

    /**
     * 点赞评论
     */
    private fun likeComment(item: CommentEntity) {
        // The outcome arrives through getPraiseResultLiveData, which flips the local like state.
        getCommentViewModel().updateCommentPraiseState(AppPrefs.getUserId(), AppPrefs.getNick(), AppPrefs.getUserAvatar(), item.id)
    }

    /**
     * 打开登录页面
     */
    private fun openLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
    }

    /**
     * Besides the activity's own views, this handles row views from the adapters (praise, reply
     * root, popup), whose tag must hold a CommentEntity or the cast throws.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.cl_comment_reply_list_bottom_bar -> {
                // The isInitialized check covers taps made before the top comment has loaded.
                if (TextUtils.isEmpty(AppPrefs.getToken())) openLogin() else if (::topComment.isInitialized) showReplyDialog(topComment)
            }
            R.id.iv_comment_reply_list_back -> finish()
            R.id.tv_item_comment_reply_header_praise, R.id.tv_item_comment_reply_praise -> {
                if (TextUtils.isEmpty(AppPrefs.getToken())) openLogin() else {
                    val entity = v.tag as CommentEntity
                    likeComment(entity)
                }
            }
            R.id.cl_item_comment_reply_root -> {
                val entity = v.tag as CommentEntity
                if (TextUtils.isEmpty(AppPrefs.getToken())) openLogin() else showReplyDialog(entity)
            }
            R.id.view_popup_text -> {
                showReportDialog(v.tag as CommentEntity)
            }
        }
    }

    /**
     * Keeps the submit button's style in step with whether the input is empty and mirrors the text
     * into the activity's replyContent draft.
     */
    class ReplyTextWatcher(
        private val binding: LayoutContentCommentBinding,
        private val activity: CommentReplyListActivity,
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Empty input greys out the button and clears the draft; any text turns it red with
            // white text and stores the text as the draft.
            if (TextUtils.isEmpty(s)) {
                binding.submitButton.setBackgroundResource(R.drawable.shape_gray_f5_14_corner)
                binding.submitButton.setTextColor(
                    ResourcesCompat.getColor(
                        activity.resources,
                        R.color.gray_BA,
                        null
                    )
                )
                activity.replyContent = ""
            } else {
                activity.replyContent = s.toString()
                binding.submitButton.setBackgroundResource(R.drawable.shape_red_14_corner)
                binding.submitButton.setTextColor(
                    Color.WHITE
                )
            }
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }
}
