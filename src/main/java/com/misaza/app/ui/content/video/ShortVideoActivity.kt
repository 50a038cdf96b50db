/*
 * Shows a two-page swipeable screen: page 0 plays the video whose id comes from the launching
 * intent, and page 1 shows a web fragment created with an empty argument. Both fragments are built
 * once in onCreate and wired to each other through the pager. The web fragment's click callback
 * returns to page 0, and the player's extra click callback moves to page 1.
 */
package com.misaza.app.ui.content.video

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.misaza.app.databinding.ActivityShortVideoBinding
import com.misaza.app.ui.content.SelfMediaWebFragment
import com.misaza.app.ui.viewmodels.FindViewModel

class ShortVideoActivity : AppCompatActivity() {
    companion object {
        const val VIDEO_ID_KEY = "videoId"
    }

    private lateinit var binding: ActivityShortVideoBinding

    private val viewModel: FindViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        binding = ActivityShortVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra yields 0, which is passed unchanged to the player.
        val videoId = intent.getIntExtra(VIDEO_ID_KEY, 0)
        val selfMediaWebFragment = SelfMediaWebFragment.newInstance("")
        selfMediaWebFragment.setClickListener {
            selectFirstPage(this, it)
        }
        val videoPlayerFragment =
            VideoPlayerFragment.newInstance(
                videoId, null
            )
        videoPlayerFragment.setExtraClickListener {
            selectSecondPage(this, it)
        }
        // Page 0 is the video player, page 1 the web content
        binding.videoPager.adapter = (object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2

            // Returns the same prebuilt instances each time, and any position other than 0 gets
            // the web fragment.
            override fun createFragment(position: Int): Fragment {
                return if (position == 0) videoPlayerFragment else selfMediaWebFragment
            }
        })
    }

    /**
     * The passed view is not consulted; only the activity's pager is moved.
     */
    private fun selectFirstPage(activity: ShortVideoActivity, view: View) {
        activity.binding.videoPager.setCurrentItem(0)
    }

    private fun selectSecondPage(activity: ShortVideoActivity, view: View) {
        activity.binding.videoPager.setCurrentItem(1)
    }
}
