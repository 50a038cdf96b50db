/*
 * Exposes a set of methods that JavaScript in a WebView can call on a bridge object bound to one
 * hosting Fragment. Most calls resolve the Fragment's activity and start another screen with
 * Intent extras built from the JavaScript arguments. Several calls first check the stored token
 * and send the user to LoginActivity when it is empty. Other calls hand data to the WeChat SDK, to
 * ShareHelper, or to share methods on WebFragment or BaseWebFragment. getToken, setToken,
 * getDeviceUUID and getPhoneNo read and write the same AppPrefs values that the login checks rely
 * on.
 */
package com.misaza.app.ui.web

import android.content.Intent
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.misaza.app.city.SelectCityActivity
import com.misaza.app.config.AppPrefs
import com.misaza.app.home.WebFragment
import com.misaza.app.login.LoginActivity
import com.misaza.app.my.TicketDetailActivity
import com.misaza.app.ui.autoshow.AutoShowBeforeActivity
import com.misaza.app.ui.car.CarStyleInfoActivity
import com.misaza.app.ui.content.FindPictureActivity
import com.misaza.app.ui.content.SelfMediaWebActivity
import com.misaza.app.ui.content.video.AuthorActivity
import com.misaza.app.ui.content.video.ShortVideoActivity
import com.misaza.app.ui.content.video.VideoActivity
import com.misaza.app.ui.live.LiveActivity
import com.misaza.app.ui.live.LivePlaybackActivity
import com.misaza.app.ui.my.TicketsListActivity
import com.misaza.app.ui.my.WalletActivity
import com.misaza.app.ui.order.PayActivity
import com.misaza.app.util.EventUtil
import com.misaza.app.util.ShareHelper
import com.misaza.app.util.ToastUtils
import com.misaza.datalibrary.data.reponse.LiveDataListResponse
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * The bridge keeps no state beyond the Fragment. Every call that uses requireActivity throws
 * IllegalStateException if the Fragment is no longer attached. The class is open, so a subclass
 * can override shareMiniProgramSessionOrTimeLineWebPage.
 */
open class WebJsBridge2(private val fragment: Fragment) {

    @JavascriptInterface
    fun goLogin() {
        fragment.startActivity(Intent(fragment.requireActivity(), LoginActivity::class.java))
    }

    @JavascriptInterface
    fun getToken(): String {
        // When the stored token is null or empty, the page receives the literal string "-1"
        // instead of an empty value; otherwise it receives the stored token as is.
        return if (TextUtils.isEmpty(AppPrefs.getToken())) {
            "-1"
        } else {
            AppPrefs.getToken()
        }
    }

    @JavascriptInterface
    fun switchCity(online: Int) {
        val intent = SelectCityActivity.newIntent(fragment.requireActivity())
        // Only online == 0 adds the extra type = "fromPersonData"; any other value opens the city
        // picker without it.
        if (online == 0) {
            intent.putExtra("type", "fromPersonData")
        }
        fragment.requireActivity().startActivity(intent)
    }

    @JavascriptInterface
    fun showToast(toast: String) {
        // Uses the short duration; wechatShare's success callback also shows its message through
        // this method.
        Toast.makeText(fragment.context, toast, Toast.LENGTH_SHORT).show()
    }

    @JavascriptInterface
    fun toMyCoupons() {
        // toMyCoupons, toCouponDetails and toWithdrawal all use this login check: an empty token
        // opens LoginActivity instead of the requested screen, and the page must call again after
        // login.
        if (TextUtils.isEmpty(AppPrefs.getToken())) {
            fragment.requireActivity().startActivity(Intent(fragment.requireActivity(), LoginActivity::class.java))
        } else {
            val intent = Intent(fragment.requireActivity(), TicketsListActivity::class.java)
            fragment.requireActivity().startActivity(intent)
        }
    }

    @JavascriptInterface
    fun toCouponDetails(id: String) {
        if (TextUtils.isEmpty(AppPrefs.getToken())) {
            fragment.requireActivity().startActivity(Intent(fragment.requireActivity(), LoginActivity::class.java))
        } else if (!TextUtils.isEmpty(id) && TextUtils.isDigitsOnly(id)) {
            val intent = Intent(fragment.requireActivity(), TicketDetailActivity::class.java)
            intent.putExtra("ticketId", id.toInt())
            fragment.requireActivity().startActivity(intent)
        }
    }

    @JavascriptInterface
    fun toWithdrawal() {
        if (TextUtils.isEmpty(AppPrefs.getToken())) {
            fragment.requireActivity().startActivity(Intent(fragment.requireActivity(), LoginActivity::class.java))
        } else {
            fragment.requireActivity().startActivity(Intent(fragment.requireActivity(), WalletActivity::class.java))
        }
    }

