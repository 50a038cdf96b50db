/*
 * Drives the detail screen for one auto show. It reads the show id, title and state from the
 * launching Intent, puts a single info fragment in a pager, and asks the view model for config,
 * share data, user state and a floating box. Each LiveData observer copies its result into fields
 * such as hasCarInfo, hasTicket, isNotStarted, shareData and redPackageInfo, and the click
 * handlers then read those fields to choose a login, ticket, car selection, share or web page
 * destination. RxBus login, intention car and ticket events reload the user state through
 * subscriptions kept in disposables, and a Handler message repeats the content state query every
 * 1500 ms once a query result has come back. onDestroy clears both the pending messages and the
 * subscriptions.
 */
package com.misaza.app.ui.autoshow

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.config.AppPrefs
import com.misaza.app.login.LoginActivity
import com.misaza.app.rxbus.HasIntentionCarEvent
import com.misaza.app.rxbus.LoginEvent
import com.misaza.app.rxbus.RefreshTicketStateEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.ui.autoshow.adapter.AutoShowPagerAdapter
import com.misaza.app.ui.autoshow.fragment.AutoShowInfoFragment
import com.misaza.app.ui.base.BaseActivityKt
import com.misaza.app.ui.web.BoxWebActivity
import com.misaza.app.util.DateUtils
import com.misaza.app.util.EventUtil
import com.misaza.app.util.ImageLoader
import com.misaza.app.util.ToastUtils
import com.misaza.app.web_container.WebActivity
import com.misaza.datalibrary.data.reponse.ApplyFreeTicketResponse
import com.misaza.datalibrary.data.reponse.AutoShowConfigInfoResponse
import com.misaza.datalibrary.data.reponse.AutoShowInfoResponse
import com.misaza.datalibrary.data.reponse.AutoShowListResponse
import com.misaza.datalibrary.data.reponse.BoxInfoResponse
import com.misaza.datalibrary.data.reponse.QueryContentStateResponse
import com.misaza.datalibrary.data.reponse.ShareDataResponse
import com.misaza.datalibrary.data.reponse.UserAutoShowStateResponse
import com.misaza.datalibrary.http.RequestState
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_auto_show_before.*

class AutoShowBeforeActivity : BaseActivityKt(), OnItemClickListener {

    // Scoped to this activity through ViewModelProviders, so the same view model instance survives
    // configuration changes and backs every observe call below.
    private val viewModel by lazy {
        ViewModelProviders.of(this@AutoShowBeforeActivity).get(AutoShowBeforeViewModel::class.java)
    }

    // Falls back to 0 when the Intent carries no id; it is read once, on first use, and then sent
    // with every view model request and every screen launched from here.
    private val autoShowId by lazy { intent.getIntExtra(AUTO_SHOW_ID_EXTRA, 0) }

    // Starts from the stored preference and is replaced by the config result's cityId in
    // handleConfigResult; only the car selection and ticket success screens read this field, while
    // the config and free ticket requests pass AppPrefs.cityId directly.
    private var cityId = AppPrefs.cityId

    private val autoShowTitle by lazy { intent.getStringExtra(AUTO_SHOW_TITLE_EXTRA) }

    // True hides the free ticket button in onCreate and is also passed to AutoShowInfoFragment;
    // openAutoShow sets it for shows whose status is 3.
    private val showState by lazy { intent.getBooleanExtra(SHOW_STATE_EXTRA, false) }

    // Stays -1 until handleUserState runs; the my auto show click acts only on 0 (open car
    // selection) or 1 (open my auto show), so a logged-in click before the user state loads does
    // nothing.
    private var hasCarInfo = -1

    // Also -1 until the user state loads; the free ticket click treats only 0 specially, so -1
    // falls through to openTicket exactly like an existing ticket. This value is also forwarded to
    // the car selection screen.
    private var hasTicket = -1

