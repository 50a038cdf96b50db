/*
 * Sets up the Umeng analytics, share and push SDKs and turns tapped push notifications into
 * screens of the app. initPushSdk installs two handlers on the PushAgent. The click handler reads
 * the message's extra map (targetPage, url, type, customMap) to pick an activity and its extras.
 * The message handler reports an exposure event before the default notification is built. Both
 * exposure and open events go through reportPushEvent onto the RxBus. preInitSdk is the light
 * first step, and initPushSdk does the full setup, registers the device and, in the main process
 * only, the vendor push channels.
 */
package com.misaza.app.util;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.misaza.app.MainActivity;
import com.misaza.app.config.AppPrefs;
import com.misaza.app.login.LoginActivity;
import com.misaza.app.rxbus.PushTrackingEvent;
import com.misaza.app.rxbus.RxBus;
import com.misaza.app.ui.autoshow.AutoShowBeforeActivity;
import com.misaza.app.ui.car.CarModelReviewDetailActivity;
import com.misaza.app.ui.car.CarStyleInfoActivity;
import com.misaza.app.ui.content.FindPictureActivity;
import com.misaza.app.ui.content.video.ShortVideoActivity;
import com.misaza.app.ui.content.video.VideoActivity;
import com.misaza.app.ui.my.TicketsListActivity;
import com.misaza.app.ui.task.TaskCenterActivity;
import com.misaza.app.ui.web.ArticleContentActivity;
import com.misaza.app.ui.web.BoxWebActivity;
import com.misaza.app.web_container.WebActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

