/*
 * Shows an article page in a WebView inside a scroll view, with a native bar for author, like,
 * read and comment counts and a paged comment list below the page. onCreate appends query
 * parameters to the launch URL, wires listeners and observers, then fetches the article's
 * metadata. A one-shot global layout listener waits until the WebView reports a content height,
 * then reveals the comments and loads page 1; reaching the bottom of the scroll view loads later
 * pages. Native state reaches the page through javascript: URLs, while the page calls back through
 * the object registered as "android", which uses the public methods here. A countdown circle
 * tracks a reading task, and its progress survives pauses in IntStore.pendingCount.
 */
package com.misaza.app.ui.web

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import com.misaza.app.util.Base64Utils
import com.blankj.ALog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.opensource.svgaplayer.SVGAImageView
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.misaza.app.R
import com.misaza.app.config.AppPrefs
import com.misaza.app.databinding.LayoutContentCommentBinding
import com.misaza.app.home.HomeContentViewModel
import com.misaza.app.login.LoginActivity
import com.misaza.app.rxbus.CollectUpdateEvent
import com.misaza.app.rxbus.CommentUpdateEvent
import com.misaza.app.rxbus.LoginEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.ui.comment.CommentReplyListActivity
import com.misaza.app.ui.comment.CommentReplyListViewModel
import com.misaza.app.ui.comment.adapter.CommentListAdapter
import com.misaza.app.ui.comment.fragment.ReportItemListDialogFragment
import com.misaza.app.ui.common.FooterAdapter
import com.misaza.app.ui.UiConstants
import com.misaza.app.ui.content.SelfMediaWebActivity
import com.misaza.app.ui.ranking.SelfMediaRankingActivity
import com.misaza.app.ui.task.TaskCenterActivity
import com.misaza.app.ui.task.TaskCenterViewModel
import com.misaza.app.ui.viewmodels.FindViewModel
import com.misaza.app.util.AppInfoUtils
import com.misaza.app.util.CommonUtils
import com.misaza.app.util.DateUtils
import com.misaza.app.util.EventUtil
import com.misaza.app.util.ImageLoader
import com.misaza.app.util.IntStore
import com.misaza.app.util.SimpleToast
import com.misaza.app.util.SpUtils
import com.misaza.app.util.ToastUtils
import com.misaza.app.util.formatCount
import com.misaza.app.widget.CircleTextProgressbar
import com.misaza.app.widget.CoinRewardDialog
import com.misaza.datalibrary.data.entity.FindContentEntity
import com.misaza.datalibrary.data.entity.StatisticItem
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.CommentEntity
import com.misaza.datalibrary.data.reponse.CommentListResponse
import com.misaza.datalibrary.data.reponse.OnlyIdResponse
import com.misaza.datalibrary.data.reponse.PostContentCommentResponse
import com.misaza.datalibrary.data.reponse.TaskCompleteBaseResponse
import com.misaza.datalibrary.data.reponse.TaskCompleteResponse
import com.misaza.datalibrary.http.RequestState
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.activity_article_content.*

class ArticleContentActivity : BaseWebActivity() {

    // Content id from the launch intent, 0 when the extra is missing; sent with feed, task and
    // comment-list requests.
    private var articleId = 0
    // 0 means no channel, and then CONTENT_CHANNEL_CODE is left out of every statistics event.
    private var channelCode = 0
    // Null until the metadata fetch returns a result; sharing, liking, sending comments and
    // opening the author page do nothing while it is null.
    private var article: FindContentEntity.Result? = null
    // Mirrors the follow button: written by updateFollowButton and toggleFollow, and read by
    // toggleFollow to pick the opposite status.
    var following = false
    // The author name, avatar and follow button show once scrollY exceeds this; with 0 they show
    // as soon as the view has scrolled at all.
    var scrollThreshold = 0
    // Starts from the article's commentNum and is raised locally by one for each comment posted.
    private var commentCount = 0
    // Set while a comment page request runs, so reaching the bottom again does not start a second
    // request.
    private var loadingComments = false
    // The adapter holds this same list, so every change here must be followed by a notify call on
    // commentListAdapter.
    private lateinit var commentList: MutableList<CommentEntity>
    private lateinit var commentListAdapter: CommentListAdapter
    private lateinit var footerAdapter: FooterAdapter
    // Inflated from the ViewStub the first time page 1 of the comments fails, then only toggled.
    private var emptyView: View? = null
    // Stays false until the WebView first has a content height; until then scrolling never loads
    // comments.
    private var contentLoaded = false
    // Kept in a field so removeLayoutListener can detach this exact instance.
    private lateinit var globalListener: ViewTreeObserver.OnGlobalLayoutListener
    // NewInstanceFactory.create builds a new instance on each activity creation rather than taking
    // one from a ViewModelStore.
    private var findViewModel: FindViewModel =
        ViewModelProvider.NewInstanceFactory().create(FindViewModel::class.java)
    private var homeContentViewModel: HomeContentViewModel =
        ViewModelProvider.NewInstanceFactory().create(HomeContentViewModel::class.java)
    private val commentReplyViewModel by viewModels<CommentReplyListViewModel>()
    private val taskCenterViewModel by viewModels<TaskCenterViewModel>()
    // Next 1-based page to request; replaced by pageInfo.nextPage after each successful load.
    private var pageIndex = 1
    // Cleared when the server reports no further page, which turns loadComments into a no-op.
    private var hasNextPage = true
    // Holds the launch URL with the extra parameters appended in onCreate.
    private var articleUrl = ""

