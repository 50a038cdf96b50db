package com.misaza.app.web_container

import android.net.Uri

/** Whether [current] is on the scheme and host of the container's start address [start]. */
internal fun isSameSite(current: String?, start: String): Boolean {
    if (current.isNullOrEmpty() || start.isEmpty()) return false
    val page = Uri.parse(current)
    val startUri = Uri.parse(start)
    return page.host != null &&
        page.scheme.equals(startUri.scheme, ignoreCase = true) &&
        page.host.equals(startUri.host, ignoreCase = true)
}
