/*
 * Supplies one page fragment per channel to a ViewPager2 and builds the matching tab views, both
 * indexed by position in the same channel list, so tab positions and page positions line up. A
 * channel with a non-empty h5 value becomes a web page and gets no custom text tab. Other channels
 * get a native fragment, and channel ids 1, 4 and 15 each map to their own fragment type. A tab is
 * either a picture sized by a ratio parsed from its URL, or a text view that is bold and larger
 * when it is the selected position.
 */
package com.misaza.app.home.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.ALog
import com.misaza.app.R
import com.misaza.app.home.HomeContentFragment
import com.misaza.app.home.HomeRecommendContentFragment
import com.misaza.app.home.HomeSubscribeContentFragment
import com.misaza.app.home.HomeTcContentFragment
import com.misaza.app.home.WebFragment
import com.misaza.app.util.DensityUtil
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.entity.HomeChannelListResponse

class HomeContentPager2Adapter(fa: Fragment, private val mChannelList: MutableList<HomeChannelListResponse.ChannelEntity>) : FragmentStateAdapter(fa) {

    /**
     * Selected tabs are 27dp high and other tabs 22dp high, and the width is the height times
     * ratio. For ratio 3.3 that gives 89.1 by 27 dp when selected and 72.6 by 22 dp otherwise,
     * each converted to pixels.
     */
    private fun createLayoutParams(position: Int, selectedPosition: Int, context: Context, ratio: Float): ViewGroup.LayoutParams {
        return if (position == selectedPosition) {
            ViewGroup.LayoutParams(
                DensityUtil.dp2px(context, 27f * ratio),
                DensityUtil.dp2px(context, 27f)
            )
        } else {
            ViewGroup.LayoutParams(
                DensityUtil.dp2px(context, 22f * ratio),
                DensityUtil.dp2px(context, 22f)
            )
        }
    }

    fun createCustomTab(position: Int, context: Context): View? {
        val channelEntity = mChannelList[position]
        // TextUtils.isEmpty treats null and empty alike, so a channel without h5 gets the text tab
        // and a channel with h5 gets null.
        return if (TextUtils.isEmpty(channelEntity.h5)) {
            // Inflating with a null parent means the layout's root layout parameters are not
            // applied.
            val customTabItem = LayoutInflater.from(context).inflate(R.layout.custom_tab_with_redpoint, null)
            customTabItem.findViewById<TextView>(R.id.tv_custom_tab).apply {
                text = channelEntity.title
                textSize = 20f
                setTextColor(ResourcesCompat.getColor(context.resources, R.color.black_29, null))
                setTypeface(null, Typeface.BOLD)
            }
            customTabItem
        } else {
            null
        }
    }


    fun createTabItemView(position: Int, context: Context, selectedPosition: Int): View {
        val channelEntity = mChannelList[position]
        val tabItemView: View
        if (!TextUtils.isEmpty(channelEntity.pic)) {
            // Aspect ratio taken from the width/height parameters of the picture URL
            val ratio = try {
                // For a URL containing width=330.0 and height=100.0 this gives 330 / 100 = 3.3. A
                // missing end marker or non-numeric text throws an exception and falls back to the
                // same 3.3 default.
                channelEntity.pic.substringBetween("width=", ".0").toInt().toFloat() / channelEntity.pic.substringBetween("height=", ".0").toInt().toFloat()
            } catch (e: Exception) {
                ALog.d("未知异常 ${e.message}")
                3.3f
            }
            val layoutParams = createLayoutParams(position, selectedPosition, context, ratio)
            tabItemView = ImageView(context)
            tabItemView.layoutParams = layoutParams
            ImageLoader.getInstance().loadUrl(context, channelEntity.pic, tabItemView)
        } else {
            tabItemView =
                LayoutInflater.from(context).inflate(R.layout.custom_tab_with_redpoint, null)
            val tabTextView = tabItemView.findViewById<TextView>(R.id.tv_custom_tab)
            tabTextView.text = channelEntity.title
            // Only the selected text tab is restyled; other positions keep the text size, colour
            // and weight set in the layout.
            if (position == selectedPosition) {
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F)
                tabTextView.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.black_29,
                        null
                    )
                )
                tabTextView.setTypeface(null, Typeface.BOLD)
            }
        }
        return tabItemView
    }

    // Text after the first startStr and before the next endStr; an empty marker means the string edge
    fun String.substringBetween(startStr: String = "", endStr: String = ""): String {
        // Example: for "a?width=330.0&h" with startStr "width=" and endStr ".0", startIndex falls
        // just after the marker, which leaves "330.0&h", and the cut at ".0" returns "330".
        val startIndex = if (startStr.isEmpty()) {
            0
        } else {
            indexOf(startStr) + startStr.length
        }
        return substring(startIndex).let {
            it.substring(0, if (endStr.isEmpty()) it.length else it.indexOf(endStr))
        }
    }


    override fun getItemCount(): Int {
        return mChannelList.size
    }

    override fun createFragment(position: Int): Fragment {
        val channelEntity = mChannelList[position]
        // A null or empty h5 selects a native fragment by channel id, and each of the three
        // special ids passes a literal equal to the id just matched.
        return if (TextUtils.isEmpty(channelEntity.h5)) {
            if (1 == channelEntity.id) {
                HomeRecommendContentFragment.newInstance(1, channelEntity.title)
            } else if (4 == channelEntity.id) {
                HomeTcContentFragment.newInstance(4, channelEntity.title)
            } else if (15 == channelEntity.id) {
                HomeSubscribeContentFragment.newInstance(15, channelEntity.title)
            } else {
                HomeContentFragment.newInstance(channelEntity.id, channelEntity.title)
            }
        } else {
            // The elvis fallback only satisfies the nullable type, because the isEmpty check above
            // has already ruled out null here.
            WebFragment.create(channelEntity.h5 ?: "")
        }

    }
}