    // Builds one statistics event for the current article and posts it as a one-element JSON
    // array, Base64 encoded, in a "data=...&ext" body. Nothing is sent while article is null.
    // Label ids are joined with commas, so labels with dataId 3 and 7 give "3,7". carIndex picks
    // which car's dataId is sent as CS_ID.
    private fun reportStatistic(eventId: String, carIndex: Int = 0) {
        article?.let {
            // LinkedHashMap keeps the keys in insertion order in the serialised JSON.
            val eventKey: MutableMap<String, Any> = LinkedHashMap()
            eventKey["CONTENT_ID"] = it.id
            eventKey["CITY_ID"] = AppPrefs.getCityId()
            if (channelCode != 0)
                eventKey["CONTENT_CHANNEL_CODE"] = channelCode

            eventKey["CITY_ID"] = AppPrefs.getCityId()

            if (it.labelList != null) {
                val ids = StringBuilder()
                it.labelList.forEach {
                    ids.append("${it.dataId},")
                }
                // drop the trailing comma
                if (ids.isNotEmpty())
                    ids.deleteCharAt(ids.length - 1)
                eventKey["CONTENT_TAG_ID"] = ids
            }

            if (it.carList != null) {
                // carIndex must be a valid index into carList; reportCarClicks only passes indexes
                // it gets while iterating that list.
                eventKey["CS_ID"] = it.carList[carIndex].dataId
            }

            // The user id is sent as an empty string when AppPrefs returns -1, otherwise as its
            // decimal text.
            val statistic = StatisticItem(
                Build.MODEL,
                eventId, eventKey,
                System.currentTimeMillis(),
                "Android",
                if (AppPrefs.getUserId() == -1) "" else AppPrefs.getUserId().toString(),
                AppPrefs.getOpenId().toString(),
                "",
                AppPrefs.getDeviceId(),
                AppInfoUtils.getVersionName(this)
            )
            val eventList = arrayListOf<StatisticItem>()
            eventList.add(statistic)
            findViewModel.reportData("data=${Base64Utils.encode(Gson().toJson(eventList))}&ext")
        }
    }

    // Sends one event per car whose dataId is non-zero, each tagged with its own index: cars with
    // dataIds [0, 12, 5] produce two events, for indexes 1 and 2. A null car list produces a
    // single event with index 0, and an empty one produces none.
    private fun reportCarClicks(eventId: String) {
        val cars = article?.carList
        if (cars == null)
            reportStatistic(eventId)
        else {
            cars.forEachIndexed { index, carInfo ->
                if (carInfo.dataId != 0)
                    reportStatistic(eventId, index)
            }
        }
    }

    // One listener serves the native bar views and the comment adapter's item views; onViewClick
    // picks the action by view id.
    val clickListener = View.OnClickListener { view ->
        onViewClick(view)
    }

    // Holds the RxBus subscriptions made in bindRxEvents; cleared in onDestroy.
    private val disposables = CompositeDisposable()

    private fun bindRxEvents() {
        disposables.add(
            RxBus.getInstance().observeType(LoginEvent::class.java)
                .subscribe({ onLoginEvent(it) }, { onLoginRxError(it) })
        )

        disposables.add(
            RxBus.getInstance().observeType(CommentUpdateEvent::class.java)
                .subscribe({ onCommentLikeEvent(it) }, { onCommentRxError(it) })
        )
    }

    // After a login anywhere in the app, the page receives the new token and the metadata is
    // fetched again with it.
    private fun onLoginEvent(event: LoginEvent) {
        syncTokenToWeb(event.token)
        loadArticle()
    }

    private fun onLoginRxError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    // Flips like state and count of the comment whose id matches the event, the same toggle that
    // onCommentLiked applies. The full refresh runs even when no comment matches.
    private fun onCommentLikeEvent(event: CommentUpdateEvent) {
        for (comment in commentList) {
            if (comment.id == event.commentId) {
                if (comment.hasLike == 0) {
                    comment.hasLike = 1
                    comment.likeNum++
                } else {
                    comment.hasLike = 0
                    comment.likeNum--
                }

                break
            }
        }
        commentListAdapter.notifyDataSetChanged()
    }

    private fun onCommentRxError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    // Both launchers put the three extras onCreate reads: "url", "id" and "channel_code".
    companion object Launcher {
        fun launch(context: Context, postUrl: String, id: Int, channelCode: Int) {
            val intent = Intent(context, ArticleContentActivity::class.java)
            intent.putExtra("url", postUrl)
            intent.putExtra("id", id)
            intent.putExtra("channel_code", channelCode)
            context.startActivity(intent)
        }

        /**
         * Puts the same three extras as launch, plus currentProgress and totalTimeMillis.
         */
        fun launchWithProgress(
            context: Context,
            postUrl: String,
            id: Int,
            channelCode: Int,
            currentProgress: Int,
            totalTimeMillis: Long
        ) {
            val intent = Intent(context, ArticleContentActivity::class.java)
            intent.putExtra("url", postUrl)
            intent.putExtra("id", id)
            intent.putExtra("channel_code", channelCode)
            intent.putExtra("currentProgress", currentProgress)
            intent.putExtra("totalTimeMillis", totalTimeMillis)
            context.startActivity(intent)
        }
    }

    // globalListener must already be assigned; onCreate does that before adding the listener, so
    // it holds whenever the listener fires.
    private fun removeLayoutListener() {
        val vto = web_article_content.viewTreeObserver
        vto.removeOnGlobalLayoutListener(globalListener)
    }

    // Copied into the comment input each time the dialog opens and reset to empty whenever a
    // comment is sent; internal so other classes in the module can write it.
    internal var replyDraft = ""

    // setContentView must come before any synthetic view access, and observers are attached before
    // loadArticle and submitCommentTask so their results are not missed.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(R.layout.activity_article_content)

        initWebView(web_article_content, progress_article_content, null)

        // Added before loadUrl, because a WebView exposes injected objects only to pages loaded
        // after the call.
        web_article_content.addJavascriptInterface(ArticleWebJsBridge(this), "android")

        articleId = intent.getIntExtra("id", 0)
        channelCode = intent.getIntExtra("channel_code", 0)
        articleUrl = intent.getStringExtra("url") ?: ""

