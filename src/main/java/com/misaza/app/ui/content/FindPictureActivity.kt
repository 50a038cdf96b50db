/*
 * Hosts a two-page ViewPager for one content item. Page 0 is the picture fragment built from
 * contentId and channelCode, and page 1 is the recommendation fragment for the same contentId.
 * newIntent packs the three extras that onCreate reads back, with 0 as the fallback for each. The
 * status bar is made translucent before the pages are set up.
 */
package com.misaza.app.ui.content

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.misaza.app.R
import com.misaza.app.base.BaseActivity

/**
 * 图片详情
 */
class FindPictureActivity : BaseActivity() {
    private var viewPager: ViewPager? = null
    private val fragments: ArrayList<Fragment> = ArrayList()
    private var contentId: Int = 0
    private var contentType: Int = 0
    private var channelCode: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_picture)
        QMUIStatusBarHelper.translucent(this)
        contentId = intent.getIntExtra("contentId", 0);
        contentType = intent.getIntExtra("contentType", 0);
        channelCode = intent.getIntExtra("channelCode", 0);
        viewPager = findViewById<View>(R.id.viewpager_picture) as ViewPager
        val fragmentPicture = FindViewPictureFragment.newInstance(contentId,channelCode)
        val fragmentRecommend = FindRecommendFragment.newInstance(contentId,"")
        fragments.add(fragmentPicture)
        fragments.add(fragmentRecommend)
        // The adapter serves fragments straight from the list built above, so it reports two pages
        // and their order follows the order they were added.
        viewPager!!.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }
        }
    }

    /**
     * channelCode defaults to 0, the same value onCreate uses when that extra is missing.
     */
    companion object {
        @JvmStatic
        fun newIntent(
            context: Context,
            contentId: Int,
            contentType: Int,
            channelCode: Int = 0
        ): Intent {
            val intent = Intent(context, FindPictureActivity::class.java)
            intent.putExtra("contentId", contentId)
            intent.putExtra("contentType", contentType)
            intent.putExtra("channelCode", channelCode)
            return intent
        }
    }
}
