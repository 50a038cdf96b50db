/*
 * Shows short videos as a vertical list that snaps one page at a time, and plays them through
 * VideoPlayerRecyclerView, with all data coming from the activity-scoped FindViewModel. An item
 * inserted by the content stream goes to the top, and further pages of six are requested with the
 * last loaded item's id as the anchor. Taps on an item reach itemListener along with a callback
 * from the adapter. The fragment stores that callback in followCallback or postCommentCallback and
 * invokes it when the matching view-model observer reports success. When scrolling stops, it
 * reports a view, announces the author and may load the next page. Playback pauses in onPause,
 * resumes in onResume and is released in onDestroyView.
 */
package com.misaza.app.ui.content.video

import android.animation.Animator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.misaza.app.R
import com.misaza.app.MisaZaApplication
import com.misaza.app.base.BaseFragment
import com.misaza.app.config.AppPrefs
import com.misaza.app.databinding.LayoutContentCommentBinding
import com.misaza.app.login.LoginActivity
import com.misaza.app.rxbus.CloseVideoEvent
import com.misaza.app.rxbus.CollectUpdateEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.ui.content.FindLabelInfoActivity
import com.misaza.app.ui.content.FindPictureCommentActivity
import com.misaza.app.ui.viewmodels.FindViewModel
import com.misaza.app.util.AppInfoUtils
import com.misaza.app.util.CommonUtils
import com.misaza.app.util.SimpleToast
import com.misaza.app.util.SpUtils
import com.misaza.app.util.ToastUtils
import com.misaza.app.widget.VideoPlayerRecyclerView
import com.misaza.datalibrary.data.entity.BaseEntity
import com.misaza.datalibrary.data.entity.FindContentEntity
import com.misaza.datalibrary.data.entity.StatisticItem
import com.misaza.datalibrary.http.RequestState
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.misaza.app.util.Base64Utils
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.fragment_video.*

class VideoPlayerFragment : BaseFragment() {

