/*
 * Drives a single live-room screen through three states taken from the room-info response: a
 * countdown before start, a playing stream with comments, likes, goods and notices, and a replay
 * summary once the room is over. onCreate sets up insets, click handling, the ExoPlayer and the
 * LiveData observers, then requests room info. The room-info observer picks the state, and for a
 * live room it starts playback and sends the first broadcast request. Each broadcast result
 * schedules the next request 3 seconds later through LiveHandler, and its comments, join names and
 * purchase names are queued and played out one at a time. Before the start, loopRunning gates a
 * 3-second room-info refresh that keeps reloading until the room leaves state 0, and onDestroy
 * cancels the timer, player, handler messages, animators and login subscription.
 */
package com.misaza.app.ui.live

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Rect
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.misaza.app.R
import com.misaza.app.config.UserConfig
import com.misaza.app.databinding.ActivityLiveBinding
import com.misaza.app.databinding.LayoutLiveCommentBinding
import com.misaza.app.login.LoginActivity
import com.misaza.app.rxbus.LoginEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.ui.base.BaseActivityKt
import com.misaza.app.ui.content.SelfMediaWebActivity
import com.misaza.app.ui.live.adapter.LiveCommentAdapter
import com.misaza.app.ui.live.adapter.LiveStreamOptionAdapter
import com.misaza.app.ui.live.adapter.LiveTopGoodsAdapter
import com.misaza.app.ui.live.fragment.BottomSheetGoodsListFragment
import com.misaza.app.ui.live.fragment.FloatGoodsDialogFragment
import com.misaza.app.ui.web.CommonWebActivity
import com.misaza.app.util.CommonUtils
import com.misaza.app.util.CountFormatter
import com.misaza.app.util.DateUtils
import com.misaza.app.util.DensityUtil
import com.misaza.app.util.ImageLoader
import com.misaza.app.util.ScreenUtils
import com.misaza.app.util.ShareHelper
import com.misaza.app.util.SimpleToast
import com.misaza.app.util.SpUtils
import com.misaza.datalibrary.data.entity.GoodsEntity
import com.misaza.datalibrary.data.entity.LiveRoomEntity
import com.misaza.datalibrary.data.entity.LiveStreamOptionEntity
import com.misaza.datalibrary.data.reponse.LiveBroadCastResponse
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.LinkedList
import kotlin.random.Random

/**
 * 直播主界面
 */
class LiveActivity : BaseActivityKt(), View.OnClickListener {
    /**
     * Inflated in onCreate before any other member touches the views.
     */
    private lateinit var binding: ActivityLiveBinding
    /**
     * Read from EXTRA_LIVE_ID in onCreate, 0 when the extra is missing, and passed unchanged to
     * every ViewModel request.
     */
    private var liveId = 0
    private var playbackPosition: Long = 0
    /**
     * Null after releasePlayer, so every player?. call made afterward does nothing.
     */
    private var player: ExoPlayer? = null
    private lateinit var playerView: PlayerView
    /**
     * Inflated from the ViewStub the first time room info fails; later failures only toggle its
     * visibility, because a stub can be inflated once.
     */
    private var errorView: View? = null
    /**
     * Set from room info and refreshed by every broadcast; the bitrate sheet reads it and opens
     * nothing while it is still null.
     */
    private var streamOptions: List<LiveStreamOptionEntity>? = null
    private var selectedStream: LiveStreamOptionEntity? = null
    /**
     * Join-notice animation (top) and purchase-notice animation (bottom); their isRunning state
     * decides whether a new batch must start its chain, and both are cancelled in onDestroy.
     */
    private var topAnimatorSet: AnimatorSet? = null
    private var bottomAnimatorSet: AnimatorSet? = null
    /**
     * At most one floating goods dialog is kept; showAlterGoods dismisses the old one before
     * showing a new product.
     */
    private var floatGoodsDialog: FloatGoodsDialogFragment? = null
    /**
     * Tags stored on the share sheet items; onShareOrReport matches the clicked item's Int tag
     * against them, 0 for share and 1 for report.
     */
    var shareTag = 0
        private set
    val reportTag = 1
    /**
     * Last product shown in the floating dialog; it is only ever replaced, never cleared, so a
     * product id repeated in later broadcasts does not reopen the dialog.
     */
    private var currentAlterGoods: LiveBroadCastResponse.AlterGoods? = null
    /**
     * Host detail page opened from the avatar and host name; the click does nothing while this is
     * null or empty.
     */
    private var toMcDetailUrl: String? = null

    /**
     * Resolves the LiveViewModel on first access of liveViewModel, from this activity's store and
     * default factory, so it is scoped to the activity like any activity ViewModel.
     */
    private val viewModelLazy: Lazy<LiveViewModel> = ViewModelLazy(LiveViewModel::class, {
        viewModelStore
    }, {
        defaultViewModelProviderFactory
    })
    private val liveViewModel get() = viewModelLazy.value

    /**
     * Share fields copied from each successful room-info response and read by shareLive, where
     * null values become empty strings.
     */
    private var appletId: String? = ""
    private var urlH5: String? = ""
    private var urlWx: String? = ""
    private var shareImg: String? = ""
    private var shareTitle = ""
    private var shareDesc = ""

    /**
     * -1 means no id yet: onCreate loads the cached value and fetches it when it equals -1, and
     * the id observer only accepts values above 0. It is sent with comments, likes, goods stats
     * and broadcast requests.
     */
    private var driverId = -1

    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()
    /**
     * FIFO queues of names from broadcasts. Each paired MutableLiveData carries the one name
     * currently shown; posting to it sets the text and starts the next animation, so queue plus
     * LiveData form a one-at-a-time pipeline.
     */
    private val joinNotices = LinkedList<String>()
    private val joinNoticeData = MutableLiveData<String>()
    private val buyNotices = LinkedList<String>()
    private val buyNoticeData = MutableLiveData<String>()

    /**
     * pendingComments buffers broadcast comments for the 500 ms drain in flushComments;
     * sentComments holds comments this user posted and already appended, so the same comment
     * arriving in a broadcast is skipped.
     */
    private val pendingComments = LinkedList<LiveBroadCastResponse.Comment>()
    private var sentComments = ArrayList<LiveBroadCastResponse.Comment>()

    private var lastRequestTime: Long = 0

    /**
     * Twelve icon resources for the floating like animation; the random pickers choose an index
     * from 0 to 11.
     */
    private val animResIds = arrayOf(
        R.drawable.ic_live_anim1, R.drawable.ic_live_anim2, R.drawable.ic_live_anim3,
        R.drawable.ic_live_anim4, R.drawable.ic_live_anim5, R.drawable.ic_live_anim6,
        R.drawable.ic_live_anim7, R.drawable.ic_live_anim8, R.drawable.ic_live_anim9,
        R.drawable.ic_live_anim10, R.drawable.ic_live_anim11, R.drawable.ic_live_anim12
    )
    /**
     * Seeded with a fixed value, animResIds.size - 1 = 11, so every activity instance draws the
     * same sequence of icons.
     */
    private val random: Random = Random(animResIds.size - 1)

