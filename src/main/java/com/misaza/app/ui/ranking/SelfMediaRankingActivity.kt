/*
 * Shows a creator ranking with three tabs and a month picker, loading each list through
 * CreatorListViewModel into a shared mutable list that CreatorListAdapter displays. The selected
 * tab's index plus one is sent as the sort type. The date text view holds the current rank date,
 * and onResume reloads with whatever that view shows. Switching tabs resets the date to last
 * month, empties the list and reloads; picking a month in the drop-down popup reloads with that
 * month. Row clicks either open a web page or, for a logged-in user, flip the follow state and
 * report the result through a callback.
 */
package com.misaza.app.ui.ranking

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.PopupWindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.misaza.app.R
import com.misaza.app.config.AppPrefs
import com.misaza.app.login.LoginActivity
import com.misaza.app.rxbus.FollowEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.search.adapter.SelfMediaDateConditionListAdapter
import com.misaza.app.ui.base.BaseActivityKt
import com.misaza.app.ui.content.SelfMediaWebActivity
import com.misaza.app.ui.ranking.adapter.CreatorListAdapter
import com.misaza.app.ui.ranking.adapter.OnCreatorClickListener
import com.misaza.app.util.DateUtils
import com.misaza.datalibrary.data.entity.SelfMediaDateCondition
import com.misaza.datalibrary.data.reponse.CreatorListResponse

class SelfMediaRankingActivity : BaseActivityKt() {