    @JavascriptInterface
    fun mobClick(eventId: String) {
        // Passes the event id unchanged to EventUtil, using the host activity as context.
        EventUtil.onEvent(fragment.requireActivity(), eventId)
    }

    @JavascriptInterface //调用微信客服
    fun callWeChatClientService(corpId: String, url: String) {
        val iwxapi = WXAPIFactory.createWXAPI(fragment.requireActivity(), AppPrefs.wxAppId)
        // Reads the support level of the installed WeChat and compares it with a fixed minimum;
        // below that minimum the user gets a toast and no request is sent.
        val apiSupport = iwxapi.wxAppSupportAPI
        if (apiSupport >= 0x2800073A) {
            val req = WXOpenCustomerServiceChat.Req()
            // corpId and url are passed unchanged from the page into the customer-service request.
            req.corpId = corpId //企业的corpid
            req.url = url //客服聊天的Url
            iwxapi.sendReq(req)
        } else {
            ToastUtils.showShortFormatted("抱歉，当前版本不支持此功能")
        }
    }

    //跳转到车型页面
    @JavascriptInterface
    fun openCarStyle(cId: Int) {
        val intent = Intent(fragment.requireActivity(), CarStyleInfoActivity::class.java)
        intent.putExtra("cId", cId)
        fragment.requireActivity().startActivity(intent)
    }

    //跳转到车展前页面
    @JavascriptInterface
    fun openAutoShowPage(id: Int) {
        val activity = fragment.requireActivity()
        activity.startActivity(AutoShowBeforeActivity.create(fragment.requireActivity(), id))
    }

    //跳转到文章页面
    @JavascriptInterface
    fun openArticlePage(id: Int, url: String) {
        val intent = Intent(
            fragment.requireActivity(),
            ArticleContentActivity::class.java
        )
        // The article screen reads the "id" and "url" extras; both are taken from the JavaScript
        // arguments.
        intent.putExtra("id", id)
        intent.putExtra("url", url)
        fragment.requireActivity().startActivity(intent)
    }

    /**
     * 跳转到直播间
     * @param id
     */
    @JavascriptInterface
    fun openLivePage(id: Int) {
        val intent = Intent(fragment.requireActivity(), LiveActivity::class.java)
        // The extra keys differ between screens: "live-id" here, "id" for VideoActivity, "videoId"
        // for ShortVideoActivity and "roomId" for LivePlaybackActivity. The target activities read
        // these exact keys, so renaming one breaks that screen.
        intent.putExtra("live-id", id)
        fragment.requireActivity().startActivity(intent)
    }

    /**
     * 跳转到视频页 长视频
     */
    @JavascriptInterface
    fun openVideoPage(id: Int) {
        val intent = Intent(fragment.requireActivity(), VideoActivity::class.java)
        intent.putExtra("id", id)
        fragment.requireActivity().startActivity(intent)
    }

    /**
     * 跳转到视频页 短视频
     */
    @JavascriptInterface
    fun openShortVideoPage(id: Int) {
        // Unlike its neighbours, this call starts the activity through the Fragment rather than
        // through its activity.
        val intent = Intent(fragment.activity, ShortVideoActivity::class.java)
        intent.putExtra("videoId", id)
        fragment.startActivity(intent)
    }

    /**
     * 类型：1-图片  2-视频  4-短视频
     */
    @JavascriptInterface
    fun sendContentType(type: Int, id: Int) {
        // 1 opens the picture screen with both id and type, 2 matches openVideoPage, and 4 matches
        // openShortVideoPage; any other type, including 3, is ignored.
        when (type) {
            1 -> {
                fragment.requireActivity().startActivity(FindPictureActivity.newIntent(fragment.requireActivity(),id,type))
            }
            2 -> {
                val intent = Intent(fragment.requireActivity(), VideoActivity::class.java)
                intent.putExtra("id", id)
                fragment.requireActivity().startActivity(intent)
            }
            4 -> {
                val intent = Intent(fragment.requireActivity(), ShortVideoActivity::class.java)
                intent.putExtra("videoId", id)
                fragment.requireActivity().startActivity(intent)
            }
        }

    }


