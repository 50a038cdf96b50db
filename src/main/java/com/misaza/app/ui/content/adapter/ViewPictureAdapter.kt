/*
 * Pages a caller-supplied list of prebuilt views; each page object is the view itself, added on
 * instantiate and removed on destroy.
 */
package com.misaza.app.ui.content.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class ViewPictureAdapter(var views:ArrayList<View>):PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(views[position])
    }

    override fun getCount(): Int {
        return views.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view=views[position]
        // A view can have only one parent, so each list entry must be detached when added.
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view==obj
    }
}