    // Created with the activity on the main thread, so handleMessage runs there; MSG_QUERY_STATE
    // messages posted by handleQueryState come back here to start the next content state query.
    private val messageHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            msg.run {
                if (what == MSG_QUERY_STATE) {
                    observeQueryState()
                }
            }
            super.handleMessage(msg)
        }
    }

    private var itemClickListener: OnItemClickListener? = null

    // Filled once in onCreate with the info fragment and handed to the pager adapter;
    // onActivityResult indexes it by the pager's current item, so it must stay in step with the
    // adapter's pages.
    private val fragments = mutableListOf<Fragment>()
    private lateinit var mPager2Adapter: AutoShowPagerAdapter

    private lateinit var mAutoShowInfoFragment: AutoShowInfoFragment

    // The config, user state, share and query observers all have the same shape: success hands the
    // data, possibly null, to a handler, error shows the message as a toast, and loading states
    // are ignored.
    private val configObserver = Observer<RequestState<AutoShowConfigInfoResponse.Result>> {
        if (it.isSuccess) {
            handleConfigResult(it.data)
        } else if (it.isError) {
            showText(it.message)
        }
    }

    private val userStateObserver = Observer<RequestState<UserAutoShowStateResponse.Result>> {
        if (it.isSuccess) {
            handleUserState(it.data)
        } else if (it.isError) {
            showText(it.message)
        }
    }

    private val shareObserver = Observer<RequestState<ShareDataResponse.Result>> {
        if (it.isSuccess) {
            setShareData(it.data)
        } else if (it.isError) {
            showText(it.message)
        }
    }

    private val queryObserver = Observer<RequestState<QueryContentStateResponse.Result>> {
        if (it.isSuccess) {
            handleQueryState(it.data)
        } else if (it.isError) {
            showText(it.message)
        }
    }

    // Only this observer reacts to loading, by showing the loading indicator; on success it toasts
    // the server message and hides the free ticket button when the result code is 1000, and on
    // error it only hides the loading indicator, with no toast.
    private val applyObserver = Observer<RequestState<ApplyFreeTicketResponse.Result>> {
        if (it.isLoading) {
            showLoading()
        } else if (it.isSuccess) {
            dismissLoading()
            val result = it.data
            showText(result?.msg)
            if (result?.code == 1000) {
                tvFreeJoin.visibility = View.GONE
            }
        } else if (it.isError) {
            dismissLoading()
        }
    }

    // Lazy, so it is built on first use in initClick; one listener serves the back, share, my auto
    // show, free ticket and red packet views by switching on the view id.
    private val clickListener by lazy {
        View.OnClickListener {
            when (it.id) {
                R.id.tv_auto_show_before_my_auto_show -> {
                    EventUtil.onEvent(this@AutoShowBeforeActivity, "chezhanzhanqian_wodechezhan_click")
                    // A missing or empty token means logged out, so the login screen comes before
                    // any routing based on the user state.
                    if (AppPrefs.token.isNullOrEmpty()) {
                        startActivity(Intent(this@AutoShowBeforeActivity, LoginActivity::class.java))
                    } else {
                        if (hasCarInfo == 0) {
                            //应选未选
                            startActivity(
                                    AutoShowSelectCarActivity.createIntent(
                                            this@AutoShowBeforeActivity,
                                            autoShowId.toString(),
                                            cityId,
                                            hasTicket
                                    )
                            )
                        } else if (hasCarInfo == 1) {
                            //应选已选
                            startActivity(
                                    MyAutoShowActivity.createIntent(this@AutoShowBeforeActivity, autoShowId.toString())
                            )
                        }
                    }
                }

                R.id.iv_auto_show_before_back -> {
                    finish()
                }

                R.id.iv_auto_show_before_share -> {
                    EventUtil.onEvent(this@AutoShowBeforeActivity, "chezhanzhanqian_fenxiang_click")
                    showSharePopup()
                }

                R.id.btnRenEnvelope -> {
                    EventUtil.onEvent(this@AutoShowBeforeActivity, "chezhanzhanqian_guafenhongbaoicon_click")
                    openRedPacket()
                }

                R.id.tvFreeJoin -> {
                    if (AppPrefs.token.isNullOrEmpty()) {
                        goLogin()
                    } else {
                        // Example: with hasTicket 0 the click opens the ticket success screen with
                        // the source tag app_periods_tab_apply; with 1, or -1 before the user
                        // state arrives, it opens the ticket screen.
                        if (hasTicket == 0) {
                            EventUtil.onEvent(this@AutoShowBeforeActivity, "chezhanzhanzhong_mianfeilingpiao_click")
                            openTicketSuccess()
                        } else  {
                            openTicket()
                        }
                    }
                }
            }
        }
    }

    private fun goLogin() {
        startActivity(Intent(this@AutoShowBeforeActivity,LoginActivity::class.java))
    }

    // Sends the show id, the stored token and the stored city; the returned LiveData is observed
    // with applyObserver, which updates the button once the request finishes.
    private fun applyFreeTicket() {
        val token = AppPrefs.token
        if (token.isNullOrEmpty()) {
            goLogin()
        } else {
            viewModel.applyFreeTicket(autoShowId, token, AppPrefs.cityId).observe(this, applyObserver)
        }
    }

    private fun openTicket() {
        AutoShowTicketActivity.start(this@AutoShowBeforeActivity,autoShowId)
    }

    // Checks the token again itself, so it opens login rather than the success screen whenever it
    // is called while logged out.
    private fun openTicketSuccess() {
        if (AppPrefs.token.isNullOrEmpty()) {
            startActivity(Intent(this@AutoShowBeforeActivity, LoginActivity::class.java))
        } else {
            AutoShowTicketSuccessActivity.launch(this@AutoShowBeforeActivity,autoShowId,cityId,"app_periods_tab_apply")
        }
    }

    private fun openCityList() {
        startActivity(Intent(this, AutoShowFromCityListActivity::class.java))
    }

    // Passes every result on to the fragment at the pager's current position; fragments has one
    // entry, so that position is 0.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragments[vp2AutoShowBefore.currentItem].onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The translucent status bar lets content draw beneath it, which is why the top bar's top
        // margin is then set to the status bar height.
        QMUIStatusBarHelper.translucent(this)
        // Must come before any use of the synthetic view properties such as tvFreeJoin, which look
        // their views up in this layout.
        setContentView(R.layout.activity_auto_show_before)

        if (showState) {
            tvFreeJoin.visibility = View.GONE
        } else {
            tvFreeJoin.visibility = View.VISIBLE
        }

        //车展标题
        tv_auto_show_before_title.text = autoShowTitle
        //topbar顶部状态栏
        var statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(this)
        var barParams = cl_auto_show_before_top_bar.layoutParams as ConstraintLayout.LayoutParams
        barParams.topMargin = statusBarHeight
        cl_auto_show_before_top_bar.layoutParams = barParams

        itemClickListener = this
        // Registers the click listeners and RxBus subscriptions; the red packet button gets its
        // listener later, and only when the config returns red packet data.
        initClick()

        mAutoShowInfoFragment = AutoShowInfoFragment.newInstance(autoShowId, showState)
        // The tab strip stays hidden because only one page is added, but the mediator below still
        // creates its tabs, and setRedDotVisible reads the red dot from tab 0.
        tabLayoutAutoShowBefore.visibility = View.GONE
        fragments.add(mAutoShowInfoFragment)

        mPager2Adapter = AutoShowPagerAdapter(this, fragments, 0)
        vp2AutoShowBefore.adapter = mPager2Adapter

        // Runs once per tab on attach: the tab at the pager's current item gets the styled view
        // and every other tab the plain view, matching what updateTabs rebuilds on page changes.
        TabLayoutMediator(tabLayoutAutoShowBefore, vp2AutoShowBefore) { tab, position ->
            if (vp2AutoShowBefore.currentItem == position) {
                tab.customView = mPager2Adapter.createStyledTabView(position, this)
            } else {
                tab.customView = mPager2Adapter.createTabView(position, this)
            }
        }.attach()

        vp2AutoShowBefore.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateTabs(position)
            }
        }
        )
        if (showSecondTab) {
            vp2AutoShowBefore.setCurrentItem(1)
        }

        // The config request uses AppPrefs.cityId, and its result then overwrites the cityId
        // field; this request and the share, user state and box info requests that follow are all
        // observed with this activity as lifecycle owner.
        viewModel.observeConfigInfo(autoShowId, AppPrefs.cityId).observe(this, configObserver)

        viewModel.observeShareData(autoShowId).observe(this, shareObserver)

        // Must run in onCreate because popupWindow is lateinit and showSharePopup uses it on the
        // first share click.
        setupSharePopup()

        loadUserState()

        observeBoxInfo()

    }

    // Clearing customView before setting it makes each tab drop its old view; every tab is reset
    // to the plain view, then the selected one is replaced with the styled view. Example: with
    // three tabs and position 2, tabs 0 and 1 end plain and tab 2 styled.
    private fun updateTabs(position: Int) {
        val tabCount = tabLayoutAutoShowBefore.tabCount
        for (i in 0 until tabCount) {
            val tab = tabLayoutAutoShowBefore.getTabAt(i)!!
            tab.customView = null
            tab.customView = mPager2Adapter.createTabView(i, this)
        }
        val selectedTab = tabLayoutAutoShowBefore.getTabAt(position)!!
        selectedTab.customView = null
        selectedTab.customView = mPager2Adapter.createStyledTabView(position, this)
    }

    // The view model's observeBoxInfo may return null, in which case nothing is observed and the
    // float view keeps its layout visibility.
    private fun observeBoxInfo() {
        viewModel.observeBoxInfo(autoShowId)?.observe(this,
            Observer {
                if (it.isSuccess) {
                    // Only state "1" shows the float; any other state or null data falls through
                    // to the hide below, and an error leaves the visibility unchanged.
                    if (it.data != null && it.data!!.state.equals("1")) {
                        boxInfo = it.data!!
                        cl_auto_show_float_out.visibility = View.VISIBLE
                        val box = it.data!!
                        ImageLoader.getInstance()
                            .loadUrlInActivity(
                                this@AutoShowBeforeActivity,
                                box.picUrl,
                                iv_auto_show_box_float_out
                            )
                        // Captures this box, so a later update with state "1" replaces both the
                        // picture and the click target.
                        cl_auto_show_float_out.onClick {
                            openBox(box.detailUrl)
                        }
                        // Leaves the lambda only, skipping the hide that follows.
                        return@Observer
                    }
                    cl_auto_show_float_out.visibility = View.GONE
                } else if (it.isError) {
                }
            })
    }

    // A null or empty detail URL makes the float click do nothing; otherwise the web page also
    // receives the show id as periodsId.
    private fun openBox(url: String?) {
        if (!url.isNullOrEmpty()) {
            val intent = Intent(this, BoxWebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("periodsId", autoShowId)
            startActivity(intent)
        }
    }

    // Assigned only when a box with state "1" arrives; because it is lateinit, reading it earlier
    // would throw.
    private lateinit var boxInfo: BoxInfoResponse.Result


    // Passing null to removeCallbacksAndMessages drops every pending query message, which ends the
    // query loop, and disposing the composite ends the RxBus subscriptions made in initClick.
    override fun onDestroy() {
        super.onDestroy()
        messageHandler.removeCallbacksAndMessages(null)
        disposables.dispose()
    }

    // The clicked view's tag must hold the model that matches its id, because it is cast directly
    // to Special or Brand.
    override fun onItemClicked(v: View?) {
        when (v?.id) {
            R.id.textViewGoLook -> {
                EventUtil.onEvent(this@AutoShowBeforeActivity, "chezhanzhanqian_tejiache_click")
                openSpecialDetail(v.tag as AutoShowInfoResponse.Special)
            }
            R.id.btnItemJoinGroup -> {
                openBrandDetail(v.tag as AutoShowInfoResponse.Brand)
            }
        }
    }

    // Appends the token after '&', so detailUrl is expected to already carry a query string;
    // openSpecialDetail follows the same rule.
    private fun openBrandDetail(brand: AutoShowInfoResponse.Brand) {
        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra("url", "${brand.detailUrl}&token=${AppPrefs.token}")
        startActivity(intent)
    }

    // Reopening the current show is ignored; otherwise isDynamic 1 and status 3 become flags for a
    // new instance of this screen.
    private fun openAutoShow(result: AutoShowListResponse.Result) {
        if (result.id == autoShowId) {
            return
        }
        val isDynamic = result.isDynamic == 1
        val showState = result.status == 3
        // The positional arguments place isDynamic in the hasNews slot and beginTimeStamp in the
        // endTime slot of create.
        startActivity(
                create(
                        this@AutoShowBeforeActivity,
                        result.id,
                        result.title,
                        isDynamic,
                        result.beginTimeStamp,
                        showState
                )
        )
    }

    private fun openSpecialDetail(special: AutoShowInfoResponse.Special) {
        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra("url", "${special.detailUrl}&token=${AppPrefs.token}")
        startActivity(intent)
    }

    // Collects the RxBus subscriptions so that onDestroy can dispose them together.
    private val disposables = CompositeDisposable()

    private fun addDisposable(d: Disposable) {
        disposables.add(d)
    }

    private var shareData: ShareDataResponse.Result? = null
    // Holds the last queryTime returned by the content state query, starting at 0, and is sent
    // with the next query.
    private var queryTime = 0L

    private fun showText(s: String?) {
        ToastUtils.showShortFormatted(s)
    }

    private fun initClick() {
        iv_auto_show_before_back.setOnClickListener(clickListener)
        iv_auto_show_before_share.setOnClickListener(clickListener)
        tvFreeJoin.setOnClickListener(clickListener)
        tv_auto_show_before_my_auto_show.setOnClickListener(clickListener)
        //登录成功后更新用户状态
        var disposable = RxBus.getInstance().observeType(LoginEvent::class.java)
                .subscribe {
                    // Only login events with type 0 reload the user state.
                    if (it.type == 0) {
                        loadUserState()
                    }
                }
        addDisposable(disposable)
        //意向车型变化后更新用户状态
        disposable = RxBus.getInstance().observeType(HasIntentionCarEvent::class.java)
                .subscribe { loadUserState() }
        addDisposable(disposable)
        //门票状态刷新成功后更新用户状态
        disposable = RxBus.getInstance().observeType(RefreshTicketStateEvent::class.java)
                .subscribe {
                    // Ticket refresh events reload the user state only when they report success.
                    if (it.isSuccess) {
                        loadUserState()
                    }
                }
        addDisposable(disposable)
    }

    // Logged-out users trigger no request, so hasCarInfo and hasTicket keep their last values (-1
    // at first) and the free ticket text stays as laid out.
    private fun loadUserState() {
        val token = AppPrefs.token
        if (token.isNullOrEmpty()) {
            return
        }
        viewModel.observeUserState(autoShowId, token).observe(this, userStateObserver)
    }

    // Each call fetches a new LiveData and attaches queryObserver to it, so the result of every
    // query flows into handleQueryState.
    private fun observeQueryState() {
        viewModel.observeQueryContentState(autoShowId,queryTime).observe(this, queryObserver)
    }

    // Schedules the next query 1500 ms later on every success, even when the data is null.
    // Example: a result with queryTime 500 and dynomicInfo 0 stores 500, shows the red dot on tab
    // 0 and queries again at once with 500, while the delayed message queries once more later; any
    // other dynomicInfo only stores the time.
    private fun handleQueryState(result: QueryContentStateResponse.Result?) {
        val msg = Message.obtain()
        msg.what = MSG_QUERY_STATE
        messageHandler.sendMessageDelayed(msg,1500)
        result?.let {
            queryTime = it.queryTime
            if (it.dynomicInfo == 0) {
                setRedDotVisible(true)
                observeQueryState()
            }
        }
    }

    // Reads isNotStarted, which handleConfigResult sets, so the label for ticket holders depends
    // on the config arriving first; until then it is false and the check-in label is chosen.
    // Example: hasTicket 1 with a begin time still ahead shows the my ticket label and hides the
    // struck-through price.
    private fun handleUserState(result: UserAutoShowStateResponse.Result?) {
        result?.let {
            hasCarInfo = it.hasCarInfo
            hasTicket = it.hasTicket
            if(it.hasTicket ==0 ){ //未领票
                tvFreeJoin.text = "免费领票"
                tv_auto_show_before_ticket_price.visibility = View.VISIBLE
            }else{
                //已领票
                if (isNotStarted) {
                    tvFreeJoin.text = "我的门票"
                } else {
                    tvFreeJoin.text = "验票入场"
                }
                tv_auto_show_before_ticket_price.visibility = View.GONE
            }
        }
    }

    // Expects the tab 0 view to contain a view with id redPoint; if the tab layout has no tab 0,
    // nothing happens.
    private fun setRedDotVisible(show: Boolean) {
        tabLayoutAutoShowBefore.getTabAt(0)?.let {
            it.view.findViewById<View>(R.id.redPoint).apply {
                visibility = if (show) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    lateinit var popupWindow : PopupWindow

    // Shows the full-screen share sheet at the bottom of the window's decor view.
    private fun showSharePopup() {
        popupWindow.showAtLocation(window.decorView, Gravity.BOTTOM,0,0)
    }

    // Builds the popup once; tv_wechat shares the mini program to WEIXIN and tv_friend shares the
    // picture to WEIXIN_CIRCLE, and each option, like cancel, dismisses the sheet first.
    private fun setupSharePopup() {
        val view = LayoutInflater.from(this).inflate(R.layout.popup_find_share_layout, null, false)
        popupWindow = PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true

        val cancelTv = view.findViewById<TextView>(R.id.textViewCancel)
        val wechatTv = view.findViewById<TextView>(R.id.tv_wechat)
        val timeLineTv = view.findViewById<TextView>(R.id.tv_friend)

        wechatTv.setOnClickListener {
            popupWindow.dismiss()
            shareMiniProgram()
        }

        timeLineTv.setOnClickListener {
            popupWindow.dismiss()
            shareWebPage()
        }

        cancelTv.setOnClickListener {
            popupWindow.dismiss()
        }


    }


    // isNotStarted is set from the config begin time and read by handleUserState; showSecondTab
    // decides in onCreate whether the pager moves to index 1.
    private var isNotStarted = false
    private var showSecondTab = false

    // Copies the title, city, dates and address from the config into the header and into fields
    // that other handlers read; a null result changes nothing.
    private fun handleConfigResult(result: AutoShowConfigInfoResponse.Result?) {
        result?.let {
            tv_auto_show_before_title.text = it.title
            cityId = it.cityId

            // Formats the begin and end timestamps each with DateUtils.formatMonthDay and joins
            // them with a hyphen.
            val strTime = StringBuilder()
                    .append(DateUtils.formatMonthDay(it.beginTimeStamp))
                    .append("-")
                    .append(DateUtils.formatMonthDay(it.endTimeStamp))
            tv_auto_show_before_time.text = strTime
            tv_auto_show_before_address.text = it.address


            // The price text is a fixed value formatted into the text_ticket_price string and
            // drawn struck through; handleUserState decides whether it is visible.
            tv_auto_show_before_ticket_price.text = String.format(getString(R.string.text_ticket_price), "80")
            tv_auto_show_before_ticket_price.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

            // beginTimeStamp is compared in seconds. Example: begin 2000 against a clock of
            // 1,500,000 ms, which is 1500 s, gives true.
            isNotStarted = it.beginTimeStamp > System.currentTimeMillis() / 1000

            // Only the first red packet entry is kept and shown; its click listener is attached
            // here, so the red packet button reacts only after a non-empty list arrives.
            if (!it.redPacketInfo.isEmpty()) {
                btnRenEnvelope.visibility = View.VISIBLE
                redPackageInfo = it.redPacketInfo[0]
                ImageLoader.getInstance().loadUrlInActivity(
                        this@AutoShowBeforeActivity,
                        it.redPacketInfo[0].logo,
                        btnRenEnvelope
                )
                btnRenEnvelope.setOnClickListener(clickListener)
            } else {
                btnRenEnvelope.visibility = View.GONE
            }
        }

    }

    // Stores the latest share data; until it arrives, shareMiniProgram does nothing and
    // shareWebPage shares with a null text and picture.
    private fun setShareData(data: ShareDataResponse.Result?) {
        shareData = data
    }

    // Shares to WEIXIN_CIRCLE with the share content as text, the share picture as image and the
    // launcher icon as thumbnail; its listener ignores every callback, so no result toast appears.
    private fun shareWebPage() {
        val shareListener = object : UMShareListener {
            override fun onStart(platform: SHARE_MEDIA) {
            }

            override fun onResult(platform: SHARE_MEDIA) {
            }

            override fun onError(platform: SHARE_MEDIA, throwable: Throwable) {
            }

            override fun onCancel(platform: SHARE_MEDIA) {
            }
        }
        val umImage = UMImage(this, shareData?.sharePic)
        umImage.setThumb(UMImage(this, R.mipmap.ic_launcher))
        ShareAction(this)
            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
            .setCallback(shareListener)
            .withText(shareData?.shareContent)
            .withMedia(umImage)
            .share()
    }

    // Builds a UMMin card from shareData, using shareUrl as both its URL and path and the share
    // picture as thumbnail, then toasts on result or error; cancel and start are ignored.
    fun shareMiniProgram() {
        val shareListener = object : UMShareListener {
            override fun onResult(platform: SHARE_MEDIA) {
                showText("分享成功")
            }

            override fun onError(platform: SHARE_MEDIA, throwable: Throwable) {
                showText("分享失败")
            }

            override fun onCancel(platform: SHARE_MEDIA) {

            }

            override fun onStart(platform: SHARE_MEDIA) {

            }
        }

        shareData?.let {
            val umImage = UMImage(this, it.sharePic)
            val miniProgram = UMMin(it.shareUrl).apply {
                setThumb(umImage)
                title = it.shareTitle
                description = it.shareContent
                path = it.shareUrl
                userName = "MINI_PROGRAM_USER_NAME"
            }
            ShareAction(this)
                .withMedia(miniProgram)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .share()
        }

    }

    // Set from the first red packet in handleConfigResult; openRedPacket does nothing while it is
    // null.
    private var redPackageInfo: AutoShowConfigInfoResponse.RedPackageInfo? = null
    // Logged-out users go to login; logged-in users get the red packet's activityLink opened in
    // WebActivity.
    fun openRedPacket() {
        if (AppPrefs.token.isNullOrEmpty()) {
            //未登录
            startActivity(Intent(this, LoginActivity::class.java))
        } else {
            redPackageInfo?.let {
                val intent = Intent(this@AutoShowBeforeActivity, WebActivity::class.java)
                intent.putExtra("url", it.activityLink)
                startActivity(intent)
            }

        }
    }

    // Builds the Intent for this screen; every argument except the id has a default, and the
    // activity reads the id, title and show state back with the same keys.
    companion object IntentFactory {
        const val AUTO_SHOW_ID_EXTRA = "autoshow-id"
        const val AUTO_SHOW_TITLE_EXTRA = "autoshow-title"
        const val HAS_NEWS_EXTRA = "has-news"
        const val END_TIME_EXTRA = "end-time"
        const val SHOW_STATE_EXTRA = "show-state"
        /**
         * The what code of the Handler message that starts the next content state query.
         */
        const val MSG_QUERY_STATE = 1

        @JvmStatic
        fun create(
                context: Context,
                autoShowId: Int,
                title: String = "",
                hasNews: Boolean = false,
                endTime: Long = 0L,
                showState: Boolean = false
        ): Intent {
            val intent = Intent(context, AutoShowBeforeActivity::class.java)
            intent.putExtra(AUTO_SHOW_ID_EXTRA, autoShowId)
            intent.putExtra(AUTO_SHOW_TITLE_EXTRA, title)
            intent.putExtra(HAS_NEWS_EXTRA, hasNews)
            intent.putExtra(END_TIME_EXTRA, endTime)
            intent.putExtra(SHOW_STATE_EXTRA, showState)
            return intent
        }
    }
}