    /**
     * 调起微信  打开不同路径的小程序
     */
    @JavascriptInterface
    fun openMiniProgramLead(cbId: String, periodsId: String) {
        val wxAPI =
            WXAPIFactory.createWXAPI(fragment.requireActivity(), "YOUR_WX_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID" // 填小程序原始id
        // The values are joined into the path without any changes; for example cbId "12" and
        // periodsId "3" give "pages/inviteFriends/index?brandId=12&periodsId=3".
        req.path =
            "pages/inviteFriends/index?brandId=" + cbId + "&periodsId=" + periodsId //拉起小程序页面的可带参路径
        wxAPI.sendReq(req)
    }

    /**
     * 跳转到支付页面
     */
    @JavascriptInterface
    fun openPayPage(payAmount: String, tradeId: String) {
        val intent = Intent(fragment.requireActivity(), PayActivity::class.java)
        intent.putExtra("trade-amount", payAmount)
        intent.putExtra("trade-id", tradeId)
        // Because the activity, not the Fragment, starts PayActivity, its result goes to the
        // activity's onActivityResult with request code 1000.
        fragment.requireActivity().startActivityForResult(intent, 1000)
    }

    @JavascriptInterface
    fun openReplayPage(id: Int) {
        val intent = Intent(fragment.requireActivity(), LivePlaybackActivity::class.java)
        intent.putExtra("roomId", id)
        fragment.requireActivity().startActivity(intent)
    }


    @JavascriptInterface
    fun getDeviceUUID(): String {
        // Returns the device id from AppPrefs to the page unchanged.
        return AppPrefs.getDeviceId()
    }

    @JavascriptInterface
    fun getPhoneNo(): String {
        // A null phone number reaches JavaScript as an empty string.
        return AppPrefs.getPhoneNo() ?: ""
    }

    @JavascriptInterface
    fun setToken(token: String) {
        // The token stored here is the value that getToken returns and that the login checks test.
        AppPrefs.setToken(token)
    }

    /**
     * 新打开一个页面
     */
    @JavascriptInterface
    fun openNewWeb(url: String) {
        val activity = fragment.requireActivity()
        activity.startActivity(
                Intent(activity, CommonWebActivity::class.java)
            .putExtra("url", url)
        )
    }

    /**
     * 调起app分享
     * activityName 活动名称
     * url 分享链接
     * shareFriendAdvertise 分享好友的文案
     * imgUrl 分享图片
     * shareMomentsImg 分享朋友圈的图片
     * shareMiniProgramsAdvertise 分享小程序的文案
     * shareMiniProgramsImg 分享小程序的图片
     */
    @JavascriptInterface
    fun sendShareInfo(
        activityName: String,
        url: String,
        shareFriendAdvertise: String,
        imgUrl: String,
        shareMomentsImg: String,
        shareMiniProgramsAdvertise: String,
        shareMiniProgramsImg: String
    ) {
        // WebView runs @JavascriptInterface methods off the main thread, so the share sheet is
        // posted with runOnUiThread. If the activity is already null, the call is dropped.
        // WebFragment is checked first. BaseWebFragment gets the same arguments plus true. Any
        // other Fragment type does nothing.
        if(fragment is WebFragment){
            fragment.activity?.runOnUiThread {
                fragment.sendShareInfo(activityName, url, shareFriendAdvertise, imgUrl, shareMomentsImg, shareMiniProgramsAdvertise, shareMiniProgramsImg)
            }
        }else if(fragment is BaseWebFragment){
            fragment.activity?.runOnUiThread {
                fragment.showShareSheet(activityName, url, shareFriendAdvertise, imgUrl, shareMomentsImg, shareMiniProgramsAdvertise, shareMiniProgramsImg,true)
            }
        }

    }

    /**
     * 分享网页 sessionTitle 分享好友/群的标题
     * sessionDescription 描述
     * sessionPath 跳转后的页面链接
     * sessionAppletId 小程序原始id
     * sessionImageUrl
     * timeLineTitle 分享朋友圈的标题
     * timeLineDescription 描述
     * timeLineLink 跳转后的页面链接
     * timeLineImageUrl
     */
    @JavascriptInterface
    open fun shareMiniProgramSessionOrTimeLineWebPage(
        sessionTitle: String,
        sessionDescription: String,
        sessionPath: String,
        sessionAppletId: String,
        sessionImageUrl: String,
        timeLineTitle: String,
        timeLineDescription: String,
        timeLineLink: String,
        timeLineImageUrl: String
    ) {
        // Only a BaseWebFragment host shows the WeChat share sheet; for other hosts this call does
        // nothing unless a subclass overrides it.
        if(fragment is BaseWebFragment) {
            fragment.activity?.runOnUiThread {
                fragment.showWeChatShareSheet(
                        sessionTitle,
                        sessionDescription,
                        sessionPath,
                        sessionAppletId,
                        sessionImageUrl,
                        timeLineTitle,
                        timeLineDescription,
                        timeLineLink,
                        timeLineImageUrl
                )
            }

        }
    }

    /**
     * 绑定微信
     */
    @JavascriptInterface
    fun handleBindWeChat(){
        // Only a WebFragment host reacts; the call runs on the bridge's own thread, not through
        // runOnUiThread.
        if (fragment is WebFragment) {
            fragment.openAccountSecurity()
        }
    }

    /**
     * 跳转到指定作者个人页面
     * @param id
     */
    @JavascriptInterface
    fun toAuthorPage(id: Int) {
        // The Int overload opens AuthorActivity by id; the String overload below opens
        // SelfMediaWebActivity with a url.
        AuthorActivity.startAuthorActivity(fragment.requireActivity(), id)
    }

    /**
     * 跳转到自媒体作者页面
     */
    @JavascriptInterface
    fun toAuthorPage(url: String) {
        fragment.startActivity(Intent(fragment.requireActivity(), SelfMediaWebActivity::class.java).putExtra("url", url))
    }

    /**
     * 微信分享
     */
    @JavascriptInterface
    fun wechatShare(icon: String, link: String, title: String, desc: String, type: String) {
        // Only the exact string "wechatTimeline" shares to WeChat Moments; any other type,
        // including an empty one, shares to a WeChat chat.
        val shareMptype = if (type == "wechatTimeline") {
            SHARE_MEDIA.WEIXIN_CIRCLE
        } else {
            SHARE_MEDIA.WEIXIN
        }
        ShareHelper.shareWebPage(
            fragment.requireActivity(),
            shareMptype,
            icon,
            link,
            title,
            desc,
            object : UMShareListener {
                override fun onStart(platform: SHARE_MEDIA?) {}
                // Only a successful share shows a toast; start, error and cancel are ignored.
                override fun onResult(platform: SHARE_MEDIA?) {
                    showToast("分享成功")
                }

                override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {}
                override fun onCancel(platform: SHARE_MEDIA?) {}
            })
    }


    /**
     * 跳转到回放
     */
    @JavascriptInterface
    fun openReplayPage(
        bjName: String,
        bjHeadImg: String,
        viewCountsStr: String,
        likeCountsStr: String,
        fileUrl: Array<String>
    ) {
        // The entity is built by position. Most text slots get "" and most number slots get -1.
        // The 19th slot is null. Only the view count, like count, bjName, bjHeadImg and the
        // fileUrl array, turned into a List, carry page data.
        val intent = Intent(fragment.requireActivity(), LivePlaybackActivity::class.java)
        intent.putExtra("data", LiveDataListResponse.LiveDataEntity(
            "",-1,"","",-1,"","",-1,viewCountsStr,"",
            likeCountsStr,bjName,bjHeadImg,fileUrl.toList(),"","","","",null,-1)
        )
        fragment.requireActivity().startActivity(intent)
    }

    /**
     * 跳转到回放
     */
    @JavascriptInterface
    fun openReplayPage(
        bjName: String,
        bjHeadImg: String,
        viewCountsStr: String,
        likeCountsStr: String,
        fileUrl: Array<String>,
        urlWx: String,
        appletId: String,
        roomShareImg: String,
        urlH5: String
    ) {
        val intent = Intent(fragment.requireActivity(), LivePlaybackActivity::class.java)
        // Same layout as the five-argument version, but the four slots after the file list also
        // carry urlWx, appletId, roomShareImg and urlH5.
        intent.putExtra("data", LiveDataListResponse.LiveDataEntity(
            "",-1,"","",-1,"","",-1,viewCountsStr,"",
            likeCountsStr,bjName,bjHeadImg,fileUrl.toList(),urlWx,appletId,roomShareImg,urlH5,null,-1)
        )
        fragment.requireActivity().startActivity(intent)
    }

    /**
     * 跳转到回放
     */
    @JavascriptInterface
    fun openReplayPage(
        bjName: String,
        bjHeadImg: String,
        viewCountsStr: String,
        likeCountsStr: String,
        fileUrl: Array<String>,
        urlWx: String,
        appletId: String,
        roomShareImg: String,
        urlH5: String,
        roomTitle: String,
        coverImg :String,
        roomDesc : String
    ) {
        val intent = Intent(fragment.requireActivity(), LivePlaybackActivity::class.java)
        // This version also fills the first, third and seventh slots with coverImg, roomDesc and
        // roomTitle. All three string-based versions use the "data" extra, while
        // openReplayPage(Int) uses "roomId".
        intent.putExtra("data", LiveDataListResponse.LiveDataEntity(
            coverImg,-1,roomDesc,"",-1,"",roomTitle,-1,viewCountsStr,"",
            likeCountsStr,bjName,bjHeadImg,fileUrl.toList(),urlWx,appletId,roomShareImg,urlH5,null,-1)
        )
        fragment.requireActivity().startActivity(intent)
    }
}
