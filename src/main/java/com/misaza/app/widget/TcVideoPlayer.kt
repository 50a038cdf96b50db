/*
 * Wraps an ExoPlayer PlayerView in a frame that turns touch gestures into playback controls. A tap
 * toggles the controller and a double tap flips play/pause; in full-screen mode a drag changes
 * brightness, volume or position. Touches on the player view go through a GestureDetector whose
 * listener keeps a per-gesture mode. The first scroll of a gesture fixes that mode, and later
 * scrolls call the matching adjust method, which also shows an indicator overlay. Lifting or
 * cancelling the finger hides those overlays, and a listener is told of downs, double taps, seeks
 * and the hiding.
 */
package com.misaza.app.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.provider.Settings
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.ALog
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.misaza.app.R
import kotlin.math.abs

class TcVideoPlayer @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) :
        FrameLayout(context, attrs, defStyleAttr) {


    /**
     * Optional; every callback is invoked with a safe call, so leaving it unset only silences the
     * notifications.
     */
    private var onTcVideoActionListener: OnTcVideoActionListener? = null

    val playerView: PlayerView

    private val indicatorLayout: View
    private val indicatorIcon: ImageView
    private val indicatorProgress: ProgressBar

    private val videoTimeLayout: ConstraintLayout
    private val curTimeView: TextView
    private val totalTimeView: TextView

    private val maskView: View

    /**
     * Gates the drag gestures: while false, onScroll returns false and nothing is adjusted.
     */
    private var fullScreenMode = false
    /**
     * Holds one of the MODE_ constants; it is reset on each down and set by the first scroll of a
     * gesture, so one drag controls a single quantity.
     */
    private var gestureMode = MODE_IDLE


    // stream volume captured when the finger goes down
    private var initialVolume = 0
    private val maxVolume: Int
    private val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager


    /**
     * Receives the events forwarded from the player view's touch listener set in onFinishInflate.
     */
    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // Returning true here is what makes the detector keep the rest of the gesture; the volume
        // snapshot is the base that adjustVolume adds the whole drag to.
        override fun onDown(e: MotionEvent?): Boolean {
            gestureMode = MODE_IDLE
            initialVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            onTcVideoActionListener?.onDown(e)
            return true
        }

        // Called on the up of any plain tap, before the detector knows whether a second tap
        // follows, so the first tap of a double tap also toggles the controller.
        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            toggleController()
            return true
        }

        override fun onDoubleTap(e: MotionEvent?): Boolean {
            // toggle playing status
            togglePlayback()
            return super.onDoubleTap(e)
        }

        // The first scroll after a down only picks the mode and adjusts nothing; later scrolls go
        // to the adjust method for that mode until the next down.
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            if (!fullScreenMode) return false
            when (gestureMode) {
                // in down event, mode 0
                MODE_IDLE -> {
                    // A mostly vertical move means brightness or volume, chosen by the half the
                    // gesture started in; if e1 is null the mode stays idle and the next scroll
                    // tries again. Ties and mostly horizontal moves seek.
                    if (abs(distanceX) < abs(distanceY)) {
                        // volume / brightness
                        // make sure our gesture only happen in left or right side of our player
                        // justify brightness or volume according to event1 action position
                        e1?.let {
                            if (it.x < width / 2) {
                                // brightness
                                gestureMode = MODE_BRIGHTNESS
                            } else {
                                // volume
                                gestureMode = MODE_VOLUME
                            }
                        }
                    } else {
                        // progress
                        gestureMode = MODE_PROGRESS
                    }
                }
                MODE_VOLUME -> adjustVolume(e1, e2, distanceX, distanceY)
                MODE_BRIGHTNESS -> adjustBrightness(e1, e2, distanceX, distanceY)
                MODE_PROGRESS -> adjustProgress(e1, e2, distanceX, distanceY)
            }

            return true
        }
    }

    /**
     * Built after gestureListener, which it needs, because property initializers run in
     * declaration order.
     */
    private val gestureDetector = GestureDetector(context, gestureListener)


    /**
     * Public snapshot of the position before, and the target after, the latest seek in
     * adjustProgress.
     */
    var oldProgress = 0L
    var newProgress = 0L


    @SuppressLint("ClickableViewAccessibility")
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Returning the detector's result consumes the events once onDown has returned true, so
        // PlayerView's own touch handling does not run and taps are handled here instead.
        playerView.setOnTouchListener { v, event ->
            // encapsulate gesture detect with target view
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                // hide operation indicators when finger up
                hideIndicators()
            }
            gestureDetector.onTouchEvent(event)
        }


        setBackgroundColor(Color.BLACK)


    }


    /**
     * Hides the brightness/volume indicator, the time overlay and its mask together, whichever
     * gesture showed them.
     */
    private fun hideIndicators() {
        findCachedView<ConstraintLayout>(R.id.clIndicator)!!.visibility = View.GONE
        findCachedView<ConstraintLayout>(R.id.clVideoTime)!!.visibility = View.GONE
        maskView.visibility = View.GONE
        onTcVideoActionListener?.onIndicatorsHidden()
    }

    /**
     * Reads the times from the controller's exo_position and exo_duration text views, so the
     * overlay shows what the controller last rendered rather than the seek target.
     */
    private fun showProgress() {
        maskView.visibility = View.VISIBLE
        val playControl = playerView.findViewById<PlayerControlView>(R.id.exo_controller)
        val curTimeView = playControl.findViewById<TextView>(R.id.exo_position)
        val totalTimeView = playControl.findViewById<TextView>(R.id.exo_duration)
        videoTimeLayout.visibility = View.VISIBLE
        // The local vals shadow the fields, hence the explicit this.
        this.curTimeView.text = curTimeView.text
        this.totalTimeView.text = "/${totalTimeView.text}"
    }

    fun setFullScreenMode(fullScreenMode: Boolean) {
        this.fullScreenMode = fullScreenMode
    }

    /**
     * Needs an attached player, and it notifies onDoubleTap even when called directly rather than
     * from a double tap.
     */
    fun togglePlayback() {
        playerView.player!!.playWhenReady = !playerView.player!!.playWhenReady
        onTcVideoActionListener?.onDoubleTap()
    }


    /**
     * Works only when context is an Activity, and changes the brightness of that window alone, not
     * the system setting. Example: height 1000 and distanceY 50 give 50/500 = 0.1, so 25 is added
     * to the current 0–255 value.
     */
    fun adjustBrightness(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float) {
        // dragging over half of the view height spans the whole brightness range
        val distanceBrightness = distanceY / (height / 2)
        // A negative screenBrightness means the window follows the system level, so the 0–255
        // system setting is read instead, falling back to the maximum.
        val attr = (context as Activity).window.attributes
        // 当前屏幕亮度
        val currentBrightness = if (attr.screenBrightness < 0) {
            Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, MAX_BRIGHTNESS)
        } else {
            (attr.screenBrightness * MAX_BRIGHTNESS).toInt()
        }
        //增减亮度
        val incrementBrightness = currentBrightness + (distanceBrightness * MAX_BRIGHTNESS).toInt()
        // Clamped to 0..MAX_BRIGHTNESS before being stored on the window as a 0–1 fraction.
        var targetBrightness = when {
            incrementBrightness < 0 -> 0
            incrementBrightness > MAX_BRIGHTNESS -> MAX_BRIGHTNESS
            else -> incrementBrightness
        }

        ALog.d("currentbrightness: $currentBrightness incrementBrgihtness: $targetBrightness")


        // 直接修改当前页面的brightness
        attr.screenBrightness = targetBrightness / MAX_BRIGHTNESS.toFloat()
        (context as Activity).window.attributes = attr


        // 控制indicator显示效果
        findCachedView<ConstraintLayout>(R.id.clIndicator)!!.visibility = View.VISIBLE
        // The indicator views are fetched through findCachedView, so repeated scroll events reuse
        // the same references.
        findCachedView<ImageView>(R.id.ivIndicatorIcon)!!.setImageResource(R.drawable.ic_brightness_white_24dp)
        findCachedView<ProgressBar>(R.id.indicatorProgress)!!.max = MAX_BRIGHTNESS
        findCachedView<ProgressBar>(R.id.indicatorProgress)!!.progress = targetBrightness
    }

    fun adjustProgress(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float) {
        // Returns without seeking, notifying or showing the overlay when either event is missing.
        if (e1 == null || e2 == null) return
        // Example: a 540px drag on a 1080px-wide view adds 0.5/50 = 1% of the duration to the current position. e2.x -
        // e1.x is the whole drag since the touch began, and it is added again on every scroll
        // event.
        oldProgress = playerView.player!!.currentPosition


        // the horizontal drag, relative to the player width, scaled down by 50, picks the share of the duration to move
        newProgress = (oldProgress + playerView.player!!.duration *
                ((e2.x - e1.x) / (playerView.width) / 50)).toLong()
        playerView.player!!.seekTo(newProgress)

        // Notified after the seek and before the overlay is refreshed.
        onTcVideoActionListener?.onProgressScroll(e1, e2, distanceX, distanceY)

        showProgress()

    }


    /**
     * Derives the level from the whole drag since the down plus the volume captured then, so
     * repeated scroll events do not accumulate. Example: height 1500 and maxVolume 15 give 100 px
     * per step; dragging 250 px up from volume 5 yields 7.5, which is set as 7.
     */
    fun adjustVolume(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float) {
        if (e1 == null || e2 == null) return
        val oldY = e1.y
        val newY = e2.y
        // Integer division, so the pixels per step are rounded down.
        val volumeSingleHeight = height / maxVolume
        val currentVolume = initialVolume + (e1.y - e2.y) / volumeSingleHeight
        // The flag drops any volume-change sound or vibration while dragging.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (currentVolume).toInt(), AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)


        // 控制indicator显示效果
        findCachedView<ConstraintLayout>(R.id.clIndicator)!!.visibility = View.VISIBLE
        findCachedView<ImageView>(R.id.ivIndicatorIcon)!!.setImageResource(R.drawable.ic_volume_white_24dp)
        findCachedView<ProgressBar>(R.id.indicatorProgress)!!.max = maxVolume
        findCachedView<ProgressBar>(R.id.indicatorProgress)!!.progress = currentVolume.toInt()


    }

    /**
     * Runs after the property initializers declared above it, so audioManager is ready for
     * maxVolume; the inflated layout is attached to this frame.
     */
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_tc_video, this, true)
        playerView = view.findViewById(R.id.playerView)
        indicatorLayout = view.findViewById(R.id.clIndicator)
        indicatorIcon = view.findViewById(R.id.ivIndicatorIcon)
        indicatorProgress = view.findViewById(R.id.indicatorProgress)
        videoTimeLayout = view.findViewById(R.id.clVideoTime)
        curTimeView = view.findViewById(R.id.tvTcVideoPlayerCurTime)
        totalTimeView = view.findViewById(R.id.tvTcVideoPlayerTotalTime)
        maskView = view.findViewById(R.id.viewMask)
        // 最大音量
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

    }

    /**
     * Flips the visibility of the PlayerView controller on each single tap.
     */
    fun toggleController() {
        if (playerView.isControllerVisible) {
            playerView.hideController()
        } else {
            playerView.showController()
        }
    }


    /**
     * Implemented by the host to follow gestures; onDoubleTap fires from togglePlayback.
     */
    interface OnTcVideoActionListener {
        fun onIndicatorsHidden()
        fun onDown(e: MotionEvent?)
        fun onDoubleTap()
        fun onProgressScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float)
    }

    fun setOnTcVideoActionListener(onTcVideoActionListener: OnTcVideoActionListener) {
        this.onTcVideoActionListener = onTcVideoActionListener
    }


    companion object {
        /**
         * Matches the 0–255 scale of Settings.System.SCREEN_BRIGHTNESS read in adjustBrightness.
         */
        const val MAX_BRIGHTNESS = 255
        const val MODE_IDLE = 0
        const val MODE_VOLUME = 1
        const val MODE_BRIGHTNESS = 2
        const val MODE_PROGRESS = 3
        const val tag = "tcVideoPlayer"
    }

    /**
     * Declared after init, so it is created only once the init block has run; nothing in init uses
     * it.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Caches a view by id on its first successful lookup. A missing id is not cached and is
     * searched again next time, and a cached view of another type yields null through the safe
     * cast.
     */
    fun <T : View> findCachedView(resId: Int): T? = viewCache[resId] as? T

        ?: findViewById<T>(resId)?.also { viewCache[resId] = it }

    /**
     * Needed when the views under these ids are replaced, since the cache would otherwise keep
     * returning the old ones.
     */
    fun clearViewCache() = viewCache.clear()


}
