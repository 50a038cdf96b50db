/*
 * Shows the live auto-show page: gifts, group-buy brands with a registration countdown, special
 * deals and an optional red-packet banner. onCreateView subscribes two observers to LiveData from
 * an activity-scoped AutoShowBeforeViewModel. A successful config result fills the gifts section,
 * and a successful info result fills the others; each ViewStub is inflated only when its list has
 * entries. showInfo stores the group-buy, special and red-packet data, which the shared click
 * listener later uses to build web URLs. An AutoShowingCountdownTimer calls back each second and
 * is cancelled when the view or fragment is destroyed.
 */
package com.misaza.app.ui.autoshow.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.blankj.ALog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.config.AppPrefs
import com.misaza.app.search.adapter.HorizontalItemDecoration
import com.misaza.app.ui.autoshow.AutoShowBeforeViewModel
import com.misaza.app.ui.autoshow.adapter.JoinGroupBrandsAdapter
import com.misaza.app.ui.autoshow.adapter.PresentsAdapter
import com.misaza.app.ui.autoshow.adapter.SpecialDealAdapter
import com.misaza.app.util.EventUtil
import com.misaza.app.util.SimpleToast
import com.misaza.app.web_container.GroupListMoreWebActivity
import com.misaza.app.web_container.WebActivity
import com.misaza.app.widget.GridDividerItemDecoration
import com.misaza.datalibrary.data.reponse.AutoShowConfigInfoResponse
import com.misaza.datalibrary.data.reponse.AutoShowInfoResponse
import com.misaza.datalibrary.http.RequestState

/**
 * A simple [Fragment] subclass.
 * Use the [AutoShowingFragment.create] factory method to
 * create an instance of this fragment.
 */
class AutoShowingFragment : Fragment() {

    /**
     * Values travel in the arguments Bundle, so the id and status survive the system recreating
     * the fragment.
     */
    companion object {
        private const val ARG_AUTO_SHOW_ID = "auto-show-id"
        private const val ARG_AUTO_SHOW_STATUS = "auto-show-status"

        @JvmStatic
        fun create(autoShowId: Int, status: Boolean) = AutoShowingFragment().apply {
            this.arguments = Bundle().apply {
                this.putInt(ARG_AUTO_SHOW_ID, autoShowId)
                this.putBoolean(ARG_AUTO_SHOW_STATUS, status)
            }
        }
    }

    /**
     * Scoped to the host activity, so other fragments of that activity share the instance. It is
     * null if the fragment is not attached when first read, and then both requests are skipped.
     */
    private val viewModel: AutoShowBeforeViewModel? by lazy {
        activity?.let { ViewModelProviders.of(it).get(AutoShowBeforeViewModel::class.java) }
    }
    private var autoShowId: Int = 0
    private var redPackageInfo: AutoShowInfoResponse.RedPackageInfo? = null
    private var groupbuyInfo: AutoShowInfoResponse.GroupbuyInfo? = null
    private var specialInfo: AutoShowInfoResponse.SpecialInfo? = null
    private var autoShowStatus: Boolean = false
    private val redColor: Int by lazy {
        ResourcesCompat.getColor(resources, R.color.red_main, null)
    }
    private val grayColor: Int by lazy {
        ResourcesCompat.getColor(resources, R.color.gray_a4, null)
    }
    private var listener: OnItemClickListener? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Scratch fields that showCountdownTime overwrites on every tick; only the text built from
     * them is kept.
     */
    private var seconds: Long = 0
    private var minutes: Long = 0
    private var hours: Long = 0
    private var days: Long = 0

    /**
     * The host activity must implement OnItemClickListener, because it is handed to the brand and
     * special-deal adapters; attaching to any other host throws at once.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnItemClickListener) {
            this.listener = context
        } else {
            throw RuntimeException("$context must implement OnItemClickListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave the id at 0 and the status false.
        arguments?.let {
            autoShowId = it.getInt(ARG_AUTO_SHOW_ID)
            autoShowStatus = it.getBoolean(ARG_AUTO_SHOW_STATUS)
            ALog.d(it.getBoolean(ARG_AUTO_SHOW_STATUS))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_autoshowing, container, false)
        // Observing with viewLifecycleOwner ties both subscriptions to the view, so they stop when
        // the view is destroyed and are registered again for a new view.
        this.viewModel?.observeConfigInfo(
            autoShowId, AppPrefs.getCityId()
        )?.observe(viewLifecycleOwner, configObserver)
        this.viewModel?.observeAutoShowInfo(
            autoShowId, AppPrefs.getCityId(), AppPrefs.getToken()
        )?.observe(viewLifecycleOwner, infoObserver)
        return view
    }
    /**
     * These observers are initialised when the fragment is constructed, before onCreateView uses
     * them, even though they appear later in the class.
     */
    private val configObserver = Observer<RequestState<AutoShowConfigInfoResponse.Result>> { onConfigChanged(it) }
    private val infoObserver = Observer<RequestState<AutoShowInfoResponse.Result>> { onInfoChanged(it) }
    /**
     * One listener serves all four clickable areas and picks the action by view id; each action
     * does nothing until showInfo has stored the matching data.
     */
    private val viewAllClickListener: View.OnClickListener = View.OnClickListener {
        when (it.id) {
            R.id.tvJoinGroupViewAll -> {
                openGroupListMore()
            }
            R.id.imageViewSpecialDealRule -> {
                EventUtil.onEvent(context, "chezhanzhanqian_guafenhongbaobanner_click")
                openRedPackageLink()
            }
            R.id.clJoinGroupFeature -> {
                openGroupbuyLink()
            }
            R.id.tvAllSpecialDeal -> {
                openSpecialWeb()
            }
        }
    }