    // 直播状态：0：预约，1：直播，3：回放
    private var roomState = -1

    /**
     * The four *Left values are recomputed on each tick by renderCountdown and used only to fill
     * the four countdown text views.
     */
    private var countDownTimer: CountDownTimer? = null
    private var secondsLeft: Long = 0
    private var minutesLeft: Long = 0
    private var hoursLeft: Long = 0
    private var daysLeft: Long = 0
    /**
     * Created in onCreate before any call that posts messages or runnables to it.
     */
    private lateinit var liveHandler: LiveHandler
    /**
     * True while the pre-start room-info refresh should keep running: set when the countdown
     * finishes or the start time has already passed, cleared when the room turns live (1) or
     * replay (3). It also suppresses the loading dialog during those background reloads.
     */
    internal var loopRunning = false

    // 观众端点赞处理数
    private var likeClicks: Int = 0

    /**
     * 时间轴
     */
    private var qTime: Long = 0
    /**
     * Page cursors sent as-is with every broadcast request; of the request cursors, only qTime is
     * updated from responses in this class.
     */
    private var commentPage = 0
    private var joinPage = 0
    private var purchasePage = 0

    // 当前点赞数
    private var likeCount = 0
    private var lastLikeTime: Long = 0

    // 当前弹幕列表
    private lateinit var commentList: ArrayList<LiveBroadCastResponse.Comment>
    private lateinit var commentAdapter: LiveCommentAdapter

    private var liveUrl = ""

    private lateinit var audioManager: AudioManager

    private lateinit var audioFocusRequest: AudioFocusRequest

    companion object {
        /**
         * Intent extra holding the room id, read with getIntExtra so a missing extra yields 0.
         */
        const val EXTRA_LIVE_ID = "live-id"

        // 轮询广播
        const val MSG_QUERY_LOOP = 1

        // 刷新直播间
        const val MSG_REFRESH_ROOM = 2
    }

    /**
     * 错误日志
     */
    private fun logError(e: Throwable) {
        e.printStackTrace()
    }

    /**
     * Releases the ExoPlayer once and clears the reference, so a second call, or any later
     * player?. call, is a no-op.
     */
    private fun releasePlayer() {
        player?.let {
            it.release()
            player = null
        }
    }

    /**
     * 3秒后刷新一次页面信息
     */
    internal fun scheduleRoomRefresh() {
        // Only queues a refresh while loopRunning is true. The resulting room-info result in state
        // 0 calls this again, giving a reload every 3 seconds; clearing the flag when the room
        // goes live or ends breaks the chain.
        if (loopRunning) {
            val msg = liveHandler.obtainMessage()
            msg.what = MSG_REFRESH_ROOM
            liveHandler.sendMessageDelayed(msg, 3000)
        }
    }

    /**
     * Every listed view routes to onClick; top goods cards and the error reload button get the
     * same listener elsewhere.
     */
    private fun bindClickListeners() {
        binding.ivLiveBack.setOnClickListener(this)
        binding.ivLiveCountdownBack.setOnClickListener(this)
        binding.ivLiveOverBack.setOnClickListener(this)
        binding.tvLiveCountdownShare.setOnClickListener(this)
        binding.tvLiveCountdownSubscribe.setOnClickListener(this)
        binding.clLiveLike.setOnClickListener(this)
        binding.clLiveGoods.setOnClickListener(this)
        binding.ivLiveShare.setOnClickListener(this)
        binding.tvLiveComment.setOnClickListener(this)
        binding.ivLiveHostAvatar.setOnClickListener(this)
        binding.tvLiveHostName.setOnClickListener(this)
        binding.clLiveBitrate.setOnClickListener(this)
    }

    /**
     * 显示预览状态
     */
    private fun showPreviewState(room: LiveRoomEntity) {
        QMUIStatusBarHelper.translucent(this)
        binding.clLiveCountdown.visibility = View.VISIBLE
        binding.clLivePlaying.visibility = View.GONE
        binding.clLiveOver.visibility = View.GONE
        binding.clLiveBitrate.visibility = View.GONE

        // Cover height is 0.562 of the screen width, close to 16:9; on a 1080 px wide screen this
        // gives 606 px after truncation.
        val layoutParams = binding.ivLiveCountdownCover.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = (ScreenUtils.getScreenWidth(this) * 0.562).toInt()
        ImageLoader.getInstance()
            .displayImage(this, room.coverImgForApp, binding.ivLiveCountdownCover)
        binding.tvLiveCountdownTitle.text = room.title
        // 是否预约
        if (room.isSubscribe == 1) {
            binding.tvLiveCountdownSubscribe.text = "开播提醒"
            binding.tvLiveCountdownSubscribe.setBackgroundResource(R.drawable.shape_red_22_corner)
            binding.tvLiveCountdownSubscribe.isEnabled = true
        } else {
            binding.tvLiveCountdownSubscribe.text = "已预约"
            binding.tvLiveCountdownSubscribe.setBackgroundResource(R.drawable.shape_gray_d3_22_corner)
            binding.tvLiveCountdownSubscribe.isEnabled = false
        }
        // startCountdown runs before the check below, so when the start time has already passed it
        // sets loopRunning first and the page-view post is skipped; the same check keeps the
        // 3-second background reloads from posting it again.
        startCountdown(room.startTime)
        if (!loopRunning) {
            liveViewModel.postLivePv(liveId)
        }
    }

    /**
     * 显示直播状态
     */
    private fun showLivingState(room: LiveRoomEntity) {
        QMUIStatusBarHelper.translucent(this)
        ImageLoader.getInstance().displayGif(
            this,
            R.drawable.ic_live_living_gif,
            binding.ivLiveLiving
        )
        binding.clLiveCountdown.visibility = View.GONE
        binding.clLivePlaying.visibility = View.VISIBLE
        binding.clLiveOver.visibility = View.GONE
        binding.clLiveBitrate.visibility = View.VISIBLE

        ImageLoader.getInstance().displayAvatar(
            this, room.bjImgForApp,
            binding.ivLiveHostAvatar
        )
        binding.tvLiveHostName.text = room.bjName
        binding.tvLiveWatchCount.text = String.format(
            getString(R.string.text_live_watch_count),
            room.viewCnts
        )
        // Seeds likeCount from room info so the broadcast observer can tell when the server count
        // has grown.
        likeCount = room.likeCnts
        binding.tvLiveLikeCount.text = CountFormatter.formatCount(likeCount)
        // The default stream address; choosing a bitrate later overwrites it. The calls below
        // start playback, create an empty comment list and adapter, and send the first broadcast
        // request, whose result starts the 3-second polling loop.
        liveUrl = room.liveStreamUrl
        startPlayback()
        initCommentList()
        requestBroadcast()
        liveViewModel.postLivePv(liveId)
    }

