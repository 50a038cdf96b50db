/*
 * Shows one picture-gallery content item. onViewCreated reads the content id and channel code from
 * the arguments and builds the share popup. observeViewModels then subscribes to three results:
 * the content request, comment submission and task completion. When content arrives, the observer
 * fills in the author row, tags, counters and like state. It also builds one PhotoView per file
 * for the pager and wires up the like, follow and view-original actions. Likes, follows, comments
 * and shares go through the view models, and reportEvent encodes statistics items for views,
 * likes, shares and finishing the gallery.
 */
package com.misaza.app.ui.content

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.misaza.app.util.Base64Utils
import com.blankj.ALog
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.qmuiteam.qmui.kotlin.onClick
import com.misaza.app.R
import com.misaza.app.base.BaseFragment
import com.misaza.app.config.AppPrefs
import com.misaza.app.databinding.LayoutContentCommentBinding
import com.misaza.app.login.LoginActivity
import com.misaza.app.rxbus.CollectUpdateEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.ui.comment.CommentReplyListViewModel
import com.misaza.app.ui.content.adapter.ViewPictureAdapter
import com.misaza.app.ui.task.TaskCenterViewModel
import com.misaza.app.ui.viewmodels.FindViewModel
import com.misaza.app.util.AppInfoUtils
import com.misaza.app.util.CommonUtils
import com.misaza.app.util.ImageLoader
import com.misaza.app.util.ShareHelper
import com.misaza.app.util.SimpleToast
import com.misaza.app.util.ToastUtils
import com.misaza.app.widget.CoinRewardDialog
import com.misaza.app.widget.FlowLayout
import com.misaza.app.widget.PhotoViewPager
import com.misaza.datalibrary.data.entity.BaseEntity
import com.misaza.datalibrary.data.entity.FindContentEntity
import com.misaza.datalibrary.data.entity.StatisticItem
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.CommentEntity
import com.misaza.datalibrary.data.reponse.PostContentCommentResponse
import com.misaza.datalibrary.data.reponse.TaskCompleteResponse
import com.misaza.datalibrary.http.RequestState as Resource
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

/**
 * Also serves as the click listener for the back button, which onViewCreated registers.
 */
