/*
 * Routes taps on push notifications, delivered through the Umeng click activity, to the screen the
 * message names. onMessage parses the "body" extra as JSON and branches on its after_open value,
 * then on an activity class name, a targetPage code and a pipe-separated url field taken from the
 * payload's "extra" object. Screens that need a user check AppPrefs.getUserId() first and open
 * LoginActivity otherwise. onResume counts resumes and, on the second one, opens MainActivity and
 * finishes, so returning from a launched screen lands on the main screen. A small id-to-View cache
 * backs findCachedView.
 */
package com.misaza.app

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.misaza.app.config.AppPrefs
import com.misaza.app.login.LoginActivity
import com.misaza.app.my.MyCarActivity
import com.misaza.app.my.MyTicketsActivity
import com.misaza.app.rxbus.PushTrackingEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.ui.autoshow.AutoShowBeforeActivity
import com.misaza.app.ui.car.CarStyleInfoActivity
import com.misaza.app.ui.content.FindPictureActivity
import com.misaza.app.ui.content.video.ShortVideoActivity
import com.misaza.app.ui.content.video.VideoActivity
import com.misaza.app.ui.my.TicketsListActivity
import com.misaza.app.ui.task.TaskCenterActivity
import com.misaza.app.ui.web.ArticleContentActivity
import com.misaza.app.ui.web.BoxWebActivity
import com.misaza.app.util.EventMapParser
import com.misaza.app.util.PushHelper
import com.misaza.app.web_container.WebActivity
import com.umeng.message.UmengNotifyClickActivity
import org.json.JSONObject

class PushReceiverActivity : UmengNotifyClickActivity() {
    /**
     * Incremented on every onResume; only the value 2 triggers the switch to MainActivity, and
     * later resumes do nothing.
     */
    private var resumeCount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView = window.decorView
        // Hides the status and navigation bars and lays content out behind them; with IMMERSIVE
        // the bars come back on a swipe.
        val option = (View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        decorView.setSystemUiVisibility(option)
        setContentView(R.layout.activity_push_receiver)
    }

