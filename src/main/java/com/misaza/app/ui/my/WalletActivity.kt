/*
 * Shows the user's wallet: a balance, a list of money records and a withdraw action, all loaded
 * through PersonalCenterViewModel. Withdrawing needs a stored WeChat open id. Without one, the
 * user confirms a dialog, WeChat authorization runs, the open id is saved and the returned profile
 * map is sent to bindWechat. A successful withdrawal opens WithDrawalSuccessActivity with the
 * server message, reloads records and balance, and posts WithdrawEvent on RxBus; a successful bind
 * posts UpdateUserInfoEvent. Each of the four result handlers reads its data only when the request
 * state reports loading.
 */
package com.misaza.app.ui.my

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.config.AppPrefs
import com.misaza.app.rxbus.RxBus
import com.misaza.app.rxbus.UpdateUserInfoEvent
import com.misaza.app.rxbus.WithdrawEvent
import com.misaza.app.ui.my.adapter.WalletAdapter
import com.misaza.app.ui.viewmodels.PersonalCenterViewModel
import com.misaza.app.util.ToastUtils
import com.misaza.app.util.SimpleToast
import com.misaza.app.util.nullToEmpty
import com.misaza.app.util.showConfirmDialog
import com.misaza.datalibrary.data.entity.BaseEntity
import com.misaza.datalibrary.data.entity.WallelApplyWithdrawalEntity
import com.misaza.datalibrary.data.entity.WalletAmountEntity
import com.misaza.datalibrary.data.entity.WalletEntity
import com.misaza.datalibrary.http.RequestState
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA

class WalletActivity : BaseActivity() {

    private var viewModel: PersonalCenterViewModel? = null
    private var adapter: WalletAdapter? = null
    private var emptyView: View? = null
    /**
     * page is never changed here, and pageSize asks for up to 9999 entries in one call, so all
     * records come as a single page and the page-1 empty check always applies.
     */
    private var page = 1
    private var pageSize = 9999
    /**
     * This list is shared by reference with WalletAdapter. loadRecords clears it before each
     * request and handleRecordsResult appends to it.
     */
    private var records = mutableListOf<WalletEntity.ResponseBean.ResultBean.ListBean>()

    private fun applyWithdrawal() {
        viewModel?.getWithdrawalApply()?.observe(this, Observer {
            handleWithdrawResult(it)
        })
    }

    private fun handleWithdrawResult(state: RequestState<*>) {
        // A response header status of 200 counts as success. Any other status shows the header
        // message in a toast, and a null header does nothing.
        if (state.isLoading()) {
            val response = state.data as WallelApplyWithdrawalEntity?
            val responseHeader = response?.responseHeader
            if (responseHeader != null) {
                if (responseHeader.status == 200) {
                    val intent = Intent(this, WithDrawalSuccessActivity::class.java)
                    intent.putExtra("des", responseHeader.message)
                    startActivity(intent)
                    // The balance and records change after a withdrawal, so both are requested
                    // again. loadRecords clears the list first, so entries are not added twice.
                    loadRecords()
                    loadAmount()
                    RxBus.getInstance().post(WithdrawEvent())
                } else {
                    ToastUtils.showCustomShort(responseHeader.message)
                }
            }
        } else if (state.isError()) {
        }
    }

    private fun bindWechatAccount(data: Map<String, String>) {
        viewModel?.run {
            // handleBindResult is passed as a method reference, observed with this activity as the
            // lifecycle owner.
            bindWechat(data)?.observe(this@WalletActivity, Observer(this@WalletActivity::handleBindResult))
        }
    }

    private fun handleBindResult(state: RequestState<*>) {
        if (state.isLoading()) {
            val response = state.data as BaseEntity?
            val responseHeader = response?.responseHeader
            if (responseHeader != null) {
                // As with withdrawal, status 200 means success, but both branches show the server
                // message.
                if (responseHeader.status == 200) {
                    Log.e("wallet", "成功了！")
                    SimpleToast.show(responseHeader.message)
                    RxBus.getInstance().post(UpdateUserInfoEvent())
                } else {
                    SimpleToast.show(responseHeader.message)
                }

            }
        } else if (state.isError()) {
        }
    }

    private fun loadAmount() {
        viewModel?.getWalletAmount()?.observe(this, Observer {
            handleAmountResult(it)
        })
    }

    private fun handleAmountResult(state: RequestState<*>) {
        if (state.isLoading()) {
            val response = state.data as WalletAmountEntity?
            val amount = response?.response?.result?.amount
            findViewById<TextView>(R.id.tv_account_balance).text = nullToEmpty(amount)
        } else if (state.isError()) {
            // error
        }
    }

    private fun initRecyclerView() {
        adapter = WalletAdapter(this, records)
        val rv = findViewById<RecyclerView>(R.id.rl_money_record)
        rv.layoutManager = LinearLayoutManager(this)
        rv.isNestedScrollingEnabled = true
        rv.setHasFixedSize(true)
        rv.adapter = adapter
        // Records and the balance are requested only after the adapter is attached, so the first
        // result can be drawn at once.
        loadRecords()
        loadAmount()
    }