        // Adds the fixed source and version parameters, joined with "&" if the URL already has a
        // "?" and with "?" otherwise, then deviceId and cityId unless those words already appear
        // anywhere in the URL. A URL with no query thus gains four parameters. An empty URL loads
        // nothing.
        if (!TextUtils.isEmpty(articleUrl)) {
            articleUrl += if (articleUrl.contains("?")) {
                "&source=24&versions=4_5_4"
            } else {
                "?source=24&versions=4_5_4"
            }

            if (!articleUrl.contains("deviceId")) {
                articleUrl += "&deviceId=${AppPrefs.getDeviceId()}"
            }

            if (!articleUrl.contains("cityId")) {
                articleUrl += "&cityId=${AppPrefs.getCityId()}"
            }

            web_article_content.loadUrl(articleUrl)
        }

        // Scrolling drives both the top-bar author views and comment paging.
        nsv_article_content.setOnVerticalScrollChangeListener { v, scrollY, oldScrollY, scrollState ->
            onScrollChanged(
                v,
                scrollY,
                oldScrollY,
                scrollState
            )
        }

        // Fires on every layout pass of the WebView until onGlobalLayout sees content and removes
        // it.
        globalListener = ViewTreeObserver.OnGlobalLayoutListener {
            onGlobalLayout()
        }
        web_article_content.viewTreeObserver.addOnGlobalLayoutListener(globalListener)

