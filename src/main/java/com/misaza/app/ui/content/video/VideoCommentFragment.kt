/*
 * Shows the paged comment list for one video content item and handles liking, reporting, opening
 * reply lists and posting comments or replies. The list is only built when the activity-scoped
 * content LiveData delivers a result: resetAndLoad then creates fresh adapters and asks
 * CommentReplyListViewModel for page 1, and each later page is requested when the footer scrolls
 * into view. Results from the list, submit and praise LiveData, plus CommentUpdateEvent from
 * RxBus, all change the shared commentList in place and then notify CommentListAdapter. Because
 * commentList and both adapters are lateinit, setupCommentList has to run before any handler reads
 * them, and the page, hasNextPage and loading fields decide whether another page may be requested.
 */
package com.misaza.app.ui.content.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.misaza.app.R
import com.misaza.app.config.AppPrefs
import com.misaza.app.databinding.LayoutContentCommentBinding
import com.misaza.app.login.LoginActivity
import com.misaza.app.rxbus.CommentUpdateEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.ui.base.BaseFragmentKt
import com.misaza.app.ui.comment.CommentReplyListActivity
import com.misaza.app.ui.comment.CommentReplyListViewModel
import com.misaza.app.ui.comment.adapter.CommentListAdapter
import com.misaza.app.ui.comment.fragment.ReportItemListDialogFragment
import com.misaza.app.ui.common.FooterAdapter
import com.misaza.app.ui.content.VideoContentViewModel
import com.misaza.app.ui.task.TaskCenterViewModel
import com.misaza.app.util.CommonUtils
import com.misaza.app.widget.CoinRewardDialog
import com.misaza.datalibrary.data.entity.FindContentEntity
import com.misaza.datalibrary.data.reponse.CommentEntity

import io.reactivex.disposables.CompositeDisposable

import kotlin.jvm.JvmStatic

/**
 * 评论详情
 */
class VideoCommentFragment : BaseFragmentKt() {


    /**
     * Starts at 0 and is filled from the "mId" argument in onCreate. resetAndLoad later replaces
     * it with the loaded content's id, which is then used for list requests and task rewards.
     */
    private var contentId: Int = 0
    /**
     * Set while the list request reports loading and cleared on success or error, so scrolling
     * does not start a second page request while one is still running.
     */
    private var loading = false
    /**
     * The same list instance is handed to CommentListAdapter, so any change made here must be
     * followed by a notify call on that adapter.
     */
    private lateinit var commentList: MutableList<CommentEntity>
    private lateinit var commentListAdapter: CommentListAdapter
    private lateinit var footerAdapter: FooterAdapter
    /**
     * Inflated from a ViewStub on the first first-page error only, and reused after that.
     */
    private var emptyView: View? = null
    /**
     * Stays null until the content LiveData succeeds; sendComment submits nothing while it is
     * null.
     */
    private var content: FindContentEntity.Result? = null

    private val videoContentViewModel: VideoContentViewModel by activityViewModels()
    private val commentReplyListViewModel: CommentReplyListViewModel by activityViewModels()
    private val taskCenterViewModel: TaskCenterViewModel by activityViewModels()

    // 分页相关
    private var page = 1
    private val pageSize = 10
    private var hasNextPage = true

    private var disposables = CompositeDisposable()