    // The custom player list, assigned in onViewCreated; the synthetic recyclerview property used
    // in onDestroyView and the content observer resolves to the same view id.
    private var recyclerView: VideoPlayerRecyclerView? = null
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: VideoRecyclerViewAdapter? = null
    // The starting content id from the "id" argument; loadMore also uses it as the paging anchor
    // while dataList is still empty.
    private var contentId: Int = 0
    // Set only by newInstance and never put into the arguments, so it is null on any instance
    // created another way, and the onAuthorChanged calls are then skipped.
    private var listener: OnVideoPageListener? = null
    // A snapshot of the author's follow state taken when the request is sent; the follow observer
    // derives the new flag from it rather than from the response.
    private var isFollowed = false
    private var coverView: ImageView? = null
    // A two-step end-of-list state: the first idle stop at the bottom with no next page only sets
    // it to 1, a second such stop shows the no-more toast, and stopping anywhere else resets it to
    // 0.
    private var noMoreState: Int = 0
    // Replaced on every follow tap, so only the latest pending follow action receives the result;
    // it is checked with isInitialized before use.
    private lateinit var followCallback: (Int) -> Unit
    // Invoked with 1 either by the posted-comment stream of FindPictureCommentActivity or by the
    // comment observer, whichever fires.
    private lateinit var postCommentCallback: (Int) -> Unit
    private var extraClickListener: View.OnClickListener? = null
    // True only between sendComment and the next comment success, so a value the shared view model
    // replays to a new observer is not treated as a fresh post.
    private var commentPending = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_video
    }

    // The player is released after the base teardown, each time the view is destroyed.
    override fun onDestroyView() {
        super.onDestroyView()
        recyclerview.releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        pausePlayer()
    }

    override fun onResume() {
        super.onResume()
        resumePlayer()
    }

    // Order matters here: views and the adapter are set up, then the observers are attached, and
    // only then is the first request sent.
    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)
        // A fragment without arguments fails at the !! here; arguments without the key give 0.
        contentId = arguments?.getInt("id", 0)!!
        coverView = root.findViewById(R.id.iv_detail_cover)
        coverView?.setOnClickListener { requireActivity().finish() }
        // The guide overlay appears until the stored flag is true. Only a tap on the animation or
        // the mask stores the flag; the animation ending by itself just hides the overlay.
        if (!SpUtils.getBoolean("shortVideoGuide", false)) {
            val guideAnimation = lottie_short_video_guide
            val mask = view_short_video_mask
            mask.visibility = View.VISIBLE
            guideAnimation.visibility = View.VISIBLE
            val listener = View.OnClickListener {
                guideAnimation.visibility = View.GONE
                mask.visibility = View.GONE
                SpUtils.putBoolean2("shortVideoGuide", true)
            }
            guideAnimation.setOnClickListener(listener)
            mask.setOnClickListener(listener)
            guideAnimation.playAnimation()
            // The repeat count is set right after play starts, so onAnimationEnd, which hides the
            // overlay, fires after the final repeat.
            guideAnimation.repeatCount = 3
            val count = Ref.IntRef()
            guideAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    count.element++
                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationStart(animation: Animator) = Unit

                override fun onAnimationEnd(animation: Animator) {
                    mask.visibility = View.GONE
                    guideAnimation.visibility = View.GONE
                }
            })
        } else {
            lottie_short_video_guide.visibility = View.GONE
            view_short_video_mask.visibility = View.GONE
        }
        //recyclerView
        recyclerView = root.findViewById(R.id.recyclerview)
        // A vertical LinearLayoutManager combined with the PagerSnapHelper below makes each idle
        // stop land on exactly one item, which the scroll listener reads as the current video.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView?.setLayoutManager(layoutManager)
        adapter = VideoRecyclerViewAdapter(dataList, itemListener)
        recyclerView?.setAdapter(adapter)
        snapHelper.attachToRecyclerView(recyclerView)
        // Each playback-finished signal from the player list produces a statistics report for the
        // item at the list's playPosition.
        recyclerView?.setVideoPlayProgressListener {
            reportPlayEnd("app-content-finish")
        }
        observeViewModels()
        // The page counter restarts at 1 each time the view is created.
        pageNum = 1
        loadVideoList()
        //recyclerView滚动监听
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Work happens only on SCROLL_STATE_IDLE, so the reports and the paging run once per
            // settled swipe and not on every scroll frame.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val lm = layoutManager
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lm != null) {
                    if (dataList.isNotEmpty()) {
                        // This returns -1 when no item is fully visible, and that case is skipped
                        // so dataList is never indexed with it.
                        val position = lm.findFirstCompletelyVisibleItemPosition()
                        if (position >= 0) {
                            listener?.onAuthorChanged(dataList.get(position).authorId)
                            viewModel.observeToken().postValue(dataList.get(position).authorUrl)
                            reportView(position)
                        }
                    }
                    //刷新加载
                    if (lm.findLastVisibleItemPosition() == lm.itemCount - 1) {
                        if (hasNextPage) {
                            loadMore()
                        } else {
                            // The check comes before the assignment, so arriving at the end the
                            // first time stays silent and only a repeated stop there shows the
                            // toast.
                            if (noMoreState == 1) {
                                showToast(getString(R.string.text_no_more))
                            }
                            if (noMoreState == 0) {
                                noMoreState = 1
                            }
                        }
                    } else {
                        noMoreState = 0
                    }
                }
            }
        })
        // A CloseVideoEvent with isClose set finishes the host activity; the subscription is
        // handed to the base class through addDisposable.
        addDisposable(
                RxBus.getInstance().observeType(CloseVideoEvent::class.java).subscribe(
                        { event: CloseVideoEvent -> handleCloseEvent(event) }
                ) { it.printStackTrace() }
        )
    }

    // Property initializers run when the fragment is constructed, so snapHelper, itemListener and
    // dataList already exist when onViewCreated uses them, even though they are declared below it.
    private val snapHelper = PagerSnapHelper()
    // Routes taps by view id. The item views carry their data in tag: a Result for most ids and a
    // LabelListBean for the tag name. The callback is how the adapter learns the outcome.
    private val itemListener = object : VideoItemActionListener {
        override fun onItemAction(view: View, callback: (Int) -> Unit) {
            when (view.id) {
                //评论输入框
                R.id.cl_video_list_item_edit_comment -> {
                    postCommentCallback = callback
                    val itemData = view.tag as FindContentEntity.Result
                    showCommentDialog(itemData)
                }
                // Goods, avatar and title taps go to the host's extraClickListener; if the host
                // never set one, these taps do nothing.
                R.id.tv_goods_state, R.id.goods_itemView, R.id.iv_video_list_item_avatar, R.id.tv_video_list_item_title -> {
                    extraClickListener?.onClick(view)
                }
                R.id.tv_tag_name -> {
                    //进入标签内容界面
                    val item = view.tag as FindContentEntity.LabelListBean
                    val findLabelIntent = Intent(activity, FindLabelInfoActivity::class.java)
                    findLabelIntent.putExtra("labelId", item.dataId)
                    startActivity(findLabelIntent)
                }
                //关注
                R.id.tv_video_list_item_follow -> {
                    val itemData = view.tag as FindContentEntity.Result
                    toggleFollow(itemData, callback)
                }
                R.id.tv_video_list_item_praise -> {
                    if (isLoggedIn()) {
                        val itemData = view.tag as FindContentEntity.Result
                        // Sends the opposite of the current like state: likeFlag 1 sends 0, and
                        // any other value sends 1.
                        likeContent(view, if (itemData.likeFlag == 1) 0 else 1, callback)
                    } else {
                        onNeedLogin()
                    }
                }
                R.id.tv_video_list_item_share -> showSharePopup(view, callback)
                R.id.tv_video_list_item_comment_count -> {
                    val itemData = view.tag as FindContentEntity.Result
                    // The callback is stored before the comment screen opens, so the
                    // posted-comment stream can update this item afterwards.
                    postCommentCallback = callback
                    FindPictureCommentActivity.start(requireActivity(), itemData.id, itemData.title, itemData.contentType, itemData.coverUrl)
                }
            }
        }

        /**
         * 跳转登录页
         */
        override fun onNeedLogin() {
            navigateToLogin()
        }
    }

    private val dataList = ArrayList<FindContentEntity.Result>()

    // Opens a full-screen share sheet anchored to the bottom of the fragment root. The background
    // drawable is set together with isOutsideTouchable so that touches outside the content can
    // dismiss it.
    private fun showSharePopup(view: View, callback: (Int) -> Unit) {
        val itemData = view.tag as FindContentEntity.Result
        val contentView = LayoutInflater.from(context).inflate(R.layout.popup_find_share_layout, null, false)
        val popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true

        val closeBtn = contentView.findViewById<TextView>(R.id.tv_close)
        val wechatBtn = contentView.findViewById<TextView>(R.id.tv_wechat)
        val friendBtn = contentView.findViewById<TextView>(R.id.tv_friend)
        val copyLinkBtn = contentView.findViewById<TextView>(R.id.tv_copy_link)

        wechatBtn.setOnClickListener {
            popupWindow.dismiss()
            // SHARE_MEDIA.WEIXIN shares to a WeChat chat, and WEIXIN_CIRCLE below shares to WeChat
            // Moments; both go through shareContent.
            shareContent(SHARE_MEDIA.WEIXIN, itemData, callback)
        }
        friendBtn.setOnClickListener {
            popupWindow.dismiss()
            shareContent(SHARE_MEDIA.WEIXIN_CIRCLE, itemData, callback)
        }
        copyLinkBtn.setOnClickListener {
            popupWindow.dismiss()
            val cmb = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the item's shareLink to the clipboard as plain text without a label, then
            // confirms with a toast.
            cmb.setPrimaryClip(ClipData.newPlainText(null, itemData.shareLink))
            if (cmb.hasPrimaryClip()) {
                cmb.primaryClip!!.getItemAt(0).text
            }
            SimpleToast.show("地址复制成功")
        }
        closeBtn.setOnClickListener {
            popupWindow.dismiss()
        }

        popupWindow.showAtLocation(fl_fragment_video_root, Gravity.BOTTOM, 0, 0)
    }

    // Records a share through fetchFeed with type 2, which sets it apart from the type 1 view
    // report in reportView; the returned data is not observed.
    private fun reportShare(itemData: FindContentEntity.Result) {
        val params = LinkedHashMap<String, Any>()
        params["contentId"] = itemData.id
        params["type"] = 2
        params["token"] = AppPrefs.getToken()
        viewModel.fetchFeed(params)
    }

    // Builds a web share from the item's link, title and cover thumbnail and sends it through the
    // Umeng ShareAction. On success it calls callback(1) and reports the share. A cancel does
    // nothing, and an error only shows a toast.
    private fun shareContent(share_media: SHARE_MEDIA, itemData: FindContentEntity.Result, callback: (Int) -> Unit) {
        val shareListener = object : UMShareListener {
            override fun onResult(share_media: SHARE_MEDIA) {
                showToast("分享成功")
                callback(1)
                reportShare(itemData)
            }

            override fun onCancel(share_media: SHARE_MEDIA) {
            }

            override fun onError(share_media: SHARE_MEDIA, p1: Throwable) {
                showToast("分享失败")
            }

            override fun onStart(share_media: SHARE_MEDIA) {
            }

        }
        val thumb = UMImage(context, itemData.coverUrl)
        val web = UMWeb(itemData.shareLink)
        web.setTitle(itemData.title)
        web.setThumb(thumb)
        // TextUtils.isEmpty also covers null, so the description passed on is never empty: a
        // missing intro becomes a single space.
        if (!TextUtils.isEmpty(itemData.intro)) {
            web.setDescription(itemData.intro)
        } else {
            web.setDescription(" ")
        }
        ShareAction(activity).setPlatform(share_media)
            .withMedia(web)
            .setCallback(shareListener)
            .share()
    }

    // Opens a bottom-sheet comment editor. Pressing Enter or the submit button sends the text,
    // clears the saved draft and closes the sheet. Text left unsent stays in commentText and is
    // restored the next time the sheet opens.
    private fun showCommentDialog(itemData: FindContentEntity.Result? = null) {
        val commentInputDialog = BottomSheetDialog(
            requireContext(),
            R.style.BottomDialogWithEditTextStyle
        )
        val binding = LayoutContentCommentBinding.inflate(LayoutInflater.from(requireContext()))
        binding.commentInput.maxLines = 4
        binding.commentInput.setOnKeyListener { _, _, event ->
            if (event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                // The draft is cleared before sending, so a later sheet opens empty even if this
                // send is ignored as empty text.
                this@VideoPlayerFragment.commentText = ""
                sendComment(binding.commentInput.text.toString(), itemData)
                commentInputDialog.dismiss()
                return@setOnKeyListener true
            }
            false
        }
        binding.submitButton.setOnClickListener {
            this.commentText = ""
            sendComment(binding.commentInput.text.toString(), itemData)
            commentInputDialog.dismiss()
        }
        // 保存未发送的评论草稿
        binding.commentInput.addTextChangedListener(CommentTextWatcher(binding, this))
        binding.commentInput.setText(commentText, TextView.BufferType.EDITABLE)

        commentInputDialog.setContentView(binding.root)
        // Turning off isHideable stops the sheet from being swiped away; it closes through sending
        // or through the keyboard check below.
        commentInputDialog.behavior.isHideable = false
        commentInputDialog.show()

        showKeyboard(binding.commentInput)

        // 键盘收起时关闭评论框
        var isOpened = false
        var prevHeightDiff = 0
        binding.commentInput.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            binding.commentInput.rootView.getWindowVisibleDisplayFrame(r)
            val heightDiff = binding.commentInput.rootView.height - r.height()
            if (prevHeightDiff == 0) prevHeightDiff = heightDiff
            if (heightDiff > prevHeightDiff && !isOpened) {
                isOpened = true
            } else if (heightDiff == prevHeightDiff && isOpened) {
                isOpened = false
                commentInputDialog.dismiss()
            }
        }
    }

    // The keyboard is requested only when focus actually moved to the view, since showSoftInput
    // targets the focused view.
    private fun showKeyboard(editText: View) {
        val hasRequestFocus = editText.requestFocus()
        if (hasRequestFocus) {
            val input = requireContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            input.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    // Empty text returns before anything else, leaving the keyboard as it is. With a null item no
    // request is sent, but the keyboard is still hidden. Otherwise commentPending is set before
    // the request so the comment observer accepts its result.
    private fun sendComment(content: String, item: FindContentEntity.Result? = null) {
        if (TextUtils.isEmpty(content)) {
            return
        }
        item?.let {
            commentPending = true
            viewModel.submitComment(
                AppPrefs.getUserId(),
                AppPrefs.getNick(),
                AppPrefs.getUserAvatar(),
                content,
                it.id,
                it.title,
                it.contentType,
                null,
                null,
                it.coverUrl
            )
        }
        CommonUtils.hideKeyboard(requireActivity())
    }


    // Without a token this opens login and stores nothing. Example: followStatus 1 gives
    // isFollowed true and sends flag 0; the observer later passes 0 to the callback and shows the
    // unfollow toast.
    private fun toggleFollow(itemData: FindContentEntity.Result, callback: (Int) -> Unit) {
        if (isLoggedIn()) {
            followCallback = callback
            isFollowed = itemData.followStatus == 1
            val followFlag = if (itemData.followStatus == 1) 0 else 1
            viewModel.updateFollowState(AppPrefs.getToken(), itemData.authorId, followFlag)
        } else {
            navigateToLogin()
        }
    }

    // Implemented by itemListener and passed to VideoRecyclerViewAdapter; callback carries a
    // result value back to the tapped item.
    interface VideoItemActionListener {
        fun onItemAction(view: View, callback: (Int) -> Unit)
        fun onNeedLogin()
    }

    // Logged in means AppPrefs holds a non-empty token; null counts as empty.
    private fun isLoggedIn(): Boolean {
        return !TextUtils.isEmpty(AppPrefs.getToken())
    }

    /**
     * 点赞
     */
    private fun likeContent(view: View, likeFlag: Int, callback: (Int) -> Unit) {
        val itemData = view.tag as FindContentEntity.Result
        val hashMap = LinkedHashMap<String, Any>()
        hashMap["contentId"] = itemData.id
        hashMap["likeFlag"] = likeFlag
        hashMap["token"] = AppPrefs.getToken()
        viewModel.fetchFeed(hashMap).observe(viewLifecycleOwner, Observer {
            handleLikeResult(likeFlag, itemData, it)
        })
    }

    // Acts only on a success whose data is a BaseEntity with a header. Status 200 posts a
    // CollectUpdateEvent for the item with kind 2, with true when likeFlag is 0 and false when it
    // is 1; any other status shows the header message. A missing body, a missing header or an
    // error state does nothing.
    private fun handleLikeResult(likeFlag: Int, itemData: FindContentEntity.Result, state: RequestState<*>) {
        if (state.isSuccess) {
            val response = state.data
            if (response != null) {
                val responseHeader = (response as BaseEntity).responseHeader
                if (responseHeader != null) {
                    if (responseHeader.status == 200) {
                        if (likeFlag == 0) {
                            RxBus.getInstance().post(CollectUpdateEvent(itemData.id, true, 2))
                        } else {
                            RxBus.getInstance().post(CollectUpdateEvent(itemData.id, false, 2))
                        }
                    } else {
                        //点赞异常
                        showToast(responseHeader.message)
                    }
                }
            }
        } else if (state.isError) {
            //点赞失败
        }
    }

    private fun navigateToLogin() {
        startActivity(Intent(activity, LoginActivity::class.java))
    }

    // Scoped to the host activity, so its LiveData values outlive this fragment and are handed
    // again to observers attached by a later view; the id check and commentPending handle such
    // repeats.
    private val viewModel: FindViewModel by activityViewModels()
    private fun observeViewModels() {
        // Whenever a comment is posted from FindPictureCommentActivity, the latest stored comment
        // callback, if any, is invoked with 1.
        FindPictureCommentActivity.getPostedLiveData().observe(viewLifecycleOwner, Observer {
            if (this::postCommentCallback.isInitialized) {
                postCommentCallback.invoke(1)
            }
        })
        // A null result shows the server-error toast. An item whose id is already in dataList is
        // ignored. Otherwise the item goes to index 0, the list is handed again to the player
        // view, and playback and the next page are started.
        viewModel.observeContent().observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {
                val result = it.data?.response?.result
                if (result == null) {
                    ToastUtils.showShortFormatted(getString(R.string.msg_server_error))
                    return@Observer
                }
                val position = 0
                if (dataList.any { item -> item.id == result.id }) {
                    return@Observer
                }
                dataList.add(position, result)
                recyclerview.setMediaObjects(dataList)
                adapter?.notifyItemInserted(position)
                postPlayerUpdate()
                loadMore()
            } else if (it.isError) {
                ToastUtils.showShortFormatted("内容已被删除")
            }
        })
        // Appends a page of videos. An empty or missing page only shows the no-more toast and
        // leaves hasNextPage unchanged. A page counts as full at 6 items, matching the count sent
        // by loadMore. Example: 6 new items advance pageNum and keep paging on, while 4 items end
        // it.
        viewModel.observeVideoList().observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {
                val responseResult: List<FindContentEntity.Result>? = it.data?.response?.result
                if (responseResult == null || responseResult.isEmpty()) {
                    ToastUtils.showShortFormatted(getString(R.string.text_no_more))
                    return@Observer
                }
                val newItems = responseResult as ArrayList<FindContentEntity.Result>
                val startPos = dataList.size
                // The batch is skipped only when every new item already counts as contained in
                // dataList according to the equality of Result; in that case hasNextPage also
                // stays as it was.
                if (!dataList.containsAll(newItems)) {
                    dataList.addAll(newItems)
                    adapter?.notifyItemRangeInserted(startPos, newItems.size)
                    hasNextPage = if (newItems.size >= 6) {
                        pageNum++
                        true
                    } else {
                        false
                    }
                }
            } else if (it.isError) {
                showToast(getString(R.string.msg_server_error))
            }
        })
        // Loading is ignored. On success the new state is the inverse of the isFollowed snapshot,
        // and it goes to the stored callback; the toast appears only if a callback exists. On
        // error the message, if any, is shown.
        viewModel.observeFollowState().observe(viewLifecycleOwner, Observer {
            when {
                it.isLoading -> {
                }
                it.isSuccess -> {
                    dismissLoading()
                    val followFlag = if (isFollowed) 0 else 1
                    if (this::followCallback.isInitialized) {
                        followCallback.invoke(followFlag)
                        if (!isFollowed) {
                            showToast("关注成功")
                        } else {
                            showToast("已取消关注")
                        }
                    }
                }
                it.isError -> {
                    it.message?.let { msg -> showToast(msg) }
                    dismissLoading()
                }
            }
        })
        // Ignores any success that arrives without a pending send. A body that reports success and
        // carries a result invokes the comment callback and shows a toast. Any other body shows
        // its header message, if there is one.
        viewModel.observeComment().observe(viewLifecycleOwner, Observer {
            when {
                it.isLoading -> {
                }
                it.isSuccess -> {
                    if (!commentPending) return@Observer
                    commentPending = false
                    if (it.data != null && it.data!!.isSuccess()) {
                        if (it.data?.response?.result != null) {
                            if (this::postCommentCallback.isInitialized) {
                                postCommentCallback.invoke(1)
                            }
                            showToast("发布成功")
                        }
                    } else {
                        it.data?.responseHeader?.message?.let {
                            msg -> showToast(msg)
                        }
                    }
                }
                it.isError -> {
                    showToast(getString(R.string.msg_server_error))
                }
            }
        })
    }
    private var pageNum: Int = 1
    //是否还有更多
    private var hasNextPage: Boolean = true
    // Requests the starting video for contentId in the user's city with the current token.
    private fun loadVideoList() {
        viewModel.loadShortVideo(contentId, AppPrefs.getCityId(), AppPrefs.getToken())
    }

    // Asks for the next 6 videos after the last loaded item, or after contentId while dataList is
    // empty.
    private fun loadMore() {
        val id = if (dataList.isEmpty()) contentId else dataList.last().id
        viewModel.loadSmallVideoPlayList(id, AppPrefs.getCityId(), AppPrefs.getToken(), 6)
    }

    private fun handleCloseEvent(event: CloseVideoEvent) {
        if (event.isClose) {
            activity?.finish()
        }
    }

    private fun pausePlayer() {
        recyclerView?.pausePlayback()
    }

    private fun resumePlayer() {
        recyclerView?.resumePlayback()
    }

    private fun showToast(msg: String) {
        ToastUtils.showShortFormatted(msg)
    }

    interface OnVideoPageListener {
        fun onAuthorChanged(authorId: Int)
        fun onReachEnd()
    }

    // Handler() binds to the current thread's looper, which is the main thread when called from a
    // LiveData observer. Posting therefore runs the player update after the current observer call
    // has finished.
    private fun postPlayerUpdate() {
        Handler().post {
            updatePlayerAfterLoad()
        }
    }

    // Tells the player to play and passes whether the list holds exactly one item. If the list is
    // not empty, it then announces item 0's author and reports a view for it, as the scroll
    // listener does for the snapped item.
    private fun updatePlayerAfterLoad() {
        recyclerView?.playVideo(dataList.size == 1)
        if (dataList.isNotEmpty()) {
            listener?.onAuthorChanged(dataList[0].authorId)
            viewModel.observeToken().postValue(dataList[0].authorUrl)
            reportView(0)
        }
    }

    /**
     * 内容开始播放/视频
     */
    private fun reportView(position: Int) {
        val mediaObject = dataList[position]
        val hashMap = LinkedHashMap<String, Any>()
        hashMap["contentId"] = mediaObject.id
        hashMap["type"] = 1
        hashMap["token"] = AppPrefs.getToken()
        hashMap["authorId"] = mediaObject.authorId
        viewModel.fetchFeed(hashMap)
    }

    /**
     * 内容播放完成、停留、播放进度
     */
    private fun reportPlayEnd(endTrack: String,
                              carIndex: Int = 0,
                              stayProgress: Long = 0,
                              playProgress: Long = 0) {
        // Builds one statistics record for the item at the player's playPosition and sends it to
        // reportData. A null recyclerView ends the call before anything is built.
        val index = recyclerView?.playPosition ?: return
        val target = dataList[index]
        com.blankj.ALog.d("${target.title} 播放结束")
        val mapParam: MutableMap<String, Any> = mutableMapOf()
        mapParam["CONTENT_ID"] = target.id
        mapParam["CITY_ID"] = AppPrefs.getCityId()
        // A zero value for stay or progress means it was not given, so the key is left out instead
        // of being sent as 0.
        if (stayProgress != 0L) {
            mapParam["VIDEO_STAY_PERCENT"] = stayProgress
        }
        if (playProgress != 0L) {
            mapParam["VIDEO_PROGRESS_PERCENT"] = playProgress
        }
        //标签
        if (target.labelList != null && target.labelList.isNotEmpty()) {
            // Joins the label ids with commas and then removes the trailing comma; the non-empty
            // check keeps deleteCharAt in range. Example: ids 3 and 7 become "3,7".
            val buffer = StringBuilder()
            for (label in target.labelList) {
                buffer.append("${label.dataId},")
            }
            buffer.deleteCharAt(buffer.length - 1)
            mapParam["CONTENT_TAG_ID"] = buffer
        }
        //车型统计
        if (target.carList != null && target.carList.isNotEmpty()) {
            // carIndex picks an index into carList; with the default 0 the first car is reported.
            mapParam["CS_ID"] = target.carList[carIndex].dataId
        }
        // A stored user id of -1 is sent as an empty string; otherwise the id is sent as text,
        // along with the device model, the track name, a millisecond timestamp, the phone number,
        // the device id and the app version name.
        val statisticItem = StatisticItem(Build.MODEL, endTrack, mapParam,
                System.currentTimeMillis(), "Android",
                if (AppPrefs.getUserId() == -1) "" else AppPrefs.getUserId().toString(),
                AppPrefs.getPhoneNo().toString(),
                "",
                AppPrefs.getDeviceId(), AppInfoUtils.getVersionName(MisaZaApplication.getInstance()))
        val statisticItems = ArrayList<StatisticItem>()
        statisticItems.add(statisticItem)
        // The one-item list is converted to JSON, Base64-encoded and sent as the data field of a
        // form-style body ending in "&ext".
        val encodedStr: String = Base64Utils.encode(Gson().toJson(statisticItems))
        viewModel.reportData("data=$encodedStr&ext")
    }

    // The unsent comment draft: CommentTextWatcher receives this fragment, and showCommentDialog
    // restores the draft into each new sheet.
    internal var commentText = ""

    // Lets the host handle goods, avatar and title taps; a later call replaces the earlier
    // listener.
    fun setExtraClickListener(listener: View.OnClickListener) {
        this.extraClickListener = listener
    }

    companion object {
        const val KEY_ID = "id"

        /**
         * Puts the id into the arguments, which a recreated fragment keeps, but attaches the
         * listener directly to this instance, so a recreated fragment does not get it back.
         */
        fun newInstance(id: Int, listener: OnVideoPageListener?): VideoPlayerFragment {
            val fragment = VideoPlayerFragment()
            val args = Bundle()
            fragment.listener = listener
            args.putInt("id", id)
            fragment.arguments = args
            return fragment
        }
    }

}
