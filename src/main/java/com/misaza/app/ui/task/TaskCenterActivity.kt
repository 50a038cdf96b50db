/*
 * Drives the task center screen, which shows the user's coin total, cash balance, sign-in
 * progress, beginner and daily task lists, an ad banner and a coin exchange list, all loaded
 * through TaskCenterViewModel. Each request method passes the stored token to the view model.
 * Results come back as LiveData, and one handler per request toggles the loading indicator and
 * fills the views. Reporting a task as done leads to handleTaskComplete, which updates the totals
 * and reloads the task list. Bus events about login, profile updates, follows and generic
 * refreshes also trigger reloads, and two flags carry a notification-permission check across a
 * pause and resume.
 */
package com.misaza.app.ui.task

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.stx.xhb.androidx.XBanner
import com.misaza.app.MainActivity
import com.misaza.app.R
import com.misaza.app.MisaZaApplication
import com.misaza.app.config.AppPrefs
import com.misaza.app.databinding.ActivityTaskCenterBinding
import com.misaza.app.home.adapter.TaskCenterCoinExchangeListAdapter
import com.misaza.app.home.data.PromoItem
import com.misaza.app.login.LoginActivity
import com.misaza.app.my.PersonalInfoActivity
import com.misaza.app.rxbus.EmptyRxEvent
import com.misaza.app.rxbus.FirstLoginEvent
import com.misaza.app.rxbus.FollowEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.rxbus.UpdateUserInfoEvent
import com.misaza.app.ui.base.BaseActivityKt
import com.misaza.app.ui.car.CarRankActivity
import com.misaza.app.ui.creditscore.CreditScoreActivity
import com.misaza.app.ui.my.AccountSecurityActivity
import com.misaza.app.ui.my.WalletActivity
import com.misaza.app.ui.ranking.SelfMediaRankingActivity
import com.misaza.app.ui.task.adapter.SignInTaskAdapter
import com.misaza.app.ui.task.adapter.TaskListAdapter
import com.misaza.app.ui.web.CommonWebActivity
import com.misaza.app.util.DensityUtil
import com.misaza.app.util.EventUtil
import com.misaza.app.util.ImageLoader
import com.misaza.app.util.SimpleToast
import com.misaza.app.widget.NewUserFirstLoginCoinDialog
import com.misaza.datalibrary.data.entity.CoinExchangeCommitResponse
import com.misaza.datalibrary.data.entity.CoinExchangeResponse
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.TaskCompleteBaseResponse
import com.misaza.datalibrary.data.reponse.TaskCompleteResponse
import com.misaza.datalibrary.data.reponse.TaskCompleteResult
import com.misaza.datalibrary.data.reponse.TaskInfo
import com.misaza.datalibrary.data.reponse.TaskResponse
import com.misaza.datalibrary.data.reponse.TaskResult
import com.misaza.datalibrary.http.RequestState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Serves as the click listener for its own header views and for task item buttons, which onClick
 * dispatches by view id.
 */
class TaskCenterActivity : BaseActivityKt(), View.OnClickListener {

    private lateinit var mBinding: ActivityTaskCenterBinding
    /**
     * The viewModels delegate scopes the view model to this activity, so it outlives configuration
     * changes while the LiveData observers are reattached.
     */
    private val viewModel: TaskCenterViewModel by viewModels<TaskCenterViewModel>()
    /**
     * Holds every bus subscription made in subscribeEvents. It is disposed in onDestroy so no
     * event handler runs after the activity is gone.
     */
    private val disposables = CompositeDisposable()

    /**
     * Assigned only when the exchange list loads successfully. Because it is lateinit, reading it
     * before that throws.
     */
    private lateinit var taskCenterCoinExchangeListAdapter: TaskCenterCoinExchangeListAdapter
    /**
     * Set when the notification tip dialog is shown and cleared by the first resume after a pause,
     * so the permission is rechecked once per dialog.
     */
    private var notificationDialogShown = false
    /**
     * True between onPause and the next onResume. It lets onResume tell a return from elsewhere
     * apart from the first resume after onCreate.
     */
    private var paused = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With a translucent status bar, content draws beneath it, so the title bar below gets a
        // top margin equal to the status bar height.
        QMUIStatusBarHelper.translucent(this)
        mBinding = ActivityTaskCenterBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // Starts the counter at zero. The real total is set 1.5 seconds after the task data
        // arrives.
        mBinding.numberTaskCenterCreditScore.setNumber(0)

