/*
 * Provides a View.OnTouchListener type that a view can register to receive its touch events.
 */
package com.misaza.app.widget

import android.view.MotionEvent
import android.view.View

class UnimplementedTouchListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        TODO("not implemented")
    }

}
