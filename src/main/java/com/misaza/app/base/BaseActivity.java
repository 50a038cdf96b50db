/*
 * Base for the app's activities. It sets a light status bar, registers each activity with
 * AppManager, reports push app start and analytics pause and resume, and offers loading-dialog and
 * toast helpers. Rx subscriptions added through addDisposable are all disposed when the activity
 * is destroyed.
 */
package com.misaza.app.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.misaza.app.util.AppManager;
import com.misaza.app.util.SimpleToast;
import com.misaza.app.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseActivity extends AppCompatActivity {
    private CompositeDisposable mDisposable;

    /**
     * The container is created on first use, so activities that never subscribe allocate none.
     */
    public void addDisposable(@NonNull Disposable disposable) {
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(disposable);
    }

    public void dismissLoading() {
        LoadingDialog.dismissDialog();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        AppManager.getInstance().addActivity(this);
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    protected void onDestroy() {
        // The shared loading dialog is closed first so that it does not outlive this activity's
        // window.
        dismissLoading();
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
        // Null when addDisposable was never called.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void showLoading() {
        LoadingDialog.show(this);
    }

    public void showText(String text) {
        SimpleToast.show(text);
    }

}
