/*
 * Supplies five pages to a ViewPager2, building each fragment only when the pager asks for that
 * position.
 */
package com.misaza.app.ui.my.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.misaza.app.ui.my.FollowedContentFragment
import com.misaza.app.ui.my.FollowedCreatorFragment
import com.misaza.app.ui.my.FollowedVehicleFragment

class MyFollowPagerAdapter(fa:FragmentActivity) : FragmentStateAdapter(fa) {


    override fun getItemCount() = 5

    override fun createFragment(position: Int): Fragment {
        // Position 0 and any position outside 1 to 4 fall to the else branch and get the vehicle
        // fragment, while positions 2, 3 and 4 pass 3, 2 and 1 to newInstance.
        return when (position) {
            1-> FollowedCreatorFragment.create()
            2-> FollowedContentFragment.newInstance(3)
            3-> FollowedContentFragment.newInstance(2)
            4-> FollowedContentFragment.newInstance(1)
            else-> FollowedVehicleFragment.newInstance()
        }
    }

}
