/*
 * Runs the live screen of one auto show: it loads the show's config, programme list, video list,
 * share data, ticket state and online count through AutoShowViewModel, and shows the results in a
 * collapsing header, tabbed fragments, a danmaku overlay and an ExoPlayer inside TcVideoPlayer.
 * Each request returns LiveData that is observed with this activity as owner, and one routing
 * method per result updates the views and fields. The selected programme moves through
 * playLiveData, so onPlayChanged shows it and otherSchedule queues the next one on the Handler at
 * its begin time. A content-state poll cycle (refreshQueryStateLoad, then handleContentState)
 * queues itself every 1500 ms and reloads only the parts flagged as changed. Player state is saved
 * into fields and the player is released on pause, stop or a tap on the main stage, and playVideo
 * rebuilds it from those fields.
 */
package com.misaza.app.ui.autoshow

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.BackgroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.config.AppPrefs
import com.misaza.app.login.LoginActivity
import com.misaza.app.rxbus.LoginEvent
import com.misaza.app.rxbus.RefreshTicketStateEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.ui.autoshow.adapter.AutoShowPagerAdapter
import com.misaza.app.ui.autoshow.adapter.AutoShowPopAdapter
import com.misaza.app.ui.autoshow.adapter.VideoAdapter
import com.misaza.app.ui.autoshow.fragment.AutoShowNewsFragment
import com.misaza.app.ui.autoshow.fragment.AutoShowingFragment
import com.misaza.app.util.DateUtils
import com.misaza.app.util.EventUtil
import com.misaza.app.util.ImageLoader
import com.misaza.app.util.SimpleToast
import com.misaza.app.web_container.WebActivity
import com.misaza.app.widget.AttachButton
import com.misaza.app.widget.TcVideoPlayer
import com.misaza.datalibrary.data.reponse.AutoDynamicRespnse
import com.misaza.datalibrary.data.reponse.AutoShowConfigInfoResponse
import com.misaza.datalibrary.data.reponse.AutoShowInfoResponse
import com.misaza.datalibrary.data.reponse.AutoShowListResponse
import com.misaza.datalibrary.data.reponse.ClapStateResponse
import com.misaza.datalibrary.data.reponse.DanmakuResponse
import com.misaza.datalibrary.data.reponse.PlayListResponse
import com.misaza.datalibrary.data.reponse.QueryContentStateResponse
import com.misaza.datalibrary.data.reponse.ShareDataResponse
import com.misaza.datalibrary.data.reponse.UserAutoShowStateResponse
import com.misaza.datalibrary.http.RequestState
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import io.reactivex.disposables.Disposable
import kotlin.math.abs
import master.flame.danmaku.controller.DrawHandler
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.DanmakuTimer
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.ui.widget.DanmakuView

class AutoShowActivity : BaseActivity(), OnItemClickListener, TcVideoPlayer.OnTcVideoActionListener {

    /**
     * Created on first access and scoped to this activity; every network call goes through it and
     * returns LiveData that is observed with this activity as lifecycle owner.
     */
    private val viewModel: AutoShowViewModel by lazy {
        ViewModelProviders.of(this)[AutoShowViewModel::class.java]
    }
    /**
     * Read with the same key that createIntent writes as EXTRA_AUTOSHOW_ID. It is 0 when the extra
     * is missing, and that 0 is then sent with every request.
     */
    private val autoShowId by lazy {
        intent.getIntExtra("autoshow-id", 0)
    }
    private val autoShowTitle by lazy {
        intent.getStringExtra("autoshow-title")
    }

