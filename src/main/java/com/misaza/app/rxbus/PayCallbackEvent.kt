/*
 * Event holding an integer error code plus a nullable error string, transaction and open id.
 */
package com.misaza.app.rxbus

data class PayCallbackEvent(
        var errCode: Int,
        var errStr: String?,
        var transaction: String?,
        var openId: String?
)