    override fun onMessage(intent: Intent?) {
        super.onMessage(intent)
        // Without a "body" extra there is nothing to route, so the main screen opens and this
        // activity finishes at once.
        if (intent == null || intent.extras == null || intent.getExtras()!!.get("body") == null) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
            return
        }
        // The extra is a JSON string whose "body" object holds after_open. Malformed JSON, a
        // missing key or a non-string value throws here, and nothing in this method catches it.
        val payload = JSONObject(intent.getExtras()!!.get("body") as String)
        val body = payload.get("body") as JSONObject
        when (body.get("after_open") as String) {
            "go_activity" -> {
                val activityName = body.get("activity") as String
                // Named activities are matched by their full class-name string; any other name
                // falls through to the targetPage routing below.
                if ("com.misaza.app.MainActivity" == activityName) {
                    startActivity(Intent(applicationContext, MainActivity::class.java))
                } else if ("com.misaza.app.my.MyCarActivity" == activityName) {
                    // A positive user id opens the page; zero or a negative id opens LoginActivity
                    // instead.
                    if (AppPrefs.getUserId() > 0) {
                        startActivity(Intent(this, MyCarActivity::class.java))
                    } else {
                        startActivity(Intent(applicationContext, LoginActivity::class.java))
                    }
                } else if ("com.misaza.app.my.MyTicketsActivity" == activityName) {
                    if (AppPrefs.getUserId() > 0) {
                        startActivity(Intent(this, MyTicketsActivity::class.java))
                    } else {
                        startActivity(Intent(applicationContext, LoginActivity::class.java))
                    }
                } else {
                    // Unlike the fields above, these are read from the payload's top-level
                    // "extra", not from body, and getString throws if a key is absent.
                    val extra = payload.get("extra") as JSONObject
                    val targetPage = extra.getString("targetPage")
                    val url = extra.getString("url")
                    // Type "2" takes priority over targetPage and opens the url in WebActivity.
                    if ("2" == extra.getString("type")) {
                        val intent = Intent(this, WebActivity::class.java)
                        intent.putExtra("url", url)
                        startActivity(intent)
                    } else if (TextUtils.isEmpty(targetPage)) {
                        // The inner intent declared above is scoped to the previous branch, so
                        // this hands the original notification intent back to the Umeng base
                        // handler.
                        super.onMessage(intent);
                    } else {
                        // Codes map to MainActivity tab indexes: "1" to 0, "4" to 3 and "5" to 4.
                        // Unknown codes start nothing.
                        when (targetPage) {
                            "1" -> openMainTab(0)
                            "4" -> openMainTab(3)
                            "5" -> openMainTab(4)
                            "6" -> {
                                val tickets = Intent(this, TicketsListActivity::class.java)
                                startActivity(tickets)
                            }
                            "7" -> {
                                // The url may be "id|rest" or a bare id. For example, "42|x" and
                                // "42" both open autoshow 42, while "x|42" and "abc" open nothing.
                                val idStrings = url?.split(Regex("\\|"))?.toTypedArray()
                                if (null != idStrings) {
                                    if (idStrings.size > 1) {
                                        if (!TextUtils.isEmpty(idStrings[0]) && TextUtils.isDigitsOnly(idStrings[0])) {
                                            openAutoShow(idStrings[0].toInt())
                                        }
                                    } else if (!TextUtils.isEmpty(url) && TextUtils.isDigitsOnly(url)) {
                                        openAutoShow(url!!.toInt())
                                    }
                                }
                            }
                            "16" -> {
                                // The url is "id|kind" with an optional third part. Kind 1 opens
                                // an article, 2 a picture page, 3 a video and 4 a short video, so
                                // "15|3" opens VideoActivity with id 15. An empty url or fewer
                                // than two parts returns without starting anything.
                                if (TextUtils.isEmpty(url)) return
                                val urlArr = url?.split(Regex("\\|"))?.toTypedArray()
                                if (urlArr == null || urlArr.size < 2) return
                                if (!TextUtils.isEmpty(urlArr[0]) && TextUtils.isDigitsOnly(urlArr[0])) {
                                    when (urlArr[1]) {
                                        "1" -> {
                                            val intent = Intent(this, ArticleContentActivity::class.java)
                                            intent.putExtra("id", urlArr[0].toInt())

                                            // Only articles use the optional third part, passing
                                            // it as the "url" extra.
                                            if (urlArr.size > 2) {
                                                intent.putExtra("url", urlArr[2])
                                            }
                                            startActivity(intent)
                                        }
                                        "2" -> {
                                            val intent = Intent(this, FindPictureActivity::class.java)
                                            intent.putExtra("contentId", urlArr[0].toInt())
                                            startActivity(intent)
                                        }
                                        "3" -> {
                                            val intent = Intent(this, VideoActivity::class.java)
                                            intent.putExtra("id", urlArr[0].toInt())
                                            startActivity(intent)
                                        }
                                        "4" -> {
                                            val intent = Intent(this, ShortVideoActivity::class.java)
                                            intent.putExtra("videoId", urlArr[0].toInt())
                                            startActivity(intent)
                                        }
                                    }
                                }
                            }
                            "17" -> {
                                if (TextUtils.isEmpty(url)) return
                                val urlArr = url?.split(Regex("\\|"))?.toTypedArray()

                                if (urlArr == null || urlArr.size < 2) return
                                // Both parts must be digits. "300|10" passes 300 and 10, in that
                                // order, to createCarIntentWithCity.
                                if (!TextUtils.isEmpty(urlArr[0]) && TextUtils.isDigitsOnly(urlArr[0])
                                        && !TextUtils.isEmpty(urlArr[1]) && TextUtils.isDigitsOnly(urlArr[1])) {
                                    startActivity(CarStyleInfoActivity
                                            .createCarIntentWithCity(this, urlArr[0].toInt(), urlArr[1].toInt()))
                                }
                            }
                            "18" -> {
                                startActivity(Intent(this, TaskCenterActivity::class.java))
                            }
                            "19" -> {
                                // Needs a numeric url plus non-empty dataType and dataId from
                                // customMap. All three are converted to Long, and the open is
                                // tracked only after the review screen has been started.
                                val customMap = extra.getString("customMap")
                                val params = EventMapParser.parseToMap(customMap)
                                val dataType = params["dataType"]
                                val dataId = params["dataId"]
                                if ("" != url && TextUtils.isDigitsOnly(url) && !dataType.isNullOrEmpty() && !dataId.isNullOrEmpty()) {
                                    PushHelper.openCarModelReview(this, url!!.toLong(),
                                            dataType!!.toLong(), dataId!!.toLong())
                                    trackPushOpen(extra, "app-push-content-open")
                                }
                            }
                        }
                    }
                }
            }
            "go_url" -> {
                val url = body.get("url") as String
                if (!TextUtils.isEmpty(url)) {
                    // In go_url the targetPage is read from body itself; "100" opens
                    // BoxWebActivity, and any other value opens WebActivity.
                    val targetPage = body.get("targetPage") as String
                    if ("100" == targetPage) {
                        val intent = Intent(this, BoxWebActivity::class.java)
                        intent.putExtra("url", url)
                        startActivity(intent)
                    } else {
                        openWeb(body.get("url") as String)
                    }
                }
            }
            "go_custom" -> {
                // Unlike the fallback below, go_custom leaves this activity running; it finishes
                // later through onResume.
                startActivity(Intent(this, MainActivity::class.java))
            }
            else -> {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume follows onCreate. The second usually comes when the user returns from
        // the screen started in onMessage, and it sends them to MainActivity.
        this.resumeCount++
        if (resumeCount == 2) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    /**
     * Posts a PushTrackingEvent on RxBus with dataType and dataId parsed as Long. It returns
     * silently when customMap, dataType or dataId is empty or missing, and a non-numeric value
     * throws in toLong.
     */
    private fun trackPushOpen(extraJson: JSONObject, eventName: String) {
        val params = HashMap<String, String>()
        val customMap = extraJson.getString("customMap") ?: return
        if ("" == customMap) return
        val map = EventMapParser.parseToMap(customMap)
        val dataType = map["dataType"]
        val dataId = map["dataId"]
        if ("" == dataType || dataType == null) return
        if ("" == dataId || dataId == null) return
        RxBus.getInstance().post(PushTrackingEvent(eventName, dataType.toLong(), dataId.toLong()))
    }

    private fun openAutoShow(autoShowId: Int) {
        val intent = Intent(this, AutoShowBeforeActivity::class.java)
        // AutoShowBeforeActivity receives the id under the extra key "autoshow-id".
        intent.putExtra("autoshow-id", autoShowId)
        startActivity(intent)
    }

    private fun openWeb(url: String) {
        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    /**
     * MainActivity receives the tab position in the "index" extra.
     */
    private fun openMainTab(index: Int) {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("index", index)
        startActivity(intent)
    }

    /**
     * Holds views already found by id so repeated lookups skip findViewById; clearViews empties
     * it.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    fun clearViews() {
        viewCache.clear()
    }

    /**
     * Returns the cached view if there is one; otherwise it looks the view up and caches it only
     * when found, so an absent id is searched again on every call.
     */
    fun findCachedView(id: Int): View? {
        val view = viewCache[id]
        return when {
            view != null -> view
            else -> findViewById<View?>(id).also { if (it != null) viewCache[id] = it }
        }
    }
}
