/*
 * Subscription response whose result is a single integer rather than a nested object.
 */
package com.misaza.datalibrary.data.reponse

data class SubscribeLiveResponse(
        val result: Int
)
