/*
 * Small helpers for app information: lowercase hex MD5 digests of UTF-8 text, and the installed
 * version name.
 */
package com.misaza.app.utils

import android.content.Context
import android.content.pm.PackageManager
import java.security.MessageDigest

object AppInfoHelper {

    @JvmStatic
    fun md5Hex(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        val sb = StringBuilder()
        digest.forEach { byte ->
            val hex = (byte.toInt() and 0xff).toString(16)
            if (hex.length < 2) {
                sb.append("0").append(hex)
            } else {
                sb.append(hex)
            }
        }
        return sb.toString().toLowerCase()
    }

    /**
     * 版本名称
     */
    fun getVersionName(context: Context): String {
        // "1.0.0" is returned only when the package lookup throws NameNotFoundException.
        var versionName = "1.0.0"
        val packageName = context.packageName
        try {
            versionName = context.packageManager
                    .getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return versionName
    }
}
