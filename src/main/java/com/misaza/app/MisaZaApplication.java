package com.misaza.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.misaza.app.config.AppPrefs;
import com.misaza.app.db.DbUpgradeHelper;
import com.misaza.app.db.model.RecordSchema;
import com.misaza.app.db.model.RecordSession;
import com.misaza.app.util.PushHelper;
import com.misaza.datalibrary.AppGlobals;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;

/**
 * Process-wide application object. getInstance() returns null until onCreate has run.
 */
public class MisaZaApplication extends MultiDexApplication {
    private static MisaZaApplication instance;
    private RecordSession daoSession;
    /** The older screens' screen in front (they set it as they start). */
    private static Context appContext;
    /** The extras of the push message the app was opened from (the older push screen sets them). */
    private Bundle extras;

    /**
     * The older start screen's push registration: the device token goes out as the
     * "callback_receiver_action" broadcast (extra "device_token") that the screen listens for.
     */
    public static final IUmengRegisterCallback registerCallback = new IUmengRegisterCallback() {
        @Override
        public void onSuccess(String deviceToken) {
            Intent intent = new Intent("callback_receiver_action").putExtra("device_token", deviceToken);
            instance.sendBroadcast(intent.setPackage(instance.getPackageName()));
        }

        @Override
        public void onFailure(String errCode, String errDesc) {
        }
    };

    public static MisaZaApplication getInstance() {
        return instance;
    }

    /**
     * 友盟日志与推送初始化
     */
    private void initLibraries() {
        //Umeng Log开关 , 发布版本关闭
        UMConfigure.setLogEnabled(false);
        if (AppPrefs.isPrivacyAgreement()) {
            //只有同意了隐私协议才初始化推送SDK
            PushHelper.initPushSdk(this);
        } else {
            //预初始化友盟推送SDK
            PushHelper.preInitSdk(this);
        }
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public RecordSession getDaoSession() {
        return daoSession;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate loads classes that may live in
        // secondary dex files.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so the initializers below can already reach getInstance().
        instance = this;
        //初始化类库
        AppGlobals.Accessor.init(this);
        //初始化数据库
        RecordSchema schema =
                new RecordSchema(new DbUpgradeHelper(this, "misaza2.db").getWritableDatabase());
        // getDaoSession() returns null until this assignment has run.
        daoSession = schema.newSession();

        // 统计， 推送
        initLibraries();
        com.blankj.ALog.init(this).setLogSwitch(false);
    }

    private void reserved() {
    }
}
