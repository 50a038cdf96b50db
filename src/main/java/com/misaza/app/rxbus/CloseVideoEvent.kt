package com.misaza.app.rxbus

/**
 * Bus event asking the short-video screen to close when isClose is true.
 */
data class CloseVideoEvent(var isClose: Boolean)
