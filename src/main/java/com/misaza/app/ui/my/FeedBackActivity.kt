/*
 * Runs the feedback screen: the activity is its own TextWatcher on the content field, so submit is
 * enabled only while the field has text. Tapping submit sends the token from AppPrefs plus the
 * content through AdConfigViewModel.submitFeedback. The view model is created directly with
 * NewInstanceFactory, so each activity instance gets its own.
 */
package com.misaza.app.ui.my

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.lifecycle.ViewModelProvider

import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.config.AppPrefs
import com.misaza.app.ui.viewmodels.AdConfigViewModel
import com.misaza.app.util.ToastUtils

import kotlinx.android.synthetic.main.activity_feed_back.*

class FeedBackActivity : BaseActivity(), TextWatcher {
    // 这里用adConfigViewModel来提交意见反馈
    private val adConfigViewModel: AdConfigViewModel =
        ViewModelProvider.NewInstanceFactory().create(AdConfigViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_back)
        initViews()
    }


    private fun initViews() {
        tv_title.text = "意见反馈"
        iv_back.setOnClickListener {
            finish()
        }
        tv_submit.setOnClickListener {
            // Each tap starts a new submission and observes its own result.
            adConfigViewModel.submitFeedback(AppPrefs.getToken(), et_content.text.toString())
                .observe(this, {
                    if (it.isSuccess()) {
                      // Success without data counts as a failed submission and shows the
                      // server-error message instead of closing.
                      if(it.data!=null){
                          ToastUtils.showShortFormatted("感谢您的宝贵意见")
                          finish()
                      }else{
                          ToastUtils.showShortFormatted(getString(R.string.msg_server_error))
                      }
                    } else if (it.isError()) {

                    }
                })
        }

        // From now on, afterTextChanged drives the submit button's enabled state.
        et_content.addTextChangedListener(this)
    }


    override fun afterTextChanged(s: Editable?) {
        // An empty field disables submit. For example, deleting the last character turns it off,
        // and typing one character turns it back on.
        if (s.toString().isEmpty()) {
            tv_submit.isEnabled = false
        } else {
            tv_submit.isEnabled = true
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