    /**
     * 显示回放状态
     */
    private fun showReplayState(room: LiveRoomEntity) {
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        binding.clLiveCountdown.visibility = View.GONE
        binding.clLivePlaying.visibility = View.GONE
        binding.clLiveOver.visibility = View.VISIBLE
        binding.clLiveBitrate.visibility = View.GONE

        // 计算时长
        val seconds = room.timeDiff % 60
        val minutes = room.timeDiff / 60 % 60
        val hours = room.timeDiff / 3600
        // timeDiff is in seconds. For 3725 s: seconds 5, minutes 2, hours 1, giving "01:02:05";
        // for 125 s hours is 0, so only "02:05" is built.
        val sb = StringBuilder()
        if (hours in 1..9) {
            sb.append("0").append(hours).append(":")
        }
        if (minutes < 10) {
            sb.append("0")
        }
        sb.append(minutes).append(":")
        if (seconds < 10) {
            sb.append("0")
        }
        sb.append(seconds)
        binding.tvLiveOverDuration.text = String.format(getString(R.string.text_live_duration), sb.toString())
        binding.tvLiveOverHostName.text = room.bjName
        ImageLoader.getInstance().displayImage(
            this, room.bjImgForApp,
            binding.ivLiveOverAvatar
        )
        binding.tvLiveOverTitle.text = room.title
        binding.tvLiveOverStartTime.text =
            DateUtils.formatMillis(room.startTime, "yyyy-MM-dd HH:mm:ss")
        ImageLoader.getInstance()
            .displayImage(this, room.coverImgForApp, binding.ivLiveOverCover)
        // The QR image is loaded only when a URL exists; tapping it opens the ending-words link in
        // CommonWebActivity.
        if (!TextUtils.isEmpty(room.endingWordsQrcodeForApp)) {
            ImageLoader.getInstance()
                .displayImage(this, room.endingWordsQrcodeForApp, binding.ivLiveOverQrcode)
        }
        binding.tvLiveOverEndingWords.text = room.endingWordsContent
        binding.ivLiveOverQrcode.setOnClickListener {
            val intent = Intent(this, CommonWebActivity::class.java)
            intent.putExtra("url", room.endingWordsLink)
            startActivity(intent)
        }
        // 请求直播数据统计
        liveViewModel.getLiveStatsData(liveId)
    }

