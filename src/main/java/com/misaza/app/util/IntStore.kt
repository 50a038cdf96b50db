/*
 * Holds two process-wide mutable counters, both starting at zero.
 */
package com.misaza.app.util

class IntStore {
    companion object {
        var pendingCount = 0
        var retryCount = 0
    }
}
