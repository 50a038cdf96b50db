/*
 * Plays back a recorded live room in ExoPlayer, taking the room either from a parcelable "data"
 * extra or, when a non-zero "roomId" extra is given, from the view model's loaded result. Both
 * paths fill the header views, store the room in liveData and call preparePlayer, which builds the
 * player once, seeks to the saved item and position, and prepares one media source per file URL.
 * Lifecycle callbacks toggle playWhenReady, save the position on stop and release the player on
 * destroy. Sharing and the title or logo click read liveData, and an insets listener shifts the
 * overlay views clear of the system bars.
 */
package com.misaza.app.ui.live

import android.content.Intent
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat

import com.blankj.ALog
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.misaza.app.R
import com.misaza.app.ui.base.BaseActivityKt
import com.misaza.app.ui.content.SelfMediaWebActivity
import com.misaza.app.util.ImageLoader
import com.misaza.app.util.DensityUtil
import com.misaza.app.util.ShareHelper
import com.misaza.datalibrary.data.reponse.LiveDataListResponse
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 直播回放
 */
class LivePlaybackActivity : BaseActivityKt(), View.OnClickListener {

    /**
     * Built lazily by preparePlayer and set back to null by releasePlayer, so null means no player
     * exists yet or it has been released.
     */
    private var player: ExoPlayer? = null
    private lateinit var playerView: PlayerView
    /**
     * Shared by preparePlayer, shareRoom and the title or logo click. While it is null, those
     * clicks do nothing and no file URLs are added.
     */
    private var liveData: LiveDataListResponse.LiveDataEntity? = null

    /** 视频播放位置  */
    private var playbackPosition = 0L
    /**
     * Index of the item inside a concatenated source. It is saved together with playbackPosition
     * and passed to seekTo on the next prepare.
     */
    private var mediaItemIndex = 0
    /**
     * A value of 0 means no room id was passed, which selects the extra path in onCreate.
     */
    private var roomId = 0

    private lateinit var audioManager: AudioManager
    private lateinit var audioFocusRequest: AudioFocusRequest
    private var playWhenReady = true

