/*
 * Feeds a ViewPager2 two fixed pages: a choose-car fragment with a presenter attached, and an EV
 * fragment. It also builds the matching custom tab views, where the selected tab is restyled.
 * Position 0 means the first page in both methods, and any other position means the second.
 */
package com.misaza.app.ui.main.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.misaza.app.R
import com.misaza.app.choose.ChooseFragment
import com.misaza.app.choose.ChoosePresenter
import com.misaza.app.ui.main.EvFragment

class CarFragmentPager2Adapter(fragment: Fragment): FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        // Fixed at two pages. createFragment and createTabView only tell position 0 apart from
        // every other position.
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return if(position == 0){
            val fragment = ChooseFragment.newInstance()
            // The presenter is built with the fragment and not stored here.
            ChoosePresenter(fragment)
            fragment
        }else {
            EvFragment.create()
        }
    }

    fun createTabView(position: Int, context: Context, selected: Int): View{
        val view = LayoutInflater.from(context)
            .inflate(R.layout.custom_tab_with_redpoint, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_custom_tab)
        tvTitle.text = if(position == 0) "选车" else "新能源"
        // Only the selected tab is restyled to 19sp, bold and the black_29 color. Other tabs keep
        // the layout's defaults.
        if (position == selected){
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19F)
            val color = ResourcesCompat.getColor(context.resources,
                R.color.black_29, null)
            tvTitle.setTextColor(color)
            tvTitle.setTypeface(null, Typeface.BOLD)
        }
        return view
    }


}