    /**
     * Cancelling here matters because the timer callbacks call requireView, which throws once the
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    private fun openRedPackageLink() {
        redPackageInfo?.let {
            val intent = Intent(activity, WebActivity::class.java)
            // The token joins with & when the link already has a query string; otherwise ? starts
            // one. For example, a link ending in a?x=1 becomes a?x=1&token= followed by the token.
            val url = if (it.activityLink.contains("?")) {
                it.activityLink + "&token=" + AppPrefs.getToken()
            } else {
                it.activityLink + "?token=" + AppPrefs.getToken()
            }
            intent.putExtra("url", url)
            startActivity(intent)
        }
    }

    private fun openGroupbuyLink() {
        groupbuyInfo?.let {
            val intent = Intent(activity, WebActivity::class.java)
            val url = it.linkUrl
            intent.putExtra("url", url)
            startActivity(intent)
        }
    }

    private fun openSpecialWeb() {
        specialInfo?.let {
            val intent = Intent(activity, WebActivity::class.java)
            // Unlike the red-packet link, this always appends with &, so listUrl is expected to
            // already carry a query string.
            val url = it.listUrl + "&token=" + AppPrefs.getToken()
            intent.putExtra("url", url)
            startActivity(intent)
        }
    }

    private fun openGroupListMore() {
        groupbuyInfo?.let {
            val intent = Intent(activity, GroupListMoreWebActivity::class.java)
            val url = it.listUrl + "&token=" + AppPrefs.getToken()
            intent.putExtra("url", url)
            startActivity(intent)
        }
    }

    /**
     * Minutes and hours are counted over the whole duration and reduced with % 60 and % 24 only
     * when printed, without zero padding. For example, 90,061,000 ms gives 90061 s, seconds 1,
     * minutes 1501, hours 25 and days 1, which is shown in red as 1天1:1:1.
     */
    private fun showCountdownTime(millis: Long) {
        val totalSeconds = millis / 1000
        seconds = totalSeconds % 60
        minutes = millis / 60000
        hours = minutes / 60
        days = hours / 24
        requireView().findViewById<TextView>(R.id.tvJoinGroupRemainingTime).text = "" + days + "天" + hours % 24 +
            ":" + minutes % 60 + ":" + seconds
        requireView().findViewById<TextView>(R.id.tvJoinGroupRemainingTime).setTextColor(redColor)
    }

    /**
     * Loading states are ignored; only success and error change the screen, and an error shows the
     * server's message as a toast.
     */
    private fun onConfigChanged(state: RequestState<AutoShowConfigInfoResponse.Result>) {
        if (state.isSuccess) {
            showPresents(state.data)
        } else if (state.isError) {
            showError(state.message)
        }
    }

    fun showError(message: String?) {
        SimpleToast.show(message)
    }

    /**
     * Info failures show a fixed message instead of the server's message.
     */
    private fun onInfoChanged(state: RequestState<AutoShowInfoResponse.Result>) {
        if (state.isSuccess) {
            showInfo(state.data)
        } else if (state.isError) {
            showError("获取车展信息失败")
        }
    }

    private fun showPresents(data: AutoShowConfigInfoResponse.Result?) {
        data?.let {
            if (it.presentList.isNotEmpty()) {
                // Making a ViewStub visible inflates it and removes it from the hierarchy, so a
                // later lookup returns null and the safe call skips it; rvPresents is then found
                // in the inflated layout.
                requireView().findViewById<ViewStub>(R.id.vsPresents)?.visibility = View.VISIBLE
                val presentsAdapter = PresentsAdapter(activity as Context, it.presentList)
                requireView().findViewById<RecyclerView>(R.id.rvPresents).adapter = presentsAdapter
                requireView().findViewById<RecyclerView>(R.id.rvPresents).isNestedScrollingEnabled = false
            }
        }
    }

