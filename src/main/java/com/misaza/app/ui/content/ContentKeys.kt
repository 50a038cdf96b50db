/*
 * Holds the key name "mId" as a private constant visible only inside this object.
 */
package com.misaza.app.ui.content

object ContentKeys {
    private const val idKey = "mId"
}
