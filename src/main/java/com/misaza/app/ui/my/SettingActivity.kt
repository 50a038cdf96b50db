/*
 * Runs the settings screen. initViews fills labels from AppPrefs, wires each row and switch to a
 * handler, and starts a silent version check. Version and service-phone lookups go through
 * AdConfigViewModel, and their LiveData results are routed into handleVersionResponse and
 * handleServicePhone. The flag passed to checkVersion decides whether a result may open
 * UpgradeActivity or only touch the version label. Logout calls UserApiService on an IO thread,
 * clears the stored user fields on success and posts RxBus events before closing the screen.
 */
package com.misaza.app.ui.my

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.config.AppPrefs
import com.misaza.app.data.UserApiService
import com.misaza.app.data.entity.VersionInfoEntity
import com.misaza.app.data.response.BaseResponse
import com.misaza.app.home.UpgradeActivity
import com.misaza.app.login.LoginActivity
import com.misaza.app.login.SetPasswordActivity
import com.misaza.app.rxbus.LoginEvent
import com.misaza.app.rxbus.MessageCountEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.ui.viewmodels.AdConfigViewModel
import com.misaza.app.util.AppInfoUtils
import com.misaza.app.util.CacheUtils
import com.misaza.app.util.CommonUtils
import com.misaza.app.util.SimpleToast
import com.misaza.app.util.ToastUtils
import com.misaza.app.util.nullToEmpty
import com.misaza.app.util.showConfirmDialog
import com.misaza.app.web_container.WebActivity
import com.misaza.datalibrary.data.entity.TelEntity
import com.misaza.datalibrary.data.entity.VersionEntity
import com.misaza.datalibrary.http.RequestState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_setting.*

class SettingActivity : BaseActivity() {

