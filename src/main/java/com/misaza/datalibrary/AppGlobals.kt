/*
 * Holds process-wide values in a companion object: an Android Context given through init, plus a
 * device id, key and kv that load lazily from the default SharedPreferences. Call init before any
 * load method, because each load may read preferences through context.
 */
package com.misaza.datalibrary

import android.content.Context
import androidx.preference.PreferenceManager

class AppGlobals {

    companion object Accessor {
        /**
         * As a lateinit property, reading it before init throws
         * UninitializedPropertyAccessException, and that read happens in every load method that
         * reaches its preferences branch.
         */
        lateinit var context: Context

        private var deviceId: String? = ""
            private set
        private var key: String? = ""
            private set
        private var kv: String? = ""
            private set

        fun init(context: Context) {
            this.context = context
        }

        fun getDeviceId(): String? = deviceId

        fun getKey(): String? = key

        fun getKv(): String? = kv


        /**
         * setters
         */
        fun setDeviceId(deviceId: String?) {
            AppGlobals.deviceId = deviceId
        }

        fun setKey(key: String?) { AppGlobals.key = key }
        fun setKv(kv: String?) { AppGlobals.kv = kv }

        /**
         * Reads preferences only while the cached id is null or blank. Once a non-blank value is
         * stored, later calls return it without touching storage, though setDeviceId can still
         * replace it.
         */
        fun loadDeviceId(): String? {
            if (deviceId.isNullOrBlank()) {
                val spfUtil = PreferenceManager.getDefaultSharedPreferences(context)
                setDeviceId(spfUtil.getString("deviceId", ""))
            }
            return getDeviceId()
        }

        /**
         * Same cache-then-preferences pattern as loadDeviceId, reading the preference named key.
         */
        fun loadKey(): String? {
            if (key.isNullOrBlank()) {
                val spfUtil = PreferenceManager.getDefaultSharedPreferences(context)
                setKey(spfUtil.getString("key", ""))
            }
            return getKey()
        }

        /**
         * Same pattern again, reading the preference named kv.
         */
        fun loadKv(): String? {
            if (kv.isNullOrBlank()) {
                val spfUtil = PreferenceManager.getDefaultSharedPreferences(context)
                setKv(spfUtil.getString("kv", ""))
            }
            return getKv()
        }
    }
}
