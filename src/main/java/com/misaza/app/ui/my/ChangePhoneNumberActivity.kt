/*
 * Runs the screen for re-binding the account's phone number: the user enters an 11-character
 * number, requests a verification code, then submits number and code together. Two text watchers
 * keep the submit button enabled only while both fields hold text. requestIdentifyCode calls the
 * view model's sendVerifyCode and, when the server status is 200, startCountdown locks the code
 * button for 60 seconds. submitBind calls bindPhone and, on status 200, posts UpdateUserInfoEvent
 * on RxBus, returns RESULT_OK to the caller and closes the screen. Every server call goes through
 * viewModel, which onCreate sets before any listener is attached.
 */
package com.misaza.app.ui.my

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProviders

import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.rxbus.RxBus
import com.misaza.app.rxbus.UpdateUserInfoEvent
import com.misaza.app.ui.viewmodels.PersonalCenterViewModel
import com.misaza.app.util.SimpleToast
import com.misaza.app.util.ToastUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_change_phone_number.*

class ChangePhoneNumberActivity : BaseActivity() {

    // Length of the resend lock in seconds. It also sets how many ticks the countdown takes: 60 +
    // 1 = 61.
    private val countdownSeconds = 60

    // Nullable, so every call uses ?. and does nothing while it is unset.
    private var viewModel: PersonalCenterViewModel? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_phone_number)
        // Scoped to this activity, so both click handlers share one PersonalCenterViewModel.
        viewModel = ViewModelProviders.of(this).get(PersonalCenterViewModel::class.java)
        initViews()
    }


    private fun initViews() {
        tv_title.text = "换绑手机号"
        iv_back.setOnClickListener {
            finish()
        }

        tv_get_identify_code.setOnClickListener {
            requestIdentifyCode()
        }
        tv_bind_submit.setOnClickListener {
            submitBind()
        }

        et_cell_phone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Reads the new phone text plus the code field's current text, so the button follows
            // both fields. For example, phone "138" with an empty code leaves submit disabled.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tv_bind_submit.isEnabled =
                    !TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(et_identify_code.text.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }
        )

        et_identify_code.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Mirror of the phone watcher: new code text plus the current phone text.
                tv_bind_submit.isEnabled =
                    !TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(et_cell_phone.text.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }
        )
    }

    private fun submitBind() {
        // Only emptiness and length are checked. A 10-character entry gets the same prompt as an
        // empty one.
        if (TextUtils.isEmpty(et_cell_phone.text.toString()) || et_cell_phone.text.toString().length != 11) {
            ToastUtils.showCustomShort("请输入手机号")
            return
        }
        if (TextUtils.isEmpty(et_identify_code.text.toString())) {
            ToastUtils.showCustomShort("请输入验证码")
            return
        }
        viewModel?.bindPhone(et_cell_phone.text.toString(), et_identify_code.text.toString())?.observe(this, {

            // The reply is acted on only when the resource reports loading and carries data with a
            // response header. The error branch shows nothing.
            if (it.isLoading()) {
                it.data?.let {
                    it.responseHeader?.let { responseHeader ->
                        if (responseHeader.status == 200) {

                            ToastUtils.showCustomShort(responseHeader.message)
                            // Tells RxBus subscribers to refresh user info. RESULT_OK then lets
                            // the launching screen see that the rebind succeeded.
                            RxBus.getInstance().post(UpdateUserInfoEvent())
                            setResult(Activity.RESULT_OK)
                            finish()
                        } else {
                            ToastUtils.showCustomShort(responseHeader.message)
                        }
                    }


                }


            } else if (it.isError()) {

            }
        })
    }


    @SuppressLint("SetTextI18n")
    fun startCountdown() {
        tv_get_identify_code.isEnabled = false
        // interval emits 0,1,2… once per second from the start. take(61) stops after 0..60, and
        // map turns each tick into 60 - tick, so the label shows "60s" at once and "0s" after 60
        // seconds, then completes.
        addDisposable(Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .take((countdownSeconds + 1).toLong())
            .map { countdownSeconds - it }  // remaining seconds, counting down to 0
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { remain ->
                tv_get_identify_code.text = "${remain}s"
                // Re-applied on every tick, so the button stays locked even if something else
                // enabled it meanwhile.
                tv_get_identify_code.isEnabled = false
                tv_get_identify_code.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.gray_7c,
                        null
                    )
                )
            }
            .doOnComplete {
                // Runs only after all 61 ticks. It restores the original label, the red color and
                // clickability.
                tv_get_identify_code.isEnabled = true
                tv_get_identify_code.setText(R.string.action_get_identify_code)
                tv_get_identify_code.setTextColor(resources.getColor(R.color.red_ff3838))
            }
            .subscribe())
    }


    private fun requestIdentifyCode() {
        // Same 11-character rule as submitBind, so no code is requested for a number that could
        // not be submitted.
        if (TextUtils.isEmpty(et_cell_phone.text.toString()) || et_cell_phone.text.toString().length != 11) {
            ToastUtils.showCustomShort("请输入手机号")
            return
        }

        viewModel?.sendVerifyCode(et_cell_phone.text.toString())?.observe(this, {

            if (it.isLoading()) {
                it.data?.let { data ->

                    data.responseHeader?.let { responseHeader ->
                        when (responseHeader.status) {
                            // The countdown starts only on status 200. Any other status shows the
                            // server message, and the button stays usable.
                            200 -> {
                                startCountdown()
                            }
                            else -> SimpleToast.show(responseHeader.message)
                        }
                    }
                }

            } else if (it.isError()) {

            }
        })


    }

}
