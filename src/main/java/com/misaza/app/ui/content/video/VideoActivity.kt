/*
 * Plays one content item's video and runs the watch-video task around it. onCreate sets up the
 * pager, buttons and progress circle, then asks videoViewModel for the content. The content
 * observer fills the title, plays the first file and, for the first content or a different one,
 * calls startWatchTask. That sends a query (isQuery 1) through the keyed taskCenterViewModel. A
 * reply with isDone 1 starts the circle and VideoCountdownTimer, and the timer's report submits
 * with isQuery 0; a reply with points shows the reward. onResume and onPause drive playback and
 * ticking through resumed.
 */
package com.misaza.app.ui.content.video

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.misaza.app.R
import com.misaza.app.config.AppPrefs
import com.misaza.app.databinding.ActivityVideoContentBinding
import com.misaza.app.databinding.LayoutContentCommentBinding
import com.misaza.app.login.LoginActivity
import com.misaza.app.ui.UiConstants
import com.misaza.app.ui.base.BaseActivityKt
import com.misaza.app.ui.comment.CommentReplyListViewModel
import com.misaza.app.ui.content.VideoContentViewModel
import com.misaza.app.ui.task.TaskCenterViewModel
import com.misaza.app.util.DateUtils
import com.misaza.app.util.ImageLoader
import com.misaza.app.util.SpUtils
import com.misaza.app.widget.CircleTextProgressbar
import com.misaza.datalibrary.data.entity.FindContentEntity

/**
 * 视频内容页：上方播放视频，下方两页（详情 VideoContentFragment、评论 VideoCommentFragment，共用本页的
 * ViewModel），底栏写评论。登录用户看满 WATCH_MILLIS 完成"观看视频"任务；未登录时每天提示一次登录领金币。
 * 调用方以 "id"（内容 id）打开它，可带 "author-id"。
 */
class VideoActivity : BaseActivityKt() {

    /**
     * These fields belong to the class, not to one page, so homeOfVideo is shared by every open
     * VideoActivity.
     */
    companion object {
        /**
         * 20 seconds, used for both the circle's animation and VideoCountdownTimer.
         */
        private const val WATCH_MILLIS = 20_000L
        /**
         * Serves as both the ViewModel key and the taskCode that the task observer accepts.
         */
        private const val TASK_CODE = "WATCH_VIDEO"

        /** Set by VideoContentFragment when it switches this page to another video. */
        private var homeOfVideo = false

        fun start(context: Context, id: Int, authorId: Int) {
            context.startActivity(
                Intent(context, VideoActivity::class.java).putExtra("id", id).putExtra("author-id", authorId)
            )
        }

        /** CommentTextWatcher hands the typed comment to the page here. */
        fun updateComment(activity: VideoActivity, comment: String) {
            // The draft outlives the dialog: showCommentDialog puts it back into the input, and
            // only sendComment clears it.
            activity.comment = comment
        }

        /**
         * Logged in means only that a non-empty token is stored.
         */
        fun checkLoggedIn(activity: VideoActivity): Boolean = !TextUtils.isEmpty(AppPrefs.getToken())

        /** VideoCountdownTimer calls this once the video was watched long enough. */
        fun reportFinishStatic(activity: VideoActivity) {
            // Clearing countdown first stops onResume, which needs a non-null countdown, from
            // submitting the same finish again. It also lets the next content load start a new
            // task.
            activity.countdown = null
            activity.submitWatchTask(0)
        }

        fun setHomeOfVideo(switched: Boolean) {
            homeOfVideo = switched
        }
    }

    private lateinit var binding: ActivityVideoContentBinding
    private val videoViewModel by ViewModelLazy(VideoContentViewModel::class, VideoActivityStore2(this), VideoActivityFactory1(this))
    private val commentViewModel by ViewModelLazy(CommentReplyListViewModel::class, VideoActivityStore4(this), VideoActivityFactory3(this))
    /** Keyed apart from the activity's shared TaskCenterViewModel, whose result the comment page also posts to. */
    private val taskCenterViewModel by lazy { ViewModelProvider(this).get(TASK_CODE, TaskCenterViewModel::class.java) }

    /**
     * Starts as the "id" extra (0 if absent) and then follows the loaded content, so task
     * submissions carry the video on screen.
     */
    private var contentId = 0
    private var content: FindContentEntity.Result? = null
    /**
     * Built on the first play, reused for later contents, and released in onDestroy.
     */
    private var player: ExoPlayer? = null
    private var comment = ""
    /**
     * Mirrors onResume and onPause, so a video loaded while the page is paused is prepared but
     * does not start.
     */
    private var resumed = false
    /**
     * Set from outside through setCountdownFinished. onResume reads it to submit a finish that
     * arrived while the page was paused.
     */
    private var countdownFinished = false
    private var countdown: VideoCountdownTimer? = null
    private lateinit var contentFragment: VideoContentFragment

