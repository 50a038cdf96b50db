/*
 * Callback for a boolean status change at a position and for visibility changes.
 */
package com.misaza.app.util

interface StatusListener {

    fun onStatusChanged(b: Boolean, pos: Int)
    fun onVisibilityChanged(visibility: Boolean)
}