    private val viewModel by viewModels<LiveViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        setContentView(R.layout.activity_live_replay)
        roomId = intent.getIntExtra("roomId", 0)
        playerView = findViewById(R.id.player_view_live_replay)
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH)
        findViewById<ImageView>(R.id.ic_live_replay_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_live_replay_share).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_live_replay_logo).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_live_replay_title).setOnClickListener(this)
        setupWindowInsets()
        observeRoomData()
        // With no room id the room must arrive as a parcelable extra. Otherwise it is fetched and
        // applied later by the observer registered just above.
        if (roomId == 0) {
            liveData = intent.getParcelableExtra("data")
            liveData?.let {
                findViewById<TextView>(R.id.tv_live_replay_title).text = it.bjName
                ImageLoader.getInstance().loadUrlCentered(this, it.bjHeadImg, findViewById(R.id.iv_live_replay_logo))
                findViewById<TextView>(R.id.tv_live_replay_watch_count).text = it.viewCountsStr
                findViewById<TextView>(R.id.tv_live_replay_gift_count).text = it.likeCountsStr
                preparePlayer()
            }
        } else {
            loadRoom()
        }
    }

    override fun onStart() {
        super.onStart()
        // On API levels above 23 the player is also prepared here. This runs after onCreate, so
        // the existing player is reused but seeked and prepared again with the current liveData.
        if (Util.SDK_INT > 23) {
            preparePlayer()
            playerView.onResume()
        }
    }

    override fun onResume() {
        super.onResume()
        player?.setPlayWhenReady(true)
        // The focus request is built and sent only on API 26 and later, where AudioFocusRequest
        // exists. On older versions no focus is requested.
        audioManager = applicationContext.getSystemService(AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).build()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.requestAudioFocus(audioFocusRequest)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses without releasing, so the player keeps its buffer and position until onStop saves
        // them.
        player?.setPlayWhenReady(false)
    }

    override fun onStop() {
        super.onStop()
        player?.let {
            // Saved so that a later preparePlayer seeks back to the same item and time.
            playbackPosition = it.currentPosition
            mediaItemIndex = it.currentMediaItemIndex
        }
        if (Util.SDK_INT > 23) {
            playerView.onPause()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_live_replay_share -> {
                shareRoom()
            }
            R.id.ic_live_replay_back -> {
                finish()
            }
            // The logo and the title both open the web page, but only when the room has a
            // non-empty toMcDetail URL.
            R.id.iv_live_replay_logo, R.id.tv_live_replay_title -> {
                liveData?.let {
                    val url = it.toMcDetail
                    if (url != null && !TextUtils.isEmpty(url)) {
                        //跳转宣传页
                        startActivity(
                            Intent(this, SelfMediaWebActivity::class.java)
                                .putExtra("url", url)
                        )
                    }
                }
            }
        }
    }

    private fun setupWindowInsets() {
        // Converted once outside the listener. At density 3.0, 10dp gives 30px.
        val topMargin = DensityUtil.dp2px(this, 10f)
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView.rootView) { _, insets ->
            val layoutParams =
                findViewById<ConstraintLayout>(R.id.cl_live_replay_title).layoutParams as ConstraintLayout.LayoutParams
            // Example: a stable top inset of 72px plus 30px gives a 102px top margin for the title
            // bar.
            layoutParams.topMargin = insets.stableInsetTop + topMargin
            findViewById<ConstraintLayout>(R.id.cl_live_replay_title).layoutParams = layoutParams

            //播放器
            val layoutParam = playerView.layoutParams as ConstraintLayout.LayoutParams
            // Keeps the bottom of the player above the stable bottom inset, for example the
            // navigation bar.
            layoutParam.bottomMargin = insets.stableInsetBottom
            //分享按钮
            val layShareParam =
                findViewById<ImageView>(R.id.iv_live_replay_share).layoutParams as ConstraintLayout.LayoutParams
            layShareParam.topMargin = topMargin + insets.stableInsetTop
            //点赞布局层
            val likeLayoutParams =
                findViewById<ConstraintLayout>(R.id.cl_live_replay_like).layoutParams as ConstraintLayout.LayoutParams
            likeLayoutParams.bottomMargin += insets.stableInsetBottom

            // The insets are returned unchanged rather than consumed.
            insets
        }
    }

    /**
     * 准备数据
     */
    private fun preparePlayer() {

        // The loading GIF and the state listener are attached only when the player is created, so
        // repeated calls do not stack listeners.
        if (player == null) {
            //加载gif图
            Glide.with(this).asGif().load(R.drawable.gif_loading).into(findViewById<ImageView>(R.id.iv_live_replay_loading))
            player = ExoPlayer.Builder(this).build()
            playerView.setPlayer(player)
            player?.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    // The progress overlay is shown only while buffering. STATE_ENDED has no
                    // branch, so the overlay keeps whatever visibility it last had.
                    when (playbackState) {
                        Player.STATE_IDLE -> {
                            findViewById<FrameLayout>(R.id.fl_live_replay_progress).visibility =
                                View.GONE
                        }
                        Player.STATE_BUFFERING -> {
                            findViewById<FrameLayout>(R.id.fl_live_replay_progress).visibility =
                                View.VISIBLE
                        }
                        Player.STATE_READY -> {
                            findViewById<FrameLayout>(R.id.fl_live_replay_progress).visibility =
                                View.GONE
                        }
                    }
                }
            })
        }
        player?.setPlayWhenReady(true)
        // prepare below is called with resetPosition false, so this seek to the saved item and
        // time carries over to the new source.
        player?.seekTo(mediaItemIndex, playbackPosition)
        val listSource = mutableListOf<MediaSource>()
        // One source is created per URL, in list order.
        liveData?.fileUrl?.forEach {
            val uri = Uri.parse(it)
            listSource.add(createMediaSource(uri))
        }
        // Example: a single URL is used directly. Three URLs are wrapped in a
        // ConcatenatingMediaSource and played back to back, with mediaItemIndex picking which one
        // resumes.
        val source = if (listSource.size == 1) {
            listSource[0]
        } else {
            ConcatenatingMediaSource(*listSource.toTypedArray())
        }
        player?.prepare(source, false, false)
    }

    /**
     * 配置直播源，支持hls直播
     */
    private fun createMediaSource(uri: Uri): MediaSource {
        ALog.d(uri.path)
        // Only the URI path is tested, so a query string does not hide the suffix. For example,
        // "/live/index.m3u8?t=1" goes to the HLS factory and "/clip.mp4" goes to the progressive
        // one.
        return if (uri.path?.endsWith(".m3u8") == true) {
            val mediaItem = MediaItem.fromUri(uri)
            HlsMediaSource.Factory(DefaultHttpDataSource.Factory()).createMediaSource(mediaItem)
        } else {
            val mediaItem = MediaItem.fromUri(uri)
            ProgressiveMediaSource.Factory(DefaultHttpDataSource.Factory()).createMediaSource(mediaItem)
        }
    }

    override fun onDestroy() {
        // Releases the player before the superclass tears the activity down.
        releasePlayer()
        super.onDestroy()
    }

    private fun releasePlayer() {
        // Saves the position and index, then clears the field so a later preparePlayer builds a
        // fresh player.
        player?.let {
            playbackPosition = it.currentPosition
            mediaItemIndex = it.currentMediaItemIndex
            playWhenReady = it.playWhenReady
            it.release()
            player = null
        }
    }

    private fun observeRoomData() {
        // Observed with the activity as lifecycle owner, so updates stop once it is destroyed.
        viewModel.getLivePlaybackLiveData().observe(this) {
            when {
                it.isLoading -> {
                    showLoading()
                }
                it.isSuccess -> {
                    dismissLoading()
                    // A success state is expected to carry data. A null here throws.
                    val result = it.data!!
                    if (result.isSuccess()) {
                        // If the response has no room, the views and player are left as they were.
                        result.response.result?.let { room ->
                            liveData = room
                            findViewById<TextView>(R.id.tv_live_replay_title).text = room.bjName
                            ImageLoader.getInstance().loadUrlCentered(
                                this,
                                room.bjHeadImg,
                                findViewById(R.id.iv_live_replay_logo)
                            )
                            findViewById<TextView>(R.id.tv_live_replay_watch_count).text =
                                room.viewCountsStr
                            findViewById<TextView>(R.id.tv_live_replay_gift_count).text =
                                room.likeCountsStr
                            // Called after liveData is replaced, so the sources come from this
                            // room's file URLs.
                            preparePlayer()

                            // A screenType of 0 keeps the fixed-width fit. Any other value zooms
                            // to fill the view, which may crop the video. The extra path always
                            // stays fixed-width, as set in onCreate.
                            when (room.screenType) {
                                0 -> {
                                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH)
                                }
                                else -> {
                                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
                                }
                            }
                        }
                    }
                }
                it.isError -> {
                    dismissLoading()
                }
            }
        }
    }

    private fun loadRoom() {
        // The result arrives through the observer registered in onCreate, not as a return value.
        viewModel.getLivePlaybackData(roomId)
    }

    /**
     * 分享当前房间视频
     */
    private fun shareRoom() {
        // Nullable fields are replaced with empty strings, while roomTitle and roomDesc are passed
        // as they are.
        liveData?.let {
            ShareHelper
                .shareMiniProgram(this,
                    it.coverImg ?: "",
                    it.urlH5 ?: "",
                    it.roomTitle,
                    it.roomDesc,
                    it.urlWx ?: "",
                    object : UMShareListener {
                        override fun onStart(media: SHARE_MEDIA?) {
                        }

                        // Only a successful share shows a toast. Errors are just printed, and
                        // start or cancel do nothing.
                        override fun onResult(media: SHARE_MEDIA?) {
                            showToast("分享成功")
                        }

                        override fun onError(media: SHARE_MEDIA?, throwable: Throwable?) {
                            throwable?.printStackTrace()
                        }

                        override fun onCancel(media: SHARE_MEDIA?) {
                        }
                    }, it.appletId ?: "")
        }
    }
}
