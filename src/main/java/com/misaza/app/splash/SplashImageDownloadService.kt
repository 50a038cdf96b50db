/*
 * Downloads the splash image named in an intent's "imageUrl" extra, keeps a copy at
 * pics/splash_ad.png under the app cache directory, and records that path in AppPrefs.
 * onHandleIntent runs on the IntentService worker thread and filters the extra. It hands the URL
 * to downloadSplashImage, which blocks on Glide and copies the cached file with copyFile. The last
 * step is posted to the main looper, where onImageDownloaded writes the path. If Glide fails,
 * nothing is copied and the stored path is not touched.
 */
package com.misaza.app.splash

import android.app.IntentService
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.misaza.app.config.AppPrefs
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel

class SplashImageDownloadService(name:String="") : IntentService(name){
    private fun downloadSplashImage(imageUrl:String) {
        // submit() returns a future, and get() blocks this worker thread until Glide has the file.
        // Any failure ends the download here.
        val futureTarget = Glide.with(applicationContext).asFile().load(imageUrl).submit()
        val cacheFile = try { futureTarget.get() } catch (e: Exception) { return }
        // The target name is fixed, so each download replaces the one before, and readers of
        // AppPrefs always get the same path.
        val splashFile = File(cacheDir.absolutePath + File.separator + "pics" + File.separator, "splash_ad.png")
        if (splashFile.parentFile != null && !splashFile.parentFile.exists()) {
            splashFile.parentFile.mkdirs()
        }
        if (splashFile.exists()) {
            splashFile.deleteOnExit()
        }
        copyFile(cacheFile.absolutePath, splashFile.absolutePath)
        // The path is stored only after copyFile returns; an IOException from the copy ends the
        // job before anything is posted.
        val mainHandler = Handler(applicationContext.mainLooper)
        mainHandler.post { onImageDownloaded(splashFile) }
    }

    @Throws(IOException::class)
    fun copyFile(pathFrom: String, pathTo: String?) {
        // If both paths are equal, ignoring case, the method returns without opening either file,
        // so a file is never copied onto itself.
        if (pathFrom.equals(pathTo,true)){
            return
        }
        val fileIn = File(pathFrom)
        val from: FileChannel = FileInputStream(fileIn).channel
        var to: FileChannel? = null
        try {
            val fileOut = File(pathTo)
            to = FileOutputStream(fileOut).channel
            from.transferTo(0, from.size(), to)
            from.close()
        } finally {
            from.close()
            to?.close()
        }
    }

    override fun onHandleIntent(intent: Intent?) {
        intent?.run {
            // A missing or empty extra skips the download and leaves the stored path unchanged.
            this.getStringExtra("imageUrl")?.run {
                if(!TextUtils.isEmpty(this)) downloadSplashImage(this)
            }
        }
    }

    companion object {
        private fun onImageDownloaded(splashImg: File) {
            AppPrefs.splashAdImagePath = splashImg.absolutePath
        }
    }
}