    private fun initViews() {
        findViewById<TextView>(R.id.tv_title).text = "钱包"
        findViewById<TextView>(R.id.tv_right).text = "规则"
        findViewById<TextView>(R.id.tv_right).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_withdrawal).setOnClickListener { v -> onWithdrawClicked(v) }
        findViewById<TextView>(R.id.tv_right).setOnClickListener { v -> onRulesClicked(v) }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { v -> onCloseClicked(v) }
    }

    private fun onWithdrawClicked(v: View?) {
        // TextUtils.isEmpty is true for a null or empty open id, meaning no WeChat account is
        // bound yet. Confirming the dialog then starts authorization instead of a withdrawal.
        if (TextUtils.isEmpty(AppPrefs.getOpenId())) {
            showConfirmDialog("提现需要绑定您的个人微信", sure = { requestWechatAuth() })
        } else {
            applyWithdrawal()
        }
    }

    private fun onRulesClicked(v: View?) {
        showRulesDialog()
    }

    private fun onCloseClicked(v: View?) {
        finish()
    }

    private fun showRulesDialog() {
        // The view is inflated with no parent; the size comes from the window attributes set
        // below.
        val rulesView = LayoutInflater.from(this).inflate(R.layout.dialog_wallet_rules, null)
        val dialog = Dialog(this)
        dialog.show()
        // The window is read only after show(). With no window, the method returns and the dialog
        // stays shown without the rules content.
        val window = dialog.window ?: return
        val attr = window.attributes
        val display = window.windowManager.defaultDisplay // 获取屏幕宽、高度
        // Example: on a display 1080 pixels wide the dialog is 864 pixels wide, and its height
        // wraps the content.
        attr?.width = (display.width * 0.8).toInt() // 宽度设置为屏幕的0.8
        attr?.height = WindowManager.LayoutParams.WRAP_CONTENT
        attr?.gravity = Gravity.CENTER
        window.attributes = attr
        window.setContentView(rulesView)
        dialog.setCanceledOnTouchOutside(true)
        window.setBackgroundDrawableResource(R.color.translucent)
        rulesView.findViewById<ImageView>(R.id.iv_dismiss_rules_dialog).setOnClickListener { v -> dismissDialog(dialog, v) }
    }

    private fun dismissDialog(dialog: Dialog,  v: View?) {
        dialog.dismiss()
    }

    private fun loadRecords() {
        // Clearing before the request means the list stays empty until the new result arrives.
        records.clear()
        viewModel?.getWalletRecords(page, pageSize)?.observe(this, Observer {
            handleRecordsResult(it)
        })
    }

    private fun handleRecordsResult(state: RequestState<*>) {
        if (state.isLoading()) {
            val response = state.data as WalletEntity?
            val list = response?.response?.result?.list
            if (list != null) {
                records.addAll(list.toMutableList())
                adapter?.notifyDataSetChanged()
            }
            // On page 1 an empty list shows the empty view and returns early; any other outcome
            // hides it. A null list neither updates the adapter nor counts as empty.
            if (page == 1) {
                val isEmpty = state.data?.response?.result?.list?.isEmpty() == true
                if (isEmpty) {
                    // show empty page
                    if (emptyView == null) {
                        // A ViewStub can be inflated only once, so the inflated view is kept in
                        // emptyView and reused on later empty results.
                        val viewStub = findViewById<ViewStub>(R.id.vs_wallet_empty)
                        emptyView = viewStub.inflate()
                    }
                    emptyView?.visibility = View.VISIBLE
                    return
                }
            }
            emptyView?.visibility = View.GONE
        } else if (state.isError()) {

        }
    }

    private fun requestWechatAuth() {
        val shareConfig = UMShareConfig()
        // Authorization is requested as part of fetching the user's WeChat info.
        shareConfig.isNeedAuthOnGetUserInfo(true)
        val shareAPI = UMShareAPI.get(this)
        shareAPI.setShareConfig(shareConfig)
        shareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
            // The open id is saved before binding, so later withdraw clicks skip authorization
            // even while the bind request is still pending.
            override fun onComplete(media: SHARE_MEDIA, action: Int, map: MutableMap<String, String>) {
                val openId = map["openid"]
                Log.e("wallet", "$openId")
                AppPrefs.setOpenId(openId)
                this@WalletActivity.bindWechatAccount(map.toMap())
            }

            // Cancellation and start are only logged; the wallet state is left unchanged.
            override fun onCancel(media: SHARE_MEDIA, action: Int) {
                com.blankj.ALog.d(media)
            }

            override fun onStart(media: SHARE_MEDIA) {
                com.blankj.ALog.d(media)
            }

            // Errors are printed and logged, and no message is shown to the user.
            override fun onError(media: SHARE_MEDIA, action: Int, throwable: Throwable) {
                throwable.printStackTrace()
                com.blankj.ALog.d(media, throwable.message)
            }

        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet)
        // The view model must exist before initViews and initRecyclerView run. Every load goes
        // through viewModel with a safe call, so nothing is requested while it is null.
        viewModel = ViewModelProviders.of(this).get(PersonalCenterViewModel::class.java)
        initViews()
        initRecyclerView()
    }

}
