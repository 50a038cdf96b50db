/*
 * Wraps Glide behind one shared instance. Every load method first checks its context and view with
 * usable, then starts a Glide request with the option or transformation that method chooses. Many
 * names are aliases that forward unchanged to loadUrl, loadRoundUrl, loadUrlWithPlaceholder or
 * loadResId. Each request is started with Glide.with on the given context, so Glide ties it to
 * that context's lifecycle.
 */
package com.misaza.app.util

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Loads pictures into ImageViews through Glide. A call without a context or a view does nothing,
 * and so does a call for an activity that is already finishing or destroyed.
 */
class ImageLoader private constructor() {

    companion object {
        /**
         * Gives the property getter a different JVM name so that it doesn't clash with getInstance
         * below. lazy builds the single instance on first use and is synchronized by default.
         */
        @get:JvmName("instanceValue")
        val instance: ImageLoader by lazy { ImageLoader() }

        /**
         * JvmStatic lets Java code call ImageLoader.getInstance() directly instead of going
         * through Companion.
         */
        @JvmStatic
        fun getInstance(): ImageLoader = instance
    }

    private fun usable(context: Context?, view: ImageView?): Boolean {
        if (context == null || view == null) return false
        // Glide refuses to start a load for a destroyed activity, so such calls stop here. A
        // non-activity context passes whenever the view is set.
        return !(context is Activity && (context.isFinishing || context.isDestroyed))
    }

    fun loadUrl(context: Context?, url: String?, view: ImageView?) {
        // The !! operators can't fail, because usable has already returned false if either value
        // was null.
        if (usable(context, view)) Glide.with(context!!).load(url).into(view!!)
    }

    fun loadImage(context: Context?, url: String?, view: ImageView?) = loadUrl(context, url, view)

    fun displayImage(context: Context?, url: String?, view: ImageView?) = loadUrl(context, url, view)

    fun loadUrlInActivity(activity: Activity?, url: String?, view: ImageView?) = loadUrl(activity, url, view)

    fun loadUrlCentered(context: Context?, url: String?, view: ImageView?) {
        if (usable(context, view)) Glide.with(context!!).load(url).fitCenter().into(view!!)
    }

    fun loadUrlCropped(context: Context?, url: String?, view: ImageView?) {
        if (usable(context, view)) Glide.with(context!!).load(url).centerCrop().into(view!!)
    }

    fun displayAvatar(context: Context?, url: String?, view: ImageView?) {
        if (usable(context, view)) Glide.with(context!!).load(url).circleCrop().into(view!!)
    }

    /** Crops to the view and rounds the corners by radius pixels. */
    fun loadRoundUrl(context: Context?, url: String?, view: ImageView?, radius: Int) {
        if (usable(context, view)) {
            // CenterCrop runs first, so the corners are cut from the cropped picture. The radius
            // is raised to at least 1 because RoundedCorners rejects 0, so a radius of 0 or -3
            // gives 1 pixel.
            Glide.with(context!!).load(url).transform(CenterCrop(), RoundedCorners(maxOf(radius, 1))).into(view!!)
        }
    }

    fun loadCornerUrl(context: Context?, url: String?, view: ImageView?, radius: Int) =
        loadRoundUrl(context, url, view, radius)

    /** Shows the drawable placeholder while loading and when the load fails. */
    fun loadUrlWithPlaceholder(context: Context?, url: String?, view: ImageView?, placeholder: Int) {
        if (usable(context, view)) {
            // The same drawable serves as the placeholder and the error image, so it stays visible
            // when the load fails.
            Glide.with(context!!).load(url).placeholder(placeholder).error(placeholder).into(view!!)
        }
    }

    fun loadUrlWithResPlaceholder(context: Context?, url: String?, view: ImageView?, placeholder: Int) =
        loadUrlWithPlaceholder(context, url, view, placeholder)

    fun loadImageWithPlaceholder(context: Context?, url: String?, view: ImageView?, placeholder: Int) =
        loadUrlWithPlaceholder(context, url, view, placeholder)

    fun loadUri(context: Context?, uri: Uri?, view: ImageView?) {
        if (usable(context, view)) Glide.with(context!!).load(uri).into(view!!)
    }

    fun loadResId(context: Context?, resId: Int, view: ImageView?) {
        if (usable(context, view)) Glide.with(context!!).load(resId).into(view!!)
    }

    fun loadResource(context: Context?, resId: Int, view: ImageView?) = loadResId(context, resId, view)

    fun loadResIdNoPlaceholder(context: Context?, resId: Int, view: ImageView?) {
        // dontAnimate turns off Glide's transition, so the drawable appears at once without fading
        // in.
        if (usable(context, view)) Glide.with(context!!).load(resId).dontAnimate().into(view!!)
    }

    /** Plays an animated GIF drawable. */
    fun displayGif(context: Context?, resId: Int, view: ImageView?) {
        // asGif requests a GIF drawable, so the animation plays rather than showing a single still
        // frame.
        if (usable(context, view)) Glide.with(context!!).asGif().load(resId).into(view!!)
    }
}
