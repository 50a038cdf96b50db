/*
 * Sends tracking event bodies to a fixed tracking host and ignores whatever comes back.
 */
package com.misaza.datalibrary.data.repository

import com.misaza.datalibrary.data.RetrofitProvider
import com.misaza.datalibrary.data.api.TrackingApi
import com.misaza.datalibrary.http.subscribeWith

class TrackingRepository {
    private val trackingApi = RetrofitProvider.createPlainRetrofit("http://tracking.autodeals.example/")
        .create(TrackingApi::class.java)

    fun sendTracking(body: String) {
        // Both callbacks are empty, so success and failure are both dropped without notice.
        trackingApi.trackEvent(body)
            .subscribeWith({}) { }
    }
}
