/*
 * Shows the order list screen by inflating its layout on creation; it has no other behaviour.
 */
package com.misaza.app.ui.order

import android.os.Bundle
import com.misaza.app.R
import com.misaza.app.ui.base.BaseActivityKt

class OrderListActivity : BaseActivityKt() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_list)
    }
}
