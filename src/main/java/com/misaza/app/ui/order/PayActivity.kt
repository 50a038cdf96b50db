/*
 * Runs a WeChat payment for one trade and returns the trade id to the caller when the payment flow
 * ends. The trade id, amount and optional next URL arrive as intent extras in onCreate, which also
 * starts a countdown, subscribes to pay callback events on RxBus and observes the view model.
 * Tapping the pay button asks PayViewModel for a pay response, and its observer turns that
 * response into a PayReq sent through the WeChat SDK. The SDK's outcome returns as a
 * PayCallbackEvent, which finishes the activity with RESULT_OK. While allowExit is false, back
 * press opens a bottom sheet whose quit button reaches finish() through the OnItemClickListener
 * callback.
 */
package com.misaza.app.ui.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import com.blankj.ALog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.config.AppPrefs
import com.misaza.app.rxbus.PayCallbackEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.ui.base.BaseActivityKt
import com.misaza.datalibrary.data.reponse.PayResponse
import io.reactivex.disposables.CompositeDisposable

class PayActivity : BaseActivityKt(), OnItemClickListener {

    private val viewModel by viewModels<PayViewModel>()

    private val disposables = CompositeDisposable()

    /**
     * Filled in onCreate before either click listener can fire, so requestPay and finishWithResult
     * always see it set.
     */
    private lateinit var mTradeId: String

    /**
     * Stays empty unless the launching intent supplies ARG_PAY_NEXT_URL.
     */
    private var payNextUrl = ""

    private var allowExit = false

    private lateinit var mCountDownTimer: CountDownTimer

    private val clickListener = View.OnClickListener { handleClick(it) }

    /**
     * Created on first back press and reused for later ones.
     */
    private var bottomSheet: PayBottomSheetDialogFragment? = null

    private var remainTimeText = ""

    /**
     * The subscription is held in disposables so onDestroy can stop event delivery to a destroyed
     * activity.
     */
    private fun subscribePayEvents() {
        val disposable = RxBus.getInstance().observeType(PayCallbackEvent::class.java)
            .subscribe(this::onPayEvent, this::onPayEventError)
        disposables.add(disposable)
    }

    private fun onPayEvent(event: PayCallbackEvent) {
        ALog.d(" " + event.errCode + "----------------")
        // Any error code other than -2 finishes with a result; an event with -2 leaves the screen
        // open so the user can pay again.
        if (event.errCode != -2) finishWithResult()
    }

    private fun onPayEventError(e: Throwable) {
        e.printStackTrace()
    }

    private fun finishWithResult() {
        val intent = Intent()
        intent.putExtra(EXTRA_PAY_ORDER_NO, mTradeId)
        // The next URL is only put in the result when one was passed in, so callers see no extra
        // rather than an empty string.
        if (!TextUtils.isEmpty(payNextUrl)) intent.putExtra(ARG_PAY_NEXT_URL, payNextUrl)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun showCancelDialog() {
        if (bottomSheet == null) bottomSheet = PayBottomSheetDialogFragment()
        bottomSheet?.show(supportFragmentManager, "cancel_pay")
    }

    private fun startCountDown() {
        // Runs for 30 * 60 * 1000 = 1,800,000 ms and ticks once per 1000 ms to refresh the
        // remaining-time label.
        mCountDownTimer = object : CountDownTimer(30 * 60 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                updateRemainTime(millisUntilFinished)
            }

            override fun onFinish() {}
        }
        mCountDownTimer.start()
    }

    /**
     * Example: 125000 ms left gives minute 2 and second 5, shown as "05". Minutes are not
     * wrapped, so the first tick shows 29.
     */
    private fun updateRemainTime(millisUntilFinished: Long) {
        val minute = millisUntilFinished / 60000
        val second = millisUntilFinished / 1000 % 60
        val remainSecond = if (second < 10) "0$second" else "${second}"
        val format = getString(R.string.text_pay_remaining_time)
        this.remainTimeText = String.format(format, minute, remainSecond)
        findViewById<TextView>(R.id.tv_pay_remain_time).text = remainTimeText
    }

