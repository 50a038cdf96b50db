/*
 * Shows and pages through the comments of one content item and lets the user like, report, reply
 * to and post comments. Paging requests, posting and likes all go through the activity-scoped
 * CommentReplyListViewModel. The results come back through three LiveData observers, which update
 * the shared commentList and notify the adapter. The scroll listener and the observers share the
 * loading, page and hasNextPage fields, so paging stops while a request is in flight or when the
 * server reports no further page. Like toggles posted on RxBus are applied to the same list, and
 * that subscription is cleared with the view.
 */
package com.misaza.app.ui.content

import android.content.Context
import android.content.Intent
import android.graphics.Rect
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
import com.misaza.app.ui.task.TaskCenterViewModel
import com.misaza.app.util.CommonUtils
import com.misaza.app.widget.CoinRewardDialog
import com.misaza.datalibrary.data.entity.FindContentEntity
import com.misaza.datalibrary.data.reponse.CommentEntity
import io.reactivex.disposables.CompositeDisposable
import kotlin.jvm.JvmStatic

class FindViewPictureCommentFragment : BaseFragmentKt() {
    /**
     * Taken from the "mId" argument in onCreate and sent with every list request and task report.
     */
    private var contentId: Int = 0
    /**
     * Set by the list observer and read by the scroll listener, so a second page is not requested
     * while one is loading.
     */
    private var loading: Boolean = false
    private lateinit var commentList: MutableList<CommentEntity>
    private lateinit var commentListAdapter: CommentListAdapter
    private lateinit var footerAdapter: FooterAdapter
    private var emptyView: View? = null
    private var content: FindContentEntity.Result? = null
    /**
     * Next page to request, starting at 1; replaced by the server's nextPage after each successful
     * load.
     */
    private var page: Int = 1
    private val pageSize: Int = 10
    private var hasNextPage: Boolean = true
    private val videoViewModel: VideoContentViewModel by activityViewModels()
    private val commentReplyViewModel: CommentReplyListViewModel by activityViewModels()
    private val taskCenterViewModel: TaskCenterViewModel by activityViewModels()
    /**
     * Depends on the adapter storing the row's CommentEntity in each clickable view's tag; the
     * casts fail if that tag holds anything else.
     */
    val itemClickListener: View.OnClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.cl_item_comment_root, R.id.tv_item_comment_show_all_reply -> {
                val commentEntity = view.tag as CommentEntity
                CommentReplyListActivity.Launcher.start(
                    requireContext(),
                    commentEntity.id
                )
            }

            R.id.tv_item_comment_praise -> {
                val commentEntity = view.tag as CommentEntity
                likeComment(commentEntity)
            }

