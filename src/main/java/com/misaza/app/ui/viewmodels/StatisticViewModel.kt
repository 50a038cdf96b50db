/*
 * Builds one tracking record per event from the device model, stored user data, device id and app
 * version, and passes it to TrackingRepository as a form-style string. The record is wrapped in a
 * list, serialized with Gson, encoded with Base64Utils and prefixed with "data=".
 */
package com.misaza.app.ui.viewmodels

import android.os.Build
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.misaza.app.config.AppPrefs
import com.misaza.app.util.AppInfoUtils
import com.misaza.datalibrary.AppGlobals
import com.misaza.datalibrary.data.entity.StatisticItem
import com.misaza.datalibrary.data.repository.TrackingRepository
import com.misaza.app.util.Base64Utils

class StatisticViewModel : ViewModel() {

    private val repository = TrackingRepository()

    /**
     * 上传事件
     */
    fun trackEvent(eventKey: String, map: Map<String, Any>) {
        // A stored id of zero or less is sent as an empty string, so id 0 gives "" and id 42 gives
        // "42".
        val userId: String = if (AppPrefs.getUserId() > 0) {
            AppPrefs.getUserId().toString()
        } else {
            ""
        }
        val statisticItem = StatisticItem(
            Build.MODEL,
            eventKey,
            map,
            System.currentTimeMillis(),
            "Android",
            userId,
            AppPrefs.getPhoneNo().toString(),
            "",
            AppPrefs.getDeviceId(),
            AppInfoUtils.getVersionName(AppGlobals.context)
        )

        // The list wrapper makes the JSON an array with exactly one element, even though only one
        // event is sent.
        val list = ArrayList<StatisticItem>()
        list.add(statisticItem)
        // The body is "data=", then the encoded JSON, then the literal "&ext" suffix.
        repository.sendTracking("data=" + Base64Utils.encode(Gson().toJson(list)) + "&ext")
    }
}
