/*
 * Shows the account and security screen, where the user can change the bound phone number, bind or
 * unbind WeChat, and cancel the account. onCreate inflates the layout, gets a
 * PersonalCenterViewModel, wires every click in initViews and subscribes once to the
 * task-completion LiveData. Most server calls return LiveData from the view model, which is
 * observed here. Account cancellation instead subscribes directly to UserApiService on the io
 * scheduler and delivers on the main thread. The screen switches between a default panel and a
 * phone-verification panel, tracked by isDefaultState, and account data is read from and written
 * to AppPrefs.
 */
package com.misaza.app.ui.my

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.blankj.ALog
import com.misaza.app.MainActivity
import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.config.AppPrefs
import com.misaza.app.data.UserApiService
import com.misaza.app.data.response.BaseResponse
import com.misaza.app.rxbus.BindWeChartEvent
import com.misaza.app.rxbus.LoginEvent
import com.misaza.app.rxbus.MessageCountEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.rxbus.UpdateUserInfoEvent
import com.misaza.app.ui.viewmodels.PersonalCenterViewModel
import com.misaza.app.util.SimpleToast
import com.misaza.app.util.ToastUtils
import com.misaza.app.util.nullToEmpty
import com.misaza.app.util.showConfirmDialog
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Hosts the screen; Rx subscriptions made here are registered through addDisposable.
 */
@Suppress("NAME_SHADOWING")
class AccountSecurityActivity : BaseActivity() {

    /**
     * Null until onCreate assigns it; every call site uses ?. so a call made before that is
     * skipped.
     */
    private var viewModel: PersonalCenterViewModel? = null

    /**
     * True while the group holding the main rows is visible, false while the ll_verify_phone panel
     * is shown; both the back button and the back key read it to choose between finishing and
     * returning to the main panel.
     */
    private var isDefaultState = true
    /**
     * Length of the resend countdown in seconds; startCountdown emits countdownSeconds + 1 values,
     * from this number down to 0.
     */
    private val countdownSeconds = 60

    /**
     * Sends the WeChat auth data to the server through bindWechat. On status 200 with a name
     * entry, the nickname is shown and the nickname, openid and unionid are saved before
     * reportWeChatBinding and the BindWeChartEvent run, so the event carries the union id just
     * stored. The loading dialog opened in startWeChatAuth is dismissed once a response header
     * arrives or the state reports an error.
     */
    private fun requestBindWeChat(map: Map<String, String>) {
        Log.e("map", map.toString())
        viewModel?.bindWechat(map)?.observe(this, Observer { state ->
            when {
                state.isLoading -> {
                    state.data?.run {
                        responseHeader?.run {
                            if (this.status == 200) {
                                SimpleToast.show(this.message)

                                // The auth map from startWeChatAuth decides this branch; without a
                                // name entry no WeChat field is stored and the label falls back to
                                // the saved nickname or the unbound text.
                                if (map["name"] != null) {
                                    findViewById<TextView>(R.id.tv_wx).text = map["name"].toString()
                                    AppPrefs.setWxNick(map["name"])
                                    AppPrefs.setOpenId(map["openid"])
                                    AppPrefs.setUnionId(map["unionid"])


                                    // Starts the task-completion request whose result
                                    // observeUpdateUserInfo handles.
                                    reportWeChatBinding()

                                    RxBus.getInstance().post(BindWeChartEvent(AppPrefs.getUnionId()))
                                } else {
                                    if (!TextUtils.isEmpty(AppPrefs.getWxNick()))
                                        findViewById<TextView>(R.id.tv_wx).text = AppPrefs.getWxNick()
                                    else findViewById<TextView>(R.id.tv_wx).text = "未绑定"
                                }
                            } else SimpleToast.show(this.message)
                            dismissLoading()
                        }
                    }
                }
                state.isError -> dismissLoading()
            }
        })
    }