import java.util.HashMap;
import java.util.Map;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class PushHelper {

    /**
     * Runs UMConfigure.preInit with no app key and no channel; the key is only supplied later, by
     * UMConfigure.init inside initPushSdk.
     */
    public static void preInitSdk(Context context) {
        UMConfigure.preInit(context, null, null);
    }

    /**
     * Configures the SDK with UMConfigure.init first, then attaches the click and message handlers
     * to the PushAgent before register is called, so the handlers are in place by the time
     * registration is requested.
     */
    public static void initPushSdk(Context context) {
        UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE,
                "YOUR_UMENG_APP_KEY");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setWXFileProvider("com.misaza.app.fileprovider");

        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {

            // Custom-action clicks ignore the message content and just bring up MainActivity.
            // FLAG_ACTIVITY_NEW_TASK is set on every start in this class because the context
            // handed to these handlers may not be an Activity, and Android refuses startActivity
            // from a non-Activity context without it.
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                Intent mainIntent = new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mainIntent);
            }

            // Only targetPage "100" opens msg.url in BoxWebActivity. A missing targetPage is
            // mapped to "" so the switch never sees null, and any other value falls back to
            // WebActivity via openWebPage. Both screens get the link under the "url" extra.
            @Override
            public void openUrl(Context context, UMessage msg) {
                String msgType = msg.extra.get("targetPage");
                switch (msgType == null ? "" : msgType) {
                    case "100":
                        Intent intentUrl = new Intent(context, BoxWebActivity.class);
                        intentUrl.putExtra("url", msg.url);
                        intentUrl.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intentUrl);
                        break;
                    default:
                        openWebPage(context, msg.url);
                }
            }

            // Routes are checked in this order: the MainActivity target, then the login-gated car
            // and tickets targets, then the extras-driven routes for every other activity name.
            @Override
            public void openActivity(Context context, UMessage msg) {
                // Every extra is copied across as a String extra, so MainActivity receives the raw
                // push keys such as targetPage and url.
                if ("com.misaza.app.MainActivity".equals(msg.activity)) {
                    Intent intent = new Intent(context.getApplicationContext(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    for (Map.Entry<String, String> stringStringEntry : msg.extra.entrySet()) {
                        intent.putExtra(stringStringEntry.getKey(), stringStringEntry.getValue());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                } else if ("com.misaza.app.my.MyCarActivity".equals(msg.activity)
                        || "com.misaza.app.my.MyTicketsActivity".equals(msg.activity)) {
                    // A positive user id counts as logged in and lets the SDK open the named
                    // activity itself. Zero or a negative id sends the user to LoginActivity
                    // instead, and the original target is not kept.
                    int uid = AppPrefs.getUserId();
                    if (uid > 0) {
                        super.openActivity(context, msg);
                    } else {
                        Intent intent = new Intent(context.getApplicationContext(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                } else {
                    // In these routes the "url" extra may hold ids rather than an address, and its
                    // shape depends on targetPage.
                    String msgType = msg.extra.get("targetPage");
                    String ids = msg.extra.get("url");
                    String needRedirection = msg.extra.get("type");
                    // type "2" wins over any targetPage: the url extra opens in WebActivity and
                    // routing stops. With no targetPage at all, the SDK's default handling runs.
                    if ("2".equals(needRedirection)) {
                        Intent intent = new Intent(context, WebActivity.class);
                        intent.putExtra("url", ids);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        return;
                    } else if (TextUtils.isEmpty(msgType)) {
                        super.openActivity(context, msg);
                        return;
                    }
                    // Unknown targetPage values match no case, so nothing opens. For tabs, "1"
                    // opens index 0, "4" opens index 3 and "5" opens index 4.
                    switch (msgType) {
                        case "1":
                            openMainTab(context, 0);
                            break;
                        case "4":
                            openMainTab(context, 3);
                            break;
                        case "5":
                            openMainTab(context, 4);
                            break;
                        case "6":
                            context.startActivity(new Intent(context, TicketsListActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            break;
                        case "7":
                            // The first pipe segment is used when there are several, otherwise the
                            // whole url. "12|abc" opens show 12, and so does "12". "12|" splits to
                            // just ["12"] because String.split drops trailing empty strings. It
                            // therefore reaches the else branch, where "12|" is not all digits, so
                            // nothing opens.
                            String[] showIds = ids.split("\\|");
                            if (showIds.length > 1) {
                                if (!TextUtils.isEmpty(showIds[0]) && TextUtils.isDigitsOnly(showIds[0]))
                                    openAutoShowPage(context, Integer.parseInt(showIds[0]));
                            } else if (!TextUtils.isEmpty(ids) && TextUtils.isDigitsOnly(ids))
                                openAutoShowPage(context, Integer.parseInt(ids));
                            break;
                        case "16":
                            // url 字段格式: id|内容类型[|链接]
                            if (!TextUtils.isEmpty(ids)) {
                                // With fewer than two segments this break leaves the outer switch,
                                // so no open event is reported.
                                String[] params = ids.split("\\|");
                                if (params.length < 2) {
                                    break;
                                }
                                if (!TextUtils.isEmpty(params[0])
                                        && TextUtils.isDigitsOnly(params[0])) {
                                    // The second segment picks the screen and the first becomes
                                    // its id. "42|3" opens VideoActivity with id 42. "42|1|x"
                                    // opens ArticleContentActivity with id 42 and url x. An
                                    // unknown second segment opens nothing.
                                    switch (params[1]) {
                                        case "1":
                                            Intent articleIntent = new Intent(context, ArticleContentActivity.class);
                                            articleIntent.putExtra("id", Integer.parseInt(params[0]));
                                            if (params.length > 2) {
                                                articleIntent.putExtra("url", params[2]);
                                            }
                                            articleIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            context.startActivity(articleIntent);
                                            break;
                                        case "2":
                                            Intent pictureIntent = new Intent(context, FindPictureActivity.class);
                                            pictureIntent.putExtra("contentId", Integer.parseInt(params[0]));
                                            pictureIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            context.startActivity(pictureIntent);
                                            break;
                                        case "3":
                                            Intent videoIntent = new Intent(context, VideoActivity.class);
                                            videoIntent.putExtra("id", Integer.parseInt(params[0]));
                                            videoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            context.startActivity(videoIntent);
                                            break;
                                        case "4":
                                            Intent shortVideoIntent = new Intent(context, ShortVideoActivity.class);
                                            shortVideoIntent.putExtra("videoId", Integer.parseInt(params[0]));
                                            shortVideoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            context.startActivity(shortVideoIntent);
                                            break;
                                        default:
                                            break;
                                    }
                                }

                            }
                            // Reached when the url was empty or had two or more segments, so an
                            // open event can be reported even when no screen was started above.
                            reportPushEvent(msg, "app-push-content-open");
                            break;
                        case "17":
                            if (!TextUtils.isEmpty(ids)) {
                                String[] params = ids.split("\\|");
                                // As in case 16, a single segment leaves the switch without
                                // starting anything.
                                if (params.length < 2) {
                                    break;
                                }
                                // Both segments must be non-empty digit strings. "10|20" passes 10
                                // and 20 to createCarIntentWithCity.
                                if (!(TextUtils.isEmpty(params[0]) || !TextUtils.isDigitsOnly(params[0]))
                                        && !(TextUtils.isEmpty(params[1]) || !TextUtils.isDigitsOnly(params[1]))) {
                                    Intent carStyleIntent = CarStyleInfoActivity.createCarIntentWithCity(context, Integer.parseInt(params[0]), Integer.parseInt(params[1]));
                                    carStyleIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(carStyleIntent);
                                }
                            }
                            break;
                        case "18":
                            Intent taskCenterIntent = new Intent(context, TaskCenterActivity.class);
                            taskCenterIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(taskCenterIntent);
                            break;
                        case "19":
                            // Needs dataType and dataId from customMap plus a digits-only url. For
                            // example, url "88" with dataType 2 and dataId 5 calls
                            // openCarModelReview(88, 2, 5) and reports an open event. Otherwise
                            // nothing opens and nothing is reported.
                            Map<String, String> map = EventMapParser.Companion.parseToMap(msg.extra.get("customMap"));
                            String dataType = map.get("dataType");
                            String dataId = map.get("dataId");
                            if (!TextUtils.isEmpty(dataType) && !TextUtils.isEmpty(dataId)
                                    && !TextUtils.isEmpty(ids) && TextUtils.isDigitsOnly(ids)) {
                                openCarModelReview(context, Long.valueOf(ids), Long.valueOf(dataType), Long.valueOf(dataId));
                                reportPushEvent(msg, "app-push-content-open");
                            }
                            break;
                    }
                }
            }
        });
        mPushAgent.setMessageHandler(new UmengMessageHandler() {

            @Override
            public Notification getNotification(Context context, UMessage msg) {
                // Only targetPage "16" and "19" report an exposure event; the notification itself
                // is always built by the default handler, whatever the type.
                String type = msg.extra.get("targetPage");
                String url = msg.extra.get("url");
                String redirectType = msg.extra.get("type");
                switch (type == null ? "" : type) {
                    case "16":
                    case "19":
                        reportPushEvent(msg, "app-push-exposure");
                        break;
                }
                return super.getNotification(context, msg);
            }
        });
        mPushAgent.setDisplayNotificationNumber(10);//设置通知栏最多显示多少条
        // A successful registration stores the device token in AppPrefs; a failure is ignored.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String s) {
                AppPrefs.setUmengDeviceToken(s);
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
        // Vendor channels are registered only when running in the main process, so other processes
        // of the app skip them.
        if (UMUtils.isMainProgress(context)) {
            registerVendorPush(context);
        }
    }

    /**
     * data, dataType and dataId go to the extras of the same names, all as longs.
     */
    public static void openCarModelReview(Context context, long data, long dataType, long dataId) {
        Intent reviewIntent = new Intent(context, CarModelReviewDetailActivity.class);
        reviewIntent.putExtra("data",data);
        reviewIntent.putExtra("dataType",dataType);
        reviewIntent.putExtra("dataId",dataId);
        reviewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(reviewIntent);
    }

    /**
     * Callers pass 0, 3 or 4 here, taken from targetPage "1", "4" and "5", and the value travels
     * as the "index" extra.
     */
    private static void openMainTab(Context context, int tabId) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("index", tabId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Callers reach this only after checking that the id string is non-empty digits before
     * Integer.parseInt.
     */
    private static void openAutoShowPage(Context context, int showId) {
        Intent intent = new Intent(context, AutoShowBeforeActivity.class);
        intent.putExtra("autoshow-id", showId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static void openWebPage(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Registers the four vendor push channels, each with its own id or keys. HuaWeiRegister takes
     * an Application, so the application context is cast to one.
     */
    private static void registerVendorPush(Context context) {
        MiPushRegistar.register(context, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");

        HuaWeiRegister.register((Application) context.getApplicationContext());

        OppoRegister.register(context, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");

        VivoRegister.register(context);
    }

    /**
     * The event is posted only when customMap is non-empty and parses to a map with non-empty
     * dataType and dataId, which are turned into longs. For example, "app-push-exposure" with
     * dataType 2 and dataId 5 posts PushTrackingEvent("app-push-exposure", 2, 5). A message
     * without customMap posts nothing.
     */
    private static void reportPushEvent(UMessage message, String type) {
        Map<String, String> map = new HashMap<>();
        String customMap = message.extra.get("customMap");
        if (customMap == null || customMap.equals("")) {
            return;
        }
        Map<String, String> contentMap = EventMapParser.Companion.parseToMap(customMap);
        String dataType = contentMap.get("dataType");
        String dataId = contentMap.get("dataId");

        if (TextUtils.isEmpty(dataType) || TextUtils.isEmpty(dataId)) {
            return;
        }
        RxBus.getInstance().post(new PushTrackingEvent(type, Long.valueOf(dataType), Long.valueOf(dataId)));
    }

}
