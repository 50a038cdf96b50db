/*
 * Shows the pre-opening details of one auto show: presents and exhibiting brands, group-buy brands
 * with a deadline countdown, special deals, a red-packet banner, a VIP banner and past reviews.
 * The show id and status come from the arguments bundle written by newInstance. onCreateView
 * subscribes to three streams from the activity-scoped view model and requests the VIP data, whose
 * observer is attached in onViewCreated. Each success callback reveals only the sections that have
 * data and stores what the shared click listener later reads to build web URLs. The countdown
 * timer writes to view widgets, so it is cancelled once the view is destroyed.
 */
package com.misaza.app.ui.autoshow.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.tabs.TabLayoutMediator
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.config.AppPrefs
import com.misaza.app.search.adapter.HorizontalItemDecoration
import com.misaza.app.ui.autoshow.AutoShowBeforeViewModel
import com.misaza.app.ui.autoshow.adapter.JoinGroupBrandsAdapter
import com.misaza.app.ui.autoshow.adapter.JoinShowBrandsPagerAdapter
import com.misaza.app.ui.autoshow.adapter.PastReviewAdapter
import com.misaza.app.ui.autoshow.adapter.PresentsAdapter
import com.misaza.app.ui.autoshow.adapter.SpecialDealAdapter
import com.misaza.app.ui.viewmodels.MyViewModel
import com.misaza.app.ui.web.BoxWebActivity
import com.misaza.app.ui.web.SVIPDetailsActivity
import com.misaza.app.util.DensityUtil
import com.misaza.app.util.EventUtil
import com.misaza.app.util.ImageLoader
import com.misaza.app.util.SimpleToast
import com.misaza.app.web_container.GroupListMoreWebActivity
import com.misaza.app.web_container.WebActivity
import com.misaza.app.widget.GridDividerItemDecoration
import com.misaza.datalibrary.data.reponse.AutoShowConfigInfoResponse
import com.misaza.datalibrary.data.reponse.AutoShowContentsResponse
import com.misaza.datalibrary.data.reponse.AutoShowInfoResponse
import com.misaza.datalibrary.data.reponse.BoxInfoResponse
import com.misaza.datalibrary.http.RequestState
import kotlinx.android.synthetic.main.fragment_autoshow_info.*
import kotlin.jvm.JvmStatic

/**
 * The host activity must implement OnItemClickListener, which is handed to the group-buy and
 * special-deal adapters.
 */
class AutoShowInfoFragment : Fragment() {
    /**
     * Read from arguments in onCreate and stays 0 when none were supplied; it is sent with the
     * config, info and VIP requests and to the box web page.
     */
    private var autoShowId: Int = 0
    /**
     * Passed through unchanged to the group-buy adapter.
     */
    private var autoShowStatus = false

    private var itemClickListener: OnItemClickListener? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Scratch fields overwritten on every tick by updateCountDownText; they hold only the last
     * computed split.
     */
    private var seconds = 0L
    private var minutes = 0L
    private var hours = 0L
    private var days = 0L

    //活动待开始的viewModel
    private val beforeViewModel: AutoShowBeforeViewModel? by lazy {
        // Resolved from the host activity's ViewModel store, so it is shared with anything else
        // asking that activity for the same class; it is null while detached, and then
        // onCreateView subscribes to nothing.
        activity?.run {
            ViewModelProviders.of(this).get(AutoShowBeforeViewModel::class.java)
        }
    }
    /**
     * Built directly by the factory rather than taken from a ViewModelStore, so each fragment
     * instance owns its own instance for the VIP request and its LiveData.
     */
    private var viewModel: MyViewModel = ViewModelProvider.NewInstanceFactory().create(MyViewModel::class.java)

    private val redColor by lazy {
        ResourcesCompat.getColor(resources, R.color.red_main, null)
    }


    /**
     * Accumulates every batch of past reviews; the adapter is always given the whole list.
     */
    private var pastReviews = mutableListOf<AutoShowContentsResponse.Result>()

    private lateinit var boxInfo: BoxInfoResponse.Result

    private val configObserver = Observer<RequestState<AutoShowConfigInfoResponse.Result>> {
        if (it.isSuccess) {
            showPresents(it.data)
        } else if (it.isError) {
            showToast(it.message)
        }
    }

    private fun loadData() {
        // Fired from onCreateView, before observeVipInfo subscribes in onViewCreated; LiveData
        // hands its latest value to an observer once it becomes active, so a result posted in
        // between is still delivered.
        viewModel.fetchSVipData(AppPrefs.getToken(), 1, autoShowId)
    }

