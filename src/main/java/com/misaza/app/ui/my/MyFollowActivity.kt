/*
 * Hosts a ViewPager2 of followed-content pages under a TabLayout whose tabs use a custom label
 * view. The selected tab's label is drawn larger, bold and in a darker colour. TabLayoutMediator
 * builds each tab from tabTitleArray, and every page change rebuilds all tab views so that only
 * the current tab is highlighted. The starting page comes from the ARG_INDEX extra and defaults to
 * 0.
 */
package com.misaza.app.ui.my

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.misaza.app.R
import com.misaza.app.ui.base.BaseActivityKt
import com.misaza.app.ui.my.adapter.MyFollowPagerAdapter

class MyFollowActivity : BaseActivityKt() {

    companion object{
        /**
         * This is the intent extra key for the page index to open first.
         */
        const val ARG_INDEX = "arg_index"
    }

    private lateinit var tabTitleArray: Array<String>
    private lateinit var myFollowPagerAdapter: MyFollowPagerAdapter

    /**
     * The label text is indexed by position into tabTitleArray, so there must be at least as many
     * titles as pages. Tabs other than selectPos keep the layout's default text styling.
     */
    private fun createTabView(position: Int, selectPos: Int): View{
        val view : View= LayoutInflater.from(this).inflate(R.layout.custom_tab_with_redpoint, null)
        val tab_label_tv = view.findViewById<TextView>(R.id.tv_custom_tab)
        tab_label_tv.text = tabTitleArray[position]
        if(position==selectPos){
            tab_label_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f)
            tab_label_tv.setTextColor(ResourcesCompat.getColor(this.resources, R.color.black_29, null))
            tab_label_tv.setTypeface(null, Typeface.BOLD)
        }
        return view
    }

    private fun updateTabViews(selectedPos: Int){
        for (i in 0 until findViewById<TabLayout>(R.id.tabs_my_follow).tabCount){
            val tab = findViewById<TabLayout>(R.id.tabs_my_follow).getTabAt(i)
            tab?.customView = null
            // A new view is built rather than restyling the old one, because createTabView only
            // applies the selected style and never removes it.
            tab?.customView = createTabView(i, selectedPos)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(R.layout.activity_my_follow)

        findViewById<ImageView>(R.id.iv_my_follow_back).setOnClickListener { finish() }

        // This has to be loaded before the mediator is attached, because the tab configuration
        // callback reads it.
        tabTitleArray = resources.getStringArray(R.array.my_follow_content_titles)

        myFollowPagerAdapter = MyFollowPagerAdapter(this)
        findViewById<ViewPager2>(R.id.vp2_my_follow).adapter = myFollowPagerAdapter
        TabLayoutMediator(findViewById<TabLayout>(R.id.tabs_my_follow), findViewById<ViewPager2>(R.id.vp2_my_follow)) { tab, position ->
            tab.customView = createTabView(position, findViewById<ViewPager2>(R.id.vp2_my_follow).currentItem)
        }.attach()
        // The callback is registered before currentItem is set below, so jumping to the page from
        // the extra also restyles the tabs.
        findViewById<ViewPager2>(R.id.vp2_my_follow).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateTabViews(position)
            }
        })
        findViewById<ViewPager2>(R.id.vp2_my_follow).currentItem = intent.getIntExtra(ARG_INDEX, 0)
    }
}