    /**
     * Decides in onCreate whether the news fragment is put in front of the showing fragment. When
     * it is, the showing page moves to pager position 1.
     */
    private val hasNews: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_HAS_NEWS, false)
    }

    /**
     * When true, onCreate hides the ticket entry. createIntent defaults it to false.
     */
    private val showState by lazy {
        intent.getBooleanExtra(EXTRA_SHOW_STATE, false)
    }

    /**
     * The four like/dislike drawables are resolved once on first use by updateLikeDrawables. The
     * non-white variants mark the user's current choice and the white ones the inactive side.
     */
    private val likeDrawable by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_red_like, null)
    }

    private val whiteLikeDrawable by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_white_like, null)
    }

    private val dislikeDrawable by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_blue_dislike, null)
    }

    private val whiteDislikeDrawable by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_white_dislike, null)
    }

    /**
     * One listener shared by every view bound in bindClickListeners and by the red-packet button
     * in applyConfig, dispatching on view id. It is lazy so it is only built when a view is first
     * bound.
     */
    private val clickListener by lazy {
        View.OnClickListener {
            when (it.id) {
                R.id.ivAutoShowBack -> {
                    finish()
                }
                R.id.btnRenEnvelopeIng -> {
                    openRedPacket()
                }
                R.id.tvShowingFreeJoin -> {
                    // Without a token the user goes to login. hasTicket equal to 0, as set by
                    // updateTicketState, opens the ticket-success page. Any other value, including
                    // the initial -1 before the user state has arrived, opens the ticket page.
                    if (TextUtils.isEmpty(AppPrefs.token)) {
                        goLogin()
                    } else if (hasTicket == 0) {
                        openTicketSuccess()
                    } else {
                        openTicketPage()
                    }
                }
                R.id.ivDanmakuSwitch -> {
                    toggleDanmaku()
                }
                R.id.ivAutoShowShare -> {
                    EventUtil.onEvent(this, "chezhanzhanzhong_fenxiang_click")
                    showPopupWindow()
                }
                R.id.tvAutoShowName -> {
                    loadSessionList()
                }
                R.id.tvLike -> {
                    if (hasLogin()) {
                        clapLike()
                    } else {
                        goLogin()
                    }
                }
                R.id.tvDisLike -> {
                    if (hasLogin()) {
                        clapDislike()
                    } else {
                        goLogin()
                    }
                }
                // Saves the playback position and releases the player, then shows the background
                // image in place of the video view. playVideo later rebuilds the player and seeks
                // back to the saved position.
                R.id.clMain -> {
                    EventUtil.onEvent(this, "chezhanzhanzhong_zhuwutai_click")
                    releasePlayerState()
                    findViewById<TcVideoPlayer>(R.id.tcVideoPlayer).visibility = View.GONE
                    findViewById<ImageView>(R.id.ivAutoShowBg).visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Requests the danmaku list for this show, passing the queryTime kept from the last
     * content-state response.
     */
    private fun loadDanmaku() {
        if (!danmakuOpen) {
            //如果弹幕开关为关 则不执行
            return
        }
        // LiveData.observe must be called on the main thread, and this method is also reached from
        // the danmaku view's prepared callback.
        runOnUiThread {
            viewModel.getDanmakuList(autoShowId, queryTime)
                .observe(this, danmakuObserver)
        }
    }

    /**
     * A null list is ignored. Each entry's index is passed as its sequence number, so entries are
     * spaced one second apart on the danmaku timeline.
     */
    private fun showDanmakuList(list: List<DanmakuResponse.DanmakuData>?) {
        list ?: return
        for ((index, data) in list.withIndex()) {
            showDanmakuItem(data.content, index)
        }
    }

    /**
     * Start time is the view's current time plus seq seconds. For example, a view at 5000 ms and
     * seq 2 gives 7000 ms.
     */
    private fun showDanmakuItem(text: String?, seq: Int) {
        //如果弹幕开关为关 则不执行
        if (!danmakuOpen) {
            return
        }
        // When the factory returns null the entry is skipped.
        val item = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL)
        if (item != null) {
            // Keeps the text under "content" in a map with initial capacity 16 alongside the item,
            // besides setting it as the displayed text.
            item.tag = HashMap<String, String?>(16).apply {
                put("content", text)
            }
            item.priority = 1
            item.isLive = false
            item.text = text
            item.time = findViewById<DanmakuView>(R.id.danmakuView).currentTime + seq * 1000
            item.textSize = QMUIDisplayHelper.dpToPx(12).toFloat()
            item.textColor = Color.WHITE
            findViewById<DanmakuView>(R.id.danmakuView).addDanmaku(item)
        }
    }

    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that builds
     * the activity. It handles two messages: the next content-state poll and a timed switch to a
     * scheduled programme. onDestroy clears its queue.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_REFRESH_DATA -> {
                    refreshQueryStateLoad()
                }
                MSG_PLAY_SWITCH -> {
                    // Posting to playLiveData instead of calling onPlayChanged directly runs the
                    // switch through playObserver, which fires only while the activity is at least
                    // started. onPlayChanged then schedules the following programme, so switches
                    // keep chaining.
                    playLiveData.value = msg.obj as PlayListResponse.Play
                }
            }
            super.handleMessage(msg)
        }
    }

    /**
     * The order here is the pager order: the news fragment first when hasNews, then the showing
     * fragment. onActivityResult indexes this list by the pager's current item.
     */
    private val fragments = mutableListOf<Fragment>()
    private lateinit var pager2Adapter: AutoShowPagerAdapter
    private lateinit var autoShowingFragment: AutoShowingFragment
    private lateinit var autoShowNewsFragment: AutoShowNewsFragment
    /**
     * Programme list from the last successful play-list response. otherSchedule looks the current
     * programme up in it to find the next one.
     */
    private var playList: List<PlayListResponse.Play>? = null

    //弹幕上下文管理器
    private lateinit var danmakuContext: DanmakuContext

    /**
     * Set from the config response and 0 until it arrives. loadSessionList and openTicketSuccess
     * send it.
     */
    private var cityId = 0

    private lateinit var fullScreenDialog: Dialog

    /**
     * Holds only the login-event subscription, which onDestroy disposes. The ticket-refresh
     * subscription is handed to addDisposable instead.
     */
    private var disposable: Disposable? = null

    private lateinit var autoShowListPopupWindow: PopupWindow

    /**
     * The first red-packet entry from the config. While it is null, openRedPacket does nothing
     * past its login check.
     */
    private var redPackageInfo: AutoShowConfigInfoResponse.RedPackageInfo? = null

    //点赞状态
    private var clapStatus: Int? = null

    //播放器
    private lateinit var playerView: PlayerView

    /**
     * Null whenever released. playVideo builds a new one on demand.
     */
    private var player: ExoPlayer? = null

    /**
     * Assigned in onCreate. While it is null, createMediaSource returns null and playVideo
     * prepares nothing.
     */
    private var dataSourceFactory: DataSource.Factory? = null
    private var mediaSource: MediaSource? = null

    /**
     * Saved playback state: releasePlayerState writes these and playVideo applies them, so a
     * rebuilt player resumes at the same item, position and play/pause choice.
     */
    private var playWhenReady = true
    private var windowIndex = 0
    private var playbackPosition: Long = 0L

    //视频全屏
    private lateinit var fullScreenView: ImageView
    private var isFullScreen = false

    //分享数据
    private var shareData: ShareDataResponse.Result? = null

    /**
     * Query time returned by the content-state response. It is sent back with the next poll and
     * with danmaku requests, and is 0 until the first response.
     */
    private var queryTime = 0L

    /**
     * -1 until the user-state response fills both flags.
     */
    private var hasCarInfo = -1

    private var hasTicket = -1

    lateinit var popupWindow: PopupWindow

    /**
     * Shows the share sheet prepared by setupSharePopup at the bottom of the window. It relies on
     * that lateinit popup having been created in onCreate.
     */
    private fun showPopupWindow() {
        popupWindow.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Requires a login. It then opens the red packet's activity link in the web container, or does
     * nothing when the config had no red packet.
     */
    fun openRedPacket() {
        if (TextUtils.isEmpty(AppPrefs.token)) {
            goLogin()
            return
        }
        redPackageInfo?.let {
            startActivity(Intent(this, WebActivity::class.java).apply {
                putExtra("url", it.activityLink)
            })
        }
    }

    /**
     * playLiveData carries the programme currently on stage. handlePlayList and MSG_PLAY_SWITCH
     * set it, and this observer hands each value to onPlayChanged.
     */
    private val playObserver = Observer<PlayListResponse.Play?> { onPlayChanged(it) }

    private val playLiveData = MutableLiveData<PlayListResponse.Play?>()

    private val queryStateObserver = Observer<RequestState<QueryContentStateResponse.Result>> {
        onQueryStateResult(it)
    }

    private val danmakuObserver =
        Observer<RequestState<List<DanmakuResponse.DanmakuData>>> {
            onDanmakuResult(it)
        }

    private val dynamicObserver = Observer<RequestState<AutoDynamicRespnse.Result>> {
        onDynamicResult(it)
    }

    private val clapStateObserver = Observer<RequestState<ClapStateResponse.Result>> {
        onClapStateResult(it)
    }

    private val configObserver = Observer<RequestState<AutoShowConfigInfoResponse.Result>> {
        onConfigResult(it)
    }

    /**
     * Parser object passed to the danmaku view's prepare in onCreate.
     */
    private val danmakuDrawCallback = DanmakuParser()

    //弹幕开关状态,默认开启
    private var danmakuOpen = true

    /**
     * Besides swapping the icon and hiding the view, the flag gates loadDanmaku and
     * showDanmakuItem, so while it is off no danmaku are requested or added.
     */
    private fun toggleDanmaku() {
        danmakuOpen = !danmakuOpen
        if (danmakuOpen) {
            EventUtil.onEvent(this, "chezhanzhanzhong_danmukaiqi_click")
            findViewById<ImageView>(R.id.ivDanmakuSwitch).setImageResource(R.drawable.ic_danmaku_open)
            findViewById<DanmakuView>(R.id.danmakuView).visibility = View.VISIBLE
        } else {
            EventUtil.onEvent(this, "chezhanzhanzhong_danmuguanbi_click")
            findViewById<DanmakuView>(R.id.danmakuView).visibility = View.GONE
            findViewById<ImageView>(R.id.ivDanmakuSwitch).setImageResource(R.drawable.ic_danmaku_close)
        }
    }

    /**
     * Loading states are ignored. Success applies the config to the header and clap widgets, and
     * an error shows the server message.
     */
    private fun onConfigResult(result: RequestState<AutoShowConfigInfoResponse.Result>) {
        when {
            result.isSuccess -> {
                applyConfig(result.data)
            }
            result.isError -> {
                showText(result.message)
            }
        }
    }

    private val userStateObserver = Observer<RequestState<UserAutoShowStateResponse.Result>> {
        onUserStateResult(it)
    }

    private val shareObserver = Observer<RequestState<ShareDataResponse.Result>> {
        onShareDataResult(it)
    }

    //点赞状态 0 已点赞 1 已点踩 2 未操作
    private fun updateLikeDrawables() {
        // For example, clapStatus 1 colours the dislike icon and whitens the like icon. Null or
        // any value outside 0 to 2 leaves both icons as they are.
        when (clapStatus) {
            0 -> {
                findViewById<TextView>(R.id.tvLike).setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    likeDrawable,
                    null,
                    null
                )
                findViewById<TextView>(R.id.tvDisLike).setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    whiteDislikeDrawable,
                    null,
                    null
                )
            }
            1 -> {
                findViewById<TextView>(R.id.tvDisLike).setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    dislikeDrawable,
                    null,
                    null
                )
                findViewById<TextView>(R.id.tvLike).setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    whiteLikeDrawable,
                    null,
                    null
                )
            }
            2 -> {
                findViewById<TextView>(R.id.tvLike).setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    whiteLikeDrawable,
                    null,
                    null
                )
                findViewById<TextView>(R.id.tvDisLike).setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    whiteDislikeDrawable,
                    null,
                    null
                )
            }
        }
    }

    /**
     * Sends logged-out users to login. Logged-in users only get a text message and no request is
     * made.
     */
    private fun handleTicketClick() {
        if (TextUtils.isEmpty(AppPrefs.token)) {
            goLogin()
        } else {
            showText("领票接口暂未提供")

        }
    }

    private fun openTicketPage() {
        AutoShowTicketActivity.start(this, autoShowId)
    }

    /**
     * Sends the requested clap code with the token. The reply arrives in onClapStateResult, which
     * replaces clapStatus and both counts.
     */
    private fun requestClap(status: Int) {
        viewModel.getClapState(
            AppPrefs.token,
            autoShowId,
            status
        ).observe(this, clapStateObserver)
    }

    /**
     * Runs only with a token; otherwise it returns silently. The login and ticket-refresh events
     * in bindClickListeners call it again.
     */
    private fun loadUserState() {
        val token = AppPrefs.token
        if (!TextUtils.isEmpty(token)) {
            viewModel.getUserAutoShowState(autoShowId, token).observe(this, userStateObserver)
        }
    }

    /**
     * Loads the dynamic video list with the current token, which may be empty; the reply goes to
     * updateVideoList.
     */
    private fun loadVideo() {
        viewModel.getAutoDynamic(autoShowId, AppPrefs.token).observe(this, dynamicObserver)
    }

    /**
     * Status 0 (liked) sends code 1. Null, 2 and every other value send code 0. clapStatus is not
     * changed here; it waits for the server reply.
     */
    private fun clapLike() {
        //已点赞时取消点赞, 否则点赞
        when (this.clapStatus) {
            null -> {
                requestClap(0)
            }
            0 -> {
                requestClap(1)
            }
            2 -> {
                requestClap(0)
            }
            else -> {
                requestClap(0)
            }
        }
    }

    /**
     * Status 1 (disliked) sends code 3. Null, 2 and every other value send code 2. The local state
     * again changes only when the reply arrives.
     */
    private fun clapDislike() {
        //已点踩时取消点踩, 否则点踩
        when (this.clapStatus) {
            null -> {
                requestClap(2)
            }
            1 -> {
                requestClap(3)
            }
            2 -> {
                requestClap(2)
            }
            else -> {
                requestClap(2)
            }
        }
    }

    /**
     * Handles one poll round. The next poll is queued 1500 ms ahead before the null check, so a
     * success with null data still keeps the loop going. An error result never reaches this
     * method, so after an error nothing is queued. Each field equal to 0 triggers the matching
     * reload.
     */
    private fun handleContentState(result: QueryContentStateResponse.Result?) {
        handler.sendMessageDelayed(Message.obtain().also {
            it.what = MSG_REFRESH_DATA
        }, 1500)
        result ?: return

        // Kept so the next poll and the danmaku request send the server's latest query time.
        queryTime = result.queryTime
        // Besides showing the red dot on tab 0, this starts an extra poll at once on top of the
        // one already queued.
        if (result.dynomicInfo == 0) {
            setRedDotVisible(true)
            refreshQueryStateLoad()
        }

        if (result.biubiubiu == 0) {
            //加载弹幕
            loadDanmaku()
        }

        if (result.programme == 0) {
            //请求播放
            observePlayList()
        }

        if (result.video == 0) {
            //请求列表
            loadVideo()
        }
    }

    /**
     * Gives every tab the plain view and then gives the selected position the styled view. Each
     * custom view is cleared before it is set again, so the tab drops its previous view first.
     */
    private fun updateTabs(position: Int) {
        val tabLayout = findViewById<TabLayout>(R.id.tabLayoutAutoShow)
        for (index in 0 until tabLayout.tabCount) {
            tabLayout.getTabAt(index)!!.also {
                it.customView = null
                it.customView = pager2Adapter.createTabView(index, this)
            }
        }
        tabLayout.getTabAt(position)!!.also {
            it.customView = null
            it.customView = pager2Adapter.createStyledTabView(position, this)
        }
    }

    /**
     * The controller and its orientation button are looked up inside playerView, so playerView
     * must be assigned first, as onCreate does. Each tap enters or leaves full screen depending on
     * isFullScreen.
     */
    private fun setupFullScreenButton() {
        val controllerView =
            playerView.findViewById<PlayerControlView>(R.id.exo_controller)
        fullScreenView =
            controllerView.findViewById<View>(R.id.iv_switch_orientation) as ImageView
        fullScreenView.setOnClickListener {
            SimpleToast.show("全屏")
            if (isFullScreen) {
                exitFullScreen()
            } else {
                enterFullScreen()
            }
        }
    }

    /**
     * Every call observes a new LiveData, and its result goes to handlePlayList.
     */
    private fun observePlayList() {
        viewModel.requestPlayList(autoShowId)
            .observe(this, androidx.lifecycle.Observer {
                handlePlayList(it)
            })
    }

    /**
     * Stores both flags. hasTicket 0 chooses the first label and sends taps to openTicketSuccess;
     * any other value chooses the second label and the ticket page.
     */
    private fun updateTicketState(result: UserAutoShowStateResponse.Result?) {
        result ?: return
        hasCarInfo = result.hasCarInfo
        hasTicket = result.hasTicket
        //0 未领票
        if (0 == result.hasTicket) {
            findViewById<TextView>(R.id.tvShowingFreeJoin).text = "免费领票"
        } else {
            findViewById<TextView>(R.id.tvShowingFreeJoin).text = "去验票"
        }
    }

    /**
     * A null result leaves the views unchanged. A non-empty list shows the list and the main stage
     * with a new adapter that reports clicks to onItemClicked; an empty list hides both.
     */
    private fun updateVideoList(result: AutoDynamicRespnse.Result?) {
        result ?: return
        if (0 < result.list.size) {
            findViewById<RecyclerView>(R.id.rvVideoList).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.clMain).visibility = View.VISIBLE
            val adapter = VideoAdapter(result.list, this)
            findViewById<RecyclerView>(R.id.rvVideoList).adapter = adapter
        } else {
            findViewById<RecyclerView>(R.id.rvVideoList).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.clMain).visibility = View.GONE
        }
    }

    /**
     * Full-screen host dialog. Back while in full screen first calls exitFullScreen, which moves
     * the player back and dismisses the dialog, and then runs the dialog's default back handling.
     */
    private fun createFullScreenDialog() {
        fullScreenDialog =
            object : Dialog(this@AutoShowActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
                override fun onBackPressed() {
                    if (isFullScreen) {
                        //如果全屏,退出全屏
                        exitFullScreen()
                    }
                    super.onBackPressed()
                }
            }
    }

    /**
     * The popup fills the screen, and a background drawable is set so touches outside it dismiss
     * it. Each share option dismisses the popup before starting its share.
     */
    private fun setupSharePopup() {
        val parent = LayoutInflater.from(this).inflate(R.layout.popup_find_share_layout, null, false)
        popupWindow = PopupWindow(parent, ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT)
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        val tvCancel = parent.findViewById<TextView>(R.id.tv_cancel)
        val tvWechat = parent.findViewById<TextView>(R.id.tv_wechat)
        val tvFriend = parent.findViewById<TextView>(R.id.tv_friend)
        tvWechat.setOnClickListener {
            popupWindow.dismiss()
            shareToWeixinMini()
        }
        tvFriend.setOnClickListener {
            popupWindow.dismiss()
            shareToWeixinCircle()
        }
        tvCancel.setOnClickListener {
            popupWindow.dismiss()
        }
    }

    /**
     * Null is ignored. "IMAGE" loads localUrl into the background and loads danmaku, and "VIDEO"
     * plays videoImageUrl. Any other code shows nothing but still schedules the next programme.
     */
    private fun onPlayChanged(
        play: PlayListResponse.Play?
    ) {

        play ?: return
        when (play.periodsDictCode) {
            "IMAGE" -> {
                //图片
                ImageLoader.getInstance()
                    .loadUrlInActivity(this, play.localUrl, findViewById(R.id.ivAutoShowBg))
                loadDanmaku()
            }
            "VIDEO" -> {
                //视频
                playVideo(play.videoImageUrl)
            }
        }
        otherSchedule(play)
    }

    /**
     * For example, with 3 programmes and the current one at index 0, index 1 is scheduled; at the
     * last index the next-programme banner is hidden. indexOf relies on Play equality, and a
     * programme that is not in the list gives -1, which schedules entry 0. Nothing happens when
     * playList is null.
     */
    private fun otherSchedule(play: PlayListResponse.Play) {
        playList?.run {
            val index = indexOf(play)
            if (size > (index + 1)) {
                schedulePlay(this[index + 1])
            } else {
                //隐藏 下一场次提示框
                findViewById<ConstraintLayout>(R.id.clNextPlay).visibility = View.GONE
            }
        }
    }

    /**
     * 进入全屏
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private fun enterFullScreen() {

        //全屏时切换横屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // The view is removed from its current parent before it is added to the dialog, because a
        // view can have only one parent at a time. It then fills the dialog.
        val parent = findViewById<TcVideoPlayer>(R.id.tcVideoPlayer).parent as ViewGroup
        parent.removeView(findViewById<TcVideoPlayer>(R.id.tcVideoPlayer))
        fullScreenDialog
            .addContentView(findViewById<TcVideoPlayer>(R.id.tcVideoPlayer), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        isFullScreen = true
        fullScreenDialog.show()
    }

    /**
     * Requires a login. It passes the cityId from the config, which is 0 if the config has not
     * loaded yet.
     */
    private fun openTicketSuccess(){
        if (TextUtils.isEmpty(AppPrefs.token)){
            goLogin()
            return
        }
        AutoShowTicketSuccessActivity.launch(this@AutoShowActivity, autoShowId, cityId)
    }

    /**
     * The token is appended to the brand's detail URL after an ampersand and opened in the web
     * container.
     */
    private fun openBrandPage(brand: AutoShowInfoResponse.Brand) {
        startActivity(Intent(this, WebActivity::class.java).apply {
            putExtra("url", "${brand.detailUrl}&token=${AppPrefs.token}")
        })
    }

    /**
     * A tap on the show already open does nothing. Status 1 opens the before-show page with the
     * begin time. Otherwise isShow 0 opens it with the end time, and anything else opens a new
     * instance of this screen. Status 3 is passed on as the showState flag in every branch.
     */
    private fun openAutoShowPage(result: AutoShowListResponse.Result) {
        if (result.id == autoShowId) {
            return
        }
        val isDynamic = result.isDynamic == 1
        if (result.status == 1) {
            startActivity(
                AutoShowBeforeActivity.create(
                    this,
                    result.id,
                    result.title, isDynamic, result.beginTimeStamp, result.status == 3
                )
            )
        } else if (result.isShow == 0) {
            startActivity(
                AutoShowBeforeActivity.create(
                    this,
                    result.id,
                    result.title, isDynamic, result.endTimeStamp, result.status == 3
                )
            )
        } else {
            startActivity(
                createIntent(
                    this,
                    result.id,
                    result.title,
                    isDynamic,
                    result.status == 3
                )
            )
        }
    }


    /**
     * Same pattern as openBrandPage, using the special offer's detail URL.
     */
    private fun openSpecialPage(special: AutoShowInfoResponse.Special) {
        startActivity(Intent(this, WebActivity::class.java).apply {
            putExtra("url", "${special.detailUrl}&token=${AppPrefs.token}")
        })
    }

    /**
     * An empty URL only shows a message. An existing player is reused and a released one is
     * rebuilt. The saved window and position are applied to each new URL, so a clip starts where
     * the previous player was released, or at 0 on first use.
     */
    private fun playVideo(url: String?) {
        if (TextUtils.isEmpty(url)) {
            showText("视频不存在")
            return
        }
        findViewById<TcVideoPlayer>(R.id.tcVideoPlayer).visibility = View.VISIBLE
        if (player == null) {
            val trackSelector = DefaultTrackSelector(this).apply {
                setParameters(buildUponParameters().setMaxVideoSizeSd())
            }

            player = ExoPlayer.Builder(this).build()
        }

        // Attached each time because a released player leaves the view without one.
        playerView.player = player

        val uri = Uri.parse(url)
        mediaSource = createMediaSource(uri)
        player?.playWhenReady = playWhenReady

        // The seek comes before prepare, and prepare is called with resetPosition false so this
        // seek is kept.
        player?.seekTo(windowIndex, playbackPosition)

        mediaSource?.let {
            player?.prepare(it, false, false)
        }



        // INVISIBLE rather than GONE keeps the background's space in the layout while the video
        // shows.
        findViewById<ImageView>(R.id.ivAutoShowBg).visibility = View.INVISIBLE
    }

    /**
     * Util.inferContentType picks the type from the URI, for example a .m3u8 path gives HLS. Each
     * type returns null while dataSourceFactory is null, and an unrecognised type throws.
     */
    private fun createMediaSource(uri: Uri): MediaSource? {
        return when (val type = Util.inferContentType(uri)) {
            C.TYPE_DASH ->  dataSourceFactory?.let { DashMediaSource.Factory(it).createMediaSource(MediaItem.fromUri(uri)) }
            C.TYPE_SS -> dataSourceFactory?.let { SsMediaSource.Factory(it).createMediaSource(MediaItem.fromUri(uri)) }
            C.TYPE_HLS -> dataSourceFactory?.let { HlsMediaSource.Factory(it).createMediaSource(MediaItem.fromUri(uri)) }
            C.TYPE_OTHER -> dataSourceFactory?.let { ProgressiveMediaSource.Factory(it).createMediaSource(MediaItem.fromUri(uri)) }
            else -> {
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }

    /**
     * The offset is the horizontal drag as a share of the view width times 100, added as
     * milliseconds. For example, width 1000 px and a finger 200 px left of its start gives p = 20,
     * a seek 20 ms forward; dragging right gives a negative offset. Nothing happens when either
     * event or the player is null.
     */
    override fun onProgressScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ) {
        if (e1 != null && e2 != null && player != null) {
            val p = (e1.x - e2.x) / playerView.width * 100
            player!!.seekTo(player!!.currentPosition + p.toLong())
        }
    }

    private fun hasLogin() = !TextUtils.isEmpty(AppPrefs.token)

    /**
     * Observes a new LiveData on every call. The result goes through onQueryStateResult to
     * handleContentState, which queues the next call.
     */
    private fun refreshQueryStateLoad() {
        viewModel.getQueryContentState(autoShowId, queryTime)
            .observe(this, queryStateObserver)
    }

    private fun goLogin() {
        startActivity(Intent(this@AutoShowActivity, LoginActivity::class.java))
    }

    /**
     * Reverses enterFullScreen: restores portrait, moves the player view from the dialog back into
     * playerViewParent, clears the flag and dismisses the dialog.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private fun exitFullScreen() {
        //退出全屏恢复竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val parent = findViewById<TcVideoPlayer>(R.id.tcVideoPlayer).parent as ViewGroup
        parent.removeView(findViewById<TcVideoPlayer>(R.id.tcVideoPlayer))
        findViewById<FrameLayout>(R.id.playerViewParent).addView(
            findViewById<TcVideoPlayer>(R.id.tcVideoPlayer)
        )
        isFullScreen = false
        fullScreenDialog.dismiss()
    }

    /**
     * Copies the state into fields and then releases the player. When the player is already null,
     * the first three lines reset the saved state to false, 0 and 0.
     */
    private fun releasePlayerState() {
        playWhenReady = player?.playWhenReady ?: false
        windowIndex = player?.currentMediaItemIndex ?: 0
        playbackPosition = player?.currentPosition ?: 0L

        player?.run {
            this@AutoShowActivity.playWhenReady = playWhenReady
            windowIndex = currentMediaItemIndex
            playbackPosition = currentPosition
            release()
        }
        // Nulling the field makes playVideo build a fresh player next time.
        player = null
    }

    /**
     * Dismisses only when the popup is showing. The lateinit popup must already have been created
     * by showAutoShowListPopup.
     */
    private fun dismissListPopup() {
        if (autoShowListPopupWindow.isShowing) {
            autoShowListPopupWindow.dismiss()
        }
    }

    /**
     * Non-success states and null or empty lists are ignored, and playList is replaced on success.
     * Begin times are epoch seconds compared with the current seconds. For example, if the first
     * entry begins at 1000 s and now is 1005 s, it is put on stage at once; at 995 s only the
     * banner announcing it is updated here.
     */
    private fun handlePlayList(state: RequestState<PlayListResponse.Result>) {
        if (state.isSuccess) {
            val result = state.data
            if (result == null || result.list.isEmpty()) {
                return
            } else {
                playList = result.list
                //第一个播放
                result.list[0].run {
                    if (programmeBeginTime < System.currentTimeMillis() / 1000) {
                        //播放当前场次
                        playLiveData.value = this
                        if (result.list.size > 1) {
                            //后面还有更多场次
                            findViewById<ConstraintLayout>(R.id.clNextPlay)
                                .visibility = View.VISIBLE
                            //提示下一场次
                            val nextBeginTime = DateUtils.formatHourMinute(result.list[1].programmeBeginTime)
                            findViewById<TextView>(R.id.tvNextPlay).text = "接下来: $nextBeginTime ${result.list[1].programmeTitle}"
                            // The following entry is armed by otherSchedule when the play above
                            // is delivered, so MSG_PLAY_SWITCH switches to it at its begin time.
                        } else {
                            findViewById<ConstraintLayout>(R.id.clNextPlay)
                                .visibility = View.GONE
                        }
                    } else {
                        //显示下次场次信息
                        findViewById<ConstraintLayout>(R.id.clNextPlay)
                            .visibility = View.VISIBLE
                        //提示下一场次
                        val nextBeginTime = DateUtils.formatHourMinute(this.programmeBeginTime)
                        findViewById<TextView>(R.id.tvNextPlay).text = "接下来: $nextBeginTime ${this.programmeTitle}"
                    }
                }

            }
        }
    }

    /**
     * For example, a begin time of 1030 s with now at 1000 s gives a delay of 30000 ms. A begin
     * time in the past gives a negative delay, which Handler treats as 0, so the message is
     * delivered straight away.
     */
    private fun schedulePlay(play: PlayListResponse.Play) {
        // 开始时间为秒, 延时需要毫秒
        handler.sendMessageDelayed(Message.obtain().also {
            it.what = MSG_PLAY_SWITCH
            it.obj = play
        }, (play.programmeBeginTime - System.currentTimeMillis() / 1000) * 1000)
    }

    /**
     * A null config is ignored. Only the first banner and the first red packet are used, and a
     * show without banners gets the default background.
     */
    private fun applyConfig(config: AutoShowConfigInfoResponse.Result?) {
        config?.let {
            findViewById<TextView>(R.id.tvAutoShowName).text = config.title
            cityId = config.cityId
            if (config.bannerList.size > 0) {
                ImageLoader.getInstance().loadUrlWithResPlaceholder(
                    this,
                    config.bannerList[0],
                    findViewById<ImageView>(R.id.ivAutoShowBg),
                    R.drawable.bg_autoshow_default
                )
            } else {
                ImageLoader.getInstance().loadResIdNoPlaceholder(
                    this,
                    R.drawable.bg_autoshow_default,
                    findViewById<ImageView>(R.id.ivAutoShowBg)
                )
            }
            // The button gets its icon from the red packet's logo and the shared click listener,
            // which routes its taps to openRedPacket.
            if (!config.redPacketInfo.isNullOrEmpty()) {
                findViewById<AttachButton>(R.id.btnRenEnvelopeIng).visibility = View.VISIBLE
                redPackageInfo = config.redPacketInfo[0]
                val redPackageIcon = config.redPacketInfo[0].logo
                ImageLoader.getInstance()
                    .loadUrlInActivity(this, redPackageIcon, findViewById(R.id.btnRenEnvelopeIng))
                findViewById<AttachButton>(R.id.btnRenEnvelopeIng)
                    .setOnClickListener(clickListener)
            } else {
                findViewById<AttachButton>(R.id.btnRenEnvelopeIng).visibility = View.GONE
            }
            findViewById<TextView>(R.id.tvLike).text = config.realClapCntsCount.toString()
            findViewById<TextView>(R.id.tvDisLike).text = config.stepCnts.toString()
            // Stored so clapLike and clapDislike choose the code for the next request, and so
            // updateLikeDrawables picks the icons.
            clapStatus = config.clapStatus
            updateLikeDrawables()
        }
    }

    /**
     * Applies a background colour to the whole text. INCLUSIVE_EXCLUSIVE means text inserted at
     * the start takes the span and text appended at the end does not.
     */
    private fun createHighlightText(text: String): SpannableString {
        val str = SpannableString(text)
        val color = ResourcesCompat.getColor(resources, R.color.red_main_half_tran, null)
        str.setSpan(
            BackgroundColorSpan(color),
            0,
            str.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return str
    }

    /**
     * Must run after setContentView because it looks the views up by id. It also subscribes to the
     * two RxBus events that reload the ticket state.
     */
    private fun bindClickListeners() {
        findViewById<TextView>(R.id.tvAutoShowName).setOnClickListener(clickListener)
        findViewById<TextView>(R.id.tvLike).setOnClickListener(clickListener)
        findViewById<TextView>(R.id.tvDisLike).setOnClickListener(clickListener)
        findViewById<ImageView>(R.id.ivAutoShowBack).setOnClickListener(clickListener)
        findViewById<ImageView>(R.id.ivAutoShowShare).setOnClickListener(clickListener)
        findViewById<TextView>(R.id.tvShowingFreeJoin).setOnClickListener(clickListener)
        findViewById<ImageView>(R.id.ivDanmakuSwitch).setOnClickListener(clickListener)
        findViewById<ConstraintLayout>(R.id.clMain).setOnClickListener(clickListener)

        // A login event of type 0 reloads the user's ticket state, and stream errors are only
        // printed.
        disposable = RxBus.getInstance()
            .observeType(LoginEvent::class.java)
            .subscribe({
                when (it.type) {
                    0 -> {
                        loadUserState()
                    }
                }
            }, {
                it.printStackTrace()
            })

        // A successful ticket-refresh event reloads the ticket state so the entry label follows
        // the new hasTicket.
        addDisposable(RxBus.getInstance()
            .observeType(RefreshTicketStateEvent::class.java)
            .subscribe {
                if (it.isSuccess)
                    loadUserState()
            })
    }

    /**
     * Sends the app-wide city preference. The cityId field is a separate value that the response
     * sets.
     */
    private fun loadConfig() {
        viewModel.getConfigInfo(autoShowId, AppPrefs.cityId, AppPrefs.token)
            .observe(this, configObserver)
    }

    /**
     * 获取分享数据
     */
    private fun observeShareState() {
        // The reply goes through onShareDataResult into shareData.
        viewModel.getShareData(autoShowId).observe(this, shareObserver)
    }

    /**
     * The share methods read this later. It stays null until the response arrives.
     */
    private fun setShareData(result: ShareDataResponse.Result?) {
        shareData = result
    }

    /**
     * Does nothing until share data has loaded. It shares a WeChat mini-program card built from
     * the share data, with sharePic as its thumbnail. Success and failure each show a message, and
     * cancel and start are ignored.
     */
    fun shareToWeixinMini() {
        shareData?.let {
            val image = UMImage(this, it.sharePic)
            val web = UMMin(it.shareUrl).also { mini ->
                mini.setThumb(image)
                mini.setTitle(it.shareTitle)
                mini.setDescription(it.shareContent)
                mini.setPath(it.shareUrl)
                //小程序原始ID
                mini.setUserName("YOUR_MINI_PROGRAM_ID")
            }

            ShareAction(this)
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(object : UMShareListener {
                    override fun onResult(platform: SHARE_MEDIA?) {
                        showText("分享成功")
                    }

                    override fun onCancel(platform: SHARE_MEDIA?) {
                    }

                    override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
                        showText("分享失败")
                    }

                    override fun onStart(platform: SHARE_MEDIA?) {
                    }
                }).share()

        }
    }

    /**
     * Shares the share picture and text to WeChat Moments, with the launcher icon as the image
     * thumbnail. Results go to AutoShowShareListener.
     */
    private fun shareToWeixinCircle() {
        val shareListener = AutoShowShareListener()
        val image = UMImage(this, shareData?.sharePic)
        image.thumb = UMImage(this, R.mipmap.ic_launcher)

        val shareAction = ShareAction(this)
            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
            .setCallback(shareListener)

        shareAction.withText(shareData?.shareContent)
            .withMedia(image)
            .share()
    }

    private fun openCityList() {
        startActivity(Intent(this@AutoShowActivity, AutoShowFromCityListActivity::class.java))
    }

    /**
     * Uses the cityId from the config, which is 0 until it has loaded. A success with null data is
     * ignored, and each successful response opens a new popup.
     */
    fun loadSessionList() {
        viewModel.getAutoShowList(cityId).observe(this, androidx.lifecycle.Observer {
            when {
                it.isSuccess -> {
                    it.data ?: return@Observer
                    showAutoShowListPopup(it.data!!)
                }
                it.isError -> {
                    showText("获取场次信息失败")
                }
            }
        })
    }

    /**
     * Builds a new popup on each call and replaces the field. It is anchored to the title bar at
     * 0,0 with no gravity. The list adapter reports item taps to onItemClicked, and both the close
     * icon and the root view dismiss it.
     */
    private fun showAutoShowListPopup(data: List<AutoShowListResponse.Result>) {
        val view = LayoutInflater.from(this)
            .inflate(R.layout.popwindow_autoshow_list, null)
        val adapter = AutoShowPopAdapter(data, this)
        autoShowListPopupWindow = PopupWindow(
            view,
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        autoShowListPopupWindow.isOutsideTouchable = true
        autoShowListPopupWindow.animationStyle = R.style.topPopWindowAnim
        autoShowListPopupWindow.showAtLocation(
            findViewById<ConstraintLayout>(R.id.clAutoShowTitleBar),
            Gravity.NO_GRAVITY,
            0,
            0
        )
        view.findViewById<RecyclerView>(R.id.rvSimpleAutoshowList).adapter = adapter
        view.findViewById<ImageView>(R.id.ivPopClose)
            .setOnClickListener {
                autoShowListPopupWindow.dismiss()
            }
        view.findViewById<ConstraintLayout>(R.id.popwindowRoot)
            .setOnClickListener { autoShowListPopupWindow.dismiss() }

    }

    /**
     * The count is shown only when it is above 0; otherwise the view is hidden. Errors leave it
     * unchanged.
     */
    private fun loadOnlineCount() {
        viewModel.getOnlineNum(autoShowId).observe(this, androidx.lifecycle.Observer {
            when {
                it.isSuccess -> {
                    it.data?.let { result ->
                        if(result.onlineNum>0){
                            findViewById<TextView>(R.id.tvAudienceCount).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tvAudienceCount).text =
                                "${result.onlineNum}人参与"

                        }else{
                            findViewById<TextView>(R.id.tvAudienceCount).visibility = View.GONE
                        }
                    }
                }
            }
        })
    }


    /**
     * Finds the redPoint view inside tab 0. If the tab or the view is missing, nothing changes.
     */
    private fun setRedDotVisible(isVisible: Boolean) {
        val item: View? = findViewById<TabLayout>(R.id.tabLayoutAutoShow).getTabAt(0)
            ?.view
            ?.findViewById(R.id.redPoint)
        if (isVisible) {
            item?.visibility = View.VISIBLE
        } else {
            item?.visibility = View.GONE
        }
    }

    /**
     * Loading shows the loading indicator, and success and error both dismiss it. On success the
     * server's clapStatus and counts replace the local ones and the icons are redrawn.
     */
    private fun onClapStateResult(state: RequestState<ClapStateResponse.Result>) {
        when {
            state.isLoading -> {
                showLoading()
            }
            state.isSuccess -> {
                dismissLoading()
                state.data?.let { result ->
                    clapStatus = result.clapStatus
                    findViewById<TextView>(R.id.tvLike).text = result.realClapCntsCount.toString()
                    findViewById<TextView>(R.id.tvDisLike).text = result.stepCnts.toString()
                    updateLikeDrawables()
                }
            }
            state.isError -> {
                dismissLoading()
            }
        }
    }

    /**
     * On error only the message is shown and no next poll is queued, so polling stops until
     * something calls refreshQueryStateLoad again.
     */
    private fun onQueryStateResult(result: RequestState<QueryContentStateResponse.Result>) {
        when {
            result.isSuccess -> {
                //分发事件
                val data = result.data
                handleContentState(data)
            }
            result.isError -> {
                showText(result.message)
            }
        }
    }

    /**
     * Only success is handled. Errors and loading states leave the danmaku as they are.
     */
    private fun onDanmakuResult(state: RequestState<List<DanmakuResponse.DanmakuData>>) {
        when {
            state.isSuccess -> {
                showDanmakuList(state.data)
            }
        }
    }

    /**
     * Success stores the share data, even when it is null. An error shows the message.
     */
    private fun onShareDataResult(state: RequestState<ShareDataResponse.Result>) {
        when {
            state.isSuccess -> {
                setShareData(state.data)
            }
            state.isError -> {
                showText(state.message)
            }
        }
    }

    /**
     * Success updates the ticket flags and label, and an error shows the message.
     */
    private fun onUserStateResult(state: RequestState<UserAutoShowStateResponse.Result>) {
        when {
            state.isSuccess -> {
                updateTicketState(state.data)
            }
            state.isError -> showText(state.message)
        }
    }

    /**
     * Only success is handled, and the result goes to updateVideoList.
     */
    private fun onDynamicResult(state: RequestState<AutoDynamicRespnse.Result>) {
        when {
            state.isSuccess -> {
                updateVideoList(state.data)
            }
        }
    }

    /**
     * The title bar fades in as the header collapses. For example, with a 600 px background and an
     * offset of -150, the alpha is 255 × 0.25 = 63. Once the offset reaches the image height, or
     * the height is 0, the bar is fully opaque.
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val maxDistance = findViewById<ImageView>(R.id.ivAutoShowBg).height
        if (abs(verticalOffset) < maxDistance) {
            val offset = abs(verticalOffset) / maxDistance.toFloat()
            findViewById<ConstraintLayout>(R.id.clAutoShowTitleBar)
                .background.alpha = (255 * offset).toInt()
        } else {
            findViewById<ConstraintLayout>(R.id.clAutoShowTitleBar)
                .background.alpha = 255
        }
    }

    /**
     * TabLayoutMediator calls this for each tab when it attaches. The tab that matches the pager's
     * current item gets the styled view.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val currentItem = findViewById<ViewPager2>(R.id.vp2AutoShow).currentItem
        if (currentItem == position) {
            tab.customView = pager2Adapter.createStyledTabView(position, this)
        } else {
            tab.customView = pager2Adapter.createTabView(position, this)
        }
    }

    /**
     * Forwards the result to the fragment at the current pager position, then to UMShareAPI so the
     * share SDK can finish its callbacks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragments[findViewById<ViewPager2>(R.id.vp2AutoShow).currentItem].onActivityResult(
            requestCode,
            resultCode,
            data
        )
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Order matters here: playerView and dataSourceFactory are set before anything can play, the
     * pager and tabs are built before the danmaku view is prepared, and playLiveData is observed
     * before the play list is requested.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auto_show)
        // playVideo, onProgressScroll and setupFullScreenButton all use this view.
        playerView = findViewById<TcVideoPlayer>(R.id.tcVideoPlayer).playerView
        dataSourceFactory = DefaultDataSourceFactory(
            this,
            Util.getUserAgent(this, getString(R.string.app_name))
        )
        //设置当前车展名称
        findViewById<TextView>(R.id.tvAutoShowName).text = autoShowTitle
        //根据车展状态隐藏领票入口
        if (showState) {
            findViewById<TextView>(R.id.tvShowingFreeJoin).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvShowingFreeJoin).visibility = View.VISIBLE
        }
        //ui
        findViewById<AppBarLayout>(R.id.appBarAutoShow)
            .addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                onAppBarOffsetChanged(appBarLayout, verticalOffset)
            })
        bindClickListeners()
        // Both fragments are created, but only the showing fragment is always added to the pager.
        autoShowingFragment = AutoShowingFragment.create(autoShowId, showState)
        autoShowNewsFragment = AutoShowNewsFragment.newInstance(autoShowId, 1)

        //添加动态
        if (hasNews) {
            fragments.add(autoShowNewsFragment)
        }
        //车展中
        fragments.add(autoShowingFragment)
        // The adapter receives the fragments in the same order as the list, so positions match
        // onActivityResult and tab 0 is news when hasNews is true.
        pager2Adapter =
            AutoShowPagerAdapter(this, fragments, 1)

        findViewById<ViewPager2>(R.id.vp2AutoShow).also {
            it.adapter = pager2Adapter
        }
        TabLayoutMediator(
            findViewById(R.id.tabLayoutAutoShow),
            findViewById(R.id.vp2AutoShow)
        ) { tab, position ->
            configureTab(tab, position)
        }.attach()

        // Restyles every tab when the page changes, so only the selected tab keeps the styled
        // view.
        findViewById<ViewPager2>(R.id.vp2AutoShow).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateTabs(position)
                }
            })
        findViewById<DanmakuView>(R.id.danmakuView).enableDanmakuDrawingCache(true)

        // When the view has prepared, the switch is forced on, drawing starts and the first
        // danmaku batch is loaded. The other callbacks are left empty.
        findViewById<DanmakuView>(R.id.danmakuView).setCallback(object : DrawHandler.Callback {
            override fun prepared() {
                danmakuOpen = true
                findViewById<DanmakuView>(R.id.danmakuView).start()
                loadDanmaku()
            }

            override fun drawingFinished() {
            }

            override fun danmakuShown(danmaku: BaseDanmaku) {

            }

            override fun updateTimer(timer: DanmakuTimer) {
            }

        })
        // 设置最大显示行数
        val maxLinesPair = LinkedHashMap<Int, Int>()
        // 滚动弹幕最大显示3行
        maxLinesPair[BaseDanmaku.TYPE_SCROLL_RL] = 3
        // 设置是否禁止重叠
        val overlappingEnablePair = LinkedHashMap<Int, Boolean>()
        overlappingEnablePair[BaseDanmaku.TYPE_SCROLL_RL] = true
        overlappingEnablePair[BaseDanmaku.TYPE_FIX_TOP] = true
        // The context must exist before prepare below. It allows at most 3 lines of right-to-left
        // scrolling danmaku, and the overlap map covers the scrolling and fixed-top types.
        danmakuContext = DanmakuContext.create()
        danmakuContext.setMaximumLines(maxLinesPair) // 设置最大显示行数
            .preventOverlapping(overlappingEnablePair) // 设置是否禁止重叠
        danmakuContext.setCacheStuffer(
            RoundedDanmakuDrawer(this),
            DanmakuCallback()
        )
        findViewById<DanmakuView>(R.id.danmakuView).prepare(
            danmakuDrawCallback,
            danmakuContext
        )

        // Observed before observePlayList, so the first programme set by handlePlayList reaches
        // onPlayChanged.
        playLiveData.observe(this, playObserver)
        findViewById<TcVideoPlayer>(R.id.tcVideoPlayer).setOnTcVideoActionListener(this)


        // Initial loads: config, programmes, videos, share data, ticket state and online count.
        // The popup, dialog and full-screen button are then built.
        loadConfig()

        observePlayList()

        loadVideo()
        //观察分享
        observeShareState()
        //获取领票状态
        loadUserState()
        //获取车展在线人数
        loadOnlineCount()
        //分享效果
        setupSharePopup()
        //创建全屏Dialog
        createFullScreenDialog()
        //切换全屏按钮
        setupFullScreenButton()
    }

    /**
     * Turning the flag off stops showDanmakuItem from adding entries. The danmaku view is
     * released, the login subscription disposed, and all queued polls and programme switches
     * cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        //关闭弹幕
        danmakuOpen = false
        findViewById<DanmakuView>(R.id.danmakuView)?.release()
        disposable?.dispose()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDown(e: MotionEvent?) {
    }

    /**
     * Flips play/pause, treating a missing player as not playing.
     */
    override fun onDoubleTap() {
        player?.playWhenReady = !(player?.isPlaying ?: false)
    }

    /**
     * Routes list-item taps by view id, and casts each view's tag to the model for that item. A
     * null view is ignored.
     */
    override fun onItemClicked(view: View?) {
        view ?: return
        when (view.id) {
            R.id.clSimpleVideoRoot -> {
                playVideo((view.tag as AutoDynamicRespnse.ListBean).aliVideoUrl)
            }
            R.id.simpleAutoShowRoot -> {
                //切换车展场次
                dismissListPopup()
                EventUtil.onEvent(this, "chezhanzhanzhong_biangengchangci_click")
                openAutoShowPage(view.tag as AutoShowListResponse.Result)
            }
            R.id.tvViewAll -> {
                dismissListPopup()
                openCityList()
            }
            R.id.btnItemJoinGroup -> {
                //品牌详情
                openBrandPage(view.tag as AutoShowInfoResponse.Brand)
            }
            R.id.textViewGoLook -> {
                //特价车详情
                EventUtil.onEvent(this, "chezhanzhanzhong_tejiache_click")
                openSpecialPage(view.tag as AutoShowInfoResponse.Special)
            }
        }
    }

    override fun onIndicatorsHidden() {
    }

    /**
     * The danmaku view is paused only if it has prepared. Below API 24 the player is also released
     * here, since on those versions onStop may not run before the activity is hidden.
     */
    override fun onPause() {
        super.onPause()
        findViewById<DanmakuView>(R.id.danmakuView)?.run {
            if (isPrepared) {
                pause()
            }
        }
        if (Util.SDK_INT < Build.VERSION_CODES.N) {
            releasePlayerState()
        }
    }

    /**
     * Resumes danmaku only when the view has prepared and is currently paused.
     */
    override fun onResume() {
        super.onResume()
        findViewById<DanmakuView>(R.id.danmakuView)?.run {
            if (isPrepared && isPaused) {
                resume()
            }
        }
    }

    /**
     * From API 24 the player is released in onStop, so it keeps playing while the activity is
     * paused but still visible, as in multi-window mode.
     */
    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT >= Build.VERSION_CODES.N) {
            releasePlayerState()
        }
    }

    private class PlayerEventListener : Player.Listener

    /**
     * The message codes are handled by handler. The extra keys must match the literal keys read by
     * the lazy fields at the top of the class.
     */
    companion object {
        const val MSG_REFRESH_DATA = 1
        const val MSG_PLAY_SWITCH = 2
        const val EXTRA_AUTOSHOW_ID = "autoshow-id"
        const val EXTRA_AUTOSHOW_TITLE = "autoshow-title"
        const val EXTRA_HAS_NEWS = "has-news"
        const val EXTRA_SHOW_STATE = "show-state"

        /**
         * Builds the intent that starts this screen. showState defaults to false, which keeps the
         * ticket entry visible.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            autoShowId: Int,
            autoShowTitle: String,
            hasNews: Boolean,
            showState: Boolean = false
        ): Intent {
            return Intent(context, AutoShowActivity::class.java).apply {
                putExtra(EXTRA_AUTOSHOW_ID, autoShowId)
                putExtra(EXTRA_AUTOSHOW_TITLE, autoShowTitle)
                putExtra(EXTRA_HAS_NEWS, hasNews)
                putExtra(EXTRA_SHOW_STATE, showState)
            }
        }
    }
}
