/*
 * Confirms a withdrawal by showing the message passed in the "des" extra, using an empty string
 * when the extra is absent. The back icon and the confirm button both just finish the activity.
 * onCreate reads the extra before initViews, which copies it into the description view.
 */
package com.misaza.app.ui.my

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.misaza.app.R
import com.misaza.app.base.BaseActivity

class WithDrawalSuccessActivity : BaseActivity() {

    private var message: String = ""

    private fun initViews() {
        findViewById<TextView>(R.id.tv_title).text = "提现成功"
        findViewById<TextView>(R.id.tv_des).text = message
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { v -> onBackClicked(v) }
        findViewById<TextView>(R.id.tv_sure).setOnClickListener { v -> onSureClicked(v) }
    }

    private fun onBackClicked(v: View?) {
        finish()
    }

    private fun onSureClicked(v: View?) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_drawal_success)
        message = intent.getStringExtra("des") ?: ""
        initViews()
    }
}
