/*
 * Formats counts for display, switching large ones to units of 万.
 */
package com.misaza.app.util

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 数字转换类
 */

object CountFormatter {
    fun formatCount(count: Int): String {
        val df = DecimalFormat("0.##")
        df.roundingMode = RoundingMode.FLOOR
        // Integer division means only counts of 20000 or more switch. For example, 25678 becomes
        // 2.5678, which is floored to "2.56万", while 15000 stays "15000".
        return if (count / 10000 > 1) {
            df.format((count / 10000.0f).toDouble()) + "万"
        } else {
            count.toString()
        }
    }
}