            R.id.view_popup_text -> {
                val commentEntity = view.tag as CommentEntity
                showReportDialog(commentEntity)
            }
        }
    }
    private val disposables = CompositeDisposable()

    /**
     * A non-empty stored token is treated as being signed in.
     */
    private fun hasToken(): Boolean = !TextUtils.isEmpty(AppPrefs.getToken())

    private fun submitTaskProgress(taskCode: String, addNum: Int) {
        taskCenterViewModel.postTaskCompleted(
            AppPrefs.getToken(),
            taskCode,
            contentId.toString(), addNum
        )
    }

    /**
     * Builds a fresh list and adapters on every call, so a reload drops earlier rows. It needs the
     * fragment's view, so it can only run from onViewCreated onward.
     */
    private fun setupAdapters() {
        commentList = mutableListOf()
        commentListAdapter = CommentListAdapter(commentList, itemClickListener)
        footerAdapter = FooterAdapter()
        // The footer sits after the comments, so its position in the combined adapter equals
        // commentList.size.
        val concatAdapter = ConcatAdapter(commentListAdapter, footerAdapter)
        requireView().findViewById<RecyclerView>(R.id.list_picture_comment).adapter = concatAdapter

        requireView().findViewById<RecyclerView>(R.id.list_picture_comment)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading) {
                        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                        // Loads the next page only when the footer row is the last visible item.
                        // For example, with 10 comments the footer is at position 10, and idling
                        // there triggers a request.
                        if (lastVisibleItemPosition == commentList.size) {
                            loadComments()
                        }
                    }
                }
            })
    }

    /**
     * Does nothing once hasNextPage is false; the result arrives through the comment list
     * observer, not as a return value.
     */
    private fun loadComments() {
        if (hasNextPage) {
            commentReplyViewModel.getCommentListData(
                userId = AppPrefs.getUserId(),
                optUserId = 0,
                contentId = contentId,
                firstId = 0L,
                pageNo = page,
                pageSize = pageSize
            )
        }
    }

    private fun observeViewModels() {
        // These observers are bound to the view lifecycle, so they are removed with this
        // fragment's view.
        commentReplyViewModel.getCommentListLiveData().observe(viewLifecycleOwner) { state ->
            if (state.isLoading) {
                loading = true
            } else if (state.isSuccess) {
                loading = false
                // Skips a batch whose items are all already in the list, such as the last value
                // sent again to a new observer. An empty batch is skipped too, because containsAll
                // of an empty list is true.
                state.data?.response?.result?.takeIf { !commentList.containsAll(it) }?.let {
                    val start = commentList.size
                    commentList.addAll(it)
                    commentListAdapter.notifyItemRangeInserted(start, it.size)
                }
                // This checks page before it is advanced below, so it is true only for the first
                // page's response.
                if (page == 1) {
                    emptyView?.visibility = View.GONE
                }
                state.data?.pageInfo?.let {
                    hasNextPage = it.hasNextPage
                    page = it.nextPage
                    // The footer keeps its loading state only while more pages exist.
                    footerAdapter.setLoading(hasNextPage)
                }
            } else if (state.isError) {
                loading = false
                if (page == 1) {
                    // A ViewStub can be inflated only once, so the inflated view is kept and
                    // reused on later first-page errors.
                    if (emptyView == null) {
                        emptyView = requireView().findViewById<ViewStub>(R.id.vs_picture_empty_comment).inflate()
                    }
                    emptyView?.visibility = View.VISIBLE
                }
            }
        }

        commentReplyViewModel.getSubmitCommentLiveData().observe(viewLifecycleOwner) { state ->
            if (state.isLoading) {
                showLoading()
            } else if (state.isSuccess) {
                dismissLoading()
                if (state.data?.isSuccess() == true) {
                    state.data?.response?.result?.let { submitCommentResponse ->
                        if (commentList.isEmpty()) {
                            emptyView?.visibility = View.GONE
                        }
                        // A null firstId means a new top-level comment, which goes to the top of
                        // the list. Otherwise it is a reply, and only its parent's reply count
                        // changes.
                        if (submitCommentResponse.firstId == null) {
                            commentList.add(0, submitCommentResponse)
                            commentListAdapter.notifyItemInserted(0)
                        } else {
                            for (commentEntity in commentList) {
                                if (commentEntity.id == submitCommentResponse.firstId) {
                                    // A missing or zero count becomes 1, and any other count goes
                                    // up by one, so 3 becomes 4.
                                    commentEntity.replyNum = if (commentEntity.replyNum != null && commentEntity.replyNum != 0) {
                                        commentEntity.replyNum!! + 1
                                    } else {
                                        1
                                    }
                                }
                            }
                            commentListAdapter.notifyDataSetChanged()
                        }
                        requireView().findViewById<RecyclerView>(R.id.list_picture_comment).scrollToPosition(0)
                    }
                    // These run for every successful submission, even when the response carries no
                    // comment entity.
                    videoViewModel.incrementCounter()
                    reportCommentTask()
                } else {
                    state.data?.responseHeader?.message?.let { showToast(it) }
                }
            } else if (state.isError) {
                dismissLoading()
                showToast(getString(R.string.msg_server_error))
            }
        }

        commentReplyViewModel.getPraiseResultLiveData().observe(viewLifecycleOwner) { state ->
            if (state.isLoading) {
                showLoading()
            } else if (state.isSuccess) {
                dismissLoading()
                // The response result is the id of the toggled comment, converted to Long to match
                // CommentEntity.id.
                state.data?.takeIf { it.isSuccess() }?.response?.result?.toLong()?.let { commentId ->
                    for ((index, commentEntity) in commentList.withIndex()) {
                        if (commentEntity.id == commentId) {
                            // Flips the local like state instead of reloading it. For example,
                            // hasLike 0 with likeNum 5 becomes hasLike 1 with likeNum 6, and
                            // toggling again restores 0 and 5.
                            if (commentEntity.hasLike == 0) {
                                commentEntity.hasLike = 1
                                commentEntity.likeNum += 1
                            } else {
                                commentEntity.hasLike = 0
                                commentEntity.likeNum -= 1
                            }
                            commentListAdapter.notifyItemChanged(index)
                            break
                        }
                    }
                }
            } else if (state.isError) {
                dismissLoading()
            }
        }
    }

    private fun navigateToLogin() {
        startActivity(Intent(requireContext(), LoginActivity::class.java))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments set by create keep this id when the fragment is recreated.
        arguments?.let {
            contentId = it.getInt("mId")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_picture_comment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers and the RxBus subscription are attached before the first request. LiveData
        // calls the observers only once the view lifecycle has started, which comes after
        // setupAdapters has set the lateinit fields.
        observeViewModels()
        subscribeLikeEvents()
        reloadComments(contentId)
    }

    override fun onDestroyView() {
        // clear, not dispose, keeps the CompositeDisposable usable, so a recreated view can add
        // its subscription again.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Resets paging to the first page before rebuilding the adapters and requesting it.
     */
    private fun reloadComments(contentId: Int) {
        this.contentId = contentId
        page = 1
        hasNextPage = true
        setupAdapters()
        loadComments()
    }

    private fun subscribeLikeEvents() {
        // Applies a like toggle to the matching comment with the same flip as the praise observer,
        // then redraws the whole list even when no comment matched.
        disposables.add(RxBus.getInstance().observeType(CommentUpdateEvent::class.java)
            .subscribe({ event ->
                for (commentEntity in commentList) {
                    if (commentEntity.id == event.commentId) {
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
                commentListAdapter.notifyDataSetChanged()
            }, { throwable -> throwable.printStackTrace() })
        )
    }

    private fun showCoinReward(rewardAmount: Int) {
        // Appends the amount to a fixed label shown in the coin reward dialog.
        CoinRewardDialog.showCoinRewardWithText(requireContext(), "金币奖励 +$rewardAmount")
    }

    /**
     * Opens a bottom sheet for a new comment, or for a reply when replyComment is given. Both the
     * Enter key and the submit button send the text and close the sheet.
     */
    private fun showCommentInputDialog(replyComment: CommentEntity? = null) {
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomDialogWithEditTextStyle)
        val binding = LayoutContentCommentBinding.inflate(LayoutInflater.from(requireContext()))

        binding.commentInput.setOnKeyListener { _, keyCode, event ->
            if (event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                sendComment(binding.commentInput.text.toString(), replyComment)
                dialog.dismiss()
                true
            } else {
                false
            }
        }

        binding.submitButton.setOnClickListener {
            sendComment(binding.commentInput.text.toString(), replyComment)
            dialog.dismiss()
        }
        binding.commentInput.addTextChangedListener(CommentTextWatcher(binding, this))
        // A reply's hint is built from the target's nickname.
        replyComment?.let { binding.commentInput.hint = "回复" + it.userNick + "：" }
        dialog.setContentView(binding.root)

        val window = dialog.window
        window?.let {
            val layoutParams = it.attributes
            // Removes the dim and clears the backgrounds of the window and of the bottom sheet
            // container, so only the inflated layout is drawn.
            layoutParams.dimAmount = 0.0f
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.findViewById<View>(com.misaza.app.R.id.design_bottom_sheet)
                .setBackgroundResource(android.R.color.transparent)
        }
        dialog.show()

        focusAndShowKeyboard(binding.commentInput)
        var isKeyboardOpened = false
        var initialHeightDifference = 0

        // Dismiss the dialog once the soft keyboard has been opened and closed again
        binding.commentInput.viewTreeObserver.addOnGlobalLayoutListener {
            val displayRect = Rect()
            binding.commentInput.rootView.getWindowVisibleDisplayFrame(displayRect)
            val heightDifference = binding.commentInput.rootView.height - displayRect.height()

            if (initialHeightDifference == 0) {
                initialHeightDifference = heightDifference
            }

            if (heightDifference > initialHeightDifference && !isKeyboardOpened) {
                isKeyboardOpened = true
            } else if (heightDifference == initialHeightDifference && isKeyboardOpened) {
                isKeyboardOpened = false
                dialog.dismiss()
            }
        }

    }

    private fun showReportDialog(commentEntity: CommentEntity) {
        val dialogFragment = ReportItemListDialogFragment.newInstance(commentEntity)
        dialogFragment.show(childFragmentManager, "report_dialog")
    }

    private fun sendComment(inputText: String, comment: CommentEntity? = null) {
        // Empty text is dropped, and a user without a token is sent to login instead.
        if (TextUtils.isEmpty(inputText)) return
        if (TextUtils.isEmpty(AppPrefs.getToken())) {
            navigateToLogin()
            return
        }

        // The request is sent only when content is non-null, and it takes the content's id, title,
        // type and cover from it.
        content?.let {
            // firstId is the thread's top-level comment: a top-level target's own id, or a reply's
            // firstId. replyId is the comment answered directly. Both are null when no comment
            // is given, which posts a top-level comment.
            val firstId = if (comment?.firstId == null) comment?.id else comment.firstId
            val replyId = comment?.id
            commentReplyViewModel.submitComment(
                userId = AppPrefs.getUserId(),
                userNick = AppPrefs.getNick(),
                userHeadImg = AppPrefs.getUserAvatar(),
                info = inputText,
                contentId = it.id,
                contentTitle = it.title,
                contentType = it.contentType,
                replyId = replyId,
                firstId = firstId,
                contentCoverImg = it.coverUrl
            )
        }

        // Runs whether or not a request was sent.
        CommonUtils.hideKeyboard(requireActivity())
    }

    private fun focusAndShowKeyboard(editText: View) {
        // The keyboard is requested only if the field actually took focus.
        if (editText.requestFocus()) {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun likeComment(commentEntity: CommentEntity) {
        if (TextUtils.isEmpty(AppPrefs.getToken())) {
            navigateToLogin()
            return
        }

        // Only sends the request; the local like state changes when the praise observer receives
        // the result.
        commentReplyViewModel.updateCommentPraiseState(
            userId = AppPrefs.getUserId(),
            userNick = AppPrefs.getNick(),
            userHeadImg = AppPrefs.getUserAvatar(),
            id = commentEntity.id
        )
    }

    private fun reportCommentTask() {
        if (hasToken()) {
            // Reports the comment task for this content with an addNum of 0, and only for
            // signed-in users.
            submitTaskProgress("TEXT_COMMENT", 0)
        }
    }


    companion object {

        /**
         * Stores the id under "mId", the key onCreate reads back.
         */
        @JvmStatic
        fun create(mId: Int): FindViewPictureCommentFragment {
            return FindViewPictureCommentFragment().apply {
                arguments = Bundle().apply {
                    putInt("mId", mId)
                }
            }
        }
    }

}
