/*
 * Adds an entry only when the key and value are non-null and an Int value is not negative.
 */
package com.misaza.app.util

fun MutableMap<String, Any>.putIfValid(key: String?, value: Any?) {
    if (value is Int) {
        if (value < 0) return
    }
    if (key != null && value != null) {
        put(key, value)
    }
}
