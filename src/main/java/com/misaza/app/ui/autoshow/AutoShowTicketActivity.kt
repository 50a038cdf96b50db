/*
 * Shows the auto show ticket for one event id, passed in the "key_periodsid" extra, and lets the
 * user share it. onCreate reads periodsId, then starts observing share data, builds the share
 * popup, wires the header buttons and observes ticket details; both AutoShowViewModel requests
 * depend on periodsId having been read first. Share data is cached in shareData only when a
 * successful response carries both a URL and a picture. The popup's WeChat and Moments buttons
 * read that cache to build a Umeng mini program or web share. Ticket results fill in the time,
 * address, an optional ad banner, the QR code and conditional sections.
 */
package com.misaza.app.ui.autoshow

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.config.AppPrefs
import com.misaza.app.util.SimpleToast
import com.misaza.app.util.ToastUtils
import com.misaza.app.web_container.WebActivity
import com.misaza.datalibrary.data.reponse.ShareDataResponse
import com.misaza.datalibrary.data.reponse.TicketDetailRespnse
import com.misaza.datalibrary.http.RequestState
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMWeb
import kotlinx.android.synthetic.main.activity_auto_show_ticket.*

class AutoShowTicketActivity : BaseActivity() {
    // Obtained lazily so the ViewModel is scoped to this activity; the first access happens in
    // observeShareData during onCreate.
    private val viewModel: AutoShowViewModel by lazy {
        ViewModelProviders.of(this).get(AutoShowViewModel::class.java)
    }