        bindRxEvents()
        bindClickListeners()
        initCommentList()
        observeViewModels()
        loadArticle()
        // Asks for the TEXT_COMMENT task with status 1 when logged in; a logged-out user gets the
        // reward hint with no request.
        submitCommentTask(1)
    }

    // Called when the base class reports the page loaded; pushes the stored token so the page
    // knows the login state, with -1 standing in for no token.
    override fun onPageLoaded() {
        ALog.d("onLoadCompleted")
        syncTokenToWeb(AppPrefs.getToken())
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    // The countdown stops while the activity is not visible; onRestart resumes it from the
    // progress saved in IntStore.pendingCount.
    override fun onPause() {
        super.onPause()
        ctp_web_article_circle.stopTicking()
    }

    // A pendingCount of 0 means no countdown is in progress: a logged-in user resubmits
    // VIEW_ARTICLE with status 1 and a logged-out one may see the login pop. A value from 1 to 99
    // hides the finished-reward popup and its close button and resumes ticking from that value.
    // Any other value does nothing.
    override fun onRestart() {
        super.onRestart()
        if (IntStore.pendingCount == 0) {
            if (isLoggedIn)
                submitTask("VIEW_ARTICLE", 1)
            else {
                showLoginCoinPop()
            }
        } else {
            if (IntStore.pendingCount in 1..99) {
                val popView = web_article_content_pop
                if (popView.visibility == View.VISIBLE)
                    popView.visibility = View.GONE

                val closeView = ctp_article_circle_close
                if (closeView.visibility == View.VISIBLE)
                    closeView.visibility = View.GONE


                ctp_web_article_circle.setProgress(IntStore.pendingCount)
                ctp_web_article_circle.startTicking()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    // Goes back through the WebView's own history before closing the activity.
    override fun onBackPressed() {
        if (web_article_content.canGoBack()) {
            web_article_content.goBack()
        } else {
            super.onBackPressed()
        }
    }

    fun openAuthorPage() {
        article?.let {
            startActivity(
                Intent(this@ArticleContentActivity, SelfMediaWebActivity::class.java)
                    .putExtra("url", it.authorUrl)
            )
        }
    }

    // Shows the loading indicator and observes a new metadata fetch with the current token, so it
    // reflects the login state at call time. recordView runs on every call, so a reload after
    // login records another view.
    private fun loadArticle() {
        setLoadingIndicator(true)
        val cityId = AppPrefs.getCityId()
        val token = AppPrefs.getToken()
        findViewModel.fetchFindContent(articleId, cityId, token).observe(this, Observer {
            onArticleResponse(it)
        })

        recordView()
    }

    // Expects state.data to be an AbsResponse whose response is a FindContentEntity; the casts
    // throw if another type arrives. A result fills the like icon, counts, author details and
    // follow button, then starts the VIEW_ARTICLE task or the login pop. A missing result shows a
    // server-error toast. An error state closes the activity.
    private fun onArticleResponse(state: RequestState<*>) {
        if (state.isLoading) {
            val response =
                (state.data as AbsResponse<*>?)?.response as FindContentEntity?
            val result = response?.result
            result?.let {
                article = it
                if (it.likeFlag == 1)
                    img_like.setImageResource(R.drawable.ic_article_like_red)
                else
                    img_like.setImageResource(R.drawable.ic_article_like_black)
                tv_article_content_like_count.text = formatCount(it.likeNum)
                // A zero browse count shows placeholder text instead of "0".
                if (it.browseNum == 0)
                    tv_article_content_read_count.text = "暂无"
                else
                    tv_article_content_read_count.text = formatCount(it.browseNum)
                commentCount = it.commentNum
                // With no comments the badge is blank and the label shows placeholder text instead
                // of a number.
                if (commentCount == 0) {
                    tv_article_comment_count.text = ""
                    tv_article_comment_num.text = "评论"
                } else {
                    tv_article_comment_count.text = commentCount.toString()
                    tv_article_comment_num.text = commentCount.toString()
                }
                tv_article_author_name.text = it.authorName
                ImageLoader.getInstance()
                    .loadUrlWithPlaceholder(
                        this@ArticleContentActivity,
                        it.authorHeadImg, iv_article_author_avatar, R.drawable.default_avatar
                    )

                // Also sets following from the server's followStatus.
                updateFollowButton(it.followStatus)

                if (isLoggedIn)
                    submitTask("VIEW_ARTICLE", 1)
                else
                    showLoginCoinPop()
            }
                ?: kotlin.run {
                    ToastUtils.showShortFormatted(getString(R.string.msg_server_error))
                }
        } else if (state.isError) {
            dismissLoading()
            ToastUtils.showShortFormatted("内容已被删除")
            finish()
        }
    }

    // Calls the page's apptowapsendinfo function with the token in double quotes. A null or empty
    // token is sent as the string "-1".
    private fun syncTokenToWeb(token: String?) {

        val jsCode = "javascript:apptowapsendinfo(\"${if (TextUtils.isEmpty(token)) {
            (-1).toString()
        } else {
            token
        }}\")"
        web_article_content.loadUrl(jsCode)
    }

    // Sets up and starts the countdown circle for the given duration in ms. A logged-in user sees
    // "+coin" and the reward text, and a logged-out user sees tipContent without the top line.
    // count resumes from saved progress, and 0 leaves the circle at its starting value.
    private fun showTaskRewardPop(
        coin: Int = 0,
        tipContent: String = "",
        count: Int = 0,
        duration: Long = 20000L
    ) {
        ctp_web_article_circle.visibility = View.VISIBLE

        if (isLoggedIn) {
            tv_web_article_circle.text = "+$coin"
            tv_top_web_article_content_pop.visibility = View.VISIBLE
            tv_bottom_web_article_content_pop.text = "任务奖励 +$coin"
        } else {
            tv_web_article_circle.text = ""
            tv_top_web_article_content_pop.visibility = View.GONE
            tv_bottom_web_article_content_pop.text = tipContent
        }

        // Listener id 1 only logs progress; the listener registered with id 0 below handles the
        // finish.
        ctp_web_article_circle.setProgressListener(1, ProgressLogger())

        with(ctp_web_article_circle) {
            progressType = CircleTextProgressbar.ProgressType.COUNT
            setTimeMillis(duration)
            // Colour value 0 is fully transparent, so no outline is drawn.
            setOutLineColor(0)
            setProgressColor(ContextCompat.getColor(this@ArticleContentActivity, R.color.yellow_ff))
            setProgressLineWidth(14)
        }

        with(svg_web_article_circle) {
            // Holds the animation on frame 1 until the finish, and Forward fill with clearing off
            // keeps its last frame on screen once it stops.
            stepToFrame(1, false)
            setFillMode(SVGAImageView.FillMode.Forward)
            setClearsAfterStop(false)
        }

        ctp_web_article_circle.setProgressListener(
            0,
            object : CircleTextProgressbar.ProgressListener {

                // Progress below 100 is saved in IntStore.pendingCount so onRestart and
                // showLoginCoinPop can resume from it. At 100 the count resets to 0, a logged-in
                // user completes VIEW_ARTICLE with status 0, and the reward popup, its close
                // button and the animations appear.
                override fun onProgress(id: Int, progress: Int) {
                    if (progress < 100) {
                        IntStore.pendingCount = progress
                    } else if (progress == 100) {
                        IntStore.pendingCount = 0
                        if (isLoggedIn) {
                            submitTask("VIEW_ARTICLE", 0)
                        }

                        web_article_content_pop.visibility = View.VISIBLE
                        ctp_article_circle_close.visibility = View.VISIBLE
                        ctp_article_circle_close.onClick(block = FloatPopupDismisser(this@ArticleContentActivity))

                        svg_web_article_circle.startAnimation()

                        // The reward text fades out over 2 s while it rises 100 px over 1 s. The
                        // listener is added after start, but it still receives the end because the
                        // animator runs on later frames.
                        val alphaAnimation = AlphaAnimation(1f, 0f)
                        alphaAnimation.duration = 2 * 1000
                        tv_web_article_circle.visibility = View.VISIBLE
                        tv_web_article_circle.animation = alphaAnimation
                        val hintAnimation =
                            ObjectAnimator.ofFloat(
                                tv_web_article_circle,
                                "translationY",
                                -100F
                            )
                        hintAnimation.duration = 1000
                        hintAnimation.start()
                        hintAnimation.addListener(CircleTextHideListener(this@ArticleContentActivity))
                    }
                }
            })

        ctp_web_article_circle.start()

        // Applied after start so a resumed value replaces the starting one.
        if (count != 0)
            ctp_web_article_circle.setProgress(count)
    }

    // Shows the countdown with the login tip unless the value stored under
    // UiConstants.ARTICLE_FLOAT equals today's date as yyyy-MM-dd. It resumes from any saved
    // pendingCount.
    private fun showLoginCoinPop() {
        val today = DateUtils.formatNow("yyyy-MM-dd")
        val hasShown = SpUtils.getString(UiConstants.ARTICLE_FLOAT)
        if (today != hasShown) {
            ctp_web_article_circle.visibility = View.VISIBLE
            showTaskRewardPop(0, "登录领金币", IntStore.pendingCount, 20000L)
        }
    }

    // true shows the reward hint in red with a coin icon, and false shows the plain hint in grey
    // with an edit icon. setBounds is required because setCompoundDrawables draws using each
    // drawable's own bounds.
    private fun updateCommentHint(isRewarding: Boolean = true) {
        if (isRewarding) {
            tv_article_comment_hint.text = "发表评论领400金币"
            tv_article_comment_hint.setTextColor(
                ContextCompat.getColor(
                    this@ArticleContentActivity,
                    R.color.red_ff3a39
                )
            )
            val drawable = ContextCompat.getDrawable(
                this@ArticleContentActivity,
                R.drawable.comment_coin_hint
            )
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            tv_article_comment_hint.setCompoundDrawables(drawable, null, null, null)
        } else {
            tv_article_comment_hint.text = "写评论"
            tv_article_comment_hint.setTextColor(
                ContextCompat.getColor(
                    this@ArticleContentActivity,
                    R.color.gray_4B4B54
                )
            )
            val drawable =
                ContextCompat.getDrawable(this@ArticleContentActivity, R.drawable.ic_edit_comment)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            tv_article_comment_hint.setCompoundDrawables(drawable, null, null, null)
        }
    }

    // Every listener here is the shared clickListener, so the actions live in onViewClick.
    private fun bindClickListeners() {
        cl_content_article_share.setOnClickListener(clickListener)
        tv_article_content_read_count.setOnClickListener(clickListener)
        cl_article_content_like.setOnClickListener(clickListener)
        iv_article_content_back.setOnClickListener(clickListener)
        tv_article_author_top_follow.setOnClickListener(clickListener)
        iv_article_author_avatar.setOnClickListener(clickListener)
        tv_article_author_name.setOnClickListener(clickListener)
        cl_article_edit_comment.setOnClickListener(clickListener)
        cl_article_comment.setOnClickListener(clickListener)
        ctp_web_article_circle.setOnClickListener(clickListener)

        tv_article_content_empty_title.setOnClickListener(clickListener)
    }

    private fun showCoinReward(coin: Int) {
        CoinRewardDialog.showCoinRewardWithText(this, "金币奖励 +$coin")
    }

    // A null parent writes a top-level comment, and otherwise a reply to parent. Enter or the
    // submit button clears the draft, sends the text and dismisses the sheet. The reply hint
    // naming the parent's nickname is set only when there is no draft.
    private fun showCommentDialog(parent: CommentEntity? = null) {
        val commentDialog =
            BottomSheetDialog(this, R.style.BottomDialogWithEditTextStyle)
        val commentBinding =
            LayoutContentCommentBinding.inflate(LayoutInflater.from(this))
        with(commentBinding) {
            commentInput.maxLines = 4
            // Only ACTION_DOWN is acted on, so one Enter press, which delivers both a down and an
            // up event, sends once.
            commentInput.setOnKeyListener { v, keyCode, event ->
                if (event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
                ) {
                    replyDraft = ""
                    sendComment(commentInput.text.toString(), parent)
                    commentDialog.dismiss()
                    true
                } else false
            }
            submitButton.setOnClickListener {
                replyDraft = ""
                sendComment(commentInput.text.toString(), parent)
                commentDialog.dismiss()
            }
            // The watcher is attached before the draft is set, so restoring the draft also passes
            // through it.
            commentInput.addTextChangedListener(CommentTextWatcher(commentBinding, this@ArticleContentActivity))
            commentInput.setText(replyDraft, TextView.BufferType.EDITABLE)

            if (parent != null && TextUtils.isEmpty(replyDraft)) {
                commentInput.hint = "回复${parent.userNick}："
            }
        }

        commentDialog.setContentView(commentBinding.root)
        // With isHideable false the sheet cannot be dragged down to close; it closes on send or
        // when the keyboard goes away.
        commentDialog.behavior.isHideable = false
        commentDialog.show()
        showKeyboard(commentBinding.commentInput)
        // The first non-zero gap between root height and visible frame is taken as the baseline
        // with no keyboard. A larger gap marks the keyboard as open, and a later return to the
        // baseline dismisses the sheet. With a baseline of 120 px, a gap of 900 means open, and a
        // return to 120 closes the sheet.
        var minHeightDiff = 0
        var isKeyboardOpened = false
        // dismiss the dialog once the keyboard has been closed again
        commentBinding.commentInput.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            commentBinding.commentInput.rootView.getWindowVisibleDisplayFrame(r)
            val heightDiff = commentBinding.commentInput.rootView.height - r.height()
            if (minHeightDiff == 0) {
                minHeightDiff = heightDiff
            }
            if (heightDiff > minHeightDiff && !isKeyboardOpened) {
                isKeyboardOpened = true
            } else if (heightDiff == minHeightDiff && isKeyboardOpened) {
                isKeyboardOpened = false
                commentDialog.dismiss()
            }
        }
    }


    // Login state is judged only by the stored token being non-empty.
    internal val isLoggedIn: Boolean
        get() = !TextUtils.isEmpty(AppPrefs.getToken())

    // The keyboard is requested only if focus succeeded; SHOW_IMPLICIT asks for it as an implicit
    // request.
    private fun showKeyboard(input: View) {
        if (input.requestFocus()) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    // Records the share in the feed with type 2 (recordView uses 1), reports one share event per
    // car, then completes SHARE_CONTENT when logged in.
    override fun onShareSucceeded() {
        val shareParams: MutableMap<String, Any> = LinkedHashMap()
        shareParams["contentId"] = articleId
        shareParams["token"] = AppPrefs.getToken()
        shareParams["type"] = 2
        findViewModel.fetchFeed(shareParams)
        reportCarClicks("app-content-share")
        submitShareTask()
    }

    // Without the status argument, status 0 is sent, as after a posted comment. A logged-out user
    // gets the reward hint and no request.
    private fun submitCommentTask(taskStatus: Int = 0) {
        if (isLoggedIn)
            submitTask("TEXT_COMMENT", taskStatus)
        else {
            updateCommentHint()
        }
    }

    private fun submitShareTask() {
        if (isLoggedIn)
            submitTask("SHARE_CONTENT", 0)
    }

    // Blank text is ignored. A reply is filed under its thread root: parent.firstId when present,
    // otherwise parent.id, while replyId is always parent.id. Replying to reply 55 in thread 10
    // sends commentId 10 and replyId 55. The keyboard is hidden even when article is null.
    private fun sendComment(text: String, parent: CommentEntity? = null) {
        if (TextUtils.isEmpty(text)) return
        article?.let {
            val commentId = parent?.run { firstId ?: id }
            val replyId = parent?.id
            commentReplyViewModel.submitComment(
                AppPrefs.getUserId(),
                AppPrefs.getNick(),
                AppPrefs.getUserAvatar(),
                text,
                it.id,
                it.title,
                it.contentType,
                replyId,
                commentId,
                it.coverUrl
            )
        }
        CommonUtils.hideKeyboard(this)
    }

    // ConcatAdapter places the footer after the comments; the adapter and this activity share
    // commentList.
    private fun initCommentList() {
        commentList = mutableListOf()
        commentListAdapter = CommentListAdapter(commentList, clickListener)
        footerAdapter = FooterAdapter()
        val concatAdapter = ConcatAdapter(commentListAdapter, footerAdapter)
        list_article_comment.adapter = concatAdapter
    }

    private fun openLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
    }

    // Only sends the request; the toggle is applied in onCommentLiked from the id the server
    // returns.
    private fun likeComment(comment: CommentEntity) {
        commentReplyViewModel.updateCommentPraiseState(
            AppPrefs.getUserId(),
            AppPrefs.getNick(),
            AppPrefs.getUserAvatar(),
            comment.id
        )
    }

    // Requests the opposite of following, 1 to follow and 0 to unfollow. On success it updates the
    // flag, the button and the page through authorFollowStatusForWeb; on error it shows the server
    // message if one is present. Nothing happens while article or its authorId is null.
    private fun toggleFollow() {
        val userId = article?.authorId
        userId?.let {
            val status = if (following) 0 else 1
            findViewModel.followAuthor(

                AppPrefs.getToken(),
                userId,
                status
            )
                .observe(this, Observer {
                    if (it.isLoading) {
                        setLoadingIndicator(true)
                    } else if (it.isSuccess) {
                        setLoadingIndicator(false)
                        if (status == 1) {
                            following = true
                            showToast("关注成功")
                        } else {
                            following = false
                            showToast("已取消关注")
                        }

                        updateFollowButton(status)

                        web_article_content.loadUrl("javascript:authorFollowStatusForWeb($status)")
                    } else if (it.isError) {
                        it.message?.let { message ->
                            showToast(message)
                        }
                        setLoadingIndicator(false)
                    }
                })
        }
    }

    // 0 means not followed and any other value means followed, and following is set to match.
    fun updateFollowButton(status: Int) {
        if (status == 0) {
            following = false
            tv_article_author_top_follow.text = "关注"
            tv_article_author_top_follow.setTextColor(Color.WHITE)
            tv_article_author_top_follow.setBackgroundResource(R.drawable.shape_red_18dp_conner_bg)
        } else {
            following = true
            tv_article_author_top_follow.text = "已关注"
            tv_article_author_top_follow.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.gray_a4,
                    null
                )
            )
            tv_article_author_top_follow.setBackgroundResource(R.drawable.shape_gray_border_18_corner)
        }
    }

    // A logged-out user is sent to login. Otherwise the request is sent and the local flag, count,
    // icon and page are updated without waiting for the reply. Liking also reports per-car events.
    // Both cases post a CollectUpdateEvent with 3, the boolean false on like and true on unlike.
    private fun likeArticle(status: Int) {
        if (isLoggedIn) {
            val likeParams: MutableMap<String, Any> = LinkedHashMap()
            likeParams["contentId"] = articleId
            likeParams["likeFlag"] = status
            likeParams["token"] = AppPrefs.getToken()
            findViewModel.fetchFeed(likeParams)

            val content = article
            content?.let {
                it.likeFlag = status
                web_article_content.loadUrl("javascript:callWebMethods.handleLike($status)")
                if (status == 1) {
                    it.likeNum++

                    img_like.setImageResource(R.drawable.ic_article_like_red)

                    reportCarClicks("app-content-like")

                    RxBus.getInstance().post(
                        CollectUpdateEvent(
                            articleId,
                            false,
                            3
                        )
                    )
                } else {
                    it.likeNum--

                    img_like.setImageResource(R.drawable.ic_article_like_black)

                    RxBus.getInstance().post(
                        CollectUpdateEvent(
                            articleId,
                            true,
                            3
                        )
                    )
                }

                tv_article_content_like_count.text = formatCount(it.likeNum)
            }
        } else {
            openLogin()
        }
    }

    // Records a view of this content in the feed with type 1.
    private fun recordView() {
        val viewParams: MutableMap<String, Any> = LinkedHashMap()
        viewParams["contentId"] = articleId
        viewParams["type"] = 1
        findViewModel.fetchFeed(viewParams)
    }

    // The article id is sent as text; the reply comes through taskCompleteResult to
    // onTaskComplete.
    private fun submitTask(code: String, taskStatus: Int) {
        val token = AppPrefs.getToken()
        taskCenterViewModel.postTaskCompleted(token, code, articleId.toString(), taskStatus)
    }

    // Each LiveData is observed with this activity as owner, so callbacks stop after destruction.
    private fun observeViewModels() {
        commentReplyViewModel.getCommentListLiveData()
            .observe(this, Observer {
                onCommentsLoaded(it)
            })

        commentReplyViewModel.getSubmitCommentLiveData()
            .observe(this, Observer {
                onCommentPosted(it)
            })

        commentReplyViewModel.getPraiseResultLiveData()
            .observe(this, Observer {
                onCommentLiked(it)
            })

        taskCenterViewModel.taskCompleteResult
            .observe(this, Observer {
                onTaskComplete(it)
            })
    }

    // Appends a page unless every item in it is already in the list, judged by CommentEntity
    // equality; an empty page therefore inserts nothing. pageInfo then advances pageIndex and sets
    // hasNextPage and the footer. An error on page 1 shows the empty view, and an error on a later
    // page leaves the list as it is.
    private fun onCommentsLoaded(state: RequestState<*>) {
        if (state.isLoading) {
            loadingComments = true
        } else if (state.isSuccess) {
            loadingComments = false
            ((state.data as AbsResponse<*>?)?.response as CommentListResponse?)?.result?.let { comments ->
                if (!commentList.containsAll(comments)) {
                    // With 10 comments shown and 10 new ones, start is 10 and rows 10 to 19 are
                    // announced as inserted.
                    val start = commentList.size
                    commentList.addAll(comments)
                    commentListAdapter.notifyItemRangeInserted(start, comments.size)
                }
            }
            state.data?.pageInfo?.let {
                hasNextPage = it.hasNextPage
                pageIndex = it.nextPage
                footerAdapter.setLoading(hasNextPage)
            }
        } else if (state.isError) {
            loadingComments = false
            if (pageIndex == 1) {
                if (emptyView == null) {
                    emptyView = vs_article_empty_comment.inflate()
                }
                emptyView?.visibility = View.VISIBLE
            }
        }
    }

    // On success a top-level comment, one with null firstId, goes to the top of the list. A reply
    // instead raises replyNum on every comment whose id equals its firstId, treating null as 0.
    // The comment task is then submitted with status 0. A failed response shows the header
    // message, and an error state a server-error toast.
    private fun onCommentPosted(state: RequestState<*>) {
        if (state.isLoading) {

        } else if (state.isSuccess) {
            val success = (state.data as AbsResponse<*>?)?.isSuccess() == true
            if (success) {
                (state.data?.response as PostContentCommentResponse?)?.result?.let { comment ->
                    commentCount++

                    if (commentCount == 0) {
                        tv_article_comment_num.text = "评论"
                    } else {
                        tv_article_comment_num.text = commentCount.toString()
                    }

                    // The empty view is hidden only when the list was empty before this insert.
                    if (commentList.isEmpty())
                        emptyView?.visibility = View.GONE
                    if (comment.firstId == null) {
                        commentList.add(0, comment)
                    } else {
                        commentList.forEach {
                            if (it.id == comment.firstId) {
                                if (it.replyNum == null || it.replyNum == 0) {
                                    it.replyNum = 1
                                } else {
                                    it.replyNum = it.replyNum!! + 1
                                }
                            }
                        }
                    }

                    commentListAdapter.notifyDataSetChanged()
                }

                submitCommentTask()
            } else {
                val errorMessage = state.data?.responseHeader?.message
                showToast(errorMessage)
            }
        } else if (state.isError) {
            showToast(getString(R.string.msg_server_error))
        }
    }

    // Routes every loading state through the base class's showLoading and dismissLoading.
    private fun setLoadingIndicator(activated: Boolean) {
        if (activated)
            showLoading()
        else
            dismissLoading()
    }

    // The response's result is the id of the comment whose like changed; that comment's state and
    // count are flipped locally.
    private fun onCommentLiked(state: RequestState<*>) {
        if (state.isLoading) {
            setLoadingIndicator(true)
        } else if (state.isSuccess) {
            setLoadingIndicator(false)
            val success = (state.data as AbsResponse<*>?)?.isSuccess() == true

            if (success) {
                state.data?.response?.let {
                    val commentId = (it as OnlyIdResponse).result.toLong()
                    for (comment in commentList) {
                        if (comment.id == commentId) {
                            if (comment.hasLike == 0) {
                                comment.hasLike = 1
                                comment.likeNum++
                            } else {
                                comment.hasLike = 0
                                comment.likeNum--
                            }

                            break
                        }
                    }

                    commentListAdapter.notifyDataSetChanged()
                }
            }
        } else if (state.isError) {
            setLoadingIndicator(false)
        }
    }

    // Opens the report dialog for this comment under the tag "report_dialog".
    private fun showReportDialog(comment: CommentEntity) {
        ReportItemListDialogFragment.newInstance(comment)
            .show(supportFragmentManager, "report_dialog")
    }

    // state.data must be a non-null TaskCompleteBaseResponse, or the cast throws. A query for a
    // completed VIEW_ARTICLE starts the reward countdown with its points. A completion with isDone
    // 0 or 1 for any other code shows the coin dialog. Otherwise a SHARE_CONTENT or TEXT_COMMENT
    // result shows a toast, so SHARE_CONTENT with isDone 2 shows a toast and with isDone 1 the
    // dialog. Any TEXT_COMMENT result sets the comment hint: reward style for isDone 1, plain
    // style otherwise.
    private fun onTaskComplete(state: RequestState<*>) {
        if (state.isLoading) {

        } else if (state.isSuccess) {
            dismissLoading()
            val response = state.data!! as TaskCompleteBaseResponse<*>

            if (response.isSuccess()) {
                (response.response as TaskCompleteResponse?)?.result?.let {
                    // isQuery == 1 only asks for the task state, otherwise the task was completed
                    if (response.responseHeader.params.isQuery == 1) {
                        if (it.isDone == 1) {
                            if (it.taskCode == "VIEW_ARTICLE") {

                                showTaskRewardPop(
                                    it.point,
                                    "",
                                    IntStore.pendingCount,
                                    20000L
                                )
                            }
                        }
                    } else {
                        if ((it.isDone == 0 || it.isDone == 1) && it.taskCode != "VIEW_ARTICLE") {
                            showCoinReward(it.point)
                        } else {
                            if (it.taskCode == "SHARE_CONTENT") {
                                SimpleToast.show("分享成功")
                            } else if (it.taskCode == "TEXT_COMMENT") {
                                SimpleToast.show("发布成功")
                            }
                        }
                    }

                    if (it.isDone == 1 && it.taskCode == "TEXT_COMMENT") {
                        updateCommentHint()
                    } else if (it.isDone != 1 && it.taskCode == "TEXT_COMMENT") {
                        updateCommentHint(false)
                    }
                }
            }
        } else if (state.isError) {

        }
    }

    // Requests 10 comments for the current pageIndex; nothing is sent once hasNextPage is false.
    private fun loadComments() {
        if (hasNextPage) {
            loadingComments = true
            commentReplyViewModel.getCommentListData(
                AppPrefs.getUserId(),
                0,
                articleId,
                0L,
                pageIndex, 10
            )
        }
    }

    // Comment item views carry their CommentEntity in the view tag; those branches cast it
    // directly.
    private fun onViewClick(view: View) {
        when (view.id) {
            R.id.iv_article_content_back -> {
                finish()
            }
            // Logged-in users go to the task center and others to login; the click event is
            // counted either way.
            R.id.ctp_web_article_circle -> {
                if (isLoggedIn)
                    startActivity(Intent(this, TaskCenterActivity::class.java))
                else
                    openLogin()

                EventUtil.onEvent(this, "wenzhangXQ_jinbirukou_click")
            }
            R.id.cl_content_article_share -> {
                article?.let {
                    showSimpleBottomSheetGrid(
                        it.title,
                        it.shareLink,
                        it.intro,
                        it.coverUrl,
                        it.intro,
                        "",
                        "",
                        true,
                        it.shareLink
                    )
                }
            }
            R.id.iv_article_author_avatar,
            R.id.tv_article_author_name -> {
                openAuthorPage()
            }

            R.id.tv_article_author_top_follow -> {
                if (isLoggedIn) {
                    toggleFollow()
                } else {
                    openLogin()
                }
            }

            R.id.cl_article_content_like -> {
                article?.let {
                    likeArticle(if (it.likeFlag == 1) 0 else 1)
                }
            }

            // Tapping the read count scrolls back to the top of the article.
            R.id.tv_article_content_read_count -> {
                nsv_article_content.scrollTo(0, 0)
            }

            R.id.cl_article_edit_comment -> {
                if (isLoggedIn)
                    showCommentDialog(null)
                else
                    openLogin()
            }

            R.id.cl_article_comment -> {
                val webView = web_article_content
                // contentHeight is in page units, so multiplying by scale gives pixels; scrolling
                // there lands just below the web content, where the comment section begins.
                val distance = (webView.contentHeight * webView.scale).toInt()
                nsv_article_content.scrollTo(0, distance)
            }

            R.id.view_popup_text -> {
                if (isLoggedIn)
                    showReportDialog(view.tag as CommentEntity)
                else
                    openLogin()
            }
            R.id.cl_item_comment_root,
            R.id.tv_item_comment,
            R.id.tv_item_comment_show_all_reply -> {
                val comment = view.tag as CommentEntity
                CommentReplyListActivity.start(
                    this@ArticleContentActivity,
                    comment.id
                )
            }
            R.id.tv_item_comment_praise -> {
                if (isLoggedIn)
                    likeComment(view.tag as CommentEntity)
                else
                    openLogin()
            }
        }
    }

    // Shows the author views past scrollThreshold and hides them otherwise. Once the content is
    // loaded and no request is running, being unable to scroll further down loads the next comment
    // page.
    private fun onScrollChanged(view: View, scrollY: Int, oldScrollY: Int, scrollState: Int) {
        if (scrollY > scrollThreshold) {
            tv_article_author_name.visibility = View.VISIBLE
            iv_article_author_avatar.visibility = View.VISIBLE
            tv_article_author_top_follow.visibility = View.VISIBLE
        } else {
            tv_article_author_name.visibility = View.GONE
            iv_article_author_avatar.visibility = View.GONE
            tv_article_author_top_follow.visibility = View.GONE
        }
        if (contentLoaded && !loadingComments && !nsv_article_content.canScrollVertically(1)) {
            loadComments()
        }
    }


    // Acts only on the first pass with a positive content height: it hides loading, shows the
    // comment section and loads page 1. loadComments sets loadingComments before contentLoaded
    // becomes true, so the scroll listener cannot request the same page again. The listener is
    // then removed.
    private fun onGlobalLayout() {
        val webView = web_article_content
        if (webView.contentHeight > 0) {
            if (!contentLoaded) {
                setLoadingIndicator(false)
                ll_article_comment.visibility = View.VISIBLE
                loadComments()

                contentLoaded = true

                removeLayoutListener()
            }
        }
    }

    // Takes an event key and a JSON object of string values, adds the channel code as text when it
    // is non-zero, and sends the same encoded envelope as reportStatistic, but without article or
    // car fields.
    fun reportStatisticEvent(eventKey: String, eventKeyValueJson: String) {
        val type = object : TypeToken<MutableMap<String, String?>?>() {}.type
        val eventKeyValue: MutableMap<String, String?> = Gson().fromJson(eventKeyValueJson, type)

        if (channelCode != 0)
            eventKeyValue["CONTENT_CHANNEL_CODE"] = channelCode.toString()


        val statistic = StatisticItem(
            Build.MODEL,
            eventKey,
            eventKeyValue as MutableMap<String, Any>,
            System.currentTimeMillis(),
            "Android",
            if (AppPrefs.getUserId() == -1) "" else AppPrefs.getUserId().toString(),
            AppPrefs.getOpenId().toString(),
            "",
            AppPrefs.getDeviceId(),
            AppInfoUtils.getVersionName(this)
        )

        val eventList = arrayListOf<StatisticItem>()
        eventList.add(statistic)

        findViewModel.reportData("data=${Base64Utils.encode(Gson().toJson(eventList))}&ext")
    }

    // Applies the same local changes as likeArticle, including the CollectUpdateEvent and car
    // reports, but sends no request and does not call back into the page.
    fun updateLikeState(likeFlag: Int) {
        article?.let {
            it.likeFlag = likeFlag
            if (likeFlag == 1) {
                it.likeNum++
                img_like.setImageResource(R.drawable.ic_article_like_red)
                RxBus.getInstance().post(
                    CollectUpdateEvent(
                        articleId,
                        false,
                        3
                    )
                )

                reportCarClicks("app-content-like")
            } else {
                it.likeNum--
                img_like.setImageResource(R.drawable.ic_article_like_black)
                RxBus.getInstance().post(
                    CollectUpdateEvent(
                        articleId,
                        true,
                        3
                    )
                )
            }

            tv_article_content_like_count.text = formatCount(it.likeNum)
        }
    }

    // Id 0 is ignored; View.GONE marks the content hidden and any other value marks it shown.
    fun updateContentVisibility(contentId: Int, visibility: Int) {
        if (contentId != 0) {
            if (visibility == View.GONE) {
                homeContentViewModel.setContentHidden(contentId, true)
            } else {
                homeContentViewModel.setContentHidden(contentId, false)
            }
        }
    }

    // Opens a new article screen only once this article's metadata has loaded, using the given id
    // and URL rather than this article's.
    fun openArticle(context: Context, postUrl: String, id: Int, channelCode: Int) {
        article?.let {
            launch(context, postUrl, id, channelCode)
        }
    }

    // The position is passed to the ranking screen as "arg_index".
    fun openSelfMediaRanking(position: Int) {
        startActivity(Intent(this, SelfMediaRankingActivity::class.java).apply {
            putExtra("arg_index", position)
        })
    }
}
