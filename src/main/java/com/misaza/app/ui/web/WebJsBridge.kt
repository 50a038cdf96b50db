/*
 * Exposes native actions to JavaScript running in a WebView, so the page can read stored session
 * values, start app screens, launch WeChat features, share and pay. Each method takes plain
 * strings or numbers from the page and turns them into an Intent, a WeChat SDK request or a call
 * on the host activity. Methods that need a particular host type check it with an is-test, and
 * then either skip the action or fall back to starting a new activity. Three entry points check
 * the stored token first and send the user to login when it is empty. Calls arrive on the
 * WebView's JavaScript thread, so the methods that touch views hand their work to runOnUiThread.
 */
package com.misaza.app.ui.web

import android.content.Intent
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.misaza.app.city.SelectCityActivity
import com.misaza.app.config.AppPrefs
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
 * Holds the host activity, which serves as the Context for the Intents, toasts and SDK calls
 * below. Subclasses such as the article bridge add page-specific methods on top of these.
 */
open class WebJsBridge(private val activity: FragmentActivity) {

    companion object {
        /**
         * Request code for every PayActivity launch below, so the host can recognise the payment
         * result in onActivityResult.
         */
        const val PAY_REQUEST_CODE = 1000
    }

    @JavascriptInterface
    fun openScanCodePage() {
        // The two checks are independent. A host of neither type ignores the call, so no camera
        // permission is requested.
        if (activity is CommonWebActivity){
            activity.requestCameraPermission()
        }
        if (activity is BoxWebActivity){
            activity.requestCameraPermission()
        }
    }

    @JavascriptInterface
    fun callWeChatClientService(corpId: String, url: String) {
        // A fresh API object is created on each call with the stored app id, and the version check
        // reads what the installed WeChat reports.
        val api = WXAPIFactory.createWXAPI(activity, AppPrefs.wxAppId)
        // 微信客服会话所需的最低 SDK 版本
        if (api.wxAppSupportAPI >= 671090490) {
            val req = WXOpenCustomerServiceChat.Req()
            req.corpId = corpId
            req.url = url
            api.sendReq(req)
        } else {
            ToastUtils.showShortFormatted("抱歉，当前版本不支持此功能")
        }
    }