    /**
     * Requests a verification code for the number in tv_cell_phone. Only an empty field is
     * rejected here; the 11-character length is checked later in verifyIdentifyCode. A 200 status
     * starts the resend countdown, and any other status shows the server message.
     */
    private fun requestIdentifyCode() {
        if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_cell_phone).text.toString())) {
            ToastUtils.showCustomShort("请输入手机号")
            return
        }

        viewModel?.sendVerifyCode(findViewById<TextView>(R.id.tv_cell_phone).text.toString())?.observe(this, Observer { state ->
            when {
                state.isLoading -> {
                    state.data?.run {
                        responseHeader?.run {
                            if (this.status == 200) startCountdown()
                            else SimpleToast.show(this.message)
                        }
                    }
                }
                state.isError -> {

                }
            }
        })
    }

    /**
     * Fills labels from AppPrefs and wires every click and text listener; called once from
     * onCreate after the view model exists.
     */
    private fun initViews() {
        findViewById<TextView>(R.id.tv_title).text = "账户与安全"

        // Mask the middle digits of the bound phone number
        if (!TextUtils.isEmpty(AppPrefs.getPhoneNo()) && AppPrefs.getPhoneNo().length > 7)
            // Example: 13812345678 becomes 138****5678, because indices 3 to 6 are replaced; the
            // length check keeps that range inside the string.
            findViewById<TextView>(R.id.tv_phone).text = AppPrefs.getPhoneNo().replaceRange(3, 7, "****")

        // The open id, not the nickname, decides whether WeChat counts as bound; a bound account
        // with no stored nickname shows an empty label.
        if (TextUtils.isEmpty(AppPrefs.getOpenId())) findViewById<TextView>(R.id.tv_wx).text = "未绑定"
        else findViewById<TextView>(R.id.tv_wx).text = nullToEmpty(AppPrefs.getWxNick())

        // Same panel logic as the back key in onKeyDown, so both places must be changed together.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            if (isDefaultState) finish()
            else {
                findViewById<Group>(R.id.group).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_verify_phone).visibility = View.GONE

                isDefaultState = true
            }
        }

        findViewById<TextView>(R.id.tv_phone_des).setOnClickListener {
            showConfirmDialog("要更换绑定的手机号吗", "", {
                // Prefills the number field with the bound number before the verification panel is
                // shown.
                findViewById<TextView>(R.id.tv_cell_phone).text = AppPrefs.getPhoneNo()
                findViewById<Group>(R.id.group).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_verify_phone).visibility = View.VISIBLE

                isDefaultState = false
            }, "取消", "更换")
        }

        // Chooses between bind and unbind from whether an open id is stored at the moment of the
        // click.
        findViewById<TextView>(R.id.tv_wx_des).setOnClickListener {
            if (TextUtils.isEmpty(AppPrefs.getOpenId())) {
                showConfirmDialog("需要绑定微信吗", "解绑后将无法使用微信账号登录团车",
                        {
                            startWeChatAuth()
                        }, "取消", "确定", false)
            } else {
                showConfirmDialog("要解除与微信的绑定吗", "解绑后将无法使用微信账号登录团车",
                        {
                            requestUnbindWeChat()
                        }, "取消", "解除绑定", true)
            }
        }

        // Account cancellation runs only after the user confirms the dialog.
        findViewById<TextView>(R.id.tv_log_off_des).setOnClickListener {
            showConfirmDialog("提示", "账号注销后，您将无法使用此账号登录，您账号中的虚拟货币、现金收益和相关内容都会被清空，确认要注销吗？", {
                requestCancelAccount()
            }, "我再想想", "确认", true)
        }

        findViewById<TextView>(R.id.tv_get_identify_code).setOnClickListener {
            requestIdentifyCode()
        }

        findViewById<TextView>(R.id.tv_bind_submit).setOnClickListener {
            verifyIdentifyCode()
        }

        // Keeps the submit button disabled while the code field is empty; verifyIdentifyCode
        // checks the same condition again on submit.
        findViewById<EditText>(R.id.et_identify_code).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<TextView>(R.id.tv_bind_submit).isEnabled = !TextUtils.isEmpty(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

    }

    /**
     * Calls unbindAccount with the stored token. On success the listed prefs are cleared, the user
     * id is reset to -1 and the message count to 0. The count and login events are then posted on
     * RxBus, and MainActivity is started before this screen finishes. A failure response only
     * shows its message; a thrown error is only printed.
     */
    private fun requestCancelAccount() {
        addDisposable(UserApiService().unbindAccount(AppPrefs.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<BaseResponse>() {
                    override fun onNext(t: BaseResponse) {
                        SimpleToast.show(if (t.isSuccess) "操作成功，我们将在10个工作日内完成你的注销申请" else t.responseHeader?.message)

                        if (t.isSuccess) {
                            AppPrefs.setToken("")
                            AppPrefs.setUserId(-1)
                            AppPrefs.setNick("")
                            AppPrefs.setUserAvatar("")
                            AppPrefs.setOpenId("")
                            AppPrefs.setPhoneNo("")
                            AppPrefs.setMsgCount(0)
                            RxBus.getInstance().post(MessageCountEvent(0))
                            RxBus.getInstance().post(LoginEvent(1, ""))

                            startActivity(Intent(this@AccountSecurityActivity, MainActivity::class.java))
                            finish()
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onComplete() {

                    }
                })
        )

    }

    /**
     * Registered once in onCreate, so results of postTaskCompleted triggered by
     * reportWeChatBinding reach this observer. A successful result posts UpdateUserInfoEvent; the
     * non-null assertion relies on success states carrying data.
     */
    private fun observeUpdateUserInfo() {
        viewModel?.getTaskCompleteLiveData()?.observe(this, Observer { state ->
            when {
                state.isLoading -> showLoading()
                state.isSuccess -> {
                    dismissLoading()
                    if (state.data!!.isSuccess()) {
                        RxBus.getInstance().post(UpdateUserInfoEvent())
                    }
                }
                state.isError -> dismissLoading()
            }
        })
    }


    private fun reportWeChatBinding() {
        // The outcome is read through getTaskCompleteLiveData in observeUpdateUserInfo, not here.
        viewModel?.postTaskCompleted(AppPrefs.getToken(), "BIND_WECHAT")
    }

    // Counts down from countdownSeconds to 0, one tick per second, then re-enables the button
    @SuppressLint("SetTextI18n")
    fun startCountdown() {
        // Disabled at once so a second tap cannot start another countdown before the first tick
        // arrives.
        findViewById<TextView>(R.id.tv_get_identify_code).isEnabled = false
        // interval starts at 0 with no delay. With countdownSeconds at 60, take keeps 61 ticks
        // numbered 0 to 60, and map turns them into 60, 59 and so on down to 0, so the label reads
        // 60s first and 0s last.
        addDisposable(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take((countdownSeconds + 1).toLong())
                .map { countdownSeconds - it }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    findViewById<TextView>(R.id.tv_get_identify_code).text = "${it}s"
                    findViewById<TextView>(R.id.tv_get_identify_code).isEnabled = false
                    findViewById<TextView>(R.id.tv_get_identify_code).setTextColor(ResourcesCompat.getColor(
                            resources, R.color.gray_7c,
                            null))
                }
                .doOnComplete {
                    // Runs after the 0s tick, restoring the label text, the red colour and
                    // clickability.
                    findViewById<TextView>(R.id.tv_get_identify_code).isEnabled = true
                    findViewById<TextView>(R.id.tv_get_identify_code).setText(R.string.action_get_identify_code)
                    findViewById<TextView>(R.id.tv_get_identify_code).setTextColor(ResourcesCompat.getColor(resources, R.color.red_ff3838, null))
                }
                .subscribe())
    }

    /**
     * Any request that returns RESULT_OK closes this screen; ChangePhoneNumberActivity, started
     * with request code 0, is the only activity launched for a result here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_security)

        // Scoped to this activity through ViewModelProviders, so the same instance survives
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(PersonalCenterViewModel::class.java)

        initViews()
        // Subscribed before any click can reach reportWeChatBinding.
        observeUpdateUserInfo()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key, so the system does not also finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isDefaultState) finish()
            else {
                findViewById<Group>(R.id.group).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_verify_phone).visibility = View.GONE

                isDefaultState = true
            }
            return true
        }
        // Other keys return false, so this method reports them as not handled.
        return false
    }

    /**
     * Observes the LiveData from getBindStatus. On status 200 the label shows the unbound text and
     * the open id is cleared, which is the value initViews and the WeChat row click use to treat
     * the account as unbound.
     */
    private fun requestUnbindWeChat() {
        viewModel?.getBindStatus()?.observe(this, Observer { state ->
            when {
                state.isLoading -> {
                    state.data?.run {
                        responseHeader?.run {
                            if (this.status == 200) {
                                findViewById<TextView>(R.id.tv_wx).text = "未绑定"
                                AppPrefs.setOpenId("")
                                SimpleToast.show(this.message)
                            }else SimpleToast.show(this.message)
                        }
                    }
                }
                state.isError -> {

                }
            }
        })
    }

    /**
     * Requires an 11-character number and a non-empty code, and shows the same prompt for an empty
     * or wrong-length number. On status 200 ChangePhoneNumberActivity opens with request code 0,
     * and its RESULT_OK later finishes this screen in onActivityResult.
     */
    private fun verifyIdentifyCode() {
        if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_cell_phone).text.toString())
                || findViewById<TextView>(R.id.tv_cell_phone).text.toString().length != 11)
            ToastUtils.showCustomShort("请输入手机号")
        else if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_identify_code).text.toString()))
            ToastUtils.showCustomShort("请输入验证码")
        else viewModel?.verifyPhone(findViewById<TextView>(R.id.tv_cell_phone).text.toString(),
                findViewById<EditText>(R.id.et_identify_code).text.toString())
                ?.observe(this, Observer { state ->
                    when {
                        state.isLoading -> {
                            state.data?.run {
                                responseHeader?.run {
                                    if (this.status == 200) startActivityForResult(Intent(this@AccountSecurityActivity,
                                            ChangePhoneNumberActivity::class.java), 0)
                                    else SimpleToast.show(this.message)
                                }
                            }
                        }
                        state.isError -> {

                        }
                    }
                })
    }

    /**
     * Asks the share SDK for WeChat user info with authorization required. onComplete hands the
     * returned map to requestBindWeChat and opens the loading dialog, which requestBindWeChat
     * later closes. Cancel and error only log, so no loading dialog is opened on those paths.
     */
    private fun startWeChatAuth() {
        val config = UMShareConfig()
        config.isNeedAuthOnGetUserInfo(true)
        val shareAPI = UMShareAPI.get(this)
        shareAPI.setShareConfig(config)

        val authListener = object : UMAuthListener {
            override fun onComplete(platform: SHARE_MEDIA, action: Int, data: MutableMap<String, String>) {
                // toMap copies the SDK's mutable map into a new read-only map before it is passed
                // on.
                requestBindWeChat(data.toMap())
                showLoading()
            }

            override fun onCancel(platform: SHARE_MEDIA, action: Int) {
                ALog.d(platform)
            }

            override fun onStart(platform: SHARE_MEDIA) {
                ALog.d(platform)
            }

            override fun onError(platform: SHARE_MEDIA, action: Int, e: Throwable) {
                e.printStackTrace()
                ALog.d(platform, e.message)
            }
        }

        shareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener)
    }
}