    private lateinit var creatorListViewModel: CreatorListViewModel
    /**
     * Zero-based tab position that also sets the request's sortType as tabIndex + 1, so tab 0 asks
     * for sort type 1.
     */
    private var tabIndex = 0
    private var datePopupWindow: PopupWindow? = null
    private var dateConditionAdapter: SelfMediaDateConditionListAdapter? = null
    private lateinit var mCreatorListAdapter: CreatorListAdapter
    /**
     * The adapter holds this same list instance, so it is always cleared and refilled in place and
     * then redrawn with notifyDataSetChanged rather than reassigned.
     */
    private var creators = mutableListOf<CreatorListResponse.CreatorEntity>()
    /**
     * Filled once, the first time the popup opens, with six month entries.
     */
    private val dateConditions = mutableListOf<SelfMediaDateCondition>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_creator_ranking)

        QMUIStatusBarHelper.setStatusBarLightMode(this)
        creatorListViewModel = ViewModelProvider(this)[CreatorListViewModel::class.java]
        // Falls back to the first tab when the intent carries no ARG_INDEX extra.
        tabIndex = intent.getIntExtra(ARG_INDEX, 0)
        mCreatorListAdapter = CreatorListAdapter(this, creators, creatorClickListener)
        findViewById<RecyclerView>(R.id.rv_creator_ranking).run {
            adapter = mCreatorListAdapter
        }
        findViewById<TextView>(R.id.tv_creator_ranking_date).run {
            // Starts as last month; the text later acts as the rank date that onResume reads back.
            text = DateUtils.getLastMonth()
        }
        findViewById<ImageView>(R.id.iv_creator_ranking_back).setOnClickListener {
            finish()
        }

        findViewById<ConstraintLayout>(R.id.cl_creator_ranking).onClick {
            showDatePopup()
        }

        // Only the tab whose position equals tabIndex is added as selected and built with the
        // selected styling.
        val tabLayout = findViewById<TabLayout>(R.id.tabs_creator_ranking)
        tabLayout.addTab(
            tabLayout.newTab().setCustomView(createTabView(0, tabIndex)),
            tabIndex == 0
        )
        tabLayout.addTab(
            tabLayout.newTab().setCustomView(createTabView(1, tabIndex)),
            tabIndex == 1
        )
        tabLayout.addTab(
            tabLayout.newTab().setCustomView(createTabView(2, tabIndex)),
            tabIndex == 2
        )
        // The listener is registered after the tabs are added, so the initial selection does not
        // fire onTabSelected; the first load comes from onResume instead.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // The custom view is rebuilt because createTabView applies the selected
                    // styling only when both arguments match.
                    it.setCustomView(null)
                    val view = createTabView(it.position, it.position)
                    it.setCustomView(view)
                    
                    tabIndex = it.position
                    findViewById<TextView>(R.id.tv_creator_ranking_date).run {
                        text = DateUtils.getLastMonth()
                    }
                    // Emptying the list before the request keeps the previous tab's creators from
                    // showing while the new ones load.
                    creators.clear()
                    mCreatorListAdapter.notifyDataSetChanged()
                    loadCreators(DateUtils.getLastMonth())
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    it.setCustomView(null)
                    // Passing -1 never matches a position, so the tab is rebuilt in the plain
                    // style.
                    val view = createTabView(it.position, -1)
                    it.setCustomView(view)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, for example after returning from login or a web page, using the
        // date currently shown. Because onCreate does not fetch, this is also the first load.
        loadCreators(findViewById<TextView>(R.id.tv_creator_ranking_date).text.toString())
    }

    /**
     * Any position other than 0 or 1 falls through to the third title.
     */
    private fun getTabTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> "影响力榜"
            1 -> "视频达人榜"
            else -> "评测先锋榜"
        }
    }

    /**
     * Inflates a fresh view on each call. Only when position equals selectedPosition is the text
     * set to 20sp, dark and bold; otherwise the layout's defaults stay.
     */
    fun createTabView(position: Int, selectedPosition: Int): View {
        val view = LayoutInflater.from(this).inflate(R.layout.custom_tab_with_redpoint, null)
        val tvView = view.findViewById<TextView>(R.id.tv_custom_tab)
        tvView.text = getTabTitle(position)
        if (position == selectedPosition) {
            tvView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            tvView.setTextColor(ResourcesCompat.getColor(resources, R.color.black_29, null))
            tvView.setTypeface(null, Typeface.BOLD)
        }
        return view;
    }

    /**
     * Each call starts a new request and attaches a new observer bound to this activity's
     * lifecycle, without removing earlier ones. For example, tab 2 sends sort type 3.
     */
    fun loadCreators(rankDt: String) {
        val token = AppPrefs.getToken()
        creatorListViewModel.getCreatorList(token, tabIndex + 1, rankDt).observe(this) {
            if (it.isLoading) {
                showLoading()
            } else if (it.isSuccess) {
                dismissLoading()
                it.data?.let { data ->
                    if (creators != data.result) {
                        creators.clear()
                        creators.addAll(data.result)
                        mCreatorListAdapter.notifyDataSetChanged()
                    }
                    // The empty-state view follows the result: it is visible for an empty list and
                    // hidden otherwise.
                    findViewById<View>(R.id.no_data).visibility =
                        if (data.result.isEmpty()) View.VISIBLE else View.GONE
                }
            } else if (it.isError) {
                dismissLoading()
                // On error the empty view is shown, but the list keeps its previous contents.
                findViewById<View>(R.id.no_data).visibility = View.VISIBLE
            }
        }
    }

    private fun openWebPage(url: String) {
        startActivity(
            Intent(this, SelfMediaWebActivity::class.java)
                .putExtra("url", url)
        )
    }

    private fun showDatePopup() {
        if (datePopupWindow == null) {
            // Runs only while the popup has not been built. Offsets -1 through -6 put last month
            // at index 0 and six months back at index 5.
            for (i in 0 until 6) {
                dateConditions.add(
                    i, SelfMediaDateCondition(
                        "", "", DateUtils.getMonthOffset(-i - 1), true
                    )
                )
            }
            val dateConditionView = LayoutInflater.from(this)
                .inflate(R.layout.condition_price_list, null) as RecyclerView
            dateConditionView.layoutManager = GridLayoutManager(this, 3)
            dateConditionAdapter = SelfMediaDateConditionListAdapter(this, dateConditions)
            // Reads the clicked entry from the view's tag. A non-null baseInfo becomes both the
            // loaded rank date and the shown date text, and the popup is dismissed in either case.
            dateConditionAdapter!!.setOnItemClickListener {
                val condition = it.tag as SelfMediaDateCondition
                condition.baseInfo?.apply {
                    loadCreators(this)
                    findViewById<TextView>(R.id.tv_creator_ranking_date).run {
                        text = this@apply
                    }
                }
                datePopupWindow!!.dismiss()
            }
            dateConditionView.adapter = dateConditionAdapter
            dateConditionView.setHasFixedSize(true)
            dateConditionView.isNestedScrollingEnabled = false
            datePopupWindow = PopupWindow(
                dateConditionView,
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            // Being focusable and outside-touchable lets a back press or an outside touch dismiss
            // the popup, which runs the dismiss listener set below.
            datePopupWindow!!.isFocusable = true
            datePopupWindow!!.isOutsideTouchable = true
        }
        // While the popup is open, the header turns red with an up arrow; the dismiss listener
        // restores it.
        findViewById<ImageView>(R.id.ic_self_media_down)
            .setImageResource(R.drawable.ic_selfmedia_up)
        findViewById<TextView>(R.id.tv_creator_ranking_date)
            .setTextColor(resources.getColor(R.color.red_ff3a39))
        findViewById<TextView>(R.id.tv_creator_ranking_date_name)
            .setTextColor(resources.getColor(R.color.red_ff3a39))
        PopupWindowCompat.showAsDropDown(
            datePopupWindow!!,
            findViewById(R.id.cl_creator_ranking),
            0, 0, Gravity.BOTTOM
        )
        // Shows the mask behind the popup with its fade-in animation.
        findViewById<View>(R.id.view_mask).visibility = View.VISIBLE
        findViewById<View>(R.id.view_mask).animation =
            AnimationUtils.loadAnimation(this, R.anim.mask_in)
        // Set again on every show, replacing the earlier listener. It reverses the header styling
        // and hides the mask with the fade-out animation.
        datePopupWindow!!.setOnDismissListener {
            findViewById<ImageView>(R.id.ic_self_media_down)
                .setImageResource(R.drawable.ic_selfmedia_down)
            findViewById<TextView>(R.id.tv_creator_ranking_date)
                .setTextColor(resources.getColor(R.color.black_29))
            findViewById<TextView>(R.id.tv_creator_ranking_date_name)
                .setTextColor(resources.getColor(R.color.black_29))
            findViewById<View>(R.id.view_mask).visibility = View.GONE
            findViewById<View>(R.id.view_mask).animation =
                AnimationUtils.loadAnimation(this, R.anim.mask_out)
        }
    }

    /**
     * Dispatches row clicks by view id and ignores other ids. The follow button needs a stored
     * token and a CreatorEntity tag; with an empty token it opens login instead. The row root
     * expects a URL string as its tag.
     */
    private val creatorClickListener = object : OnCreatorClickListener {
        override fun onBooleanResult(view: View, callBack: (Boolean) -> Unit) {
            when (view.id) {
                R.id.tv_creator_ranking_watch -> {
                    if (TextUtils.isEmpty(AppPrefs.getToken())) {
                        startActivity(Intent(this@SelfMediaRankingActivity, LoginActivity::class.java))
                    } else {
                        val entity = view.tag as CreatorListResponse.CreatorEntity
                        toggleFollow(entity, callBack)
                    }
                }

                R.id.cl_item_creator_root -> {
                    val url = view.tag as String
                    openWebPage(url)
                }
            }
        }
    }

    private fun toggleFollow(entity: CreatorListResponse.CreatorEntity, callBack: (Boolean) -> Unit) {
        // Flips the state: 0 becomes 1 (follow), and any other value becomes 0 (unfollow). The
        // entity itself is not changed here; the caller learns the new state only through
        // callBack.
        val followStatus = if (entity.followStatus == 0) 1 else 0
        creatorListViewModel.followAuthor(
            AppPrefs.getToken(),
            entity.id,
            followStatus
        ).observe(this) {
            if (it.isLoading) {
                showLoading()
            } else if (it.isSuccess) {
                dismissLoading()
                // Only a successful follow posts a FollowEvent on RxBus; an unfollow just shows a
                // toast and calls back with false.
                if (followStatus == 1) {
                    showToast("关注成功")
                    callBack.invoke(true)
                    RxBus.getInstance().post(FollowEvent())
                } else {
                    showToast("已取消关注")
                    callBack.invoke(false)
                }
            } else if (it.isError) {
                // On error the callback is never invoked, so the row keeps its prior state; a
                // toast appears only when the state carries a message.
                it.message?.let { msg ->
                    showToast(msg)
                }
                dismissLoading()
            }
        }
    }

    companion object {
        /**
         * Intent extra key for the tab to open on, read as 0 when it is absent.
         */
        const val ARG_INDEX = "arg_index"
    }

}