    /**
     * 微信分享
     */
    @JavascriptInterface
    fun wechatShare(icon: String, link: String, title: String, desc: String, type: String) {
        val share_media: SHARE_MEDIA
        // Only the exact string "wechatTimeline" selects Moments; any other value, including an
        // empty one, shares to a chat.
        if (type == "wechatTimeline") {
            share_media = SHARE_MEDIA.WEIXIN_CIRCLE
        } else {
            share_media = SHARE_MEDIA.WEIXIN
        }

        ShareHelper.shareWebPage(activity, share_media, icon, link, title, desc, object : UMShareListener {
            override fun onStart(platform: SHARE_MEDIA?) {

            }

            // Only success gives feedback, through this bridge's own showToast; errors and cancels
            // are silent.
            override fun onResult(platform: SHARE_MEDIA?) {
                //分享成功
                showToast("分享成功")
            }

            override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
                //分享失败
            }

            override fun onCancel(platform: SHARE_MEDIA?) {
                //分享取消
            }
        })
    }

    @JavascriptInterface
    fun openWechatMiniProgram(userName:String,path:String){
        // Uses the stored app id, unlike openMiniProgramLead, and always asks for the release
        // build of the target mini program.
        val wechatKey = AppPrefs.wxAppId
        val api = WXAPIFactory.createWXAPI(activity, wechatKey)
        val req = WXLaunchMiniProgram.Req()
        req.userName = userName // 小程序原始id
        req.path = path + ""  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE// 可选打开 开发版，体验版和正式版
        api.sendReq(req)
    }

    /**
     * 跳转到登录页
     */
    @JavascriptInterface
    fun goLogin() {
        activity.startActivity(Intent(activity, LoginActivity::class.java))
    }

    @JavascriptInterface
    fun switchCity(step: Int) {
        val intent = SelectCityActivity.newIntent(activity)
        // Step 0 adds type=fromPersonData to the intent; any other step opens the city picker with
        // no extra.
        if (step == 0) {
            intent.putExtra("type", "fromPersonData")
        }
        activity.startActivity(intent)
    }

    @JavascriptInterface
    fun getWxOpenidToWeb(): String {
        return AppPrefs.getOpenId()
    }

    @JavascriptInterface
    fun getToken(): String {
        // An empty stored token is reported as "-1", so a logged-out user yields "-1" rather than
        // "".
        return if (TextUtils.isEmpty(AppPrefs.getToken())) "-1" else AppPrefs.getToken()
    }

    //设置token
    @JavascriptInterface
    fun setToken(token: String) {
        AppPrefs.setToken(token)
    }

    @JavascriptInterface
    fun getDeviceToken(): String {
        // Follows the same "-1" rule as getToken, applied to the Umeng device token.
        return if (TextUtils.isEmpty(AppPrefs.getUmengDeviceToken())) "-1" else AppPrefs.getUmengDeviceToken()
    }

    @JavascriptInterface
    fun getDeviceUUID(): String {
        return AppPrefs.getDeviceId()
    }

    @JavascriptInterface
    fun getPhoneNo(): String {
        // A null phone number becomes an empty string, so the page always receives a string.
        return AppPrefs.getPhoneNo() ?: ""
    }

    @JavascriptInterface
    fun close() {
        activity.finish()
    }

    @JavascriptInterface
    fun mobClick(eventId: String) {
        EventUtil.onEvent(activity, eventId)
    }

    @JavascriptInterface
    fun showToast(toast: String) {
        Toast.makeText(activity, toast, Toast.LENGTH_SHORT).show()
    }

    /**
     * 优惠券详情
     */
    @JavascriptInterface
    fun toCouponDetails(id: String) {
        // Login gate: with no stored token the user goes to login, and the coupon id is not
        // checked at all.
        if (TextUtils.isEmpty(AppPrefs.getToken())) {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        } else {
            // Ids that are empty or contain any non-digit, such as "12a" or "-5", are dropped
            // silently. An id like "42" passes and is sent as the Int 42.
            if (TextUtils.isEmpty(id) || !TextUtils.isDigitsOnly(id)) {
                return
            }
            val intent = Intent(activity, TicketDetailActivity::class.java)
            intent.putExtra("ticketId", id.toInt())
            activity.startActivity(intent)
        }
    }

    /**
     * 我的优惠券
     */
    @JavascriptInterface
    fun toMyCoupons() {
        // Uses the same login gate as toCouponDetails, and toWithdrawal repeats it for the wallet.
        if (TextUtils.isEmpty(AppPrefs.getToken())) {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        } else {
            val intent = Intent(activity, TicketsListActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * 去提现
     */
    @JavascriptInterface
    fun toWithdrawal() {
        if (TextUtils.isEmpty(AppPrefs.getToken())) {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        } else {
            activity.startActivity(Intent(activity, WalletActivity::class.java))
        }
    }


    @JavascriptInterface
    fun openLogin() {
        activity.startActivity(Intent(activity, LoginActivity::class.java))
    }


    /**
     * 视频播放页
     */
    @JavascriptInterface
    fun openVideoPage(id: Int) {
        val intent = Intent(activity, VideoActivity::class.java)
        intent.putExtra("id", id)
        activity.startActivity(intent)
    }

    /**
     * 短视频播放页
     */
    @JavascriptInterface
    fun openShortVideoPage(videoId: Int) {
        // The short-video page reads "videoId" while the video page reads "id", the same keys that
        // sendContentType uses in its branches 4 and 2.
        val intent = Intent(activity, ShortVideoActivity::class.java)
        intent.putExtra("videoId", videoId)
        activity.startActivity(intent)
    }

    /**
     * 车型详情页
     */
    @JavascriptInterface
    fun openCarStyle(styleId: Int) {
        val intent = Intent(activity, CarStyleInfoActivity::class.java)
        intent.putExtra("cId", styleId)
        activity.startActivity(intent)
    }

    @JavascriptInterface
    open fun sendShareInfo(
        activityName: String, url: String, shareFriendAdvertise: String, imgUrl: String,
        shareMomentsImg: String, shareMiniProgramsAdvertise: String
        , shareMiniProgramsImg: String
    ) {
        // The share sheet comes from BaseWebActivity, so any other host ignores the request.
        if (activity !is BaseWebActivity) {
            return
        }
        activity.runOnUiThread {
            // The last argument is true when the mini-program text is empty. For example, "" gives
            // true and "Join us" gives false.
            activity.showSimpleBottomSheetGrid(activityName, url, shareFriendAdvertise,
                imgUrl, shareMomentsImg, shareMiniProgramsAdvertise, shareMiniProgramsImg, TextUtils.isEmpty(shareMiniProgramsAdvertise))
        }
    }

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
        timeLineImageUrl: String) {
        //处理小程序分享
        if (activity !is BaseWebActivity) {
            return
        }
        // The bottom sheet is a view, so it is shown on the UI thread rather than on the
        // JavaScript thread that delivered the call.
        activity.runOnUiThread {
            activity.showShareBottomSheet(
                sessionTitle,
                sessionDescription,
                sessionPath,
                sessionAppletId,
                sessionImageUrl,
                timeLineTitle,
                timeLineDescription,
                timeLineLink,
                timeLineImageUrl)
        }

    }

    @JavascriptInterface
    fun sendContentType(type: Int, id: Int) {
        // Type 1 opens the picture page and passes the type along, 2 opens the video page and 4
        // opens the short-video page. Any other type, for example 3, does nothing.
        when (type) {
            1 -> activity.startActivity(FindPictureActivity.newIntent(activity, id, type))
            2 -> {
                val videoIntent = Intent(activity, VideoActivity::class.java)
                videoIntent.putExtra("id", id)
                activity.startActivity(videoIntent)
            }
            4 -> {
                val videoIntent = Intent(activity, ShortVideoActivity::class.java)
                videoIntent.putExtra("videoId", id)
                activity.startActivity(videoIntent)
            }
        }

    }

    /**
     * 绑定微信 解绑微信的回调
     */
    @JavascriptInterface
    fun handleBindWeChat() {
        if(activity is BaseWebActivity){
            activity.openAccountSecurity()
        }
    }

    //支付页面

    @JavascriptInterface
    fun openPayPage(payAmount: String, tradeId: String) {
        val intent = Intent(activity, PayActivity::class.java)
        intent.putExtra("trade-amount", payAmount)
        intent.putExtra("trade-id", tradeId)
        // Started for a result with PAY_REQUEST_CODE, so the payment outcome comes back to the
        // host activity.
        activity.startActivityForResult(intent, PAY_REQUEST_CODE)
    }

    @JavascriptInterface
    fun openPayPage(payAmount: String, orderNo: String, payType: String) {
        val intent = Intent(activity, PayActivity::class.java)
        intent.putExtra("trade-amount", payAmount)
        // orderNo fills the same "trade-id" key that tradeId uses in the two-argument form.
        intent.putExtra("trade-id", orderNo)
        activity.startActivityForResult(intent, PAY_REQUEST_CODE)
    }

    @JavascriptInterface
    fun newOpenPayPage(payAmount: String, orderNo: String,nextURL:String) {
        val intent = Intent(activity, PayActivity::class.java)
        intent.putExtra("trade-amount", payAmount)
        intent.putExtra("trade-id", orderNo)
        // Adds the URL under "pay-next-url" alongside the same amount and order extras.
        intent.putExtra("pay-next-url", nextURL)
        activity.startActivityForResult(intent, PAY_REQUEST_CODE)
    }

    //回放页面
    @JavascriptInterface
    fun openReplayPage(
        bjName: String,
        bjHeadImg: String,
        viewCountsStr: String,
        likeCountsStr: String,
        fileUrl: Array<String>
    ) {
        val intent = Intent(activity, LivePlaybackActivity::class.java)
        // The page's array is copied into a MutableList, and the entity built below is passed
        // whole under "data".
        val replayUrlList: MutableList<String> = ArrayList()
        replayUrlList.addAll(fileUrl)
        // The constructor is positional. Fields the page does not supply are filled with "", -1 or
        // null, and only bjName, bjHeadImg, the two count strings and the URL list come from the
        // arguments.
        intent.putExtra(
            "data",
            LiveDataListResponse.LiveDataEntity(
                "",
                -1,
                "",
                "",
                -1,
                "",
                "",
                -1,
                viewCountsStr,
                "",
                likeCountsStr,
                bjName,
                bjHeadImg,
                replayUrlList,
                "",
                "",
                "",
                "",
                null,
                -1
            )
        )
        activity.startActivity(intent)
    }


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
        coverImg: String,
        roomDesc: String
    ) {
        val intent = Intent(activity, LivePlaybackActivity::class.java)
        val replayUrlList: MutableList<String> = ArrayList()
        replayUrlList.addAll(fileUrl)
        // Builds the same entity as the five-argument form, with the room, share, applet and cover
        // values placed at their positions instead of blanks.
        intent.putExtra(
            "data",
            LiveDataListResponse.LiveDataEntity(
                coverImg,
                -1,
                roomDesc,
                "",
                -1,
                "",
                roomTitle,
                -1,
                viewCountsStr,
                "",
                likeCountsStr,
                bjName,
                bjHeadImg,
                replayUrlList,
                urlWx,
                appletId,
                roomShareImg,
                urlH5,
                null,
                -1
            )
        )
        activity.startActivity(intent)
    }

    @JavascriptInterface
    fun openReplayPage(roomId: Int) {
        val intent = Intent(activity, LivePlaybackActivity::class.java)
        // This form sends only the room id under "roomId" and no "data" entity.
        intent.putExtra("roomId", roomId)
        activity.startActivity(intent)
    }

    /**
     * 跳转车展页
     */
    @JavascriptInterface
    fun openAutoShowPage(videoCBID: Int) {
        activity.startActivity(AutoShowBeforeActivity.create(activity, videoCBID))
    }

    /**
     * 跳转邀约
     *
     * @param cbId 品牌ID
     * @param periodsId 期数ID
     */

    @JavascriptInterface
    fun openMiniProgramLead(cbId: String, periodsId: String) {
        val wechatKey = "YOUR_WECHAT_APP_ID"
        val api = WXAPIFactory.createWXAPI(activity, wechatKey)
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID" // 小程序原始id
        // The ids are joined into the query without encoding, so cbId "12" and periodsId "3" give
        // pages/inviteFriends/index?brandId=12&periodsId=3. Unlike openWechatMiniProgram, no
        // miniprogramType is set here.
        req.path = "pages/inviteFriends/index?brandId=" + cbId + "&periodsId=" + periodsId
        api.sendReq(req)
    }

    /**
     * 直播间
     */
    @JavascriptInterface
    fun openLivePage(id: Int) {
        val intent = Intent(activity, LiveActivity::class.java)
        intent.putExtra("live-id", id)
        activity.startActivity(intent)
    }

    @JavascriptInterface
    fun openNewWeb(url: String) {
        // Any URL from the page opens in a new CommonWebActivity under the "url" extra.
        activity.startActivity(Intent(activity, CommonWebActivity::class.java).putExtra("url", url))
    }

    /**
     * 打开文章内容
     */
    @JavascriptInterface
    fun openArticlePage(id: Int, url: String) {
        // Inside an article page, the current activity loads the new article itself through
        // openArticle, with 0 as the last argument. Elsewhere, a new ArticleContentActivity
        // receives id and url as extras.
        if (activity is ArticleContentActivity) {
            activity.openArticle(activity, url, id, 0)
        } else {
            val intent = Intent(activity, ArticleContentActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("url", url)
            activity.startActivity(intent)
        }

    }

    /**
     * 跳转作者页面
     */
    @JavascriptInterface
    fun toAuthorPage(authorId: Int) {
        // Inside an article page, openAuthorPage is called without authorId; elsewhere the id goes
        // to AuthorActivity.
        if (activity is ArticleContentActivity) {
            activity.openAuthorPage()
        } else {
            AuthorActivity.startAuthorActivity(activity, authorId)
        }
    }

    /**
     * 跳转自媒体作者页
     */
    @JavascriptInterface
    fun toAuthorPage(url: String){
        // The String overload opens the given URL in SelfMediaWebActivity rather than the native
        // author screen.
        activity.startActivity(Intent(activity,SelfMediaWebActivity::class.java).putExtra("url",url))
    }
}