    private fun observeVipInfo(){
        viewModel.getSVipLiveData().observe(viewLifecycleOwner, Observer {
            if (it.isSuccess){
                // A result counts only when the body and its header exist and the header status is
                // 200; anything else leaves the banner as it was.
                val isSuccess = it.data != null && it.data?.responseHeader != null && it.data?.responseHeader!!.status == 200
                if (isSuccess){
                    it.data!!.response?.result?.let { result ->
                        if (!TextUtils.isEmpty(result.activeUrl)){
                            imgAutoShowVip.visibility = View.VISIBLE
                            webUrl = result.url
                            ImageLoader.getInstance().loadRoundUrl(requireContext(),
                                result.activeUrl,imgAutoShowVip,DensityUtil.dp2px(requireContext(),5f))
                            imgAutoShowVip.setOnClickListener(clickListener)
                        }else {
                            imgAutoShowVip.visibility = View.GONE
                        }
                    }
                }
            }
        })
    }



    private lateinit var webUrl:String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnItemClickListener) {
            itemClickListener = context
        } else {
            // Fails at attach time when the host does not implement the listener.
            throw RuntimeException("$context must implement OnItemClickListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            // Missing keys yield 0 and false from the Bundle getters.
            autoShowId = arguments.getInt(AUTO_SHOW_ID_KEY)
            autoShowStatus = arguments.getBoolean(AUTO_SHOW_STATUS_KEY)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_autoshow_info, container, false)
        // All three subscriptions are tied to viewLifecycleOwner, so they stop with the view and
        // are made again for a new view.
        beforeViewModel?.apply {
            observeConfigInfo(autoShowId, AppPrefs.getCityId())?.observe(viewLifecycleOwner, configInfoObserver)
            observeAutoShowInfo(autoShowId, AppPrefs.getCityId(), AppPrefs.getToken()).observe(viewLifecycleOwner, infoObserver)
            // sort is read once here: null for the first view, and later whatever showPastReviews
            // stored.
            observeContents(AppPrefs.getCityId(), sort).observe(viewLifecycleOwner, Observer { if (it.isSuccess) showPastReviews(it.data) })
        }

        loadData()
        return view
    }

    /**
     * Reveals presents and brands on success and toasts the server message on error; any other
     * state is ignored.
     */
    private val configInfoObserver = Observer<RequestState<AutoShowConfigInfoResponse.Result>> {
        if (it.isSuccess) {
            showPresents(it.data)
        } else if (it.isError) {
            showToast(it.message)
        }
    }

    /**
     * The timer is cancelled here, at fragment destroy, and also in onDestroyView.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    override fun onDetach() {
        super.onDetach()
        itemClickListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lateinit adapter must exist before showPastReviews runs; LiveData only delivers once
        // the view lifecycle is started, which comes after this point.
        pastReviewAdapter = PastReviewAdapter(activity as Context)
        rvPastReview.adapter = pastReviewAdapter
        observeVipInfo()
    }

    /**
     * 参展信息
     */
    private fun showPresents(config: AutoShowConfigInfoResponse.Result?) {
        // A null config changes nothing; sections are only ever made visible here, never hidden.
        config?.let {
            if (it.presentList.isNotEmpty()) {
                vsPresents?.let { vs ->
                    if (vs != null) {
                        vs.visibility = View.VISIBLE
                    }
                }
                // giftPrice is formatted into the text_gift_price string resource.
                tv_auto_show_present_top_des.text =
                    String.format(getString(R.string.text_gift_price), it.giftPrice)
                tv_auto_show_present_sec_des.text = it.presentTitle
                rvPresents.adapter = PresentsAdapter(activity as Context, it.presentList)
                rvPresents.isNestedScrollingEnabled = false
            }

            if (it.brandList.isNotEmpty()) {
                vsJoinShowBrands.visibility = View.VISIBLE
                vp2BrandGrid.run {
                    offscreenPageLimit = 1
                    adapter = JoinShowBrandsPagerAdapter(it.brandList)
                    isUserInputEnabled = true
                }

                // The mediator creates one tab per pager page and keeps the selection in sync; the
                // empty configuration block leaves the tabs without text, so they act as a page
                // indicator.
                TabLayoutMediator(tabLayoutBrandsIndicator, vp2BrandGrid, { _, _ ->

                }).attach()
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The timer's callbacks write to view widgets, so it must not outlive the view.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Cursor for the contents request; showPastReviews updates it.
     */
    private var sort: Int? = null

    private lateinit var pastReviewAdapter: PastReviewAdapter
    /**
     * Kept from the last info result for the click handlers; each open method does nothing while
     * its field is null.
     */
    private var groupbuyInfo: AutoShowInfoResponse.GroupbuyInfo? = null
    private var specialInfo: AutoShowInfoResponse.SpecialInfo? = null
    private var redPackageInfo: AutoShowInfoResponse.RedPackageInfo? = null


    fun showToast(message: String?) {
        SimpleToast.show(message)
    }

    private val infoObserver = Observer<RequestState<AutoShowInfoResponse.Result>> {
        if (it.isSuccess) {
            showInfo(it.data)
        } else if (it.isError) {
            // Errors show a fixed message rather than the server's.
            showToast("获取车展信息失败")
        }
    }

    private fun showInfo(info: AutoShowInfoResponse.Result?) {

        info?.let {
            groupbuyInfo = it.groupbuyInfo
            specialInfo = it.specialInfo

            //显示车展拼团
            if (info.groupbuyInfo.brandList.isNotEmpty()) {
                vsJoinGroup?.apply {
                    if (this != null) {
                        this.visibility = View.VISIBLE
                    }
                }

                //开始倒计时
                var autoShowExpired = false
                // deadline is treated as milliseconds left: 5500 becomes 5 s and the timer starts
                // at 5000 ms, while anything under 1000 truncates to 0 and is shown as closed,
                // with the remaining-time label hidden.
                val deadLineSeconds = info.groupbuyInfo.deadline / 1000
                if (deadLineSeconds <= 0) {
                    //已报名结束
                    autoShowExpired = true
                    textViewRemaining.visibility = View.GONE
                    tvJoinGroupRemainingTime.text = "报名已结束"
                    tvJoinGroupRemainingTime.setTextColor(grayColor)
                } else {
                    startCountDown(deadLineSeconds * 1000)
                }


                // The adapter receives 1 once registration has closed and 0 otherwise, together
                // with the host listener and the show status.
                rvJoinGroup.adapter = JoinGroupBrandsAdapter(
                    activity as Context,
                    info.groupbuyInfo.brandList, itemClickListener,
                    if (autoShowExpired) 1 else 0, autoShowStatus
                )
                val divider = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.inset_recyclerview_divider_0dp,
                    null
                )
                val vividerVertical = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.inset_recyclerview_vertical_divider_0dp,
                    null
                )
                val spacesItemDecoration =
                    GridDividerItemDecoration(divider, vividerVertical, 2)
                rvJoinGroup.addItemDecoration(spacesItemDecoration)
                tvJoinGroupViewAll.setOnClickListener(clickListener)
                clJoinGroupFeature.setOnClickListener(clickListener)
            }


            //显示车展特卖
            if (info.specialInfo.specialList.isNotEmpty()) {
                vsSpecialDeal?.apply {
                    if (this != null) {
                        this.visibility = View.VISIBLE
                    }
                }
                rvSpecialDeal.adapter = SpecialDealAdapter(
                    activity as Context, info.specialInfo.specialList, info.specialInfo.iconList,
                    itemClickListener
                )
                //divider padding 10dp
                val horizontalDividerItemDecoration =
                    HorizontalItemDecoration(QMUIDisplayHelper.dp2px(activity as Context, 10), QMUIDisplayHelper.dp2px(activity as Context, 15))

                rvSpecialDeal.addItemDecoration(horizontalDividerItemDecoration)
                tvAllSpecialDeal.setOnClickListener(clickListener)
            }

            //有返佣
            if (info.redPacketInfo.isNotEmpty()) {
                // Only the first red-packet entry is used; it is kept for openRedPackageActivity.
                redPackageInfo = info.redPacketInfo[0]
                imageViewSpecialDealRule.visibility = View.VISIBLE
                ImageLoader.getInstance()
                    .loadRoundUrl(
                        activity,
                        redPackageInfo?.adPicUrl,
                        imageViewSpecialDealRule,
                        8
                    )
                imageViewSpecialDealRule.setOnClickListener(clickListener)
            } else {
                imageViewSpecialDealRule.visibility = View.GONE
            }


        }
    }

    /**
     * 车展回顾数据
     */
    private fun showPastReviews(contents: List<AutoShowContentsResponse.Result>?) {
        contents?.let {
            // New items are appended rather than replacing the list, so each emission grows it.
            pastReviews.addAll(it)
            //显示车展回顾
            if (pastReviews.size > 0) {
                clPastReview.visibility = View.VISIBLE
            } else {
                clPastReview.visibility = View.GONE
            }
            pastReviewAdapter.setContentList(pastReviews)
            // Remembers the last item's sort as the cursor for a later request; an empty batch
            // keeps the previous value.
            sort = it.lastOrNull()?.sort ?: sort
        }
    }

    private fun startCountDown(millis: Long) {
        // Non-positive durations start nothing; any existing timer is cancelled first, so only one
        // timer updates the label.
        if (millis > 0) {
            if (countDownTimer != null) {
                countDownTimer!!.cancel()
                countDownTimer = null
            }
            // Ticks once per second until millis has elapsed.
            countDownTimer = object : CountDownTimer(millis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    updateCountDownText(millisUntilFinished)
                }

                override fun onFinish() {
                    // Leaves the last tick's text in place and only grays it.
                    tvJoinGroupRemainingTime.setTextColor(grayColor)
                }
            }
            countDownTimer!!.start()
        }
    }

    internal fun updateCountDownText(leftMillis: Long) {
        // Example: 90,061,000 ms is 90,061 s, giving seconds 1, minutes 1501, hours 25 and days 1;
        // the text then shows days, hours % 24, minutes % 60 and seconds without zero padding, so
        // every part reads 1.
        seconds = leftMillis / 1000 % 60
        minutes = leftMillis / 1000 / 60
        hours = minutes / 60
        days = hours / 24
        val countDownText = days.toString() + "天" + hours % 24 + ":" + minutes % 60 + ":" + seconds
        tvJoinGroupRemainingTime.text = countDownText
        tvJoinGroupRemainingTime.setTextColor(redColor)
    }

    /**
     * Resolved lazily on first use and then cached for the fragment's lifetime.
     */
    internal val grayColor by lazy {
        ResourcesCompat.getColor(
            resources,
            R.color.gray_a4, null
        )
    }

    private val clickListener by lazy {
        // One listener instance serves every clickable view and dispatches on the view id.
        View.OnClickListener {
            when (it.id) {
                //拼团规则
                R.id.clJoinGroupFeature -> openGroupbuyLink()
                R.id.tvJoinGroupViewAll -> openGroupbuyList()
                R.id.tvAllSpecialDeal -> {
                    openSpecialList()
                }
                //购车活动返佣点击
                R.id.imgAutoShowVip ->{
                    activity?.run {
                        // webUrl is set in the same branch that installs this listener on the VIP
                        // image.
                        SVIPDetailsActivity.start(this, webUrl)
                    }

                }
                R.id.imageViewSpecialDealRule -> {
                    EventUtil.onEvent(context, "chezhanzhanqian_guafenhongbaobanner_click")
                    openRedPackageActivity()
                }
            }
        }
    }

    //查看更多拼团
    private fun openGroupbuyList() {
        groupbuyInfo?.let {
            val intent = Intent(activity, GroupListMoreWebActivity::class.java)
            val token = AppPrefs.getToken()
            // The token is joined with "&" unconditionally, unlike openRedPackageActivity, which
            // checks for an existing query.
            intent.putExtra("url", it.listUrl + "&token=" + token)
            startActivity(intent)
        }
    }

    //查看更多特单
    private fun openSpecialList() {
        specialInfo?.let {
            val intent = Intent(activity, WebActivity::class.java)
            val token = AppPrefs.getToken()
            intent.putExtra("url", it.listUrl + "&token=" + token)
            startActivity(intent)
        }

    }

    //拼团详情
    private fun openGroupbuyLink() {
        groupbuyInfo?.let {
            val intent = Intent(activity, WebActivity::class.java)
            intent.putExtra("url", it.linkUrl)
            startActivity(intent)
        }
    }


    //返佣活动
    private fun openRedPackageActivity() {
        redPackageInfo?.let {
            val intent = Intent(activity, WebActivity::class.java)
            val url =
                if (it.activityLink.contains("?")) it.activityLink + "&token=" + AppPrefs.getToken() else it.activityLink + "?token=" + AppPrefs.getToken()
            intent.putExtra("url", url)
            startActivity(intent)
        }


    }

    //我要领券
    private fun openBoxWeb(url: String?) {
        // A null or empty URL opens nothing; the show id is passed along as periodsId.
        if (!TextUtils.isEmpty(url)) {
            val intent = Intent(activity, BoxWebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("periodsId", autoShowId)
            startActivity(intent)
        }


    }

    companion object {
        /**
         * Keys shared by newInstance and onCreate.
         */
        const val AUTO_SHOW_ID_KEY = "auto-show-id"
        const val AUTO_SHOW_STATUS_KEY = "auto-show-status"
        const val BRANDS_KEY = "brands"

        @JvmStatic
        fun newInstance(autoShowId: Int, autoShowStatus: Boolean) =
            AutoShowInfoFragment().apply {
                arguments = Bundle().apply {
                    putInt(AUTO_SHOW_ID_KEY, autoShowId)
                    putBoolean(AUTO_SHOW_STATUS_KEY, autoShowStatus)
                }
            }
    }
}