    companion object {
        @JvmStatic
        fun newInstance(contentId: Int): VideoCommentFragment {
            return VideoCommentFragment().apply {
                arguments = Bundle().apply {
                    putInt("mId", contentId)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, contentId stays 0 until content arrives.
        arguments?.let { contentId = it.getInt("mId") }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_video_comment, container, false)
    }


    override fun onDestroy() {
        super.onDestroy()
        // onDestroyView only clears the container, so a recreated view can still add
        // subscriptions; dispose here makes the container unusable for good.
        disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModels()
        subscribeRxEvents()
        // Type 1 is sent when the view is created, while a successful comment submission sends the
        // default type 0.
        rewardTaskIfLoggedIn(1)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }


    // --------------- 数据加载 ----------------
    private fun loadComments() {
        // Once the last page has loaded, hasNextPage is false and scrolling requests nothing more.
        if (hasNextPage) {
            commentReplyListViewModel.getCommentListData(
                userId = AppPrefs.getUserId(),
                optUserId = 0,
                contentId = contentId,
                firstId = 0,
                pageNo = page,
                pageSize = pageSize
            )
        }
    }

    /**
     * Each call replaces the list and both adapters, so resetAndLoad throws away every comment
     * shown before.
     */
    private fun setupCommentList() {
        // 初始化CommentListAdapter
        commentList = mutableListOf()
        commentListAdapter = CommentListAdapter(commentList, itemClickListener)
        footerAdapter = FooterAdapter()
        // The footer comes after the comments, so its adapter position equals commentList.size.
        val concatAdapter = ConcatAdapter(commentListAdapter, footerAdapter)

        val listVideoComment = requireView().findViewById<RecyclerView>(R.id.list_video_comment)
        listVideoComment.adapter = concatAdapter
        // 设置滚动监听
        listVideoComment.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    if (!loading) {
                        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                        // With 10 comments at positions 0–9, the footer sits at position 10, so
                        // the next page loads only once the footer is the last visible item.
                        if (lastVisibleItem == commentList.size) {
                            loadComments()
                        }
                    }
                }
            }
        })


    }


    // --------------- 事件处理 ----------------
    private fun rewardTaskIfLoggedIn(type: Int = 0) {
        if (isLoggedIn()) submitTaskReward("TEXT_COMMENT", type)

    }

    private fun isLoggedIn(): Boolean {
        // The user counts as logged in whenever a non-empty token is stored.
        return TextUtils.isEmpty(AppPrefs.getToken()).not()
    }


    private fun submitTaskReward(taskCode: String, type: Int) {
        val token = AppPrefs.getToken()
        // The reward request identifies the content by contentId converted to a string.
        taskCenterViewModel.postTaskCompleted(token, taskCode, contentId.toString(), type)
    }


    // --------------- ViewModel观察 ----------------
    private fun observeViewModels() {
        // 观察评论列表数据
        commentReplyListViewModel.getCommentListLiveData().observe(viewLifecycleOwner) { state ->
            when {
                state.isLoading() -> {
                    // 显示加载状态
                    loading = true

                }

                state.isSuccess() -> {
                    // 隐藏加载状态
                    loading = false

                    // 处理评论列表数据
                    val newComments = state.data?.response?.result
                    newComments?.let {
                        // The observer is tied to the view, so the last page can be delivered
                        // again. A page whose items are all already present is not appended a
                        // second time.
                        if (!commentList.containsAll(newComments)) {
                            val startPosition = commentList.size
                            commentList.addAll(newComments)
                            commentListAdapter.notifyItemRangeInserted(
                                startPosition,
                                newComments.size
                            )
                        }

                    }
                    // This check runs before page is updated below, so it only applies to the
                    // result of the first page.
                    if (page == 1) {
                        emptyView?.visibility = View.GONE
                    }
                    // 更新分页信息
                    state.data?.pageInfo?.let {
                        // The footer keeps showing its loading state while more pages remain. page
                        // then moves to the server's nextPage, for example 1 to 2.
                        hasNextPage = it.hasNextPage
                        page = it.nextPage
                        footerAdapter.setLoading(hasNextPage)
                    }
                }

                state.isError() -> {
                    // 隐藏加载状态
                    loading = false
                    // Only a failed first page shows the empty view; a failure on a later page
                    // keeps the comments already shown.
                    if (page == 1) {
                        if (emptyView == null) {
                            emptyView =
                                requireView().findViewById<ViewStub>(R.id.vs_video_empty_comment)
                                    .inflate()
                        }
                        emptyView?.visibility = View.VISIBLE
                    }

                }
            }
        }

        // 观察提交评论结果
        commentReplyListViewModel.getSubmitCommentLiveData().observe(viewLifecycleOwner) { state ->
            when {
                state.isLoading() -> showLoading()
                state.isSuccess() -> {
                    dismissLoading()
                    val isSuccess = state.data?.isSuccess() == true
                    if (isSuccess) {
                        // 成功提交评论，更新评论列表
                        val result = state.data?.response?.result
                        result?.let {
                            // Posting into an empty list hides the empty view so the new item can
                            // be seen.
                            if (commentList.isEmpty()) {
                                emptyView?.visibility = View.GONE
                            }
                            // 找到对应的位置
                            if (result.firstId == null) {
                                commentList.add(0, result)
                                commentListAdapter.notifyItemInserted(0)
                            } else {
                                for (item in commentList) {
                                    if (item.id == result.firstId) {
                                        if (item.replyNum == null || item.replyNum == 0) {
                                            item.replyNum = 1
                                        } else {
                                            item.replyNum = item.replyNum!! + 1
                                        }
                                    }
                                }
                                commentListAdapter.notifyDataSetChanged()
                            }

                            // Scrolls to the top so that a newly inserted top-level comment is
                            // visible.
                            requireView().findViewById<RecyclerView>(R.id.list_video_comment)
                                .scrollToPosition(0)
                        }
                        // Runs for every successful submission, even when the response carries no
                        // result body.
                        videoContentViewModel.incrementCounter()
                        rewardTaskIfLoggedIn()

                    } else {
                        // When the server rejects a submission, its header message is shown as a
                        // toast.
                        state.data?.responseHeader?.message?.let { showToast(it) }
                    }
                }

                state.isError() -> {
                    dismissLoading()
                    showToast(getString(R.string.msg_server_error))
                }
            }
        }

        // 观察点赞结果
        commentReplyListViewModel.getPraiseResultLiveData().observe(viewLifecycleOwner) { state ->
            when {
                state.isLoading() -> showLoading()
                state.isSuccess() -> {
                    dismissLoading()
                    if (state.data?.isSuccess() == true) {
                        state.data?.response?.result?.let { result ->

                            val id = result.toLong()
                            commentList.forEach { item ->
                                if (item.id == id) {
                                    // 取反当前点赞状态
                                    if (item.hasLike == 0) {
                                        // Toggles the like: hasLike 0 becomes 1 and likeNum goes
                                        // from 5 to 6, and any other hasLike value becomes 0 with
                                        // likeNum going down by one.
                                        item.hasLike = 1
                                        item.likeNum += 1
                                    } else {
                                        item.hasLike = 0
                                        item.likeNum -= 1
                                    }
                                    val index = commentList.indexOf(item)
                                    commentListAdapter.notifyItemChanged(index)
                                    // Leaves the observer after the first matching comment, so
                                    // only one row is updated.
                                    return@observe

                                }
                            }
                        }
                    }
                }

                state.isError() -> {
                    dismissLoading()
                }
            }
        }

        // Every successful content state, including the one LiveData delivers again when the view
        // is recreated, reloads the comments from page 1.
        videoContentViewModel.getContentLiveData().observe(viewLifecycleOwner) { state ->
            when {
                state.isSuccess() -> {

                    if (state.data?.response?.result != null) {
                        content = state.data?.response?.result
                        content?.let {
                            resetAndLoad(it.id)
                        }

                    }
                }

                state.isError() -> {

                }
            }
        }

    }

    private fun navigateToLogin() {
        startActivity(Intent(requireContext(), LoginActivity::class.java))
    }

    /**
     * Resets paging before the adapters are rebuilt, so loadComments requests page 1 for the new
     * id.
     */
    private fun resetAndLoad(contentId: Int) {
        this.contentId = contentId
        page = 1
        hasNextPage = true
        setupCommentList()
        loadComments()
    }

    // --------------- Rx事件处理 ----------------
    private fun subscribeRxEvents() {
        // The subscription stays alive until onDestroyView.
        disposables.add(
            RxBus.getInstance().observeType(CommentUpdateEvent::class.java)
                .subscribe({ event ->
                    // 更新特定评论点赞状态
                    for (item in commentList) {
                        // Uses the same toggle rule as the praise result, stops at the first
                        // match, and refreshes the whole adapter even when no comment matched.
                        if (item.id == event.commentId) {
                            if (item.hasLike == 0){
                                item.hasLike = 1
                                item.likeNum += 1
                            } else {
                                item.hasLike = 0
                                item.likeNum -= 1
                            }
                            break
                        }
                    }
                    commentListAdapter.notifyDataSetChanged()
                }, { error ->
                    error.printStackTrace()
                })
        )
    }


    private fun showCoinReward(coins: Int) {
        CoinRewardDialog.showCoinRewardWithText(
            requireContext(),
            "金币奖励 +$coins"
        )
    }

    /**
     * Every branch casts v.tag to CommentEntity, so the adapter must tag each clickable view with
     * its comment.
     */
    val itemClickListener = View.OnClickListener { v ->
        when (v.id) {
            // Tapping the row and tapping the show-all-replies control both open the reply list
            // for the same comment id.
            R.id.cl_item_comment_root -> {
                val commentData = v.tag as CommentEntity
                CommentReplyListActivity.start(requireContext(), commentData.id)
            }

            R.id.view_popup_text -> {
                val commentData = v.tag as CommentEntity
                showReportDialog(commentData)
            }

            R.id.tv_item_comment_praise -> {
                val commentData = v.tag as CommentEntity
                // 点赞评论
                praiseComment(commentData)
            }

            R.id.tv_item_comment_show_all_reply -> {
                val commentData = v.tag as CommentEntity
                CommentReplyListActivity.start(requireContext(), commentData.id)
            }
        }
    }

    /**
     * 提交评论
     *
     * @param entity 评论对象
     */
    private fun showCommentInput(entity: CommentEntity? = null) {


        // 使用BottomSheetDialog展示评论输入框
        val commentDialog = BottomSheetDialog(requireContext(), R.style.BottomDialogWithEditTextStyle)
        val commentBinding =
            LayoutContentCommentBinding.inflate(LayoutInflater.from(requireContext()))
        commentBinding.commentInput.setOnKeyListener { _, _, event ->
            when {
                // Only the Enter key-down event sends the text and closes the dialog. Returning
                // false for other keys lets normal typing continue, and empty text still closes
                // the dialog because sendComment simply ignores it.
                event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN -> {
                    val comment = commentBinding.commentInput.text.toString()
                    sendComment(comment, entity)
                    commentDialog.dismiss()
                    true
                }

                else -> {
                    false
                }
            }
        }

        commentBinding.submitButton.setOnClickListener {
            val comment = commentBinding.commentInput.text.toString()
            sendComment(comment, entity)
            commentDialog.dismiss()
        }


        // 监听文本变化
        commentBinding.commentInput.addTextChangedListener(
            CommentInputWatcher(
                commentBinding,
                this
            )
        )

        // 设置输入框提示
        entity?.apply {
            commentBinding.commentInput.hint = "回复$userNick："
        }

        commentDialog.setContentView(commentBinding.root)

        // 配置对话框
        commentDialog.window?.apply {
            // Removes the dim and makes the window and bottom-sheet backgrounds transparent, so
            // only the input layout itself is drawn.
            attributes.dimAmount = 0f
            setBackgroundDrawableResource(android.R.color.transparent)
            findViewById<android.view.View>(
                com.misaza.app.R.id.design_bottom_sheet
            ).setBackgroundResource(android.R.color.transparent)
        }
        commentDialog.show()
        // 显示键盘
        showKeyboard(commentBinding.commentInput)


        // The first measured gap becomes the baseline. For example, with a root height of 2340 and
        // a visible frame of 2214, the baseline is 126. When the keyboard shrinks the frame to
        // 1300, the gap is 1040, which is larger, so the keyboard is marked open. Returning to
        // exactly 126 marks it closed and dismisses the dialog.
        var minHeightDiff = 0
        var isKeyboardOpened = false

        commentBinding.commentInput.viewTreeObserver.addOnGlobalLayoutListener {
            val r = android.graphics.Rect()
            commentBinding.commentInput.rootView.getWindowVisibleDisplayFrame(r)
            val screenHeight = commentBinding.commentInput.rootView.height
            val keypadHeight = screenHeight - r.height()

            // A first gap of 0 leaves the baseline unset, so the next layout pass sets it instead.
            if (minHeightDiff == 0) {
                minHeightDiff = keypadHeight
            }

            if (keypadHeight > minHeightDiff) {
                // 键盘弹出
                if (!isKeyboardOpened) {
                    isKeyboardOpened = true
                }
            } else if (keypadHeight == minHeightDiff) {
                // 键盘收起
                if (isKeyboardOpened) {
                    isKeyboardOpened = false
                    commentDialog.dismiss()
                }
            }
        }


    }

    private fun showReportDialog(commentData: CommentEntity) {
        // Passes the whole comment to the report dialog, which is hosted by this fragment's child
        // FragmentManager.
        ReportItemListDialogFragment.newInstance(commentData)
            .show(childFragmentManager, "report_dialog")
    }

    private fun showKeyboard(commentInput: View) {
        // The keyboard is requested only when the input actually takes focus; the implicit flag
        // leaves the final decision to the input method.
        if (commentInput.requestFocus()) {
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(commentInput, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun sendComment(commentText: String, entity: CommentEntity? = null) {

        // Empty text is dropped silently, and a missing token sends the user to login before
        // anything is submitted.
        if (TextUtils.isEmpty(commentText)) {
            return
        }

        if (TextUtils.isEmpty(AppPrefs.getToken())) {
            navigateToLogin()
            return
        }
        content?.let {
            // Replying to top-level comment 42 (firstId null) gives firstId 42 and parentId 42.
            // Replying to reply 57 under 42 gives firstId 42 and parentId 57. A new comment gives
            // null for both.
            val firstId = if (entity == null)
                null
            else
                entity.firstId ?: entity.id
            val parentId = entity?.id

            commentReplyListViewModel.submitComment(
                AppPrefs.getUserId(),
                AppPrefs.getNick(),
                AppPrefs.getUserAvatar(),
                commentText,
                it.id,
                it.title,
                it.contentType,
                parentId,
                firstId,
                it.coverUrl
            )
        }
        // The keyboard is hidden even when content is still null and nothing was submitted.
        CommonUtils.hideKeyboard(requireActivity())
    }

    private fun praiseComment(entity: CommentEntity) {
        // Liking requires a stored token; without one, the user is sent to login and no request is
        // made.
        if (TextUtils.isEmpty(AppPrefs.getToken())) {
            navigateToLogin()
            return
        }
        commentReplyListViewModel.updateCommentPraiseState(
            AppPrefs.getUserId(),
            AppPrefs.getNick(),
            AppPrefs.getUserAvatar(),
            entity.id
        )
    }
}