        val statusBarLayoutParams = mBinding.clTaskCenterTitleBar.layoutParams as ConstraintLayout.LayoutParams
        statusBarLayoutParams.topMargin = QMUIStatusBarHelper.getStatusbarHeight(this)

        // Observers are attached before the requests below start. When a token exists,
        // updateLoginViews also reports SIGN, so a logged-in start fires three requests: the
        // sign-in report, the task list and the exchange list.
        bindClickListeners()
        observeViewModel()
        updateLoginViews()
        refreshTaskData()
        loadTaskCenter()
        subscribeEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends all bus subscriptions so their handlers no longer touch the destroyed views.
        disposables.dispose()
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        // Only runs when the tip dialog was shown and the activity has since been paused and
        // resumed. The permission state then decides between reporting the task and showing a
        // failure toast.
        if (paused && notificationDialogShown) {
            notificationDialogShown = false

            val notificationManagerCompat: NotificationManagerCompat = NotificationManagerCompat.from(this)
            if (notificationManagerCompat.areNotificationsEnabled()) {
                reportTask("OPEN_NOTIFY_SWITCH")
            } else {
                showToast("开启系统消息通知失败")
            }
        }
        // Reset on every resume, so only the next pause arms the check again.
        paused = false
    }

    private fun updateLoginViews() {
        // An empty or missing token counts as logged out. INVISIBLE keeps space for the score,
        // cash and divider areas, while GONE removes the login button from the layout when logged
        // in.
        val isLoggedOut = TextUtils.isEmpty(AppPrefs.getToken())
        if (isLoggedOut) {
            mBinding.btnTaskCenterLogin.visibility = View.VISIBLE
            mBinding.clTaskCenterCreditScore.visibility = View.INVISIBLE
            mBinding.clTaskCenterCash.visibility = View.INVISIBLE
            mBinding.lineTaskCenter.visibility = View.INVISIBLE
        } else {
            mBinding.btnTaskCenterLogin.visibility = View.GONE
            mBinding.clTaskCenterCreditScore.visibility = View.VISIBLE
            mBinding.clTaskCenterCash.visibility = View.VISIBLE
            mBinding.lineTaskCenter.visibility = View.VISIBLE
        }
        // Runs on every call, so each refresh of these views while logged in reports SIGN again.
        // The server's isDone value in handleTaskComplete decides whether a reward shows.
        signInIfLoggedIn()
    }

    private fun signInIfLoggedIn() {
        if (isLoggedIn()) {
            reportTask("SIGN")
        }
    }

    /**
     * The server's answer arrives in handleCoinExchangeCommit.
     */
    private fun exchangeCoin(giftId: Int, needPoint: Int) {
        val token: String = AppPrefs.getToken()
        viewModel.coinExchangeCommit(token, giftId, needPoint)
    }

    /**
     * Loads only the coin exchange list, which is answered in handleCoinExchangeList.
     */
    private fun loadTaskCenter() {
        val token: String = AppPrefs.getToken()
        viewModel.getTaskCoinExchange(token)
    }

    /**
     * Every task code that sends the user into content passes index 0 here.
     */
    private fun openMainTab(index: Int) {
        startActivity(
            Intent(this, MainActivity::class.java)
                .putExtra("index", index)
        )
    }

    /**
     * Applies the same empty-token test as updateLoginViews.
     */
    private fun isLoggedIn(): Boolean = !TextUtils.isEmpty(AppPrefs.getToken())

    /**
     * All six views route to onClick, which switches on the view id.
     */
    private fun bindClickListeners() {
        mBinding.ivTaskCenterBack.setOnClickListener(this)
        mBinding.clTaskCenterCreditScore.setOnClickListener(this)
        mBinding.clTaskCenterCash.setOnClickListener(this)
        mBinding.flTaskCenterReward.setOnClickListener(this)
        mBinding.btnTaskCenterLogin.setOnClickListener(this)
        mBinding.tvTaskCenterRule.setOnClickListener(this)
    }

    /**
     * Reloads the whole task payload. It is called on start, after each completed task and on
     * every bus event, and is answered in handleTaskResult.
     */
    private fun refreshTaskData() {
        val taskToken: String = AppPrefs.getToken()
        viewModel.getAllTask(taskToken)
    }


    /**
     * Passed to the exchange list adapter. Each exchange button is expected to carry its
     * CoinExchangeResponse.Result in the view tag.
     */
    private val coinExchangeClickListener: View.OnClickListener =
        View.OnClickListener { v -> handleCoinExchangeClick(v) }

    private fun handleCoinExchangeClick(v: View) {
        // Clicks on any other view are ignored. A logged-out user is sent to login instead of
        // submitting an exchange.
        if (v.id == R.id.ib_coin_exchange) {
            if (isLoggedIn()) {
                val result = v.tag as CoinExchangeResponse.Result
                exchangeCoin(result.giftId, result.needPoint)
            } else {
                openLogin()
            }
        }
    }

    /**
     * The four LiveData streams map one to one onto the four request kinds. Observing with this
     * activity as owner stops delivery once it is destroyed.
     */
    private fun observeViewModel() {
        viewModel.taskResult.observe(this) { state -> handleTaskResult(state) }
        viewModel.coinExchangeResult.observe(this) { state -> handleCoinExchangeList(state) }
        viewModel.coinExchangeCommitResult.observe(this) { state -> handleCoinExchangeCommit(state) }
        viewModel.taskCompleteResult.observe(this) { state -> handleTaskComplete(state) }
    }

    /**
     * All four handlers share one shape: loading shows the spinner, success hides it and unwraps
     * the response, and error only hides it. On success, state.data must be non-null, or the !!
     * throws.
     */
    private fun handleTaskResult(state: RequestState<*>) {
        if (state.isLoading) {
            showLoading()
        } else if (state.isSuccess) {
            dismissLoading()
            val response: AbsResponse<*> = state.data!! as AbsResponse<*>
            // A server-side failure shows the header message as a toast. A success with a null
            // result changes nothing on screen.
            if (response.isSuccess()) {
                val taskResponse = response.response as TaskResponse?
                val taskResult = taskResponse?.result
                if (taskResult != null) {
                    // Totals above 100,000 switch the counter to a 21sp size, converted to pixels,
                    // before the number is set.
                    if (taskResult.total > 100_000) {
                        mBinding.numberTaskCenterCreditScore.setTextSize(DensityUtil.sp2px(this, 21f).toFloat())
                    }
                    // The total is applied after 1500 ms using the taskResult captured here. Each
                    // reload posts its own delayed update.
                    mBinding.numberTaskCenterCreditScore.postDelayed(Runnable { updateTotalNumber(taskResult) }, 1500)

                    mBinding.tvTaskCenterExchangeable.text = "金币约可兑换 ${taskResult.changeMoney} 元"
                    mBinding.tvTaskCenterCash.text = taskResult.money

                    // The template is filled with the completed and total sign-in counts, for
                    // example 3 and 7.
                    val signInProgressTemplate = getString(R.string.text_sign_in_task_progress)
                    val signedCount = String.format(
                        signInProgressTemplate,
                        taskResult.signTaskInfo.completeCounts,
                        taskResult.signTaskInfo.totalCompleteCounts
                    )
                    val spannableString = SpannableString(signedCount)
                    // Colors only the character at index 2 in red. Which character that is depends
                    // on the string resource, and a formatted text shorter than 3 characters makes
                    // setSpan throw.
                    spannableString.setSpan(
                        ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.red_main, null)),
                        2,
                        3,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    mBinding.tvTaskCenterSignedCount.text = spannableString
                    mBinding.clTaskCenterSignIn.visibility = View.VISIBLE

                    val signInTaskAdapter = SignInTaskAdapter(taskResult.signTaskInfo)
                    // Lays out seven columns per row, with nested scrolling turned off for this
                    // grid.
                    mBinding.rvTaskCenterSignIn.layoutManager = GridLayoutManager(this, 7)
                    mBinding.rvTaskCenterSignIn.isNestedScrollingEnabled = false
                    mBinding.rvTaskCenterSignIn.adapter = signInTaskAdapter

                    // Beginner tasks come first, then daily tasks, in one ConcatAdapter. Only the
                    // beginner list gets false as its third argument. Both adapters receive this
                    // activity; onClick handles btn_item_task_state by reading a TaskInfo from its
                    // tag.
                    val beginnerTaskAdapter: TaskListAdapter = TaskListAdapter(taskResult.beginerTaskInfo, this, false)
                    val dailyTaskAdapter: TaskListAdapter =
                        TaskListAdapter(taskResult.dailyTaskInfo, this)
                    val concatAdapter = ConcatAdapter(beginnerTaskAdapter, dailyTaskAdapter)
                    mBinding.listTaskCenterItem.adapter = concatAdapter

                    if (taskResult.adInfoList.isNotEmpty()) {
                        // PromoItem fields are reused: title holds the image URL, desc the link
                        // URL and width the ad id. loadBannerImage and onBannerClick read them
                        // back by position.
                        val bannerList = ArrayList<PromoItem>()
                        for (ad in taskResult.adInfoList) {
                            val bannerItem = PromoItem()
                            bannerItem.title = ad.coverUrl
                            bannerItem.desc = ad.linkUrl
                            bannerItem.width = ad.adId
                            bannerList.add(bannerItem)
                        }
                        // bannerList mirrors adInfoList one to one, so it is non-empty whenever
                        // this branch is reached.
                        if (bannerList.isNotEmpty()) {
                            findViewById<XBanner>(R.id.banner_task_center_ad).visibility = View.VISIBLE
                            // Posting defers setupBannerAd until after layout, so measuredWidth is
                            // available when the height is computed.
                            findViewById<XBanner>(R.id.banner_task_center_ad).post { setupBannerAd(bannerList) }
                            findViewById<XBanner>(R.id.banner_task_center_ad)
                                .loadImage { banner, model, view, position ->
                                    loadBannerImage(
                                        bannerList,
                                        banner,
                                        model,
                                        view,
                                        position
                                    )
                                }
                            findViewById<XBanner>(R.id.banner_task_center_ad)
                                .setOnItemClickListener { banner, model, view, position ->
                                    onBannerClick(
                                        bannerList,
                                        banner,
                                        model,
                                        view,
                                        position
                                    )
                                }
                        }
                    } else {
                        // An empty ad list hides the banner. A null result above leaves the banner
                        // as it was.
                        findViewById<XBanner>(R.id.banner_task_center_ad).visibility = View.GONE
                    }
                }
            } else {
                showToast(response.responseHeader.message)
            }
        } else if (state.isError) {
            dismissLoading()
        }
    }

    private fun setupBannerAd(bannerList: ArrayList<PromoItem>) {
        // Height is width times 0.319. For a 1080 px wide banner this gives 1080 * 0.319 = 344.52,
        // truncated to 344 px.
        val ratio = 0.319
        findViewById<XBanner>(R.id.banner_task_center_ad).layoutParams.height =
            (findViewById<XBanner>(R.id.banner_task_center_ad).measuredWidth * ratio).toInt()
        findViewById<XBanner>(R.id.banner_task_center_ad).setBannerData(R.layout.item_ad_image, bannerList)
    }

    private fun loadBannerImage(
        bannerList: ArrayList<PromoItem>, banner: XBanner?, model: Any?, view: View, position: Int
    ) {
        // Takes the image URL from the title field at the same position and rounds the corners
        // with an 8dp radius.
        ImageLoader.getInstance().loadRoundUrl(
            this, bannerList[position].title, view as ImageView, DensityUtil.dp2px(this, 8f)
        )
    }

    private fun onBannerClick(
        bannerList: ArrayList<PromoItem>, banner: XBanner?, model: Any?, view: View?, position: Int
    ) {
        // desc carries the ad's link URL. openWebUrl ignores an empty one, but the click event is
        // recorded either way.
        val url: String = bannerList[position].desc
        openWebUrl(url)
        EventUtil.onEvent(
            this@TaskCenterActivity, "RWZX_duihuanbanner_click"
        )
    }

    /**
     * Runs on the UI thread through postDelayed from handleTaskResult.
     */
    private fun updateTotalNumber(taskResult: TaskResult) {

        mBinding.numberTaskCenterCreditScore.setNumber(taskResult.total)
    }

    /**
     * Each successful load builds a new adapter from the application instance, the result and the
     * shared click listener. A null result keeps the previous list.
     */
    private fun handleCoinExchangeList(state: RequestState<*>) {
        if (state.isLoading) {
            showLoading()
        } else if (state.isSuccess) {
            dismissLoading()
            val response: AbsResponse<*> = state.data!! as AbsResponse<*>
            if (response.isSuccess()) {
                val coinExchangeResponse: CoinExchangeResponse? = response.response as CoinExchangeResponse?
                val result = coinExchangeResponse?.result
                if (result != null) {
                    taskCenterCoinExchangeListAdapter = TaskCenterCoinExchangeListAdapter(
                        MisaZaApplication.getInstance(), result, coinExchangeClickListener
                    )
                    (findViewById<RecyclerView>(R.id.rv_coin_exchange)).adapter = taskCenterCoinExchangeListAdapter
                }
            } else {
                showToast(response.responseHeader.message)
            }
        } else if (state.isError) {
            dismissLoading()
        }
    }

    private fun handleCoinExchangeCommit(state: RequestState<*>) {
        if (state.isLoading) {
            showLoading()
        } else if (state.isSuccess) {
            dismissLoading()
            val response: AbsResponse<*> = state.data!! as AbsResponse<*>
            if (response.isSuccess()) {
                val coinExchangeCommitResponse: CoinExchangeCommitResponse? =
                    response.response as CoinExchangeCommitResponse?
                val coinExchangeCommitResult = coinExchangeCommitResponse?.result

                if (coinExchangeCommitResult != null) {
                    // Only userStatusText is shown. The coin total on screen is not refreshed by
                    // this handler.
                    showToast(coinExchangeCommitResult.userStatusText)
                }
            } else {
                showToast(response.responseHeader.message)
            }
        } else if (state.isError) {
            dismissLoading()
        }
    }

    /**
     * Unlike the other handlers, this one unwraps TaskCompleteBaseResponse, and a non-success
     * response is dropped without a toast.
     */
    private fun handleTaskComplete(state: RequestState<*>) {
        if (state.isLoading) {
            showLoading()
        } else if (state.isSuccess) {
            dismissLoading()
            val baseResponse: TaskCompleteBaseResponse<*> = state.data!! as TaskCompleteBaseResponse<*>
            if (baseResponse.isSuccess()) {
                val completeResponse: TaskCompleteResponse? = baseResponse.response as TaskCompleteResponse?
                val result = completeResponse?.result
                if (result != null) {
                    // isDone == 0 is the reward case: LOGIN shows the first-login dialog with the
                    // points, and SIGN shows the reward overlay. LOGIN with any other isDone shows
                    // a toast, and other task codes show nothing extra.
                    if (result.taskCode == "LOGIN" && result.isDone == 0) {
                        NewUserFirstLoginCoinDialog.showWithMessage(
                            this, result.point.toString()
                        )
                    } else if (result.taskCode == "LOGIN" && result.isDone != 0) {
                        SimpleToast.show("非常抱歉您不能享受此福利")
                    } else if (result.taskCode == "SIGN" && result.isDone == 0) {
                        showSignInReward(result)
                    }
                    // For every non-null result, the total and exchangeable amount update at once,
                    // and then the full task list reloads.
                    mBinding.numberTaskCenterCreditScore.setNumber(result.total)
                    mBinding.tvTaskCenterExchangeable.text = "金币约可兑换 ${result.changeMoney} 元"
                    refreshTaskData()
                }
            }
        } else if (state.isError) {
            dismissLoading()
        }
    }


    /**
     * Every listed branch sends a logged-out user to login. Codes not listed here fall through,
     * and nothing happens.
     */
    private fun handleTaskClick(taskInfo: TaskInfo) {
        when (taskInfo.taskCode) {
            "VIEW_CAR_INFO" -> {
                if (isLoggedIn()) {
                    startActivity(
                        Intent(this, CarRankActivity::class.java)
                            .putExtra("type", "saleRank")
                    )
                } else {
                    openLogin()
                }
            }

            "VIEW_ARTICLE" -> {
                if (isLoggedIn()) {
                    openMainTab(0)
                } else {
                    openLogin()
                }
            }

            "WATCH_VIDEO" -> {
                if (isLoggedIn()) {
                    openMainTab(0)
                } else {
                    openLogin()
                }
            }

            "LOGIN" -> {
                if (isLoggedIn()) {
                    reportTask("LOGIN")
                } else {
                    openLogin()
                }
            }

            "BIND_WECHAT" -> {
                if (isLoggedIn()) {
                    // Without a stored open id, the user is sent to account security. With one,
                    // the task is reported directly.
                    if (TextUtils.isEmpty(AppPrefs.getOpenId())) {
                        startActivity(Intent(this, AccountSecurityActivity::class.java))
                    } else {
                        reportTask("BIND_WECHAT")
                    }
                } else {
                    openLogin()
                }
            }

            "TEXT_COMMENT" -> {
                if (isLoggedIn()) {
                    openMainTab(0)
                } else {
                    openLogin()
                }
            }

            "OPEN_NOTIFY_SWITCH" -> {
                if (isLoggedIn()) {
                    val notificationManagerCompat: NotificationManagerCompat =
                        NotificationManagerCompat.from(this)
                    // If notifications are already enabled, the task is reported. Otherwise the
                    // tip dialog arms the recheck in onResume.
                    if (notificationManagerCompat.areNotificationsEnabled()) {
                        reportTask("OPEN_NOTIFY_SWITCH")
                    } else {
                        showNotificationTipDialog()
                    }
                } else {
                    openLogin()
                }
            }

            "MODIFY_USER_PROFILE_PICTURE" -> {
                if (isLoggedIn()) {
                    startActivity(Intent(this, PersonalInfoActivity::class.java))
                } else {
                    openLogin()
                }
            }

            "MODIFY_USER_NICKNAME" -> {
                if (isLoggedIn()) {
                    startActivity(Intent(this, PersonalInfoActivity::class.java))
                } else {
                    openLogin()
                }
            }

            "SHARE_CONTENT" -> {
                if (isLoggedIn()) {
                    openMainTab(0)
                } else {
                    openLogin()
                }
            }

            "FOLLOW_AUTHOR" -> {
                if (isLoggedIn()) {
                    startActivity(Intent(this, SelfMediaRankingActivity::class.java))
                } else {
                    openLogin()
                }
            }
        }
    }

    /**
     * An empty URL opens nothing.
     */
    private fun openWebUrl(url: String) {
        if (!TextUtils.isEmpty(url)) {
            val intent = Intent(this, CommonWebActivity::class.java)
            intent.putExtra("url", url)
            startActivity(intent)
        }
    }

    /**
     * The result comes back in handleTaskComplete, which also reloads the task list.
     */
    private fun reportTask(taskCode: String) {
        val taskToken: String = AppPrefs.getToken()
        viewModel.postTaskCompleted(taskToken, taskCode)
    }

    private fun subscribeEvents() {
        // Only this subscription sets schedulers, subscribing on io and handling events on the
        // main thread. The other three set none here.
        disposables.add(
            RxBus.getInstance().observeType(FirstLoginEvent::class.java).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { event -> onFirstLoginEvent(event) },
                    { throwable -> onFirstLoginError(throwable) })
        )
        disposables.add(
            RxBus.getInstance().observeType(UpdateUserInfoEvent::class.java).subscribe(
                { event -> onUpdateUserInfoEvent(event) },
                { throwable -> onUpdateUserInfoError(throwable) })
        )
        disposables.add(
            RxBus.getInstance().observeType(FollowEvent::class.java).subscribe(
                { event -> onFollowEvent(event) }, { throwable -> onFollowError(throwable) })
        )
        disposables.add(
            RxBus.getInstance().observeType(EmptyRxEvent::class.java).subscribe(
                { event -> onRefreshEvent(event) },
                { throwable -> onRefreshError(throwable) })
        )
    }

    private fun onFirstLoginEvent(event: FirstLoginEvent?) {
        // The !! throws if a null event is delivered. Flagged events send three requests, because
        // updateLoginViews also reports SIGN: the sign-in report, the task reload and LOGIN.
        if (event!!.isShowFirstLoginCoin) {
            updateLoginViews()
            refreshTaskData()
            reportTask("LOGIN")
        }
    }

    private fun onFirstLoginError(rxBusError: Throwable) {
        // The error is only printed. Under the Rx contract the stream ends after onError, so no
        // further events of this type reach the activity.
        rxBusError.printStackTrace()
    }

    private fun onUpdateUserInfoEvent(event: UpdateUserInfoEvent?) {
        refreshTaskData()
    }

    private fun onUpdateUserInfoError(rxBusError: Throwable) {
        rxBusError.printStackTrace()
    }

    private fun onFollowEvent(event: FollowEvent?) {
        refreshTaskData()
    }

    private fun onFollowError(rxBusError: Throwable) {
        rxBusError.printStackTrace()
    }

    private fun onRefreshEvent(event: EmptyRxEvent?) {
        refreshTaskData()
    }

    private fun onRefreshError(rxBusError: Throwable) {
        rxBusError.printStackTrace()
    }

    private fun showNotificationTipDialog() {
        // Set before the dialog shows, so onResume rechecks the permission after the next pause
        // and return.
        notificationDialogShown = true
        val dialog: DialogFragment = TipNotificationDialogFragment()
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.FloatDialogStyle)
        dialog.show(supportFragmentManager, "notification")
    }

    private fun showSignInReward(taskCompleteResult: TaskCompleteResult) {
        mBinding.flTaskCenterReward.visibility = View.VISIBLE
        // Both animations start together behind the reward text.
        mBinding.svgaSignInRewardBg.startAnimation()
        mBinding.svgaSignInReward.startAnimation()
        // For example, 20 points shows as +20.
        val rewardCoinText = "+" + taskCompleteResult.point
        mBinding.tvTaskCenterRewardScore.text = rewardCoinText
    }

    /**
     * Passes isShowFirstLoginCoin true and isShowFirstLoginCoinOfMore false. onFirstLoginEvent
     * acts only on events whose isShowFirstLoginCoin is set.
     */
    private fun openLogin() {
        startActivity(
            Intent(this, LoginActivity::class.java)
                .putExtra("isShowFirstLoginCoin", true)
                .putExtra("isShowFirstLoginCoinOfMore", false)
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cl_task_center_credit_score -> startActivity(
                Intent(
                    this, CreditScoreActivity::class.java
                )
            )

            R.id.cl_task_center_cash -> startActivity(Intent(this, WalletActivity::class.java))
            R.id.btn_task_center_login -> openLogin()
            // Tapping the reward overlay hides it. It stays visible until then.
            R.id.fl_task_center_reward -> mBinding.flTaskCenterReward.visibility = View.GONE
            R.id.iv_task_center_back -> finish()
            // Opens the rules page in the in-app web screen.
            R.id.tv_task_center_rule -> startActivity(
                Intent(
                    this@TaskCenterActivity, CommonWebActivity::class.java
                ).putExtra("url", "https://m.taskapp.example/app_find/taskcenter")
            )

            R.id.btn_item_task_state -> {
                // The tag must be a TaskInfo; any other tag type makes the cast throw.
                val taskInfo: TaskInfo = v.tag as TaskInfo
                handleTaskClick(taskInfo)
            }

            else -> {}
        }
    }
}