class FindViewPictureFragment : BaseFragment(), View.OnClickListener {
    /**
     * Loaded content result. It stays null until the content observer receives a result, so most
     * actions check it or assert it non-null.
     */
    var content: FindContentEntity.Result? = null
    private var pictureAdapter: ViewPictureAdapter? = null
    /**
     * Read from the "id" argument in onViewCreated. It is the key for every request and report
     * this fragment sends.
     */
    private var contentId = 0
    /**
     * Zero means no channel, and reportEvent then leaves CONTENT_CHANNEL_CODE out of its
     * parameters.
     */
    private var channelCode = 0
    /**
     * 1 while the current user likes the content. It is taken from the loaded result and flipped
     * after a like request returns status 200.
     */
    private var likeFlag = 0
    /**
     * Assigned in initSharePopup during onViewCreated, so showPopup must not run before that.
     */
    lateinit var popupWindow: PopupWindow
    /**
     * Set per file while pages are built. It is true when a file has a previewUrl, so the preview
     * shows first and the origin button can load fileUrl.
     */
    private var isMeitu = false
    private var commentFragment: FindViewPictureCommentFragment? = null
    /**
     * Comment count shown in the comment area; it goes up by one after each successful submit.
     */
    private var commentNum = 0
    private var isFollowing = false
    /**
     * Makes reportFinish run at most once per fragment instance.
     */
    private var isFinishReported = false
    /**
     * These three view models are scoped to this fragment through the viewModels delegate.
     */
    private val videoViewModel: VideoContentViewModel by viewModels()
    private val commentViewModel: CommentReplyListViewModel by viewModels()
    private val taskViewModel: TaskCenterViewModel by viewModels()
    /**
     * Built directly by NewInstanceFactory, so this instance belongs to this fragment object
     * rather than to a ViewModelStore.
     */
    private var findViewModel: FindViewModel =
        ViewModelProvider.NewInstanceFactory().create(FindViewModel::class.java)
    /**
     * Holds one PhotoView per file, in the order of tContentFileDtoList, so a pager position
     * indexes both lists.
     */
    private val pictureViews = ArrayList<View>()
    /**
     * Pager positions whose original image has already been loaded; onPageSelected keeps the
     * origin button hidden for them.
     */
    private val viewedPositions = ArrayList<Int>()
    override fun getLayoutId(): Int {
        return R.layout.activity_find_view_picture
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Text typed in the comment dialog. PictureTextWatcher keeps it between dialog openings, and
     * it is cleared right before a submit.
     */
    internal var commentDraft: String = ""

    /**
     * Switches the comment hint between two variants: the red coin-reward text with the coin icon
     * (the default), or the plain white pen hint. The task observer picks the variant from isDone,
     * and requestCommentTask uses the coin variant when there is no token.
     */
    private fun updateCommentHint(showCoinHint: Boolean = true) {
        if (showCoinHint) {
            requireView().findViewById<TextView>(R.id.tv_picture_comment_hint)
                .setText("发表评论领400金币")
            requireView().findViewById<TextView>(R.id.tv_picture_comment_hint)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.red_ff3a39))
            val coinDrawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.comment_coin_hint)
            // setCompoundDrawables draws nothing unless bounds are set, so they are set to the
            // drawable's own minimum size.
            coinDrawable?.setBounds(
                0,
                0,
                coinDrawable.minimumWidth,
                coinDrawable.minimumHeight
            )
            requireView().findViewById<TextView>(R.id.tv_picture_comment_hint)
                .setCompoundDrawables(coinDrawable, null, null, null)
        } else {
            requireView().findViewById<TextView>(R.id.tv_picture_comment_hint)
                .setText("写评论")
            requireView().findViewById<TextView>(R.id.tv_picture_comment_hint)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            val drawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_picture_comment_pen)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            requireView().findViewById<TextView>(R.id.tv_picture_comment_hint)
                .setCompoundDrawables(drawable, null, null, null)
        }
    }

    /**
     * Shares the content as a mini program page through ShareHelper, using shareLink, title and
     * intro with empty-string fallbacks and a page path that embeds the content id. Only success
     * shows a toast; errors are printed, and unlike shareWeb no share statistics are reported.
     */
    private fun shareMiniProgram() {
        val activity: FragmentActivity = this.requireActivity()
        val link = content?.shareLink ?: ""
        val title = content?.title ?: ""
        val intro = content?.intro ?: ""
        ShareHelper.shareMiniProgram(
            activity,  //触发分享的activity
            "http://pic.example/material/resourceimg/20211012/16340418815421742.jpeg?x-oss-process=image/resize,w_300,h_300", //大图
            link,
            title,
            intro, "/pages/detail/detail?id=${content?.id}", object : UMShareListener {
                override fun onStart(platform: SHARE_MEDIA?) {
                }

                override fun onResult(platform: SHARE_MEDIA?) {

                    showToast("分享成功")
                }

                override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
                    t?.printStackTrace()
                }

                override fun onCancel(platform: SHARE_MEDIA?) {

                }
            }, "YOUR_MINI_PROGRAM_ID"
        )
    }

    /**
     * Shares the content as a web link to the given platform, with sharePic as the thumbnail. On
     * success it shows a toast and reports app-content-share once per car through reportCarEvents.
     */
    private fun shareWeb(share_media: SHARE_MEDIA) {
        val shareListener: UMShareListener = object : UMShareListener {
            override fun onStart(platform: SHARE_MEDIA) {}
            override fun onResult(platform: SHARE_MEDIA) {
                showToast("分享成功")
                reportCarEvents("app-content-share")
            }

            override fun onError(platform: SHARE_MEDIA, t: Throwable) {
                showToast("分享失败")
            }

            override fun onCancel(platform: SHARE_MEDIA) {}
        }
        val image = UMImage(context, content?.sharePic)
        val web = UMWeb(content?.shareLink)
        web.setTitle(content?.title) //标题
        web.setThumb(image) //缩略图
        // An empty or null intro is replaced by a single space instead of being passed on.
        if (TextUtils.isEmpty(content?.intro)) {
            web.setDescription(" ")
        } else {
            web.setDescription(content?.intro)
        }
        // Uses the nullable activity property; this runs from a popup click while the fragment is
        // attached.
        ShareAction(activity)
            .setPlatform(share_media)
            .withMedia(web)
            .setCallback(shareListener)
            .share()
    }

    /**
     * Shows the reward dialog with the amount appended, so coin 400 gives the text ending in
     * "+400".
     */
    private fun showCoinReward(coin: Int) {
        CoinRewardDialog.showCoinRewardWithText(requireContext(), "金币奖励 +${coin}")
    }

    /**
     * Mirrors each edit of the comment input into commentDraft. Text typed before the dialog is
     * dismissed without submitting therefore reappears the next time it opens.
     */
    private class PictureTextWatcher(
        private val binding: LayoutContentCommentBinding,
        private val fragment: FindViewPictureFragment
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // 在文本改变之后的操作
            fragment.commentDraft = s.toString()
        }
    }

    /**
     * Opens a bottom sheet for a new comment (comment null) or a reply to the given comment. The
     * Enter key-down and the submit button both clear the draft, pass the current text to
     * submitComment and dismiss the sheet. The sheet cannot be dragged away, and a layout listener
     * dismisses it when the soft keyboard closes.
     */
    private fun showCommentDialog(comment: CommentEntity?) {
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomDialogWithEditTextStyle)
        val binding: LayoutContentCommentBinding =
            LayoutContentCommentBinding.inflate(LayoutInflater.from(requireContext()))
        binding.commentInput.maxLines = 4
        // Only the ACTION_DOWN of Enter submits, and returning true consumes it. The matching
        // ACTION_UP and all other keys return false and fall through.
        binding.commentInput.setOnKeyListener { _, _, event ->
            if (event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                commentDraft = ""
                submitComment(binding.commentInput.text.toString(), comment)
                dialog.dismiss()
                true
            } else false
        }
        binding.submitButton.setOnClickListener {
            commentDraft = ""
            submitComment(binding.commentInput.text.toString(), comment)
            dialog.dismiss()
        }
        // The watcher is attached before the draft is restored, so setText writes the same value
        // back into commentDraft.
        binding.commentInput.addTextChangedListener(PictureTextWatcher(binding, this@FindViewPictureFragment))
        binding.commentInput.setText(commentDraft, TextView.BufferType.EDITABLE)
        // The reply hint is set only while there is no draft, because a restored draft would fill
        // the input and hide any hint.
        if (comment != null) {
            if (TextUtils.isEmpty(commentDraft)) {
                binding.commentInput.hint = "回复" + comment.userNick + "："
            }
        }
        dialog.setContentView(binding.root)
        // With isHideable false, the sheet cannot be dragged off-screen; it closes through submit
        // or the keyboard listener below.
        dialog.behavior.isHideable = false
        dialog.show()
        showKeyboard(binding.commentInput)
        // 关闭键盘时，dismiss 弹窗
        var isKeyboardShowing = false
        var actionHeight = 0
        // actionHeight is the first measured gap between root height and visible frame, taken as
        // the keyboard-closed baseline. Example: with a baseline of 120 px, the gap rises to 900
        // when the keyboard opens and it is marked showing. When the gap returns to exactly 120,
        // the keyboard counts as closed and the dialog is dismissed. A gap that settles at any
        // other value does not dismiss.
        binding.commentInput.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            binding.commentInput.rootView.getWindowVisibleDisplayFrame(r)
            val heightDiff: Int = binding.commentInput.rootView.height - r.height()
            if (actionHeight == 0) actionHeight = heightDiff
            if (heightDiff > actionHeight && !isKeyboardShowing) isKeyboardShowing = true else if (heightDiff == actionHeight && isKeyboardShowing) {
                isKeyboardShowing = false
                dialog.dismiss()
            }
        }
    }

    /**
     * Shows the full-window share popup anchored at the bottom of this fragment's view.
     */
    private fun showPopup() {
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0)
    }

    private fun showKeyboard(view: View) {
        // requestFocus returns false when the view cannot take focus, and then no keyboard is
        // requested.
        if (view.requestFocus()) {
            val inputMethodManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is requested only if the view actually took focus.
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Starts login with request code 100; like and follow clicks use this when there is no token.
     */
    private fun openLoginForResult() {
        startActivityForResult(Intent(activity, LoginActivity::class.java), 100)
    }


    /**
     * Text that TextUtils.isEmpty treats as empty returns here, before the keyboard is hidden;
     * whitespace-only text is still sent. Otherwise, once content has loaded, it submits the
     * user's id, nick and avatar from AppPrefs with the content's id, title, type and cover. The
     * result arrives through getSubmitCommentLiveData in observeViewModels.
     */
    private fun submitComment(comment: String, replyComment: CommentEntity?) {
        if (TextUtils.isEmpty(comment)) return
        val content = this.content
        if (content != null) {
            // firstId prefers the replied comment's firstId and falls back to its own id. replyId
            // always gets the replied comment's id. For a top-level comment both are null.
            val firstId: Long? =
                replyComment?.firstId ?: replyComment?.id

            val replyId: Long? =
                replyComment?.id
            commentViewModel.submitComment(
                AppPrefs.getUserId(),
                AppPrefs.getNick(),
                AppPrefs.getUserAvatar(),
                comment,
                content.id, content.title,
                content.contentType, replyId, firstId, content.coverUrl
            )
        }
        // Runs even when content is null, so the keyboard closes whether or not a request was
        // sent.
        CommonUtils.hideKeyboard(requireActivity())
    }

    /**
     * With a token, it asks the task view model about TEXT_COMMENT with the given flag, and the
     * task observer later sets the hint. Without a token, it shows the coin hint directly.
     * onViewCreated passes 1 and a successful comment passes 0.
     */
    private fun requestCommentTask(flag: Int) {
        if (isLoggedIn()) {
            requestTask("TEXT_COMMENT", flag)
        } else updateCommentHint()
    }

    /**
     * Requests the opposite of isFollowing: 1 to follow, 0 to unfollow. isFollowing and the button
     * change only on success; an error shows its message and leaves both as they were. The
     * LiveData is observed with the activity as owner, and each tap adds another observer.
     */
    private fun toggleFollow() {
        content?.let {
            val newStatus = if (isFollowing) 0 else 1
            findViewModel.followAuthor(AppPrefs.getToken(), it.authorId, newStatus).observe(requireActivity()
            ) { resource ->
                when {
                    resource.isLoading -> setLoadingIndicator(true)
                    resource.isSuccess -> {
                        setLoadingIndicator(false)
                        if (newStatus == 1) {
                            isFollowing = true
                            showToast("关注成功")
                        } else {
                            isFollowing = false
                            showToast("已取消关注")
                        }
                        updateFollowButton(newStatus)
                    }
                    resource.isError -> {
                        resource.message?.let { it1 -> showToast(it1) }
                        setLoadingIndicator(false)
                    }
                }
            }
        }
    }

    private fun setLoadingIndicator(isLoadingIndicator: Boolean) {
        if (isLoadingIndicator) {
            showLoading()
        } else {
            dismissLoading()
        }
    }

    private fun showToast(message: String) {
        ToastUtils.showShortFormatted(message)
    }

    /**
     * "Logged in" means AppPrefs holds a non-empty token; every gated action here uses this check.
     */
    private fun isLoggedIn(): Boolean {
        return !TextUtils.isEmpty(AppPrefs.getToken())
    }

    /**
     * Posts a behavior map in insertion order: contentId, likeFlag, type, token. A flag of 999
     * leaves likeFlag out and a type of 0 leaves type out. For example, updateLike(999, 3) from
     * reportFinish sends only contentId, type 3 and the token. Without a token it opens the login
     * screen instead.
     */
    private fun updateLike(flag: Int, type: Int) {
        if (isLoggedIn()) {
            val previousBehaviorParam: MutableMap<String, Any> = LinkedHashMap()
            previousBehaviorParam["contentId"] = contentId
            if (flag != 999) previousBehaviorParam["likeFlag"] = flag
            if (type != 0) previousBehaviorParam["type"] = type
            previousBehaviorParam["token"] = AppPrefs.getToken()
            videoViewModel.postUserBehavior(previousBehaviorParam)
        } else {
            openLogin()
        }
    }

    /**
     * Sends contentId with type 1 through fetchFeed, with no token, and does not observe the
     * returned value; onViewCreated calls it once.
     */
    private fun recordView() {
        val previousBehaviorParam: MutableMap<String, Any> = LinkedHashMap()
        previousBehaviorParam["contentId"] = contentId
        previousBehaviorParam["type"] = 1
        findViewModel.fetchFeed(previousBehaviorParam)
    }

    /**
     * contentId is sent as a string; the answer arrives through taskCompleteResult, which
     * observeViewModels observes.
     */
    private fun requestTask(taskCode: String, flag: Int) {
        taskViewModel.postTaskCompleted(AppPrefs.getToken(), taskCode, contentId.toString(), flag)
    }

    /**
     * Builds the full-window share popup. A tap on its root dismisses it, and the share entries,
     * copy-link and cancel each dismiss it before acting.
     */
    private fun initSharePopup() {
        val popupView: View = LayoutInflater.from(context).inflate(
            R.layout.popup_find_share_layout, null, false
        )
        // MATCH_PARENT in both directions, so the popup covers the whole window.
        popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        popupWindow.setBackgroundDrawable(BitmapDrawable(resources))
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        // Returning false leaves the touch unconsumed after the popup is dismissed.
        popupView.setOnTouchListener { v, event ->
            if (popupWindow.isShowing) {
                popupWindow.dismiss()
            }
            false
        }
        // Replaces the BitmapDrawable set above, so this ColorDrawable is the background in
        // effect.
        popupWindow.setBackgroundDrawable(ColorDrawable())
        val cancel = popupView.findViewById<TextView>(R.id.tv_cancel)
        val wx = popupView.findViewById<TextView>(R.id.tv_wechat)
        val cycle = popupView.findViewById<TextView>(R.id.tv_friend)
        val link = popupView.findViewById<TextView>(R.id.tv_copy_link)
        wx.setOnClickListener {
            popupWindow.dismiss()
            shareMiniProgram()
        }
        cycle.setOnClickListener {
            popupWindow.dismiss()
            shareWeb(SHARE_MEDIA.WEIXIN_CIRCLE)
        }
        // Copies shareLink as plain text. Content must already be loaded, since content!! throws
        // otherwise.
        link.setOnClickListener {
            popupWindow.dismiss()
            val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText(null, content!!.shareLink)
            clipboard.setPrimaryClip(clipData)
            if (clipboard.hasPrimaryClip()) {
                val description = clipboard.primaryClip!!
                val data = description.getItemAt(0).text
            }
            SimpleToast.show("地址复制成功")
        }
        cancel.setOnClickListener { popupWindow.dismiss() }
    }

    /**
     * A plain start with no request code, used by the comment entry and by updateLike.
     */
    private fun openLogin() {
        startActivity(Intent(requireContext(), LoginActivity::class.java))
    }

    /**
     * Reports app-content-finish for car index 0 and posts behavior type 3 through updateLike. It
     * then marks the gallery finished so onPageSelected does not call it again. Without a token,
     * updateLike opens the login screen at this point.
     */
    private fun reportFinish() {
        reportEvent("app-content-finish", 0)
        updateLike(999, 3) //上报完成图集 3
        isFinishReported = true
    }

    /**
     * Builds a single statistics item for content id, city, channel, tags and the car at carIndex,
     * then saves it encoded.
     */
    private fun reportEvent(event: String, carIndex: Int) {
        // Does nothing while content is null. The parameter map keeps insertion order: CONTENT_ID
        // and CITY_ID first, then the optional channel, tags and car id.
        val content = content
        if (content != null) {
            val params: MutableMap<String, Any> = LinkedHashMap()
            params["CONTENT_ID"] = content.id
            params["CITY_ID"] = AppPrefs.getCityId()
            if (channelCode != 0) params["CONTENT_CHANNEL_CODE"] = channelCode
            // Tag ids are joined with commas and the trailing comma is removed, so labels with
            // dataId 3 and 7 give "3,7". An empty label list leaves an empty builder, which is
            // still put into the map.
            if (content.labelList != null) {
                val labelIds = StringBuilder()
                for (label in content.labelList!!) labelIds.append(
                    label.dataId.toString() + ","
                )
                if (labelIds.isNotEmpty()) labelIds.deleteCharAt(labelIds.length - 1)
                params["CONTENT_TAG_ID"] = labelIds
            }
            // CS_ID is added only when carIndex falls inside the car list; index 0 with an empty
            // or null list adds nothing.
            if (content.carList != null && carIndex < content.carList!!.size) params["CS_ID"] =
                content.carList!![carIndex].dataId
            val model = Build.MODEL
            val curTimestamp = System.currentTimeMillis()
            // A user id of -1 is sent as an empty string; any other id is sent as its decimal
            // text.
            val userId = if (AppPrefs.getUserId() == -1) "" else AppPrefs.getUserId().toString()
            val logId: String = AppPrefs.getOpenId().toString()
            val deviceId: String = AppPrefs.getDeviceId()
            val version: String = AppInfoUtils.getVersionName(requireContext())
            val dto = StatisticItem(
                model,
                event,
                params,
                curTimestamp,
                "Android",
                userId,
                logId,
                "",
                deviceId,
                version
            )
            // The item is wrapped in a one-element list, serialized by Gson, Base64-encoded and
            // framed as "data=<encoded>&ext" before saveUserData.
            val list = ArrayList<StatisticItem>()
            list.add(dto)
            val data = "data=" + Base64Utils.encode(Gson().toJson(list)) + "&ext"
            videoViewModel.saveUserData(data)
        }
    }

    /**
     * Reports one event per car whose dataId is non-zero, passing its index; cars [5, 0, 8] give
     * events for indexes 0 and 2. Without a car list, one event is sent with index 0 and no CS_ID.
     * An empty list, or a list whose ids are all zero, sends none.
     */
    private fun reportCarEvents(event: String) {
        if (content?.carList == null) reportEvent(
            event,
            0
        ) else {
            val carCount = content!!.carList!!.size
            for (i in 0 until carCount) {
                if (content!!.carList!![i].dataId != 0) reportEvent(event, i)
            }
        }
    }

    /**
     * Registers three observers. The content observer fills the screen, or closes the activity on
     * error. The submission observer updates the comment count and re-queries the comment task.
     * The task observer shows rewards and sets the hint. onViewCreated calls this once, after
     * reading the arguments.
     */
    private fun observeViewModels() {
        // This content observer uses viewLifecycleOwner, while the submission and task observers
        // below use the activity.
        findViewModel.fetchFindContent(contentId, AppPrefs.getCityId(), AppPrefs.getToken()).observe(viewLifecycleOwner) { resource ->
            val rootView = requireView()
            if (resource.isLoading) {
                // A missing response or result shows the server-error toast and stops, leaving the
                // screen as it was.
                if (resource.data?.response == null) {
                    ToastUtils.showShortFormatted(getString(R.string.msg_server_error))
                    return@observe
                }
                val result = resource.data?.response?.result
                if (result == null) {
                    ToastUtils.showShortFormatted(getString(R.string.msg_server_error))
                    return@observe
                }
                // From here on content is non-null, which the !! accesses below rely on.
                content = result
                updateFollowButton(content!!.followStatus)
                val params: LinearLayout.LayoutParams =
                    LinearLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                // setMargins takes raw pixels: 10 left and right, 5 top and bottom.
                params.setMargins(10, 5, 10, 5)
                val mTagGroup = rootView.findViewById<FlowLayout>(R.id.ll_tag_group)
                // Tags are cleared before adding so that a repeated delivery does not duplicate
                // them.
                mTagGroup?.removeAllViews()
                if (content?.labelList != null)
                    //添加标签
                    for (data in content!!.labelList!!) {
                        val view: View = LayoutInflater.from(context).inflate(
                            R.layout.item_find_tag, mTagGroup, false
                        )
                        view.layoutParams = params
                        mTagGroup.addView(view, params)
                        val tvText: TextView = view.findViewById(R.id.tv_tag_name)
                        tvText.text = data.dataDesc
                        // Each tag opens FindLabelInfoActivity with its dataId as labelId.
                        view.setOnClickListener {
                            val intent =
                                Intent(
                                    activity,
                                    FindLabelInfoActivity::class.java
                                )
                            intent.putExtra("labelId", data.dataId)
                            startActivity(intent)
                        }
                    }
                // 评论数量
                commentNum = content!!.commentNum
                // A count of zero shows the comment label text instead of the number.
                if (commentNum == 0)
                    rootView.findViewById<TextView>(R.id.tv_picture_comment_num).text = "评论"
                else
                    rootView.findViewById<TextView>(R.id.tv_picture_comment_num).text =
                        commentNum.toString()
                rootView.findViewById<TextView>(R.id.tv_picture_read_count).text =
                    content!!.browseNum.toString()
                rootView.findViewById<TextView>(R.id.tv_picture_like_count).text =
                    content!!.likeNum.toString()
                // The total is shown as "/" followed by picListSize, next to the 1-based position
                // that onPageSelected sets.
                rootView.findViewById<TextView>(R.id.tv_find_view_picture_total).text =
                    "/" + content?.picListSize
                likeFlag = content!!.likeFlag
                // A likeFlag of 1 shows the red icon; any other value shows the light one.
                if (likeFlag == 1) rootView.findViewById<ImageView>(R.id.img_picture_like)
                    .setImageResource(R.drawable.ic_article_like_red) else rootView.findViewById<ImageView>(
                    R.id.img_picture_like
                ).setImageResource(R.drawable.ic_picture_like_light)
                rootView.findViewById<ConstraintLayout>(R.id.cl_picture_like)
                    .setOnClickListener {
                        if (isLoggedIn()) {
                            // Requests the opposite of likeFlag. On status 200, likeFlag, the icon
                            // and the count change. The count is parsed from the label's own text,
                            // so "12" becomes "13" on like and "11" on unlike. Liking also posts
                            // CollectUpdateEvent(contentId, false, 1) and reports app-content-like
                            // per car. Unliking posts the event with true and reports nothing.
                            val flag: Int = if (likeFlag == 1) 0 else 1
                            val params: MutableMap<String, Any> =
                                LinkedHashMap()
                            params["contentId"] = contentId
                            params["likeFlag"] = flag
                            params["token"] = AppPrefs.getToken()
                            // Each tap calls fetchFeed again and adds an observer to the LiveData
                            // it returns.
                            findViewModel.fetchFeed(params)
                                .observe(viewLifecycleOwner
                                ) { likeResource: Resource<*> ->
                                    when {
                                        likeResource.isSuccess -> {
                                            if (likeResource.data == null) return@observe
                                            // Any status other than 200 leaves likeFlag and the UI
                                            // unchanged, with no message.
                                            if ((likeResource.data as BaseEntity?)!!.responseHeader?.status == 200) {
                                                likeFlag = flag
                                                if (flag == 1) {
                                                    requireView().findViewById<ImageView>(R.id.img_picture_like)
                                                        .setImageResource(
                                                            R.drawable.ic_article_like_red
                                                        )
                                                    requireView().findViewById<TextView>(R.id.tv_picture_like_count)
                                                        .text =
                                                        (
                                                                (requireView().findViewById<TextView>(R.id.tv_picture_like_count).text.toString()
                                                                    .toInt()) + 1).toString()
                                                    RxBus.getInstance().post(
                                                        CollectUpdateEvent(
                                                            contentId, false, 1
                                                        )
                                                    )
                                                    reportCarEvents("app-content-like")
                                                } else {
                                                    requireView().findViewById<ImageView>(R.id.img_picture_like)
                                                        .setImageResource(
                                                            R.drawable.ic_picture_like_light
                                                        )
                                                    requireView().findViewById<TextView>(R.id.tv_picture_like_count)
                                                        .text =
                                                        (
                                                                (requireView().findViewById<TextView>(R.id.tv_picture_like_count).text.toString()
                                                                    .toInt()) - 1).toString()
                                                    RxBus.getInstance().post(
                                                        CollectUpdateEvent(
                                                            contentId, true, 1
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                        likeResource.isError -> {
                                            likeResource.message?.let { it1 ->
                                                showToast(
                                                    it1
                                                )
                                            }
                                        }
                                    }
                                }
                        } else {
                            openLoginForResult()
                        }
                    }
                // Both the avatar and the name open the author's authorUrl in
                // SelfMediaWebActivity.
                rootView.findViewById<ImageView>(R.id.iv_avatar).setOnClickListener {
                    startActivity(
                        Intent(requireContext(), SelfMediaWebActivity::class.java)
                            .putExtra("url", result.authorUrl)
                    )
                }
                rootView.findViewById<TextView>(R.id.tv_name).setOnClickListener {
                    startActivity(
                        Intent(requireContext(), SelfMediaWebActivity::class.java)
                            .putExtra("url", result.authorUrl)
                    )
                }
                // Follow needs a token; without one, login opens with request code 100.
                rootView.findViewById<TextView>(R.id.tv_author_follow).setOnClickListener {
                    if (isLoggedIn()) toggleFollow() else openLoginForResult()
                }
                // Loads the full fileUrl of the current page into its PhotoView, keeping the
                // preview as placeholder so the page does not go blank while loading. It then
                // hides the button and records the position in viewedPositions.
                rootView.findViewById<TextView>(R.id.tv_find_view_picture_origin).setOnClickListener {
                    val fileDtoList = result.tContentFileDtoList!!
                    val pictureViewPager = requireView().findViewById<PhotoViewPager>(R.id.vp_picture_viewpager)
                    // The current pager item indexes both the file list and pictureViews, which
                    // share the same order.
                    val curPic = fileDtoList[pictureViewPager.currentItem]
                    val imageView = pictureViews[pictureViewPager.currentItem] as ImageView
                    Glide.with(this).load(curPic.fileUrl)
                        .placeholder(imageView.drawable).into(imageView)
                    requireView().findViewById<TextView>(R.id.tv_find_view_picture_origin)
                        .setVisibility(View.GONE)
                    viewedPositions.add(pictureViewPager.currentItem)
                }

                rootView.findViewById<TextView>(R.id.tv_name).text = content!!.authorName
                ImageLoader.getInstance().loadUrlWithPlaceholder(
                    activity,
                    content!!.authorHeadImg,
                    rootView.findViewById<ImageView>(R.id.iv_avatar),
                    R.drawable.default_avatar
                )
                // Builds one PhotoView per file, showing previewUrl when present and fileUrl
                // otherwise. The title is set to the first file's fileInfo each time. A tap on any
                // picture toggles the title, name, follow button, avatar, tags and vg_picture
                // together between VISIBLE and INVISIBLE, based on the title's current visibility.
                for (file in content!!.tContentFileDtoList!!) {
                    val ivPicture = PhotoView(activity)
                    if (TextUtils.isEmpty(file.previewUrl)) {
                        isMeitu = false
                        Glide.with(this)
                            .load(file.fileUrl)
                            .placeholder(R.drawable.default_brand_logo).into(ivPicture)
                    } else {
                        isMeitu = true
                        Glide.with(this)
                            .load(file.previewUrl)
                            .placeholder(R.drawable.default_brand_logo).into(ivPicture)
                    }
                    pictureViews.add(ivPicture)
                    requireView().findViewById<TextView>(R.id.tv_title)
                        .text = content!!.tContentFileDtoList!![0].fileInfo
                    ivPicture.setOnClickListener {
                        if (requireView().findViewById<TextView>(R.id.tv_title).visibility == View.VISIBLE) {
                            requireView().findViewById<TextView>(R.id.tv_title)
                                .visibility = View.INVISIBLE
                            requireView().findViewById<TextView>(R.id.tv_name)
                                .visibility = View.INVISIBLE
                            requireView().findViewById<TextView>(R.id.tv_author_follow)
                                .visibility = View.INVISIBLE
                            requireView().findViewById<ImageView>(R.id.iv_avatar)
                                .visibility = View.INVISIBLE
                            requireView().findViewById<FlowLayout>(R.id.ll_tag_group)
                                .visibility = View.INVISIBLE
                            requireView().findViewById<LinearLayout>(R.id.vg_picture)
                                .visibility = View.INVISIBLE
                        } else {
                            requireView().findViewById<TextView>(R.id.tv_title)
                                .visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tv_name)
                                .visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tv_author_follow)
                                .visibility = View.VISIBLE
                            requireView().findViewById<ImageView>(R.id.iv_avatar)
                                .visibility = View.VISIBLE
                            requireView().findViewById<FlowLayout>(R.id.ll_tag_group)
                                .visibility = View.VISIBLE
                            requireView().findViewById<LinearLayout>(R.id.vg_picture)
                                .visibility = View.VISIBLE
                        }
                    }
                }
                // After the loop, isMeitu holds the value for the last file. That value decides
                // whether the origin button shows on the first page and on every page selected
                // later.
                ALog.d("is meitu: $isMeitu")
                requireView().findViewById<TextView>(R.id.tv_find_view_picture_origin)
                    .visibility = if (isMeitu) View.VISIBLE else View.GONE
                // The adapter receives the pictureViews list just filled, so pager page i is
                // PhotoView i.
                pictureAdapter = ViewPictureAdapter(pictureViews)
                rootView.findViewById<PhotoViewPager>(R.id.vp_picture_viewpager)?.adapter = pictureAdapter
                rootView.findViewById<PhotoViewPager>(R.id.vp_picture_viewpager).addOnPageChangeListener(object :
                    ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    // Updates the caption and the 1-based position. For example, position 4 shows
                    // "5" and, with a picListSize of 5, triggers reportFinish once. The origin
                    // button shows only when isMeitu is true and the position is not in
                    // viewedPositions.
                    override fun onPageSelected(position: Int) {
                        requireView().findViewById<TextView>(R.id.tv_title).text =
                            result.tContentFileDtoList!![position].fileInfo
                        requireView().findViewById<TextView>(R.id.tv_find_view_picture_position)
                            .text = (position + 1).toString()
                        if (position + 1 == result.picListSize && !isFinishReported) {
                            reportFinish()
                        }
                        if (isMeitu && !viewedPositions.contains(position)) {
                            requireView().findViewById<TextView>(R.id.tv_find_view_picture_origin)
                                .visibility = View.VISIBLE
                        } else {
                            requireView().findViewById<TextView>(R.id.tv_find_view_picture_origin)
                                .visibility = View.GONE
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                })
                // Reports one app-content-view per car once the screen has been built.
                reportCarEvents("app-content-view")
            } else if (resource.isError) {
                // Any error shows the "content deleted" toast and finishes the hosting activity.
                ToastUtils.showShortFormatted("内容已被删除")
                activity?.finish()
            }
        }
        // On a successful response with a non-null result, the count rises by one, a toast
        // confirms, and requestCommentTask(0) re-queries the comment task so the hint and reward
        // dialog can update. A response that is not successful shows its header message when there
        // is one. An error resource shows the generic server error.
        commentViewModel.getSubmitCommentLiveData().observe(requireActivity()) { resource: Resource<*> ->
            when {
                resource.isLoading -> {
                }
                resource.isSuccess -> {
                    if (resource.data != null && (resource.data as AbsResponse<*>).isSuccess()) {
                        val res = (resource.data as AbsResponse<*>?)?.response as PostContentCommentResponse?
                        if (res != null && res.result != null) {
                            commentNum += 1
                            if (commentNum == 0)
                                requireView().findViewById<TextView>(R.id.tv_picture_comment_num).text =
                                    "评论"
                            else
                                requireView().findViewById<TextView>(R.id.tv_picture_comment_num).text =
                                    commentNum.toString()
                            showToast("发布成功")
                            requestCommentTask(0)
                        }
                    } else {
                        if ((resource.data as AbsResponse<*>?)?.responseHeader?.message != null)
                            resource.data?.responseHeader?.message?.let { showToast(it) }
                    }
                }
                resource.isError -> showToast(getString(R.string.msg_server_error))
            }
        }
        // Loading shows the progress UI, and both success and error hide it again.
        taskViewModel.taskCompleteResult.observe(requireActivity()) { resource ->
            when {
                resource.isLoading -> showLoading()
                resource.isSuccess -> {
                    dismissLoading()
                    val response = resource.data!!
                    if (response.isSuccess()) {
                        val taskCompleteResponse =
                            response.response as TaskCompleteResponse?
                        if (taskCompleteResponse != null) {
                            val taskResponse = taskCompleteResponse.result
                            if (taskResponse != null) {
                                // The reward dialog appears for TEXT_COMMENT when isQuery is not 1
                                // and isDone is 0 or 1. A query (isQuery 1) only updates the hint
                                // below.
                                if (response.responseHeader.params
                                        .isQuery != 1 && (
                                            (
                                                    taskResponse.isDone == 0
                                                            ) || (
                                                    taskResponse.isDone == 1
                                                            )) && taskResponse.taskCode == "TEXT_COMMENT"
                                ) {
                                    showCoinReward(taskResponse.point)
                                }
                                // For TEXT_COMMENT, an isDone of 1 sets the coin hint and any
                                // other value sets the plain hint. Other task codes leave the hint
                                // unchanged.
                                if (taskResponse.isDone == 1 && taskResponse.taskCode == "TEXT_COMMENT") {
                                    updateCommentHint()
                                } else if ((taskResponse.isDone != 1) && (taskResponse.taskCode == "TEXT_COMMENT")) {
                                    updateCommentHint(false)
                                }
                            }
                        }
                    }
                }
                resource.isError -> {
                    dismissLoading()
                }
            }
        }
    }

    /**
     * Sets isFollowing and the button's look from followStatus: 0 gives the red follow style, any
     * other value gives the gray followed style. It is called with the loaded followStatus and
     * after each successful follow toggle.
     */
    fun updateFollowButton(followStatus: Int) {
        if (followStatus == 0) { //未关注
            isFollowing = false
            requireView().findViewById<TextView>(R.id.tv_author_follow).text =
                "关注"
            requireView().findViewById<TextView>(R.id.tv_author_follow)
                .setTextColor(Color.WHITE)
            requireView().findViewById<TextView>(R.id.tv_author_follow)
                .setBackgroundResource(R.drawable.shape_red_18dp_conner_bg)
        } else {
            isFollowing = true
            requireView().findViewById<TextView>(R.id.tv_author_follow).text =
                "已关注"
            requireView().findViewById<TextView>(R.id.tv_author_follow)
                .setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.gray_a4,
                        null
                    )
                )
            requireView().findViewById<TextView>(R.id.tv_author_follow)
                .setBackgroundResource(R.drawable.shape_gray_border_18_corner)
        }
    }

    /**
     * Only the back button is routed here, and it finishes the activity.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            if (v.id == R.id.iv_back) {
                activity?.finish()
            }
        }
    }

    /**
     * The ids are read first because the comment fragment, recordView and the observers all use
     * contentId. initSharePopup assigns popupWindow before the share button can call showPopup.
     * The comment task is queried only after observeViewModels has attached the task observer. The
     * !! on arguments requires arguments to be set, as newInstance does.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        contentId =
            arguments?.getInt("id", 0)!!
        channelCode =
            arguments?.getInt("channel_code", 0)!!
        initSharePopup()
        commentFragment = FindViewPictureCommentFragment.create(contentId)
        recordView()
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        // The comment area opens the full comment list screen, but only once content has loaded;
        // before that a tap does nothing.
        requireView().findViewById<ConstraintLayout>(R.id.cl_picture_comment).onClick {
            if (content != null)
                FindPictureCommentActivity.start(
                    requireActivity(),
                    contentId,
                    content!!.title,
                    content!!.contentType,
                    content!!.coverUrl
                )
        }
        requireView().findViewById<ConstraintLayout>(R.id.cl_picture_share)
            .setOnClickListener { showPopup() }
        // The write-comment area opens a dialog for a new top-level comment, or opens login when
        // there is no token.
        requireView().findViewById<ConstraintLayout>(R.id.cl_picture_edit_comment)
            .setOnClickListener {
                if (isLoggedIn()) showCommentDialog(null) else openLogin()
            }
        observeViewModels()
        requestCommentTask(1)
    }

    companion object {
        const val ARG_ID = "id"
        const val ARG_CHANNEL_CODE = "channel_code"
        /**
         * Stores id and channelCode under the same keys that onViewCreated reads. channelCode
         * defaults to 0, which reportEvent treats as no channel.
         */
        fun newInstance(id: Int, channelCode: Int = 0): FindViewPictureFragment {
            val arguments = Bundle()
            arguments.putInt(ARG_ID, id)
            arguments.putInt(ARG_CHANNEL_CODE, channelCode)
            val fragment = FindViewPictureFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
