/*
 * Shows the outcome of claiming an auto-show ticket. onCreate reads the period, city and type from
 * the launching intent, requests the ticket through the view model, and switches between the
 * ticket view and a refresh panel depending on the result. It also loads share content: each entry
 * is split on commas to fill two text lines, which the user can cycle through and send to WeChat
 * as a web link. The car-info button opens car selection or the user's auto-show page based on a
 * flag that the share response and bus events both update, so whichever arrives last decides.
 */
package com.misaza.app.ui.autoshow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.config.AppPrefs
import com.misaza.app.rxbus.HasIntentionCarEvent
import com.misaza.app.rxbus.RefreshTicketStateEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.util.EventUtil
import com.misaza.app.util.ToastUtils
import com.misaza.datalibrary.data.reponse.ShareTicketForAppRespnse
import com.misaza.datalibrary.http.RequestState
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import kotlinx.android.synthetic.main.activity_auto_show_ticket_success.*

class AutoShowTicketSuccessActivity : BaseActivity() {

    companion object Launcher {
        private const val KEY_PERIODS_ID = "key_periods_id"
        private const val KEY_CITY_ID = "key_city_id"
        private const val KEY_BM_TYPE = "bmType"
        /**
         * bmType defaults to empty, and every value is stored under the private keys that onCreate
         * reads back.
         */
        fun launch(context: Context, periodsId: Int, cityId: Int, bmType: String = "") {
            val intent = Intent(context, AutoShowTicketSuccessActivity::class.java)
            intent.putExtra(KEY_PERIODS_ID, periodsId)
            intent.putExtra(KEY_CITY_ID, cityId)
            intent.putExtra(KEY_BM_TYPE, bmType)
            context.startActivity(intent)
        }
    }

    private val viewModel: AutoShowViewModel by lazy { ViewModelProviders.of(this).get(AutoShowViewModel::class.java) }
    private var periodsId = 0
    private var cityId= 0
    private lateinit var mBmType: String
    // Index of the share entry currently shown; it starts at 0 to match the first entry that the
    // share response displays.
    private var shareIndex = 0
    private lateinit var mData: ShareTicketForAppRespnse.Result
    // 0 routes the car-info button to car selection; any other value opens MyAutoShowActivity.
    private var hasCarInfo = 0
    //0.失败 1.成功
    private var ticketState = -1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auto_show_ticket_success)
        periodsId = intent.getIntExtra(KEY_PERIODS_ID, 0)
        cityId = intent.getIntExtra(KEY_CITY_ID, 0)
        // A missing extra falls back to empty, so the lateinit field is always set before
        // loadTicket passes it on.
        mBmType = intent.getStringExtra(KEY_BM_TYPE)?: ""

        // Loading stays visible until loadTicket's success or error branch dismisses it.
        showLoading()

        iv_back.setOnClickListener { finish() }
        tv_check_ticket.setOnClickListener {
            EventUtil.onEvent(this, "lingpiaochenggong_chakanmenpiao_click")
            AutoShowTicketActivity.start(this, periodsId)
        }
        tvShareToFriend.setOnClickListener {
            EventUtil.onEvent(this, "lingpiaochenggong_yaoqinghaoyou_click")
            // mData is set only by a successful share response with a non-null array; until then
            // sharing does nothing.
            if (::mData.isInitialized) {
                shareToPlatform(SHARE_MEDIA.WEIXIN)
            }
        }

        tv_change.setOnClickListener {
            if (!::mData.isInitialized) {
                return@setOnClickListener
            }
            // Wraps around: with 3 entries, index 2 is reset to -1 and then incremented to 0;
            // otherwise 0 becomes 1.
            if (shareIndex == mData.shareContentArray.size -1) {
                shareIndex = -1
            }
            shareIndex++
            tv_first_text.text = mData.shareContentArray[shareIndex].split(",")[0]
            tv_second_text.text = mData.shareContentArray[shareIndex].split(",")[1]
        }


        // After a failure has revealed the refresh panel, this shows loading again and repeats the
        // ticket request.
        tv_refresh.setOnClickListener {
            showLoading()
            loadTicket()
        }

        loadTicket()
        // Errors are ignored, which leaves mData unset so the share and change buttons stay inert.
        viewModel.getShareTicket(periodsId).observe(this, Observer<RequestState<ShareTicketForAppRespnse>> {
            when {
                it.isSuccess -> {
                    if (it.data?.result?.shareContentArray!=null){
                        mData = it.data?.result!!
                        tv_first_text.text = it.data?.result?.shareContentArray?.get(0)!!.split(",")[0]
                        tv_second_text.text = it.data?.result?.shareContentArray?.get(0)!!.split(",")[1]
                        hasCarInfo = mData.hasCarInfo
                }}
                it.isError -> {

                }
            }
        })
        // Bus events overwrite the car-info flag; the subscription is handed to addDisposable.
        RxBus.getInstance().observeType(HasIntentionCarEvent::class.java).subscribe({
            hasCarInfo = it.type
        }, {
            it.printStackTrace()
        }).also { addDisposable(it) }
        tv_my_auto_show.setOnClickListener {
            EventUtil.onEvent(this, "lingpiaochenggong_wanshanyixiang_click")
            // ticketState is forwarded as -1 if the request has not finished, 0 after failure, or
            // 1 after success.
            if (hasCarInfo == 0) {
                startActivity(
                    AutoShowSelectCarActivity.createIntent(
                        this,
                        periodsId.toString(),
                        AppPrefs.getCityId(),
                        ticketState
                    )
                )
            }else{
                startActivity(MyAutoShowActivity.createIntent(this, periodsId.toString()))
            }
        }



    }

    private fun loadTicket(){
        // The outcome records ticketState and shows either the ticket view or the refresh panel;
        // only success posts the refresh event.
        viewModel.applyAsync(periodsId, AppPrefs.getToken(), cityId, mBmType).observe(this, Observer {
            when {
                it.isSuccess -> {
                    ticketState = 1
                    dismissLoading()
                    sv_ticket.visibility = View.VISIBLE
                    ll_refresh.visibility = View.GONE
                    // 通知抢票成功
                    RxBus.getInstance().post(RefreshTicketStateEvent(true))
                }
                it.isError -> {
                    ticketState = 0
                    dismissLoading()
                    ll_refresh.visibility = View.VISIBLE
                    sv_ticket.visibility = View.GONE
                }
            }
        })
    }

    /**
     * 分享到平台聊天
     * @param platform 分享平台
     */
    private fun shareToPlatform(platform: SHARE_MEDIA) {
        val listener = object : UMShareListener {
            override fun onResult(platform: SHARE_MEDIA) {
                showToast( "分享成功")
            }

            override fun onCancel(platform: SHARE_MEDIA) {

            }

            override fun onError(platform: SHARE_MEDIA, t: Throwable) {
                showToast("分享失败")
            }

            override fun onStart(platform: SHARE_MEDIA) {}
        }

        // Only called once mData is initialized, so the picture, link and title come from the
        // loaded share data.
        val image = UMImage(this, mData.sharePic)

        val web = UMWeb(mData.shareUrl)
        web.setTitle(mData.shareTitle)
        web.setThumb(image)
        // The description joins the two lines currently displayed, so it follows whatever entry
        // the user cycled to.
        web.setDescription(tv_first_text.text.toString() + "，" + tv_second_text.text.toString())

        // Success and error are reported with a toast; cancel and start are ignored.
        ShareAction(this).setPlatform(platform)
            .withMedia(web).setCallback(listener).share()
    }

    private fun showToast(msg: String) {
        ToastUtils.showShort(msg)
    }

}
