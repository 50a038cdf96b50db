/*
 * Shows a web page in a WebView under a top bar that fades in as the page scrolls, with a follow
 * button and a JavaScript bridge. newInstance puts the URL into the arguments, onCreate reads it
 * back, and onViewCreated sets up the WebView, the bridge, the click listeners and two
 * subscriptions. Each value from findViewModel.observeToken() replaces url, and loadPageWithParams
 * then loads it with extra query parameters. The follow button calls the view model, updates
 * isFollowed and the button, and tells the page the new status. reportStatistic lets callers send
 * a statistics event through the same activity-scoped view model.
 */
package com.misaza.app.ui.content

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.createViewModelLazy
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.misaza.app.R
import com.misaza.app.MisaZaApplication
import com.misaza.app.config.AppPrefs
import com.misaza.app.databinding.FragmentSelfMediaWebBinding
import com.misaza.app.login.LoginActivity
import com.misaza.app.rxbus.FollowEvent
import com.misaza.app.rxbus.LoginEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.ui.viewmodels.FindViewModel
import com.misaza.app.ui.web.BaseWebFragment
import com.misaza.app.ui.web.SelfMediaWebJsBridge
import com.misaza.app.util.AppInfoUtils
import com.misaza.app.util.DensityUtil
import com.misaza.datalibrary.data.entity.StatisticItem
import com.misaza.app.util.Base64Utils
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import java.util.HashMap
import kotlin.properties.Delegates

/**
 * 自媒体web页面
 */
class SelfMediaWebFragment : BaseWebFragment(), View.OnClickListener {

    /**
     * The URL is stored under the key "url", which onCreate reads back.
     */
    companion object {
        @JvmStatic
        fun newInstance(url: String): SelfMediaWebFragment {
            val selfMediaWebFragment = SelfMediaWebFragment()
            val bundle = Bundle()
            bundle.putString("url", url)
            selfMediaWebFragment.arguments = bundle
            return selfMediaWebFragment
        }
    }

    /**
     * Each value from observeToken replaces this before parameters are appended, so parameters
     * never pile up across reloads.
     */
    private var url: String? = null
    /**
     * Nothing in this class assigns this, so code outside the class must set it before a follow
     * request; otherwise 0 is sent to followAuthor.
     */
    var authorId = 0

    /**
     * 当前主体是否属于已关注
     */
    var isFollowed = false
    /**
     * This is null before onCreateView and after onDestroy, and every binding!! access throws in
     * that window.
     */
    private var binding: FragmentSelfMediaWebBinding? = null
    /**
     * bindClickListeners reads this only once, in onViewCreated, so setClickListener must be
     * called before then to reach the back arrow.
     */
    private var clickListener: View.OnClickListener? = null

    /**
     * The view model is scoped to the activity, so other fragments of the same activity share it.
     */
    private val viewModel = createViewModelLazy(
        FindViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )
    private val findViewModel: FindViewModel
        get() = viewModel.value

    /**
     * 为2时不显示顶部关注按钮
     */
    var statusType = -1

    /**
     * onViewCreated sets this to 135dp in pixels, and reading it earlier throws
     * IllegalStateException.
     */
    var mContentTopHeight: Int by Delegates.notNull()

    /**
     * These RxBus subscriptions are disposed in onDestroy.
     */
    private val disposables = CompositeDisposable()