    private fun launchWechatPay(map: PayResponse.JsonDataMap) {
        ALog.d("call wechat pay")
        // Every field of the request is copied straight from the server's JSON map; the SDK uses
        // the signature to check them, so none may be altered here.
        val wxApi = WXAPIFactory.createWXAPI(this, AppPrefs.WX_APP_ID)
        val payReq = PayReq()
        payReq.appId = map.appid
        payReq.partnerId = map.partnerid
        payReq.prepayId = map.prepayid
        payReq.packageValue = map._package
        payReq.nonceStr = map.noncestr
        payReq.timeStamp = map.timestamp
        payReq.sign = map.sign
        wxApi.sendReq(payReq)
    }

    private fun handleClick(view: View) {
        when (view.id) {
            R.id.iv_pay_back -> onBackPressed()
            R.id.tv_pay_with_amount -> requestPay()
        }
    }

    private fun onPayResponse(response: PayResponse) {
        val payResponseResult = response.result
        // A response without a result is reported to the user with a toast, and no payment is
        // launched.
        if (payResponseResult != null) launchWechatPay(payResponseResult.jsonDataMap)
        else showToast("生成交易流水号失败, 请稍后重试")
    }

    private fun requestPay() {
        // The result arrives asynchronously through payResult, observed in onCreate, not as a
        // return value.
        viewModel.pay(mTradeId, "tenpayAppHandle")
    }

    override fun onBackPressed() {
        if (!allowExit) showCancelDialog() else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate so the light status bar is in place as the window is set
        // up.
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay)
        findViewById<ImageView>(R.id.iv_pay_back).setOnClickListener(clickListener)
        findViewById<TextView>(R.id.tv_pay_with_amount).setOnClickListener(clickListener)
        val format = getString(R.string.text_pay_price)
        val amount = String.format(format, intent.getStringExtra(EXTRA_TRADE_AMOUNT))
        val spanned = SpannableString(amount)
        // Shrinks only the first character of the formatted amount to 15 dp, since the flag makes
        // the size density-independent.
        spanned.setSpan(AbsoluteSizeSpan(15, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tv_pay_amount).text = spanned
        // The button text uses the plain formatted string, so it does not carry the size span.
        findViewById<TextView>(R.id.tv_pay_with_amount).text =
            String.format(getString(R.string.text_pay_des_with_amount), "微信", amount)
        // A missing trade id extra becomes an empty string instead of null.
        this.mTradeId = intent.getStringExtra(EXTRA_TRADE_ID).orEmpty()
        intent.getStringExtra(ARG_PAY_NEXT_URL)?.let { this.payNextUrl = it }
        ALog.d("tradeid : $mTradeId")
        subscribePayEvents()
        startCountDown()
        // Tied to this activity's lifecycle, so a response posted while the activity is stopped is
        // delivered when it becomes active again.
        viewModel.payResult.observe(this, this::onPayResponse)
    }

    override fun onDestroy() {
        // Cancelling the timer stops ticks from writing to views after destruction; clearing
        // disposables ends the RxBus subscription.
        mCountDownTimer.cancel()
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Called by the bottom sheet's quit button, so choosing quit closes the activity without a
     * result.
     */
    override fun onItemClicked(view: View?) {
        finish()
    }

    class PayBottomSheetDialogFragment : BottomSheetDialogFragment() {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setStyle(STYLE_NORMAL, R.style.ThemeOverlay_App_BottomSheetDialog)
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // The host activity must implement OnItemClickListener, because the quit handler casts
            // the activity to that interface.
            val view = inflater.inflate(R.layout.fragment_pay_bottom_sheet_dialog, container)
            view.findViewById<TextView>(R.id.tv_pay_bottom_sheet_quit)
                .setOnClickListener(this::onQuitClicked)
            view.findViewById<TextView>(R.id.tv_pay_bottom_sheet_stay)
                .setOnClickListener(this::onStayClicked)
            return view
        }

        override fun onDestroyView() {
            super.onDestroyView()
        }

        private fun onQuitClicked(view: View) {
            (activity as OnItemClickListener).onItemClicked(view)
        }

        private fun onStayClicked(view: View) {
            // Stay only closes the sheet; the payment screen and its countdown keep running.
            dismiss()
        }
    }

    companion object {
        const val EXTRA_TRADE_ID = "trade-id"
        const val EXTRA_TRADE_AMOUNT = "trade-amount"
        const val EXTRA_PAY_ORDER_NO = "pay-order-no"
        const val ARG_PAY_NEXT_URL = "pay-next-url"
    }
}