    /**
     * Runs on every successful info result and fills three independent sections. A section whose
     * list is empty stays uninflated, while the red-packet banner is hidden explicitly.
     */
    private fun showInfo(data: AutoShowInfoResponse.Result?) {
        data?.let {
            groupbuyInfo = it.groupbuyInfo
            specialInfo = it.specialInfo
            if (it.groupbuyInfo.brandList.isNotEmpty()) {
                requireView().findViewById<ViewStub>(R.id.vsJoinGroup)?.visibility = View.VISIBLE
                var isCountdownFinish = 0
                // The deadline is treated as remaining milliseconds: anything under 1000 counts as
                // finished. Otherwise it is cut to whole seconds; for example, 5,432,100 starts
                // the timer at 5,432,000.
                if (it.groupbuyInfo.deadline / 1000 <= 0) {
                    // 报名截止
                    isCountdownFinish = 1
                    requireView().findViewById<TextView>(R.id.textViewRemaining).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvJoinGroupRemainingTime).text = "报名已结束"
                    requireView().findViewById<TextView>(R.id.tvJoinGroupRemainingTime).setTextColor(grayColor)
                } else {
                    // 计时器
                    startCountdown(it.groupbuyInfo.deadline / 1000 * 1000)
                }
                // isCountdownFinish is a snapshot taken at bind time: 1 when the deadline had
                // already passed and 0 when a countdown was started.
                requireView().findViewById<RecyclerView>(R.id.rvJoinGroup).adapter =
                    JoinGroupBrandsAdapter(
                        activity as Context, it.groupbuyInfo.brandList, listener,
                        isCountdownFinish, autoShowStatus
                    )
                val topDivider = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.inset_recyclerview_divider_0dp, null
                )
                val verticalDivider = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.inset_recyclerview_vertical_divider_0dp,
                    null
                )
                val gridDividerItemDecoration =
                    GridDividerItemDecoration(topDivider, verticalDivider, 2)
                requireView().findViewById<RecyclerView>(R.id.rvJoinGroup).addItemDecoration(gridDividerItemDecoration)
                requireView().findViewById<TextView>(R.id.tvJoinGroupViewAll).setOnClickListener(viewAllClickListener)

                requireView().findViewById<ConstraintLayout>(R.id.clJoinGroupFeature).setOnClickListener(viewAllClickListener)
            }
            if (it.specialInfo.specialList.isNotEmpty()) {
                requireView().findViewById<ViewStub>(R.id.vsSpecialDeal)?.visibility =
                    View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rvSpecialDeal).adapter = SpecialDealAdapter(
                    activity as Context, it.specialInfo.specialList,
                    it.specialInfo.iconList,
                    listener
                )
                requireView().findViewById<RecyclerView>(R.id.rvSpecialDeal).addItemDecoration(
                    HorizontalItemDecoration(
                        QMUIDisplayHelper.dp2px(
                            activity as Context,
                            10
                        ),
                        0
                    )
                )
                requireView().findViewById<TextView>(R.id.tvAllSpecialDeal).setOnClickListener(viewAllClickListener)
            }
            if (it.redPacketInfo.isNotEmpty()) {
                // Only the first red-packet entry is kept, and it supplies both the banner image
                // and its link.
                redPackageInfo = it.redPacketInfo[0]
                requireView().findViewById<ImageView>(R.id.imageViewSpecialDealRule).visibility = View.VISIBLE
                // CenterCrop runs before RoundedCorners, so the 10-pixel rounding applies to the
                // already cropped image.
                Glide.with(requireActivity()).load(redPackageInfo?.adPicUrl).transform(
                    CenterCrop(),
                    RoundedCorners(10)
                ).into(requireView().findViewById<ImageView>(R.id.imageViewSpecialDealRule))
                requireView().findViewById<ImageView>(R.id.imageViewSpecialDealRule).setOnClickListener(viewAllClickListener)
            } else {
                requireView().findViewById<ImageView>(R.id.imageViewSpecialDealRule).visibility = View.GONE
            }
        }
    }

    /**
     * Durations of zero or less start nothing. A running timer is cancelled first, so only one
     * timer ever updates the text.
     */
    private fun startCountdown(remaining: Long) {
        if (remaining > 0) {
            if (countDownTimer != null) {
                countDownTimer?.cancel()
                countDownTimer = null
            }
            countDownTimer = AutoShowingCountdownTimer(remaining, this)
            countDownTimer?.start()
        }
    }

    /**
     * Public so AutoShowingCountdownTimer, in its own file, can reach the private display method.
     */
    fun tickCountdown(millisUntilFinished: Long) {
        showCountdownTime(millisUntilFinished)
    }

    /**
     * Exposes the private, lazily resolved gray color to AutoShowingCountdownTimer's finish
     * handler.
     */
    fun getGrayColorOf(): Int {
        return grayColor
    }
}