    /**
     * 根据状态栏高度和底部导航栏调整布局
     */
    private fun applyWindowInsets() {
        // Pushes the countdown back button, title bar and top bar below the translucent status
        // bar; the bitrate button copies the top bar's margin, which is the status bar height plus
        // 10 dp.
        val statusHeight = QMUIStatusBarHelper.getStatusbarHeight(this)
        val layoutParams = binding.ivLiveCountdownCover.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = layoutParams.height + statusHeight
        val toolbarLayoutParams = binding.ivLiveCountdownBack.layoutParams as ConstraintLayout.LayoutParams
        toolbarLayoutParams.topMargin = statusHeight
        val hostLayoutParams = binding.clLiveTitleBar.layoutParams as ConstraintLayout.LayoutParams
        hostLayoutParams.topMargin = statusHeight
        val topBarLayoutParams = binding.clLiveTopBar.layoutParams as ConstraintLayout.LayoutParams
        topBarLayoutParams.topMargin =
            statusHeight + DensityUtil.dp2px(this, 10f)
        val bitrateLayoutParams = binding.clLiveBitrate.layoutParams as ConstraintLayout.LayoutParams
        bitrateLayoutParams.topMargin = topBarLayoutParams.topMargin

        // The player view's bottom margin follows the stable bottom inset so it sits above the
        // navigation bar; the insets are returned unconsumed so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView.rootView) { _, insets ->
            val bottomParams = binding.playerViewLive.layoutParams as ConstraintLayout.LayoutParams
            bottomParams.bottomMargin = insets.stableInsetBottom
            insets
        }
    }

    /**
     * 分享至微信小程序/H5
     */
    private fun shareLive() {
        // Image and H5 link go through normalizeUrl so scheme-less addresses gain a scheme; title
        // and description come from the last room-info response, and only a successful result
        // shows a toast.
        val realShareImg = normalizeUrl(shareImg ?: "")
        val realH5Url = normalizeUrl(urlH5 ?: "")
        ShareHelper.shareMiniProgram(
            this, realShareImg, realH5Url, shareTitle,
            shareDesc, urlWx ?: "",
            object : UMShareListener {
                override fun onStart(platform: SHARE_MEDIA?) {
                }

                override fun onResult(platform: SHARE_MEDIA?) {
                    showToast("分享成功")
                }

                override fun onError(
                    platform: SHARE_MEDIA?,
                    t: Throwable?
                ) {
                    t?.printStackTrace()
                }

                override fun onCancel(platform: SHARE_MEDIA?) {

                }
            }, appletId ?: ""
        )
    }

    /**
     * 选择清晰度弹窗
     */
    private fun showBitrateOptions() {
        // Returns without a sheet until room info or a broadcast has supplied streamOptions. The
        // adapter callback receives the clicked view, whose tag carries the stream; picking it
        // switches playback and closes the sheet.
        val streams = streamOptions ?: return
        val bottomSheet = BottomSheetDialog(this, R.style.ThemeOverlay_App_BottomSheetDialog)
        bottomSheet.setContentView(R.layout.layout_live_bitrate_option_bottom_sheet)
        bottomSheet.findViewById<ImageView>(R.id.iv_live_bitrate_bottom_sheet_close)
            ?.setOnClickListener {
                bottomSheet.dismiss()
            }
        bottomSheet.findViewById<RecyclerView>(R.id.rv_live_bitrate_bottom_sheet_option)
            ?.apply {
                setHasFixedSize(true)
                adapter = LiveStreamOptionAdapter(streams, selectedStream) {
                    val stream = it.tag as LiveStreamOptionEntity
                    selectStream(stream)
                    bottomSheet.dismiss()
                }
            }
        bottomSheet.show()
    }

    /**
     * 展示购买通知
     */
    private fun showBuyNotice() {
        // Posting to the view's queue defers the animation until after the layout pass for the new
        // text, so measuredWidth in animateBuyNotice reflects that text.
        binding.tvLiveBuyNotice.post {
            animateBuyNotice(this)
        }
    }

    /**
     * 前 |-------------------|    后
     *    3s    __
     *    <----|  |__500ms__----
     */
    private fun animateBuyNotice(activity: LiveActivity) {
        // Slides the notice in from one full width to the left over 500 ms, holds it for 3000 ms,
        // then fades it over 500 ms, about 4 s per name. A new AnimatorSet replaces the field on
        // each call, so isRunning checks refer to the latest notice.
        bottomAnimatorSet = AnimatorSet()
        val fadeout = ObjectAnimator.ofFloat(activity.binding.tvLiveBuyNotice, "alpha", 1f, 0f)
        fadeout.duration = 500
        fadeout.startDelay = 3000
        val noticeWidth = activity.binding.tvLiveBuyNotice.measuredWidth
        val startAnimator =
            ObjectAnimator.ofFloat(activity.binding.tvLiveBuyNotice, "translationX", -noticeWidth.toFloat(), 0f)
        startAnimator.duration = 500
        startAnimator.interpolator = AccelerateDecelerateInterpolator()
        bottomAnimatorSet?.playSequentially(startAnimator, fadeout)
        bottomAnimatorSet?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                if (activity.binding.tvLiveBuyNotice.visibility == View.GONE) {
                    activity.binding.tvLiveBuyNotice.visibility = View.VISIBLE
                }
                activity.binding.tvLiveBuyNotice.alpha = 1f
            }

            // When one notice ends, the next queued name is posted to buyNoticeData, whose
            // observer sets the text and calls showBuyNotice again; an empty queue ends the chain.
            override fun onAnimationEnd(animation: Animator) {
                activity.dispatchNextBuyNotice()
            }
        })
        // Alpha starts at 0 so the view stays invisible until onAnimationStart makes it visible
        // and opaque.
        activity.binding.tvLiveBuyNotice.alpha = 0f
        bottomAnimatorSet?.start()
    }

    /**
     * 动态弹窗
     */
    private fun showAlterGoods(alterGoods: LiveBroadCastResponse.AlterGoods) {
        // 同一商品不重复弹出
        if (currentAlterGoods != null && currentAlterGoods!!.commodityId == alterGoods.commodityId) return
        else {
            // Reaching here means a different product id; recording it first makes repeated
            // broadcasts of the same product return early.
            currentAlterGoods = alterGoods
            // 如果有，则先销毁
            floatGoodsDialog?.dismiss()
            // A fresh dialog is built for each new product with the room id, driver id and
            // product.
            floatGoodsDialog =
                FloatGoodsDialogFragment.newInstance(
                    liveId,
                    driverId,
                    alterGoods
                )
            floatGoodsDialog?.isCancelable = true
            floatGoodsDialog?.setStyle(DialogFragment.STYLE_NORMAL, R.style.FloatDialogStyle)
            floatGoodsDialog?.show(supportFragmentManager, "floatGoodsDialog")
        }
    }

    /**
     * millisUntilFinished is in milliseconds. For example, 90061000 gives 1 day, 1 h, 1 min and
     * 1 s, shown as 01 01 01 01. Days are not capped at 24 h units.
     */
    internal fun renderCountdown(millisUntilFinished: Long) {
        secondsLeft = millisUntilFinished / 1000 % 60
        minutesLeft = millisUntilFinished / (60 * 1000) % 60
        hoursLeft = millisUntilFinished / (60 * 60 * 1000) % 24
        daysLeft = millisUntilFinished / (24 * 60 * 60 * 1000)
        // Each field gets a leading zero below 10; days of 10 or more are shown as they are, so 12
        // days reads "12" and 123 days "123".
        if (daysLeft < 10) {
            binding.tvLiveCountdownDay.text = "0$daysLeft"
        } else {
            binding.tvLiveCountdownDay.text = "$daysLeft"
        }
        if (hoursLeft < 10) {
            binding.tvLiveCountdownHour.text = "0$hoursLeft"
        } else {
            binding.tvLiveCountdownHour.text = "$hoursLeft"
        }
        if (minutesLeft < 10) {
            binding.tvLiveCountdownMinute.text = "0$minutesLeft"
        } else {
            binding.tvLiveCountdownMinute.text = "$minutesLeft"
        }
        if (secondsLeft < 10) {
            binding.tvLiveCountdownSecond.text = "0$secondsLeft"
        } else {
            binding.tvLiveCountdownSecond.text = "$secondsLeft"
        }
    }

    /**
     * 展示加入房间通知
     */
    private fun showJoinNotice() {
        // Deferred with post like showBuyNotice, so the width of the new text is measured before
        // the slide-in starts.
        binding.tvLiveJoinNotice.post {
            animateJoinNotice(this)
        }
    }

    /**
     * Takes the head of the queue only when one exists; postValue delivers it to the observer on
     * the main thread later, so the next animation starts after the previous end callback has
     * returned.
     */
    private fun dispatchNextBuyNotice() {
        if (buyNotices.peek() != null) {
            val buyNotice = buyNotices.poll()
            buyNoticeData.postValue(buyNotice)
        }
    }

    /**
     * 前 |-------------------|    后
     *    2s    __
     *    <----|  |__500ms__----
     */
    private fun animateJoinNotice(activity: LiveActivity) {
        // Same shape as the purchase notice but with a 2000 ms hold, so each join name takes about
        // 3 s; the end callback calls dispatchNextJoinNotice to continue the chain.
        topAnimatorSet = AnimatorSet()
        val fadeout = ObjectAnimator.ofFloat(activity.binding.tvLiveJoinNotice, "alpha", 1f, 0f)
        fadeout.duration = 500
        fadeout.startDelay = 2000
        val noticeWidth = activity.binding.tvLiveJoinNotice.measuredWidth
        val startAnimator =
            ObjectAnimator.ofFloat(activity.binding.tvLiveJoinNotice, "translationX", -noticeWidth.toFloat(), 0f)
        startAnimator.duration = 500
        startAnimator.interpolator = AccelerateDecelerateInterpolator()
        topAnimatorSet?.playSequentially(startAnimator, fadeout)
        topAnimatorSet?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                if (activity.binding.tvLiveJoinNotice.visibility == View.GONE) {
                    activity.binding.tvLiveJoinNotice.visibility = View.VISIBLE
                }
                activity.binding.tvLiveJoinNotice.alpha = 1f
            }

            override fun onAnimationEnd(animation: Animator) {
                activity.dispatchNextJoinNotice()
            }
        })
        activity.binding.tvLiveJoinNotice.alpha = 0f
        topAnimatorSet?.start()
    }

    /**
     * Same hand-off as dispatchNextBuyNotice, feeding joinNoticeData.
     */
    private fun dispatchNextJoinNotice() {
        if (joinNotices.peek() != null) {
            val joinNotice = joinNotices.poll()
            joinNoticeData.postValue(joinNotice)
        }
    }

    /**
     * Moves at most one pending comment into the visible list per call and reschedules itself
     * every 500 ms on liveHandler while the queue is non-empty, so a batch of 6 comments appears
     * over about 2.5 s. onDestroy's removeCallbacksAndMessages stops the drain.
     */
    private fun flushComments() {
        if (pendingComments.peek() != null) {
            val oldSize = commentList.size
            val comment = pendingComments.poll()
            if (comment != null) {
                // A comment equal (by equals) to one this user already appended after posting is
                // dropped here rather than shown twice.
                if (!sentComments.contains(comment)) {
                    commentList.add(comment)
                    commentAdapter.notifyItemInserted(oldSize)
                    // Scrolling to the last index with offset 0 keeps the newest comment in view.
                    val layoutManager = binding.rvLiveComment.layoutManager
                    (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        commentList.size - 1,
                        0
                    )
                }
            }
        }
        if (pendingComments.size > 0) {
            liveHandler.postDelayed({
                flushComments()

            }, 500)
        }
    }

    /**
     * Dismisses the sheet first, then branches on the item's Int tag; the report item only shows a
     * toast.
     */
    private fun onShareOrReport(sheet: QMUIBottomSheet, view: View) {
        sheet.dismiss()
        when (view.tag as Int) {
            shareTag -> {
                shareLive()
            }
            reportTag -> {
                SimpleToast.show("举报成功")
            }
        }
    }

    /**
     * The keyboard is requested only if the view actually took focus; SHOW_IMPLICIT lets the
     * system decline.
     */
    private fun focusAndShowKeyboard(view: View) {
        if (view.requestFocus()) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * 开始倒计时
     */
    private fun startCountdown(startTime: Long) {
        // diff is the start time minus now, in ms. When positive, any running timer is replaced by
        // one ticking each second that starts the refresh loop on finish; a start 90 s ahead ticks
        // about 90 times. Zero or negative starts the loop at once unless already running and
        // shows all zeros.
        val diff = startTime - System.currentTimeMillis()
        if (diff > 0) {
            countDownTimer?.cancel()
            countDownTimer = null
            countDownTimer = object : CountDownTimer(diff, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    renderCountdown(millisUntilFinished)
                }

                override fun onFinish() {
                    loopRunning = true
                    scheduleRoomRefresh()
                }
            }
            countDownTimer?.start()
        } else {
            if (!loopRunning) {
                loopRunning = true
                scheduleRoomRefresh()
            }
            binding.tvLiveCountdownDay.text = "00"
            binding.tvLiveCountdownHour.text = "00"
            binding.tvLiveCountdownMinute.text = "00"
            binding.tvLiveCountdownSecond.text = "00"
        }
    }

    /**
     * 请求直播房间信息
     */
    private fun loadRoomInfo() {
        // Sends the current token with the request, so after a login the response reflects the
        // signed-in user.
        liveViewModel.getLiveRoomInfo(liveId, UserConfig.getToken())
    }

    /**
     * Empty text is ignored and a missing token opens login instead of posting; the comment
     * reaches the list only when the post-comment observer sees a 200 response.
     */
    private fun sendComment(commentContent: String) {
        if (TextUtils.isEmpty(commentContent)) return
        if (TextUtils.isEmpty(UserConfig.getToken())) {
            openLogin()
            return
        }
        liveViewModel.postLiveComment(
            liveId, commentContent, UserConfig.getToken(), 0,
            driverId
        )
        CommonUtils.hideKeyboard(this)
    }

    /**
     * 点赞
     */
    private fun likeLive() {
        // The server reply carries the new total, which the post-like observer writes into
        // likeCount.
        val token = UserConfig.getToken()
        if (!TextUtils.isEmpty(token)) {
            liveViewModel.postLiveLike(liveId, token, 0, driverId)
        } else {
            openLogin()
        }
    }

    /**
     * 预约直播
     */
    private fun subscribeLive() {
        // Booking needs a token; without one the login screen opens and nothing is sent. The
        // subscribe-result observer updates the button.
        val token = UserConfig.getToken()
        if (TextUtils.isEmpty(token)) {
            openLogin()
            return
        }
        liveViewModel.subscribeLive(liveId, token)
    }

    /**
     * 请求商品列表
     */
    private fun showGoodsList() {
        // Opens the full goods list as a bottom sheet for this room and driver id.
        val commodityFragment =
            BottomSheetGoodsListFragment.newInstance(
                liveId,
                driverId
            )
        commodityFragment.show(supportFragmentManager, "bottom_goods")
    }

    /**
     * Updates the label and hands the chosen stream's URL to startPlayback, which replaces the
     * current media item, so the old source stops and the new one is prepared.
     */
    private fun selectStream(stream: LiveStreamOptionEntity) {
        selectedStream = stream
        binding.tvLiveBitrate.text = stream.title
        // 切换到新的地址并开始播放
        liveUrl = stream.url
        startPlayback()
    }

    /**
     * Creates a fresh list and adapter each time the room enters the live state, dropping any
     * earlier comments.
     */
    private fun initCommentList() {
        commentList = ArrayList()
        commentAdapter = LiveCommentAdapter(this, commentList)
        binding.rvLiveComment.adapter = commentAdapter
    }

    /**
     * 判断协议是http还是https
     * alpha和preServer渠道使用http
     */
    private fun normalizeUrl(rawUrl: String): String {
        // Empty input returns "" and URLs that already start with http: or https: come back
        // unchanged; otherwise a scheme is prepended, so "//host/a.png" gains a scheme prefix.
        if (TextUtils.isEmpty(rawUrl)) return ""
        var url = rawUrl
        if (!url.startsWith("http:") && !url.startsWith("https:")) {
            if ("HuaWei" == "alpha" || "HuaWei" == "preServer") {
                url = "http:$url"
            } else {
                url = "https:$url"
            }
        }
        return url
    }

    /**
     * 初始化播放器
     */
    private fun initPlayer() {
        // Loading GIF for the overlay shown while the player buffers.
        com.bumptech.glide.Glide.with(this)
            .asGif()
            .load(R.drawable.gif_loading)
            .into(binding.ivLiveLoading)

        playerView = binding.playerViewLive

        // Bind the player to the view
        player = ExoPlayer.Builder(this).build()
        playerView.setPlayer(player)
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
        // Playback begins as soon as startPlayback has prepared a media item; nothing loads before
        // that.
        player?.playWhenReady = true

        // Attach a listener to the player
        player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // The loading overlay is visible only while buffering. The ended state reloads
                // room info, which moves the screen to replay when the server reports state 3.
                when (playbackState) {
                    Player.STATE_IDLE -> {
                        binding.flLiveLoading.visibility = View.GONE
                    }
                    Player.STATE_BUFFERING -> {
                        binding.flLiveLoading.visibility = View.VISIBLE
                    }
                    Player.STATE_READY -> {
                        binding.flLiveLoading.visibility = View.GONE
                    }
                    Player.STATE_ENDED -> {
                        loadRoomInfo()
                    }
                }
            }

            // 落后直播窗口时重新加载直播流
            override fun onPlayerError(error: PlaybackException) {
                // A BehindLiveWindowException means the playback position fell out of the live
                // window; preparing liveUrl again rejoins the stream. Other errors get no recovery
                // here.
                if (error.cause is BehindLiveWindowException) {
                    startPlayback()
                } else {
                    val isManifestError =
                        error.cause is HttpDataSource.InvalidResponseCodeException
                }
            }
        })
    }

    /**
     * 点赞动效
     */
    private fun sendLike() {
        // Icons start at the like button's screen position and are added 50 ms later through
        // liveHandler. Without a token the animation still plays but likeLive opens login; the
        // shown count is refreshed from the server by the post-like observer.
        val location = intArrayOf(0, 0)
        binding.clLiveLike.getLocationOnScreen(location)
        binding.likeViewLive.setStartPoint(location[0], location[1])
        liveHandler.postDelayed({
            playRandomLikeAnim(this)

        }, 50)
        lastLikeTime = System.currentTimeMillis()
        likeLive()
        likeClicks++
        binding.tvLiveLikeCount.text = CountFormatter.formatCount(likeCount)
    }

    private fun playRandomLikeAnim(liveActivity: LiveActivity) {
        // nextInt(12) returns 0 to 11, a valid index into animResIds.
        val index = liveActivity.random.nextInt(liveActivity.animResIds.size)
        liveActivity.binding.likeViewLive.addIcon(liveActivity.animResIds[index])
    }

    /**
     * 配置直播间页面UI
     */
    private fun observeViewModel() {
        // Every observer is bound to this activity's lifecycle, so updates arrive only while it is
        // at least started.
        liveViewModel.getLiveRoomInfoLiveData()
            .observe(this) {
                // The loading dialog is skipped during background refreshes (loopRunning), so the
                // countdown screen is not covered every 3 seconds.
                if (it.isLoading()) {
                    if (!loopRunning) {
                        showLoading()
                    }
                } else if (it.isSuccess()) {
                    dismissLoading()
                    errorView?.visibility = View.GONE
                    // A success without a result returns early and leaves the current screen as it
                    // was.
                    val room = it.data?.result ?: return@observe
                    shareImg = room.shareImgForApp
                    shareTitle = room.title
                    shareDesc = room.roomDesc
                    roomState = room.roomState
                    appletId = room.appletId
                    urlWx = room.urlWx
                    urlH5 = room.urlH5
                    toMcDetailUrl = room.toMcDetail
                    streamOptions = room.liveStreamList
                    val streams = room.liveStreamList
                    // The first stream is the default selection; with no streams the bitrate label
                    // is hidden.
                    if (streams != null && streams.isNotEmpty()) {
                        selectedStream = streams[0]
                        binding.tvLiveBitrate.text = selectedStream?.title
                    } else {
                        binding.tvLiveBitrate.visibility = View.GONE
                    }
                    // roomState picks the screen: 0 countdown, 1 live, 3 replay; other values
                    // leave the layout as it was. For 0 the refresh is queued again only while
                    // loopRunning, which keeps the 3-second reload cycle going.
                    when (room.roomState) {
                        // 未开始
                        0 -> {
                            // 启动刷新逻辑
                            if (loopRunning) {
                                scheduleRoomRefresh()
                            }
                            showPreviewState(room)
                        }
                        // 直播中
                        1 -> {
                            // 暂停刷新逻辑
                            loopRunning = false
                            showLivingState(room)
                        }
                        // 回放
                        3 -> {
                            loopRunning = false
                            showReplayState(room)
                        }
                    }
                    // Resize mode follows screenType. Code 0 uses fixed width, any other value
                    // uses zoom.
                    if (room.screenType == 0) {
                        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH)
                    } else {
                        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
                    }
                } else if (it.isError()) {
                    /*直播间错误*/
                    if (errorView == null) {
                        // The stub is inflated on the first error; its reload button routes to
                        // onClick, which requests room info again.
                        errorView = binding.vsLiveError.inflate()
                            ?.apply {
                                findViewById<View>(R.id.tv_live_reload)?.setOnClickListener(this@LiveActivity)
                            }
                    } else {
                        errorView?.visibility = View.VISIBLE
                    }

                    dismissLoading()
                }
            }
        // On success the button shows the booked look and is disabled; on error the server message
        // is shown.
        liveViewModel.getSubscribeLiveResult().observe(this) {
            if (it.isLoading()) {
                showLoading()
            } else if (it.isSuccess()) {
                dismissLoading()
                showToast("订阅成功")
                binding.tvLiveCountdownSubscribe.text = "已预约"
                binding.tvLiveCountdownSubscribe.setBackgroundResource(R.drawable.shape_gray_d3_22_corner)
                binding.tvLiveCountdownSubscribe.isEnabled = false
            } else if (it.isError()) {
                /*订阅失败*/
                dismissLoading()
                showToast(it.message)

            }
        }
        // Fills the replay screen's comment, view and like counters from the stats response.
        liveViewModel.getStatsLiveData().observe(this) {
            if (it.isLoading()) {
                showLoading()
            } else if (it.isSuccess()) {
                dismissLoading()
                val response = it.data
                if (response != null) {
                    val stats = response.result
                    if (stats != null) {
                        binding.tvLiveOverCommentCount.text = CountFormatter.formatCount(
                            stats.commonCnts
                        )
                        binding.tvLiveOverViewCount.text = CountFormatter.formatCount(
                            stats.viewCnts
                        )
                        binding.tvLiveOverLikeCount.text = CountFormatter.formatCount(
                            stats.likeCnts
                        )
                    }

                }
            } else if (it.isError()) {
                dismissLoading()
                showToast(it.message)
            }
        }

        liveViewModel.getBroadCastLiveData()
            .observe(this) { response: LiveBroadCastResponse? ->
                // 进入房间后请求广播成功后，定时发广播
                val message = liveHandler.obtainMessage(MSG_QUERY_LOOP)
                // Every broadcast result, null included, queues the next request 3 s later, so
                // polling continues until state 3 removes the message or onDestroy clears the
                // handler.
                message.what = MSG_QUERY_LOOP
                liveHandler.sendMessageDelayed(message, 3000)
                response?.let {
                    val room = response.result ?: return@let
                    /*
                     * 更新 qTime
                     */
                    qTime = room.detail.qtime

                    /*
                     * 请求广播一次点亮10个
                     */
                    val location = intArrayOf(0, 0)
                    binding.clLiveLike.getLocationOnScreen(location)
                    binding.likeViewLive.setStartPoint(location[0], location[1])
                    // When the server count exceeds the local likeCount, ten icons are posted with
                    // the same 1000 ms delay, so they appear together about a second later; the
                    // local count is then replaced by the server value.
                    if (room.detail.likeCnts > likeCount) {
                        for (i in 0 until 10) {
                            liveHandler.postDelayed({
                                playRandomLikeAnimDelayed()
                            }, 1000)
                        }
                    }
                    likeCount = room.detail.likeCnts
                    binding.tvLiveLikeCount.text =
                        CountFormatter.formatCount(
                            room.detail.likeCnts
                        )
                    binding.tvLiveWatchCount.text = String.format(
                        getString(R.string.text_live_watch_count),
                        room.detail.viewCnts.toString()
                    )
                    roomState = room.detail.roomState
                    // 直播结束后，结束所有的请求
                    if (room.detail.roomState == 3) {
                        // State 3 switches to the replay screen and removes the MSG_QUERY_LOOP
                        // message queued at the top of this observer, which ends the poll.
                        loopRunning = false
                        showReplayState(room.detail)
                        liveHandler.removeMessages(MSG_QUERY_LOOP)
                    }
                    val others = room.others
                    // onlyComment is taken before adding, so flushComments starts only when no
                    // drain was already scheduled. A batch is added unless every element is
                    // already pending, compared by equals.
                    val onlyComment = pendingComments.size == 0
                    others.commentList?.let {
                        if (it.isNotEmpty()) {
                            // 不允许重复添加
                            if (!pendingComments.containsAll(it)) {
                                pendingComments.addAll(it)
                                if (onlyComment) {
                                    flushComments()
                                }
                            }
                        }
                    }

                    /*
                     * 判断是否有动态弹窗
                     */
                    room.commodityNotice?.let {
                        it.alterFlag?.let {
                            // Only product ids above 0 trigger the floating dialog.
                            if (it.commodityId > 0) {
                                showAlterGoods(it)
                            }
                        }
                    }

                    /*
                     * 收到通知，加入房间提醒
                     */
                    val oldSize = joinNotices.size
                    others.joinRoomList?.let {
                        if (it.isNotEmpty()) {
                            for (join in it) {
                                joinNotices.offer("${join.userName}来了")
                            }
                            // Starts the chain only when the queue was empty and no notice is
                            // animating. After that, each animation's onAnimationEnd pulls the next
                            // name, so notices play one at a time.
                            if (oldSize == 0 && topAnimatorSet?.isRunning != true) {
                                dispatchNextJoinNotice()
                            }
                        }
                    }

                    // Same one-at-a-time rule as the join notices, with its own queue and
                    // animator.
                    val oldBuySize = buyNotices.size
                    others.buyList?.let {
                        if (it.isNotEmpty()) {
                            for (buy in it) {
                                buyNotices.offer(buy.userName)
                            }
                            if (oldBuySize == 0 && bottomAnimatorSet?.isRunning != true) {
                                dispatchNextBuyNotice()
                            }
                        }
                    }

                    /*
                     * 更新购物车
                     */
                    val oldGoodsList = room.commodityList?.commodityList
                    // The cart badge shows the number of goods; an empty or missing list hides it.
                    if (oldGoodsList == null || oldGoodsList.isEmpty()) {
                        binding.clLiveGoods.visibility = View.GONE
                    } else {
                        binding.clLiveGoods.visibility = View.VISIBLE
                        binding.tvLiveGoodsCount.text = "${oldGoodsList.size}"
                    }

                    val topGoodsList = room.commodityList?.topList
                    // 如果置顶列表为空，那么就隐藏该View
                    if (topGoodsList == null) {
                        binding.rvLiveTopGoods.visibility = View.GONE
                    } else {
                        binding.rvLiveTopGoods.visibility = View.VISIBLE
                    }

                    room.commodityList?.let { goodsList ->
                        val topList = goodsList.topList
                        topList?.let { list ->
                            val topAdapter =
                                LiveTopGoodsAdapter(
                                    this,
                                    list,
                                    this
                                )
                            // 根据商品数量调整列数
                            val layoutManager = if (list.size > 2) {
                                // More than two pinned goods use three columns, otherwise two; 5
                                // items give a row of three and a row of two. A new adapter and
                                // layout manager are set on every broadcast.
                                GridLayoutManager(this, 3)
                            } else GridLayoutManager(this, 2)
                            binding.rvLiveTopGoods.layoutManager = layoutManager
                            binding.rvLiveTopGoods.adapter = topAdapter
                        }
                    }

                    /*
                     * 更新清晰度列表
                     */
                    streamOptions = room.detail.liveStreamList
                }
            }

        // 发送评论成功后加入评论列表
        liveViewModel.getPostCommentData()
            .observe(this) { response ->
                if (response != null && response.responseHeader.status == 200 && response.response != null) {
                    // Only a 200 header with a result appends the comment; it also goes into
                    // sentComments so the same comment returned by a later broadcast is skipped in
                    // flushComments.
                    val comment =
                        response.response.result
                    comment?.let {
                        val newComment =
                            LiveBroadCastResponse.Comment(
                                it.comment, it.userName
                            )
                        commentList.add(newComment)
                        commentAdapter.notifyDataSetChanged()
                        val layoutManager = binding.rvLiveComment.layoutManager
                        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                            commentList.size - 1,
                            0
                        )
                        sentComments.add(newComment)
                    }
                }
            }
        liveViewModel.getPostLikeData().observe(this) {
            // 点赞成功后更新点赞数
            if (it?.response != null) {
                // The response's result is taken as the new total like count.
                val intResult = it.response
                likeCount = intResult.result
                binding.tvLiveLikeCount.text =
                    CountFormatter.formatCount(likeCount)
            }
        }
        joinNoticeData.observe(this) {
            // Empty join names are ignored; purchase names always get a purchase suffix before the
            // animation starts.
            if (!TextUtils.isEmpty(it)) {
                binding.tvLiveJoinNotice.text = it
                showJoinNotice()
            }
        }
        buyNoticeData.observe(this) {
            binding.tvLiveBuyNotice.text = "${it}已购买"
            showBuyNotice()
        }

        liveViewModel.getDriverIdLiveData()
            .observe(this) { response ->
                val result = response.result
                // Only positive ids are kept and cached under "driverId", so the next launch finds
                // it and skips the request.
                if (result > 0) {
                    driverId = result
                    SpUtils.putInt("driverId", result)
                }
            }

    }

    /**
     * 点赞动效
     */
    private fun playRandomLikeAnimDelayed() {
        // Same random pick as playRandomLikeAnim, used for the batch of ten icons from broadcasts.
        val index =
            random.nextInt(animResIds.size)
        binding.likeViewLive.addIcon(animResIds[index])
    }

    private fun openLogin() {
        startActivity(
            Intent(
                this,
                LoginActivity::class.java
            )
        )
    }

    /**
     * 请求广播通知
     */
    fun requestBroadcast() {
        // qTime carries the value from the latest broadcast response, or 0 before the first one.
        liveViewModel.getLiveBroadCastData(
            liveId, qTime, commentPage, joinPage,
            purchasePage, driverId, UserConfig.getToken()
        )
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_live_back, R.id.iv_live_countdown_back, R.id.iv_live_over_back -> {
                finish()
            }
            R.id.cl_live_like -> {
                sendLike()
            }
            R.id.cl_live_goods -> {
                showGoodsList()
            }
            R.id.iv_live_share, R.id.tv_live_countdown_share -> {
                showShareDialog()
            }
            R.id.tv_live_countdown_subscribe -> {
                subscribeLive()
            }
            // Pinned goods cards route here through LiveTopGoodsAdapter, which receives this
            // activity.
            R.id.card_item_live_top_goods_root -> {
                goodsClicked(view!!)
            }
            R.id.tv_live_reload -> {
                loadRoomInfo()
            }
            R.id.tv_live_comment -> {
                // 评论弹窗
                showCommentDialog()
            }
            R.id.iv_live_host_avatar, R.id.tv_live_host_name -> {
                val url = toMcDetailUrl
                // The host detail page opens only when room info delivered a non-empty URL.
                if (url != null && !TextUtils.isEmpty(url)) {
                    val intent =
                        Intent(this, SelfMediaWebActivity::class.java)
                    intent.putExtra("url", url)
                    startActivity(intent)
                }
            }
            R.id.cl_live_bitrate -> {
                showBitrateOptions()
            }
        }
    }

    private fun showCommentDialog() {
        val commentDialog = BottomSheetDialog(
            this, R.style.BottomDialogWithEditTextStyle
        )
        val commentBinding =
            LayoutLiveCommentBinding.inflate(LayoutInflater.from(this))
        // Enter on key-down sends and closes, consuming the event; other keys return false so
        // normal typing goes through.
        commentBinding.commentInput.setOnKeyListener { view: View, i: Int, keyEvent: KeyEvent ->
            if (keyEvent.keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_DOWN) {
                sendComment(commentBinding.commentInput.text.toString())
                commentDialog.dismiss()
                return@setOnKeyListener true
            } else return@setOnKeyListener false
        }
        commentBinding.sendText.setOnClickListener {
            sendComment(commentBinding.commentInput.text.toString())
            commentDialog.dismiss()
        }
        commentDialog.setContentView(commentBinding.root)
        val window = commentDialog.window
        if (window != null) {
            // Removes the dim and the sheet's background so only the input bar shows over the
            // stream.
            window.attributes.dimAmount = 0f
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.findViewById<View>(R.id.design_bottom_sheet)
                .setBackgroundResource(android.R.color.transparent)
        }

        commentDialog.show()

        /**
         * 弹出软键盘
         */
        val et = commentBinding.commentInput
        focusAndShowKeyboard(et)

        /**
         * 根据是否打开软键盘，决定是否关闭界面
         */
        var softKeyboardHeight = 0
        var softKeyboardShowing = false
        // The first layout callback records the baseline gap between root height and the visible
        // frame. A larger gap means the keyboard is open; returning to the baseline while open
        // means it closed, and the dialog goes with it. E.g. baseline 120 px, 900 px with
        // keyboard, then 120 again dismisses the sheet.
        commentBinding.commentInput
            .viewTreeObserver
            .addOnGlobalLayoutListener {
                val rect = Rect()
                commentBinding.commentInput.rootView.getWindowVisibleDisplayFrame(rect)
                val heightDiff = commentBinding.commentInput.rootView.height - rect.height()
                if (softKeyboardHeight == 0) {
                    softKeyboardHeight = heightDiff
                }
                if (heightDiff > softKeyboardHeight && !softKeyboardShowing) { //软键盘显示
                    softKeyboardShowing = true
                } else if (heightDiff == softKeyboardHeight && softKeyboardShowing) { //软键盘隐藏
                    softKeyboardShowing = false
                    commentDialog.dismiss()
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLiveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        liveId = intent.getIntExtra(EXTRA_LIVE_ID, 0)
        // liveHandler must exist before the observers, countdown and comment drain can post to it.
        liveHandler = LiveHandler(this)
        /**
         * 按状态栏高度调整视图位置
         */
        applyWindowInsets()
        /**
         * 点击事件绑定
         */
        bindClickListeners()
        /**
         * 初始化播放器
         */
        initPlayer()

        observeViewModel()
        subscribeLoginEvents()
        /**
         * 获取当前用户id
         */
        driverId = SpUtils.getInt("driverId")
        // The cached driver id is used if present; -1 triggers a fetch whose observer stores it.
        // Room info is requested last, after the player and observers exist.
        if (driverId == -1) {
            liveViewModel.getDriverId()

        }
        /**
         * 从后端拉取直播间信息
         */
        loadRoomInfo()
    }

    private fun subscribeLoginEvents() {
        compositeDisposable.add(
            RxBus.getInstance().observeType(LoginEvent::class.java)
                .subscribe({
                    onLoginEvent(it)

                }) { logError(it) }
        )
    }

    /**
     * A login during the countdown reloads room info with the new token; other states ignore it.
     */
    private fun onLoginEvent(event: LoginEvent) {
        if (roomState == 0) {
            loadRoomInfo()
        }
    }

    /**
     * Stops everything that posts back into this activity: the countdown, the player, every queued
     * handler message (broadcast poll, room refresh, comment drain, like icons), both notice
     * animations and the RxBus subscription.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.let {
            it.cancel()
        }
        countDownTimer = null
        releasePlayer()
        liveHandler.removeCallbacksAndMessages(null)
        topAnimatorSet?.cancel()
        bottomAnimatorSet?.cancel()
        compositeDisposable.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Playback resumes only in the live state.
        if (roomState == 1) {
            playbackPosition = 0
            player?.playWhenReady = true
        }
        audioManager =
            applicationContext.getSystemService(AUDIO_SERVICE) as AudioManager
        // audioFocusRequest is built only on Android 8.0 and later, and the same version check
        // guards its use below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest =
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).build()
        }
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                audioManager.requestAudioFocus(audioFocusRequest)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses without releasing; onResume restarts playback if the room is live.
        player?.playWhenReady = false
    }

    /**
     * 分享窗口
     */
    fun showShareDialog() {
        // Item tags shareTag and reportTag come back through onShareOrReport.
        val builder = QMUIBottomSheet.BottomGridSheetBuilder(this)
        builder.addItem(
            R.drawable.ic_share_wechat, "分享到微信", shareTag,
            0
        )
            .addItem(R.drawable.ic_share_report, "举报", reportTag, 0)
            .setAddCancelBtn(true)
            .setOnSheetItemClickListener { sheet: QMUIBottomSheet, itemView: View ->
                onShareOrReport(
                    sheet,
                    itemView
                )
            }
        builder.build().show()
    }

    /**
     * 点击每个商品的Item回调
     */
    private fun goodsClicked(view: View) {
        // Login is required first; then the click is reported and the detail URL from the view's
        // GoodsEntity tag opens in CommonWebActivity.
        if (TextUtils.isEmpty(UserConfig.getToken())) {
            openLogin()
            return
        }
        reportGoodsClick()
        val goods: GoodsEntity = view.tag as GoodsEntity
        val url = goods.goodsDetail.toString()
        val intent =
            Intent(this, CommonWebActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    /**
     * 点击商品时调用
     */
    private fun reportGoodsClick() {
        liveViewModel.postGoodsStats(liveId, driverId)
    }

    /**
     * 开始播放直播流
     */
    private fun startPlayback() {
        // Does nothing without a URL. setMediaItem replaces whatever the player held and prepare
        // starts loading; with playWhenReady set it plays once ready. Called on entering the live
        // state, on a stream change and after falling behind the live window.
        if (TextUtils.isEmpty(liveUrl)) return
        val uri = Uri.parse(liveUrl)
        val mediaItem =
            MediaItem
                .Builder()
                .setUri(uri)
                .build()
        player?.setMediaItem(mediaItem)
        player?.prepare()
    }

    /**
     * 直播间轮询
     */
    class LiveHandler(liveActivity: LiveActivity) :
        Handler() {
        /**
         * Handler() without a looper argument binds to the creating thread, the main thread in
         * onCreate. Holding the activity weakly lets delayed messages outlive it without keeping
         * it alive; once it is gone, messages are ignored.
         */
        private val activityRef: WeakReference<LiveActivity> = WeakReference(liveActivity)
        override fun handleMessage(msg: Message) {
            val liveActivity = activityRef.get()
            // MSG_QUERY_LOOP sends the next broadcast request; MSG_REFRESH_ROOM reloads room info
            // during the pre-start refresh.
            when (msg.what) {
                MSG_QUERY_LOOP -> {
                    liveActivity?.requestBroadcast()
                }
                MSG_REFRESH_ROOM -> {
                    liveActivity?.loadRoomInfo()
                }
            }
        }
    }
}