    // Defaults to 0 when the extra is absent. It is sent to both requests, embedded in the QR and
    // red packet URLs, and passed as a string to MyAutoShowActivity.
    private var periodsId: Int = 0      //活动id
    // Assigned in initSharePopup during onCreate; showSharePopup and every popup click handler
    // assume it is already initialized.
    lateinit var popupWindow: PopupWindow  //分享popUpWindow
    // Stays null until a share response arrives with non-null shareUrl and sharePic; the share
    // methods read it through safe calls.
    private var shareData: ShareDataResponse.Result? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auto_show_ticket)
        // Must come before observeShareData and observeTicketData, because both send periodsId
        // with their requests.
        periodsId = intent.getIntExtra("key_periodsid", 0)
        observeShareData()
        // Runs before tv_share gets its listener, so popupWindow exists before any tap can show
        // it.
        initSharePopup()
        tv_title.text = "门票详情页"
        iv_back.setOnClickListener {
            finish()
        }
        tv_share.setOnClickListener {
            showSharePopup()
        }
        tv_has_car_info.setOnClickListener {
            startActivity(MyAutoShowActivity.createIntent(this, periodsId.toString()))
        }
        observeTicketData()
    }


    /**
     * ***************************************************************************************************************
     * *************************************************   设置和获取分享数据  ******************************************
     * ***************************************************************************************************************
     */
    private fun observeShareData() {
        // Observed with the activity as LifecycleOwner, so results are delivered only while the
        // activity is active.
        viewModel.requestShareData(periodsId)
                .observe(this, Observer {
                    onShareDataLoaded(it)
                })
    }

    // Success with null data does nothing, and success with a missing URL or picture shows a toast
    // and leaves any earlier shareData in place; errors are ignored.
    private fun onShareDataLoaded(state: RequestState<ShareDataResponse.Result>) {
        when {
            state.isSuccess() -> {
                state.data?.let {
                    if (it.shareUrl == null || it.sharePic == null) {
                        SimpleToast.show("获取分享数据失败！")
                    } else {
                        shareData = it
                    }
                }
            }
            state.isError() -> {
            }
        }
    }


    /**
     * ***************************************************************************************************************
     * *************************************************   弹出窗口  ******************************************
     * ***************************************************************************************************************
     */

    /**
     * 初始化PopupWindow
     */
    private fun initSharePopup() {
        val popupView = LayoutInflater.from(this).inflate(R.layout.popup_find_share_layout, null, false)
        // The popup fills the whole window; the background drawable together with
        // isOutsideTouchable lets touches outside its content dismiss it.
        popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        val baseCancel = popupView.findViewById<TextView>(R.id.tv_cancel)
        val wechat = popupView.findViewById<TextView>(R.id.tv_wechat)
        val wechatCircle = popupView.findViewById<TextView>(R.id.tv_friend)

        // Bound through method references, which match the View.OnClickListener signature.
        wechat.setOnClickListener(this@AutoShowTicketActivity::onWechatClick)
        wechatCircle.setOnClickListener(this@AutoShowTicketActivity::onFriendClick)
        baseCancel.setOnClickListener(this@AutoShowTicketActivity::onPopupCancelClick)
    }

    private fun onWechatClick(view: View) {
        popupWindow.dismiss()
        // The WeChat button sends a mini program card rather than a web link.
        shareMiniProgram()
    }

    private fun onFriendClick(view: View) {
        popupWindow.dismiss()
        // The Moments button shares a web page through shareWeb.
        shareWeb(SHARE_MEDIA.WEIXIN_CIRCLE)
    }

    private fun onPopupCancelClick(view: View) {
        popupWindow.dismiss()
    }


    /**
     * ***************************************************************************************************************
     * *************************************************       车展门票    ******************************************
     * ***************************************************************************************************************
     */

    private fun observeTicketData() {
        // The token and user id are read from AppPrefs at the moment of the call.
        viewModel.getTicketDetail(periodsId, AppPrefs.getToken(), AppPrefs.getUserId())
                .observe(this, Observer {
                    onTicketLoaded(it)
                })
    }

    // Nothing changes unless the state is a success with non-null data; error states are ignored.
    private fun onTicketLoaded(state: RequestState<TicketDetailRespnse>) {
        when {
            state.isSuccess() -> {
                if (state.data != null) {
                    val data = state.data?.result
                    tv_activity_time.text = data?.periodsInfo?.activityTimeStr
                    tv_address.text = data?.periodsInfo?.address
                    // The banner is shown only for a non-empty list, and only the first image is
                    // used; tapping it opens its imgLink in WebActivity under the "url" extra.
                    if (data?.adImgList?.isNotEmpty() == true) {
                        iv_ad.visibility = View.VISIBLE
                        Glide.with(this).load(data.adImgList[0].imgUrl).into(iv_ad)
                        iv_ad.setOnClickListener {
                            val intent = Intent(this, WebActivity::class.java)
                            intent.putExtra("url", data.adImgList[0].imgLink)
                            startActivity(intent)
                        }
                    }

                    // The QR image is loaded from a remote endpoint built from ticketCode, a fixed
                    // codeType and periodsId.
                    Glide.with(this)
                            .load("https://m.autoshow.example/qiandao/ticket/generate/qrcode?ticketCode=${data!!.ticketCode}&codeType=4&periodsId=$periodsId")
                            .into(iv_ticket_qr_code)

                    // The car info row shows only when hasCarInfo is 1. The red packet row shows
                    // only when hasRedPacket is 0; for example, a value of 1 hides it.
                    rl_has_car_info.visibility = if (data.hasCarInfo == 1) View.VISIBLE else View.GONE
                    rl_has_red_packet.visibility = if (data.periodsInfo.hasRedPacket == 0) View.VISIBLE else View.GONE
                    // The listener is attached whether or not the row is visible. The URL combines
                    // periodsId with the current city id.
                    tv_red_packet.setOnClickListener {
                        val intent = Intent(this, WebActivity::class.java)
                        intent.putExtra("url", "https://m.autoshow.example/redpacketActivity/home/$periodsId/${AppPrefs.getCityId()}")
                        startActivity(intent)
                    }
                }
            }
            state.isError() -> {

            }
        }
    }


    /**
     * ***************************************************************************************************************
     * *************************************************    分享方法   ******************************************
     * ***************************************************************************************************************
     */
    private fun shareMiniProgram() {
        // Reports results through ShareCallback. shareUrl serves as both the mini program URL and
        // its page path.
        val share = ShareCallback()
        var thumb = UMImage(this, shareData?.sharePic)
        var web = UMMin(shareData?.shareUrl)
        web.setThumb(thumb);  //小程序消息封面图片
        web.setTitle(shareData?.shareTitle);//小程序消息title
        web.setDescription(shareData?.shareContent);//小程序消息描述
        web.setPath(shareData?.shareUrl);//小程序页面路径
        web.setUserName("YOUR_MINI_PROGRAM_ID");

        // The platform is fixed to WEIXIN, since mini program cards are sent only to chats.
        ShareAction(this).withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(share)
                .share()
    }

    private fun shareWeb(choice: SHARE_MEDIA) {
        // This listener toasts through ToastUtils, while ShareCallback uses SimpleToast for the
        // same outcomes.
        val share = object : UMShareListener {
            override fun onResult(platform: SHARE_MEDIA) {
                showToast("分享成功")
            }

            override fun onCancel(platform: SHARE_MEDIA) {

            }

            override fun onError(platform: SHARE_MEDIA, t: Throwable) {
                showToast("分享失败")
            }

            override fun onStart(platform: SHARE_MEDIA) {

            }
        }
        var thumb = UMImage(this, shareData?.sharePic)
        val web = UMWeb(shareData?.shareUrl)
        web.setTitle(shareData?.shareTitle)//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(shareData?.shareContent)//描述
        // choice selects the target; within this activity it is only called with WEIXIN_CIRCLE.
        ShareAction(this).setPlatform(choice)
                .withMedia(web)
                .setCallback(share)
                .share()
    }

    /**
     * 弹出分享框
     */
    private fun showSharePopup() {
        // Anchored to the decor view at the bottom with zero offsets; because the popup is
        // MATCH_PARENT, it covers the whole window.
        popupWindow.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
    }

    private fun showToast(msg: String) {
        ToastUtils.showShortFormatted(msg)
    }

    // A nested class that holds no reference to the activity; it shows toasts only on success and
    // error, and its onStart branches do nothing.
    class ShareCallback : UMShareListener {
        override fun onResult(platform: SHARE_MEDIA) {
            SimpleToast.show("分享成功")
        }

        override fun onCancel(platform: SHARE_MEDIA) {

        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            SimpleToast.show("分享失败")
        }

        override fun onStart(platform: SHARE_MEDIA) {
            when (platform) {
                SHARE_MEDIA.WEIXIN -> {
                }
                SHARE_MEDIA.WEIXIN_CIRCLE -> {
                }
            }
        }
    }

    companion object {
        /**
         * Launch entry point; the extra key must match the one onCreate reads, or periodsId falls
         * back to 0.
         */
        fun start(context: Context, periodsId: Int) {
            val intent = Intent(context, AutoShowTicketActivity::class.java)
            intent.putExtra("key_periodsid", periodsId)
            context.startActivity(intent)
        }
    }


}
