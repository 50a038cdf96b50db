/*
 * Converts between dp, sp and pixels using a Context's display metrics, and the View overloads
 * forward to their view's context. Conversions to pixels round to the nearest pixel by adding 0.5
 * before truncating, while conversions from pixels return an unrounded Float.
 */
package com.misaza.app.util

import android.content.Context
import android.view.View

fun View.dpToPx(dp: Float): Int = context.dpToPx(dp)
fun View.dpToPx(dp: Int): Int = context.dpToPx(dp)
fun View.pxToDp(dp: Int): Float = context.pxToDp(dp)
fun View.pxToSp(sp: Int): Float = context.pxToSp(sp)
fun View.spToPx(sp: Float): Int = context.spToPx(sp)
fun View.spToPx(sp: Int): Int = context.spToPx(sp)

/**
 * At density 2.75, 10 dp gives 27.5 + 0.5 = 28 px.
 */
fun Context.dpToPx(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

/**
 * Same as Context.dpToPx, except the 0.5 is added as a Double before truncation.
 */
fun dpToPx2(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5).toInt()

fun Context.pxToDp(px: Int): Float {
    val scale = resources.displayMetrics.density
    return px / scale
}

/**
 * scaledDensity includes the user's font scale, so sp results follow the system font size setting.
 */
fun Context.pxToSp(px: Int): Float {
    val scale = resources.displayMetrics.scaledDensity
    return px / scale
}

fun Context.spToPx(sp: Float): Int {
    val scale = resources.displayMetrics.scaledDensity
    return (sp * scale + 0.5f).toInt()
}

fun Context.spToPx(sp: Int): Int {
    val scale = resources.displayMetrics.scaledDensity
    return (sp * scale + 0.5f).toInt()
}
