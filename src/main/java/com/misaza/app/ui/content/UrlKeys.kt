/*
 * Holds the key name "url" as a private constant visible only inside this object.
 */
package com.misaza.app.ui.content

object UrlKeys {
    private const val urlKey = "url"
}
