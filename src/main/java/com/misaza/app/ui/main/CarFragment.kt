/*
 * Shows a header with the city name and an unread-message badge above a ViewPager2 of pages that
 * is linked to a TabLayout. onViewCreated runs five steps in order: fit the title bar to the
 * status bar, fill the header from AppPrefs, build the pager and tabs, subscribe to RxBus city and
 * message-count events, and attach click listeners. The binding is set in onCreateView and cleared
 * in onDestroy, so every `binding!!` call must fall between those two. Tab views come from the
 * pager adapter and are rebuilt on each page change, so the selected look follows the current
 * page.
 */
package com.misaza.app.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.misaza.app.R
import com.misaza.app.city.SelectCityActivity
import com.misaza.app.config.AppPrefs
import com.misaza.app.databinding.FragmentCarBinding
import com.misaza.app.login.LoginActivity
import com.misaza.app.rxbus.ChangeCityEvent
import com.misaza.app.rxbus.MessageCountEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.search.SearchActivity
import com.misaza.app.ui.base.BaseFragmentKt
import com.misaza.app.ui.main.adapter.CarFragmentPager2Adapter
import com.misaza.app.ui.my.MessageActivity
import com.misaza.app.util.EventUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 车Fragment
 */
class CarFragment : BaseFragmentKt(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun newInstance(): CarFragment {
            val fragment = CarFragment()
            // An empty Bundle is set so that arguments is not null in onCreate.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * Holds the view binding from onCreateView until onDestroy. Each access uses `!!`, so a call
     * outside that window throws.
     */
    private var binding: FragmentCarBinding? = null
    private var pagerAdapter: CarFragmentPager2Adapter? = null
    /**
     * Collects the RxBus subscriptions made in subscribeEvents. They are disposed together in
     * onDestroy.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // 保留原有参数（当前未使用）
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentCarBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applyStatusBarInset()
        refreshHeader()
        setupViewPager()
        subscribeEvents()
        bindClickListeners()
    }

    /**
     * 根据状态栏高度调整顶部区域与占位。
     */
    private fun applyStatusBarInset() {
        val statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(requireContext())
        val layoutParams = binding!!.llCarFragmentTitleBar.layoutParams as ConstraintLayout.LayoutParams
        // The title bar grows by the status bar height, and the same amount is added as top
        // padding. Its content keeps its old height below the status bar. For example, a 48px bar
        // with a 24px status bar becomes 72px tall with 24px of top padding.
        layoutParams.height += statusBarHeight
        binding!!.llCarFragmentTitleBar.layoutParams = layoutParams
        binding!!.llCarFragmentTitleBar.setPadding(0, statusBarHeight, 0, 0)
    }

    /**
     * 设置头部城市与消息计数（未登录则不处理消息数）。
     */
    private fun refreshHeader() {
        binding!!.tvCarFragmentCity.text = AppPrefs.cityName
        // With an empty or null token the badge is left as the layout defines it, so the saved
        // count is ignored when the user is logged out.
        if (TextUtils.isEmpty(AppPrefs.token)) return

        // A stored count of 3 shows "3". A count of 0 or less hides the badge.
        if (AppPrefs.msgCount > 0) {
            binding!!.tvCarFragmentMsgCount.visibility = View.VISIBLE
            binding!!.tvCarFragmentMsgCount.text = AppPrefs.msgCount.toString()
        } else {
            binding!!.tvCarFragmentMsgCount.visibility = View.GONE
        }
    }

    /**
     * 初始化 ViewPager2 与 TabLayout 的联动。
     */
    private fun setupViewPager() {
        pagerAdapter = CarFragmentPager2Adapter(this)
        binding!!.vp2CarFragment.adapter = pagerAdapter
        // attach() calls configureTab for the tabs, which reads pagerAdapter. The adapter must
        // therefore be assigned before this line.
        TabLayoutMediator(binding!!.tabCarFragment, binding!!.vp2CarFragment) { tab, position ->
            configureTab(tab, position)
        }.attach()
        binding!!.vp2CarFragment.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                refreshTabViews(position)
            }
        })
    }

    /**
     * 设置Tab自定义布局并根据当前页选中状态渲染。
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Passes the pager's current item so the adapter can draw this tab as selected or not when
        // it is created.
        val view = pagerAdapter?.createTabView(position, requireContext(), binding!!.vp2CarFragment.currentItem)
        tab.customView = view
    }

    /**
     * 订阅事件
     */
    private fun subscribeEvents() {
        // Only ChangeCityEvent objects from the bus reach this subscription. Errors are only
        // printed, and printing does not resubscribe.
        val cityDisposable = RxBus.getInstance().observeType(ChangeCityEvent::class.java)
            .subscribe({ e -> updateCityText(e) }, { e -> logCityError(e) })
        addDisposable(cityDisposable)
        val countDisposable = RxBus.getInstance().observeType(MessageCountEvent::class.java)
            .subscribe({ e -> updateMessageCount(e) }, { e -> logCountError(e) })
        addDisposable(countDisposable)
    }

    /**
     * 城市变更时更新标题
     */
    private fun updateCityText(e: ChangeCityEvent?) {
        // A null event or an empty city name leaves the current title unchanged.
        if (e != null && !TextUtils.isEmpty(e.cityName)) {
            binding!!.tvCarFragmentCity.text = e.cityName
        }
    }

    private fun logCityError(e: Throwable) {
        e.printStackTrace()
    }

    /**
     * 消息数变化时刷新红点
     */
    private fun updateMessageCount(e: MessageCountEvent?) {
        // Unlike refreshHeader, this runs whether or not a token exists. A count of 12 shows "12".
        // A count of 0 or less hides the badge.
        if (e!!.count > 0) {
            binding!!.tvCarFragmentMsgCount.visibility = View.VISIBLE
            binding!!.tvCarFragmentMsgCount.text = "" + e.count
        } else {
            binding!!.tvCarFragmentMsgCount.visibility = View.GONE
        }
    }

    private fun logCountError(e: Throwable) {
        e.printStackTrace()
    }

    /**
     * 搜索、消息与城市的点击事件
     * @param v 当前被点击的View
     */
    override fun onClick(v: View) {
        // These ids belong to the three views registered in bindClickListeners. Any other view id
        // does nothing.
        when (v.id) {
            R.id.tv_car_fragment_search_input -> {
                EventUtil.onEvent(
                    activity,
                    "choose_home_search"
                )
                startActivity(SearchActivity.createIntent(activity))
            }
            R.id.fl_car_fragment_message -> {
                openMessageOrLogin()
            }

            R.id.tv_car_fragment_city -> {
                EventUtil.onEvent(
                    activity,
                    "choose_home_city"
                )
                openCitySelect()
            }
        }
    }

    /**
     * 进入消息页或登录页
     */
    private fun openMessageOrLogin() {
        // TextUtils.isEmpty treats both null and "" as logged out, so either case opens the login
        // screen.
        if (TextUtils.isEmpty(AppPrefs.token)) {
            // 未登录
            startActivity(Intent(activity, LoginActivity::class.java))
        } else {
            // 已登录
            startActivity(Intent(activity, MessageActivity::class.java))
        }
    }

    /**
     * 去城市选择页面
     */
    private fun openCitySelect() {
        val intent = SelectCityActivity.newIntent(activity)
        // Passes the current city id and name from AppPrefs under the keys "cityId" and
        // "cityName".
        intent.putExtra("cityId", AppPrefs.cityId)
        intent.putExtra("cityName", AppPrefs.cityName)
        startActivity(intent)
    }

    /**
     * 设置监听事件
     */
    private fun bindClickListeners() {
        binding!!.tvCarFragmentSearchInput.setOnClickListener(this)
        binding!!.flCarFragmentMessage.setOnClickListener(this)
        binding!!.tvCarFragmentCity.setOnClickListener(this)
    }

    /**
     * 刷新所有Tab的自定义视图，使选中态同步。
     */
    private fun refreshTabViews(position: Int) {
        // Guards against a page callback that arrives before setupViewPager assigns the adapter.
        if (pagerAdapter == null) return
        val count = binding!!.tabCarFragment.tabCount
        for (i in 0 until count) {
            val tab = binding!!.tabCarFragment.getTabAt(i) ?: continue
            // The old custom view is cleared before the new one is set. Each tab is then rebuilt
            // with the newly selected position.
            tab.customView = null
            // The `activity as Context` cast throws if the fragment is not attached when the page
            // changes.
            tab.customView = pagerAdapter!!.createTabView(i, activity as Context, position)
        }
    }

    private fun addDisposable(d: Disposable) {
        disposables.add(d)
    }

    /**
     * Nothing extra is released here. The binding and the subscriptions are released in onDestroy
     * instead.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
