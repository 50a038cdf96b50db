/*
 * Plays one video, passed by URL in the intent, in a looping player on the screen's PlayerView. A
 * PlayerController is created and started in onCreate and released in onDestroy, so the player
 * lives as long as the activity; the back icon finishes the activity.
 */
package com.misaza.app.ui.autoshow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.google.android.exoplayer2.ui.PlayerView
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.ui.content.video.mediaLogic.PlayerController

class AutoShowViewVideoActivity : BaseActivity(), View.OnClickListener {

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back -> {
                finish()
            }
        }
    }

    private var playerManager: PlayerController? = null
    private var videoUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auto_show_view_video)

        // A missing extra becomes an empty string, which is still passed to the player.
        videoUrl = intent.getStringExtra("key_video_url") ?: ""

        QMUIStatusBarHelper.setStatusBarLightMode(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        playerManager = PlayerController()
        playerManager?.setupAndPlay(findViewById<PlayerView>(R.id.player_view), videoUrl)
        playerManager?.setRepeat(true)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Frees the player created in onCreate; the safe call covers an activity destroyed before
        // it was set.
        playerManager?.release()
    }

    companion object {
        /**
         * Writes the URL under the key onCreate reads.
         */
        fun start(context: Context, videoUrl: String) {
            val intent = Intent(context, AutoShowViewVideoActivity::class.java)
            intent.putExtra("key_video_url", videoUrl)
            context.startActivity(intent)
        }
    }
}
