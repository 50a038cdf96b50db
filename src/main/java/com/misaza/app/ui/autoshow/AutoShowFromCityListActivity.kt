/*
 * Hosts AutoShowFragment as a full screen with a transparent status bar, which the fragment draws
 * its title bar under.
 */
package com.misaza.app.ui.autoshow

import android.os.Bundle
import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.util.setStatusBarTransparent

class AutoShowFromCityListActivity : BaseActivity() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStatusBarTransparent(window)
        setContentView(R.layout.activity_auto_show_from_city_list)

        // A recreated activity gets its fragment back from the fragment manager.
        if (bundle == null) {
            // True makes the fragment show a back arrow that finishes this activity.
            val autoShowFragment = AutoShowFragment.newInstance(true)
            supportFragmentManager.beginTransaction().add(R.id.fl_autoshow_list_root, autoShowFragment)
                .commit()
        }
    }
}