    fun setCountdownFinished(finished: Boolean) {
        countdownFinished = finished
    }

    fun isActivityResumed(): Boolean = resumed

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        contentId = intent.getIntExtra("id", 0)

        contentFragment = VideoContentFragment.newInstance(contentId)
        val pages = listOf<Fragment>(contentFragment, VideoCommentFragment.newInstance(contentId))
        val titles = listOf("详情", "评论")
        // With this behaviour only the visible page reaches RESUMED; the other page stops at
        // STARTED.
        binding.viewPagerRead.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            override fun getItem(position: Int) = pages[position]
            // After recreation FragmentPagerAdapter reuses the fragment the FragmentManager
            // restored instead of calling getItem. Capturing it here keeps contentFragment
            // pointing at the attached instance.
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                super.instantiateItem(container, position).also { if (it is VideoContentFragment) contentFragment = it }
            override fun getPageTitle(position: Int) = titles[position]
        }
        binding.tabLayout.setupWithViewPager(binding.viewPagerRead)

        binding.flVideoContentTopLeft.setOnClickListener { finish() }
        binding.imageShare.setOnClickListener {
            // Does nothing until content has loaded. The cover URL is passed for two image
            // arguments.
            content?.apply { contentFragment.showShareSheet(title, shareLink, intro, coverUrl, coverUrl, "", "", true) }
        }
        // Page 1 is the comments page.
        binding.imgVideoComment.setOnClickListener { binding.viewPagerRead.currentItem = 1 }
        binding.clVideoContentBottom.setOnClickListener { showCommentDialog() }
        findViewById<View>(R.id.ctp_video_content_circle).setOnClickListener {
            // For a logged-in user, tapping the circle does nothing.
            if (!checkLoggedIn(this)) startActivity(Intent(this, LoginActivity::class.java))
        }
        findViewById<ImageView>(R.id.ctp_video_circle_close).setOnClickListener(HideViewsClickHandler(this))
        with(findViewById<CircleTextProgressbar>(R.id.ctp_video_content_circle)) {
            // Colour 0 is fully transparent ARGB, so the outline is not drawn visibly.
            setOutLineColor(0)
            setProgressColor(ContextCompat.getColor(this@VideoActivity, R.color.yellow_ff))
            setProgressLineWidth(14)
        }

        observeViewModels()
        videoViewModel.loadContentById(contentId, AppPrefs.getCityId(), AppPrefs.getToken())
    }

    private fun observeViewModels() {
        videoViewModel.getContentLiveData().observe(this) { state ->
            val result = state.data?.response?.result
            if (state.isSuccess() && result != null) {
                // False on the first load (content is still null). The first load still starts the
                // task because countdown is null then.
                val switched = content != null && content?.id != result.id
                content = result
                contentId = result.id
                binding.videoContentTitle.text = result.title
                updateCommentCount()
                ImageLoader.getInstance().loadUrlCentered(this, result.coverUrl, binding.coverImageView)
                // Only the first file is played. With no files the cover image stays visible.
                result.tContentFileDtoList?.firstOrNull()?.let { play(it.fileUrl) }
                // The flag is consumed once, so only the first content delivered after the
                // fragment sets it expands the app bar.
                if (homeOfVideo) {
                    homeOfVideo = false
                    binding.appbarVideoContent.setExpanded(true)
                }
                if (switched || countdown == null) startWatchTask()
            }
        }
        // New comments counted by the ViewModel are added to the server's count without reloading
        // the content.
        videoViewModel.getCounter().observe(this) { updateCommentCount() }
        taskCenterViewModel.taskCompleteResult.observe(this) { state ->
            val response = state.data
            val result = response?.response?.result
            // Drops failed replies and replies for other task codes, because other code may post
            // to the same result.
            if (!state.isSuccess() || response == null || !response.isSuccess() || result == null || result.taskCode != TASK_CODE) {
                return@observe
            }
            // The isQuery echoed in the response header tells a query reply apart from a
            // completion reply.
            if (response.responseHeader.params.isQuery == 1) {
                if (result.isDone == 1) startCountdown()
            } else if (result.point > 0) {
                showReward(result.point)
            }
        }
    }

    private fun updateCommentCount() {
        // With commentNum 12 and a counter of 3 the tab reads "评论 15". With both at 0 it reads
        // just "评论".
        val count = (content?.commentNum ?: 0) + (videoViewModel.getCounter().value ?: 0)
        binding.tabLayout.getTabAt(1)?.text = if (count > 0) "评论 $count" else "评论"
        binding.videoContentTitle2.text = "写评论"
    }

    private fun play(url: String) {
        val exoPlayer = player ?: ExoPlayer.Builder(this).build().also {
            player = it
            binding.tcVideoPlayer.playerView.player = it
        }
        // Replaces any current media, so switching contents reuses one player.
        exoPlayer.setMediaItem(MediaItem.fromUri(url))
        exoPlayer.prepare()
        exoPlayer.playWhenReady = resumed
        binding.coverImageView.visibility = View.GONE
    }

    /**
     * Logged in: asks whether today's watch task is still open (isQuery 1). Logged out: shows the
     * login-for-coins hint once a day, until it is closed.
     */
    private fun startWatchTask() {
        // Cancels a countdown left from the previous content and clears the finished flag before
        // the new task flow begins.
        countdown?.cancel()
        countdownFinished = false
        if (checkLoggedIn(this)) {
            submitWatchTask(1)
        } else if (SpUtils.getString(UiConstants.VIDEO_FLOAT) != DateUtils.formatNow("yyyy-MM-dd")) {
            findViewById<TextView>(R.id.tv_video_content_circle).text = ""
            findViewById<TextView>(R.id.tv_video_content_pop).text = "登录领金币"
            findViewById<CircleTextProgressbar>(R.id.ctp_video_content_circle).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.video_content_content_pop).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ctp_video_circle_close).visibility = View.VISIBLE
        }
    }

    private fun startCountdown() {
        val circle = findViewById<CircleTextProgressbar>(R.id.ctp_video_content_circle)
        circle.visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.video_content_content_pop).visibility = View.GONE
        // The circle only displays the countdown; the completion report comes from
        // VideoCountdownTimer, which runs alongside it for the same time.
        circle.progressType = CircleTextProgressbar.ProgressType.COUNT
        circle.setTimeMillis(WATCH_MILLIS)
        circle.setProgressListener(0, ProgressListener())
        circle.start()
        countdown = VideoCountdownTimer(WATCH_MILLIS, this).also { it.start() }
    }

    fun submitWatchTask(isQuery: Int) {
        // Every submission is guarded, so no task request is sent without a token.
        if (!checkLoggedIn(this)) return
        taskCenterViewModel.postTaskCompleted(AppPrefs.getToken(), TASK_CODE, contentId.toString(), isQuery)
    }

    private fun showReward(point: Int) {
        val text = findViewById<TextView>(R.id.tv_video_content_circle)
        text.text = "+$point"
        text.visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_video_content_pop).text = "任务奖励 +$point"
        findViewById<ConstraintLayout>(R.id.video_content_content_pop).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ctp_video_circle_close).visibility = View.VISIBLE
        // Floats the "+point" text 100 px up over one second. CircleTextHideListener gets this
        // activity for when the animation ends.
        ObjectAnimator.ofFloat(text, "translationY", -100f).apply {
            duration = 1000
            addListener(CircleTextHideListener(this@VideoActivity))
            start()
        }
    }

    private fun showCommentDialog() {
        // Logged-out users are sent to login and get no dialog.
        if (!checkLoggedIn(this)) {
            startActivity(Intent(this, LoginActivity::class.java))
            return
        }
        val dialog = BottomSheetDialog(this, R.style.BottomDialogWithEditTextStyle)
        val commentBinding = LayoutContentCommentBinding.inflate(layoutInflater)
        // The watcher is added before setText, so restoring the draft also goes through it.
        commentBinding.commentInput.addTextChangedListener(CommentTextWatcher(commentBinding, this))
        commentBinding.commentInput.setText(comment)
        // The dialog closes even when sendComment returns early, and the draft then stays for next
        // time.
        commentBinding.submitButton.setOnClickListener {
            sendComment()
            dialog.dismiss()
        }
        dialog.setContentView(commentBinding.root)
        dialog.show()
    }

    private fun sendComment() {
        // Does nothing until content has loaded; the local name hides the field.
        val content = content ?: return
        // Drafts that are only whitespace are not sent.
        if (TextUtils.isEmpty(comment.trim())) return
        commentViewModel.submitComment(
            AppPrefs.getUserId(), AppPrefs.getNick(), AppPrefs.getUserAvatar(), comment,
            content.id, content.title, content.contentType, null, null, content.coverUrl
        )
        // Clears the draft after submitting and shows the comments page, where the new comment
        // appears.
        comment = ""
        binding.viewPagerRead.currentItem = 1
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Resuming always restarts playback, even if the user had paused the video.
        player?.playWhenReady = true
        findViewById<CircleTextProgressbar>(R.id.ctp_video_content_circle).let {
            // The circle ticks again only while a countdown exists and has not yet finished.
            if (countdown != null && !countdownFinished) it.startTicking()
        }
        // A finish flagged while paused is submitted here. reportFinishStatic nulls countdown, so
        // this runs once per countdown.
        if (countdownFinished && countdown != null) {
            reportFinishStatic(this)
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        player?.playWhenReady = false
        // Pausing freezes the circle; onResume restarts it only if the countdown is still running.
        findViewById<CircleTextProgressbar>(R.id.ctp_video_content_circle).stopTicking()
    }

    override fun onDestroy() {
        // Cancels the timer before releasing the player, so no task report arrives after teardown.
        countdown?.cancel()
        player?.release()
        super.onDestroy()
    }
}