    val mBinding: FragmentSelfMediaWebBinding
        get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { arg->
            url = arg.getString("url")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSelfMediaWebBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureWebView(binding!!.web, binding!!.progressContent, null)
        // Page scripts reach SelfMediaWebJsBridge under the global name "android".
        binding!!.web.addJavascriptInterface(
            SelfMediaWebJsBridge(this@SelfMediaWebFragment),
            "android"
        )
        // The top bar starts below the status bar, and the first scroll event drops this margin to
        // 0.
        applyTopMargin(true)
        bindClickListeners()
        subscribeEvents()
        mContentTopHeight = DensityUtil.dpToPx(activity, 135f)
        // mutate() keeps the alpha change from reaching other views that share the drawable, and
        // the bar starts fully transparent.
        binding!!.clTopBar.background.mutate().alpha = 0
        // View.setOnScrollChangeListener needs API 23, so older devices keep the transparent bar
        // and white arrow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 随滚动调整顶部栏透明度、返回箭头颜色和状态栏样式
            binding!!.web.setOnScrollChangeListener { scrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
                val alphaPercent =
                    java.lang.Math.abs(scrollY).toFloat() / mContentTopHeight
                applyTopMargin(false)
                if (alphaPercent < 0.5f) {
                    com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarDarkMode(activity)
                    binding!!.ivBack.setImageResource(R.drawable.ic_arrow_left_white)
                } else {
                    com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(activity)
                    binding!!.ivBack.setImageResource(R.drawable.ic_arrow_left_black)
                }
                if (scrollY < mContentTopHeight) {
                    binding!!.clTopBar.background.mutate().alpha =
                        (alphaPercent * 255).toInt()
                    binding!!.ivTopAvatar.visibility = View.GONE
                    binding!!.tvTopName.visibility = View.GONE
                    binding!!.tvTopFollow.visibility = View.GONE
                } else {
                    com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(activity)
                    binding!!.clTopBar.background.mutate().alpha = 255
                    binding!!.ivTopAvatar.visibility = View.VISIBLE
                    binding!!.tvTopName.visibility = View.VISIBLE
                    // When statusType is 2 the follow button is never made visible, because the
                    // other branch only sets it to GONE.
                    if (statusType != 2) {
                        binding!!.tvTopFollow.visibility = View.VISIBLE
                    }
                    binding!!.ivBack.setImageResource(R.drawable.ic_arrow_left_black)
                }
            }
        }
    }

    /**
     * The status bar height and the 44dp title bar height are sent in pixels. The code joins with
     * "&" if the URL already has a query and with "?" otherwise, and a null or empty url loads
     * nothing.
     */
    private fun loadPageWithParams() {
        val statusBarHeight: Int = com.qmuiteam.qmui.util.QMUIStatusBarHelper.getStatusbarHeight(activity)
        val titleBarHeight = DensityUtil.dpToPx(activity, 44f)
        if (!TextUtils.isEmpty(url)) {
            url = if (url!!.contains("?")) {
                url +
                        "&source=24" + "&versionCode=2" + "&statusBarHeight=" + statusBarHeight + "&titleBarHeight=" + titleBarHeight
            } else {
                url + "?source=24" + "&versionCode=2" + "&statusBarHeight=" + statusBarHeight + "&titleBarHeight=" + titleBarHeight
            }
            binding!!.web.loadUrl(url!!)
        }
    }

    private fun subscribeEvents() {
        // Login events from RxBus pass the new token to the page, and errors are only printed.
        disposables.add(RxBus.getInstance().observeType(
            LoginEvent::class.java
        ).subscribe({ loginEvent: LoginEvent ->
            sendTokenToWeb(loginEvent.token)
        }) { throwable: Throwable ->
            throwable.printStackTrace()
        })

        // The observer is bound to viewLifecycleOwner, so this must run after the view exists, as
        // it does from onViewCreated.
        findViewModel.observeToken().observe(
            viewLifecycleOwner,
            { newUrl->
                url = newUrl
                loadPageWithParams()
            })
    }

    private fun sendTokenToWeb(token: String?) {
        // A null or empty token is sent as -1, giving javascript:apptowapsendinfo("-1").
        val script = ("javascript:apptowapsendinfo(\""
                + (if (TextUtils.isEmpty(token)) -1 else token) + "\")")
        binding!!.web.loadUrl(script)
    }

    /**
     * 绑定页面中相关控件的点击事件
     */
    private fun bindClickListeners() {
        binding!!.ivBack!!.setOnClickListener(clickListener)
        binding!!.ivShare!!.setOnClickListener(this)
        binding!!.tvTopFollow!!.setOnClickListener(this)
    }

    /**
     * The binding is cleared here and not in onDestroyView, so it is kept while the fragment's
     * view is destroyed but the fragment lives on.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        binding = null
    }

    /**
     * 上报统计事件
     */
    fun reportStatistic(
        eventKey: String,
        eventKeyValueJson: String
    ) {
        val gson = Gson()
        // StringMapTypeToken makes Gson build a HashMap, which lets the cast to MutableMap below
        // succeed.
        val valueMap: Map<String, String> =
            gson.fromJson<Map<String, String>>(eventKeyValueJson, StringMapTypeToken().type)
        val deviceType = Build.MODEL
        val keyValue: MutableMap<String, String> = valueMap as MutableMap<String, String>
        val dateTime = java.lang.System.currentTimeMillis()
        // A user id of -1 becomes an empty userKey.
        val userKey =
            if (AppPrefs.getUserId() == -1) "" else java.lang.String.valueOf(
                AppPrefs.getUserId()
            )
        val openKey = AppPrefs.getOpenId().toString()
        val deviceId = AppPrefs.getDeviceId()
        val versionName: String = AppInfoUtils.getVersionName(MisaZaApplication.getInstance())
        val statisticItem = StatisticItem(
            deviceType,
            eventKey,
            keyValue,
            dateTime,
            "Android",
            userKey,
            openKey,
            "",
            deviceId,
            versionName
        )
        // The single item is wrapped in a list, so the JSON sent is an array.
        val items: MutableList<StatisticItem> = ArrayList()
        items.add(statisticItem)
        val jsonItems: String = gson.toJson(items)
        // The body has the form data=<Base64 of the JSON array>&ext.
        findViewModel.reportData("data=" + Base64Utils.encode(jsonItems) + "&ext")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // A user without a token is sent to LoginActivity, and no follow request is made.
            R.id.tv_self_media_fragment_top_follow -> {
                if (TextUtils.isEmpty(AppPrefs.getToken())) {
                    startActivity(Intent(activity, LoginActivity::class.java))
                } else {
                    toggleFollow()
                }
            }
        }
    }

    private fun toggleFollow() {
        // The value 1 follows and 0 unfollows, chosen by the current isFollowed.
        val action = if (isFollowed) 0 else 1
        findViewModel
            .followAuthor(AppPrefs.getToken(), authorId, action)
            .observe(this,
                { res ->
                    if (res.isLoading()) {
                        showLoading()
                    } else if (res.isSuccess()) {
                        dismissLoading()
                        if (action == 1) {
                            isFollowed = true
                            showToast("关注成功")
                            // FollowEvent is posted only after a follow, not after an unfollow.
                            RxBus.getInstance().post(FollowEvent())
                        } else {
                            isFollowed = false
                            showToast("已取消关注")
                        }
                        updateFollowButton(action)
                        // The page learns the new status as 1 or 0 through
                        // authorFollowStatusForWeb.
                        binding!!.web.loadUrl("javascript:authorFollowStatusForWeb($action)")
                    } else if (res.isError()) {
                        val message = res.message
                        if (message != null) {
                            showToast(message)
                        }
                        dismissLoading()
                    }
                })
    }

    /**
     * 关注或取消关注之后调用
     */
    fun updateFollowButton(action: Int) {
        // Only 0 means unfollowed, and any other action value shows the followed style.
        if (action == 0) {
            isFollowed = false
            binding!!.tvTopFollow!!.text = "关注"
            binding!!.tvTopFollow!!.setTextColor(Color.WHITE)
            binding!!.tvTopFollow!!.setBackgroundResource(R.drawable.shape_red_18dp_conner_bg)
        } else {
            isFollowed = true
            binding!!.tvTopFollow!!.text = "已关注"
            binding!!.tvTopFollow!!.setTextColor(ResourcesCompat.getColor(resources, R.color.gray_a4, null))
            binding!!.tvTopFollow!!.setBackgroundResource(R.drawable.shape_gray_border_18_corner)
        }
    }

    /**
     * 设置状态栏和顶部的上边距
     * @param add true 加了margin
     */
    private fun applyTopMargin(add: Boolean) {
        val statusBarHeight: Int = com.qmuiteam.qmui.util.QMUIStatusBarHelper.getStatusbarHeight(
            context
        )
        // The layout params are assigned back so that the new margin triggers a layout pass.
        val topBarLayoutParams = binding!!.clTopBar.layoutParams as ConstraintLayout.LayoutParams
        if (add) {
            topBarLayoutParams.topMargin = statusBarHeight
        } else {
            topBarLayoutParams.topMargin = 0
        }
        binding!!.clTopBar.layoutParams = topBarLayoutParams
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * This must be called before onViewCreated, because bindClickListeners reads clickListener
     * only once.
     */
    fun setClickListener(listener: View.OnClickListener) {
        clickListener = listener
    }

    /**
     * The HashMap type argument is what makes Gson's result a mutable map for reportStatistic.
     */
    internal class StringMapTypeToken :
        TypeToken<HashMap<String?, String?>?>()
}
