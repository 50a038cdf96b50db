/*
 * Supplies a ViewPager2 with the given fragments in list order and builds custom tab views whose
 * titles come from getPageTitle. The titles depend on the number of pages and on tabMode, so the
 * fragment list and tabMode passed in decide what each tab reads.
 */
package com.misaza.app.ui.autoshow.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.misaza.app.R

class AutoShowPagerAdapter(
    fa: FragmentActivity,
    private val mFragmentList: List<Fragment>,
    private val tabMode: Int
) : FragmentStateAdapter(fa) {

    override fun createFragment(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getItemCount(): Int {
        return mFragmentList.size
    }

    /**
     * A single page is always titled 车展活动. With more pages, position 0 reads 车展动态 when tabMode is
     * 0 and 线上逛展 otherwise, position 1 reads 车展活动, and any later position gets an empty title.
     */
    private fun getPageTitle(position: Int): CharSequence? {
        if (mFragmentList.size == 1) return "车展活动"
        return when (position) {
            0 -> if (tabMode == 0) "车展动态" else "线上逛展"
            1 -> "车展活动"
            else -> ""
        }
    }

    fun createTabView(position: Int, context: Context): View {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_tab_with_redpoint, null)
        val tvCustomTab = view.findViewById<TextView>(R.id.tv_custom_tab)
        tvCustomTab.text = getPageTitle(position)
        return view
    }

    /**
     * Builds the same tab as createTabView, then changes the title to 20sp bold text in black_29.
     */
    fun createStyledTabView(position: Int, context: Context): View {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_tab_with_redpoint, null)
        val tvCustomTab = view.findViewById<TextView>(R.id.tv_custom_tab)
        tvCustomTab.text = getPageTitle(position)
        tvCustomTab.textSize = 20f
        tvCustomTab.setTextColor(ResourcesCompat.getColor(context.resources, R.color.black_29, null))
        tvCustomTab.setTypeface(null, Typeface.BOLD)
        return view
    }
}