    // Serves both the version lookup and the service phone lookup; it is assigned in onCreate
    // before initViews, which needs it for the automatic version check.
    private lateinit var versionViewModel: AdConfigViewModel
    // Layout inflation and the view model must be ready before initViews, because initViews
    // touches the synthetic views and starts a version check at once.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        versionViewModel = ViewModelProviders.of(this).get(AdConfigViewModel::class.java)
        initViews()
    }

    // A user counts as logged in exactly when the stored token is non-empty; account security and
    // feedback use this to choose between their own screen and the login screen.
    private val isLoggedIn: Boolean
        get() = !TextUtils.isEmpty(AppPrefs.token)
    /**
     * 检查更新
     *
     * @param isAutoTips 是否是自动检测 true:自动检测 false:手动检测
     */
    private fun checkVersion(isAutoTips: Boolean) {
        // Each call registers a new observer on the LiveData returned by fetchVersion, bound to
        // this activity's lifecycle, so results arrive only while the screen is started.
        versionViewModel.fetchVersion(1).observe(this, Observer { originVersionEntityRequestState ->
            handleVersionResponse(this@SettingActivity, isAutoTips, originVersionEntityRequestState)
        })
    }

    // The nested checks work as filters: the screen reacts only if the state succeeded, the
    // wrapped entity succeeded, a result exists and its version string is non-empty; otherwise it
    // stays unchanged.
    private fun handleVersionResponse(
        activity: SettingActivity,
        isAutoTips: Boolean,
        originVersionEntityRequestState: RequestState<VersionEntity>
    ) {
        // The response data is read only once the state reports isSuccess. Any other state leaves
        // the screen unchanged.
        if (originVersionEntityRequestState.isSuccess) {
            val originVersionEntity = originVersionEntityRequestState.data
            if (originVersionEntity!!.isSuccess) {
                val versionEntity = originVersionEntity.response?.result
                if (versionEntity != null) {
                    if (!TextUtils.isEmpty(versionEntity.version)) {
                        val serverVersion = nullToEmpty(versionEntity.version)
                        // The server version is compared against the installed versionName from
                        // AppInfoUtils, not against the literal shown in the label.
                        val versionName = AppInfoUtils.getVersionName(activity)
                        //检测到版本更新后，有新版本的更新，弹出更新的dialog
                        if (isNewerVersion(serverVersion, versionName) && !isAutoTips) {
                            // The server fields are copied into a VersionInfoEntity so that it can
                            // travel as the versionInfo extra to UpgradeActivity.
                            val versionInfoEntity =
                                VersionInfoEntity(Parcel.obtain())
                            versionInfoEntity.version = versionEntity.version
                            versionInfoEntity.update = versionEntity.update!!
                            versionInfoEntity.downLoad = versionEntity.downLoad
                            versionInfoEntity.title = versionEntity.title
                            versionInfoEntity.desc = versionEntity.desc
                            openUpgrade(versionInfoEntity)
                        } else {
                            // An automatic check never opens the upgrade screen; it only rewrites
                            // the version label when no newer version exists.
                            if (isAutoTips) {
                                // An automatic check that finds no newer version replaces the
                                // plain label with the up-to-date text; a newer version leaves the
                                // label as initViews set it.
                                if (!isNewerVersion(serverVersion, versionName)) {
                                    tv_setting_version.text =
                                        "已是最新版 (" + String.format("v%s", "4.5.18") + ")"
                                }
                            } else {
                                // Reached only on a manual check that finds no newer version, so
                                // the user always gets visible feedback after tapping check
                                // update.
                                ToastUtils.showCustomShort("您现在的版本已是最新版本！")
                            }
                        }
                    }
                }
            }


        } else {
            originVersionEntityRequestState.isError
        }
    }


    // Returns true only when version is strictly greater than currentVersion. Equal strings
    // short-circuit to false before any parsing.
    private fun isNewerVersion(version: String, currentVersion: String): Boolean {
        if (version == currentVersion) {
            return false
        }

        // Trailing empty pieces are dropped, so 1.2. splits like 1.2. Every remaining piece that
        // is compared goes through Integer.parseInt, so a non-numeric piece throws
        // NumberFormatException.
        val versionParts = version.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val currentParts = currentVersion.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        // Only the shared prefix is compared numerically, piece by piece. For example, 1.2.10
        // against 1.2.9 gives diff 10 - 9 = 1 at the third piece, so the result is true, even
        // though the strings would sort the other way.
        val length = Math.min(versionParts.size, currentParts.size)
        var diff = 0
        for (i in 0 until length) {
            val part = Integer.parseInt(versionParts[i])
            val currentPart = Integer.parseInt(currentParts[i])
            diff = part - currentPart
            if (diff != 0) {
                break
            }
        }

        // When the shared prefix is equal, the longer version wins. For example, 1.2.1 against 1.2
        // gives 3 - 2 = 1, so it is true; 1.2 against 1.2.0 gives -1, so it is false.
        return (if (diff == 0) {
            versionParts.size - currentParts.size
        } else diff) > 0
    }


    // Toggles the progress view between VISIBLE and GONE, so a hidden indicator takes no layout
    // space.
    fun setLoadingIndicator(active: Boolean) {
        if (active) {
            loading_progress.visibility = View.VISIBLE
        } else {
            loading_progress.visibility = View.GONE
        }
    }

    /**
     * 客服电话
     */
    private fun loadServicePhone() {
        // A fresh fetch and observer are created on every tap of the customer service row.
        versionViewModel.fetchTel().observe(this, Observer { originTelEntityRequestState ->
            handleServicePhone(this@SettingActivity, originTelEntityRequestState)
        })
    }

    // On success, a dialog is shown and the method returns early. Any successful state whose
    // header status is not 200, or whose result or phone is missing, falls through to the retry
    // toast. A successful state with null data shows nothing.
    private fun handleServicePhone(
        activity: SettingActivity,
        originTelEntityRequestState: RequestState<TelEntity>
    ) {
        if (originTelEntityRequestState.isSuccess) {
            val originTelEntity = originTelEntityRequestState.data
            if (originTelEntity != null) {
                if (originTelEntity.responseHeader?.status == 200) {
                    val telEntity = originTelEntity.response?.result
                    if (telEntity != null) {
                        val phone = telEntity.phone
                        if (phone != null) {
                            // The confirm action asks for CALL_PHONE at runtime, and the number is
                            // dialled only if the permission is granted; a refusal only shows a
                            // toast.
                            activity.showConfirmDialog("您确定要联系客服吗？",
                                phone,
                                {
                                    RxPermissions(activity)
                                        .request(Manifest.permission.CALL_PHONE)
                                        .subscribe { granted ->
                                            if (granted) {
                                                CommonUtils.dialPhone(activity, phone.toString())
                                            } else {
                                                Toast.makeText(
                                                    activity,
                                                    "此功能需要拨打电话权限",
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            }
                                        }
                                }, "取消", "拨打", true)

                            return
                        }
                    }
                }
                ToastUtils.showCustomShort("获取失败，请重试！")
            }
        } else if (originTelEntityRequestState.isError) {
            // An error state gets the same retry toast as a malformed success. Any other state,
            // such as loading, is ignored.
            ToastUtils.showCustomShort("获取失败，请重试！")
        }
    }


    // The logout row is shown only when a token is stored, so a logged-out user cannot start
    // requestLogout from here.
    private fun initViews() {
        if (TextUtils.isEmpty(AppPrefs.token)) {
            tv_logout.visibility = View.GONE
        } else {
            tv_logout.visibility = View.VISIBLE
        }
        setLoadingIndicator(false)
        // The version check starts before the label is written. The LiveData result is delivered
        // no earlier than the started state, so the default label set below is in place first and
        // may later be replaced by the up-to-date text.
        checkVersion(true)
        tv_setting_version.text = String.format(
            "v%s",
            "4.5.18"
        )

        iv_setting_back.setOnClickListener { this.onBackClick(this,it) }
        ll_app_version.setOnClickListener { openAboutUs(this,it) }
        tv_logout.setOnClickListener { this.onLogoutClick(this,it)  }
        ll_account_security.setOnClickListener { openAccountSecurity(this,it)  }
        ll_notifi_push.setOnClickListener { this.openNotificationSettings(this,it)  }
        ll_clear_cache.setOnClickListener { confirmClearCache(this,it) }
        ll_feedback.setOnClickListener { openFeedback(this,it)  }
        ll_contact_customer_service.setOnClickListener { contactCustomerService(this,it) }
        ll_check_update.setOnClickListener { this.checkUpdate(this,it)  }
        // Each switch is set from its stored value before its listener is attached, so the initial
        // state does not trigger the restart dialog.
        switch_hide_recommend.isChecked = AppPrefs.isRecommendStatus
        // The switch flips at once, but AppPrefs is written only if the user confirms the dialog
        // in onHideRecommendChanged.
        switch_hide_recommend.setOnCheckedChangeListener { buttonView, isChecked ->
            onHideRecommendChanged(this,buttonView, isChecked)
        }
        switch_hide_ad.isChecked = AppPrefs.isRecommendAdStatus
        switch_hide_ad.setOnCheckedChangeListener { buttonView, isChecked ->
            onHideAdChanged(this,buttonView, isChecked)
        }
        ll_privacy_protocol.setOnClickListener { openPrivacyProtocol(this,it)  }
        // Unlike account security and feedback, the password screen opens without a login check.
        ll_pwd_set.setOnClickListener { startActivity(Intent(this, SetPasswordActivity::class.java)) }
        // The notification label reflects the system setting read once at creation; returning from
        // system settings does not refresh it here.
        if (CommonUtils.isNotificationEnabled(this)) {
            tv_notifi_push.text = "已开启"
        } else {
            tv_notifi_push.text = "未开启"
        }
    }

    private fun openPrivacyProtocol(activity: SettingActivity, v: View?) {
        val intent = Intent(activity, WebActivity::class.java)
        intent.putExtra("url", "https://wap.autodeals.example/m/privacyagreement")
        activity.startActivity(intent)
    }

    // The dialog's only action stores the new switch value. The new value takes effect after an
    // app restart, as the message says.
    private fun onHideAdChanged(activity: SettingActivity, buttonView: CompoundButton, isChecked: Boolean) {
        val builder = QMUIDialog.MessageDialogBuilder(activity)
        builder.setMessage("请重启悦途，重启后生效")
        builder.setTitle("温馨提示").addAction("确定") { dialog, _ ->
            AppPrefs.isRecommendAdStatus = isChecked
            dialog.dismiss()
        }.show()
    }

    // Same flow as onHideAdChanged, but it stores the recommendation flag instead.
    private fun onHideRecommendChanged(activity: SettingActivity, buttonView: CompoundButton, isChecked: Boolean) {
        val builder = QMUIDialog.MessageDialogBuilder(activity)
        builder.setMessage("请重启悦途，重启后生效")
        builder.setTitle("温馨提示").addAction("确定") { dialog, _ ->
            AppPrefs.isRecommendStatus = isChecked
            dialog.dismiss()
        }.show()
    }

    // The indicator is switched on before the request, and onComplete or onError switch it off.
    // The subscription is handed to addDisposable from BaseActivity.
    private fun requestLogout() {
        setLoadingIndicator(true)
        val observable = UserApiService().unbindAccount(AppPrefs.token)
        addDisposable(observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object :
                DisposableObserver<BaseResponse>() {
                override fun onNext(response: BaseResponse) {
                    // The server message is shown whether or not the unbind succeeded.
                    SimpleToast.show(response.responseHeader.message)
                    // On success, every stored user field is reset, with userId set to -1 and
                    // msgCount set to 0, before the events are posted, so listeners reading
                    // AppPrefs see the logged-out state.
                    if (response.isSuccess) {
                        AppPrefs.token = ""
                        AppPrefs.userId = -1
                        AppPrefs.nick = ""
                        AppPrefs.userAvatar = ""
                        AppPrefs.openId = ""
                        AppPrefs.phoneNo = ""
                        AppPrefs.msgCount = 0
                        // A zero message count and a LoginEvent with code 1 are broadcast so that
                        // other screens can update; the activity then closes itself.
                        RxBus.getInstance().post(MessageCountEvent(0))
                        RxBus.getInstance().post(
                            LoginEvent(
                                1,
                                ""
                            )
                        )
                        finish()
                    }
                }

                override fun onComplete() {
                    setLoadingIndicator(false)
                }

                override fun onError(t: Throwable) {
                    t.printStackTrace()
                    setLoadingIndicator(false)
                }
            })
        )
    }

    // The entity is passed under the versionInfo key, which UpgradeActivity has to read back.
    private fun openUpgrade(versionInfoEntity: VersionInfoEntity) {
        val intent = Intent(this, UpgradeActivity::class.java)
        intent.putExtra("versionInfo", versionInfoEntity)
        startActivity(intent)
    }

    // LoginActivity is started with request code 100.
    private fun openLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        startActivityForResult(intent, 100)
    }


    private fun onBackClick(activity: SettingActivity, v: View?) {
        activity.finish()
    }

    private fun openAboutUs(activity: SettingActivity, v: View?) {
        val intent = Intent(activity, WebActivity::class.java)
        intent.putExtra("url", "http://static.autodeals.example/webCommonUtils/dest/html/M/common/aboutUs.html")
        activity.startActivity(intent)
    }

    // Logout starts immediately, with no confirmation dialog.
    private fun onLogoutClick(activity: SettingActivity, v: View?) {
        requestLogout()
    }

    // A logged-out user is sent to login instead of the account security screen.
    private fun openAccountSecurity(activity: SettingActivity, v: View?) {
        if (activity.isLoggedIn) {
            startActivity(Intent(activity, AccountSecurityActivity::class.java))
        } else {
            openLogin()
        }
    }

    // The first attempt targets the app's notification settings with several extra keys, including
    // the uid as CHANNEL_ID. If startActivity throws, the same intent, with those extras still
    // attached, is reused for the app details screen via a package URI.
    private fun openNotificationSettings(activity: SettingActivity, v: View?) {
        val intent = Intent()
        // First tries the app's notification settings screen. If startActivity throws, it falls
        // back to the app details screen, reusing the same intent with a package data URI.
        try {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
            intent.putExtra("android.provider.extra.CHANNEL_ID", activity.applicationInfo.uid)
            intent.putExtra("app_package", activity.packageName)
            intent.putExtra("app_uid", activity.applicationInfo.uid)
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.putExtra("package", activity.packageName)
            intent.data = Uri.fromParts("package", activity.packageName, null)
            // A failure of the fallback is only printed, so the tap then has no visible effect.
            try {
                activity.startActivity(intent)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    // The cache is cleared only from the dialog's confirm action, with no message body and the
    // helper's default buttons.
    private fun confirmClearCache(activity: SettingActivity, v: View?) {
        activity.showConfirmDialog("您确认清除缓存码？", "",
            { CacheUtils.clearCache(activity) })
    }

    // A logged-out user is sent to login instead of the feedback screen.
    private fun openFeedback(activity: SettingActivity, v: View?) {
        if (activity.isLoggedIn) {
            startActivity(Intent(activity, FeedBackActivity::class.java))
        } else {
            openLogin()
        }
    }

    // Each tap starts a new phone lookup; the dialog appears only after the result arrives.
    private fun contactCustomerService(activity: SettingActivity, v: View?) {
        loadServicePhone()
    }

    // A manual check: it either opens the upgrade screen or shows the up-to-date toast, and never
    // rewrites the version label.
    private fun checkUpdate(activity: SettingActivity, v: View?) {
        checkVersion(false)
    }
}
