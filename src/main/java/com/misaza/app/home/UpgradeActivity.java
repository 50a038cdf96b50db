/*
 * Shows an upgrade prompt built from the VersionInfoEntity that the launching intent carries under
 * "versionInfo". onCreate binds the views and then calls loadVersionInfo, which fills the title
 * and description. The click handler and the back key both branch on the entity's update flag.
 * With update 0 the prompt is optional: cancel is shown, and tapping upgrade queues a
 * DownloadManager download and closes the screen. Any other value hides cancel, keeps the screen
 * open after upgrade, and hands the URL to UpdateLauncher instead.
 */
package com.misaza.app.home;

import android.app.DownloadManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misaza.app.R;
import com.misaza.app.base.BaseActivity;
import com.misaza.app.data.entity.VersionInfoEntity;
import com.misaza.app.home.data.UpdateLauncher;
import com.misaza.app.util.AppManager;
import com.misaza.app.util.DownloadUtil;
import com.misaza.app.util.ToastUtils;

public class UpgradeActivity extends BaseActivity {
    @BindView(R.id.tv_version_title)
    TextView tvVersionTitle;
    @BindView(R.id.tv_version_des)
    TextView tvVersionDes;
    @BindView(R.id.tv_upgrade_cancel)
    TextView tvUpgradeCancel;
    @BindView(R.id.tv_upgrade)
    TextView tvUpgrade;


    private VersionInfoEntity mVersionInfo;


    public void showToast(String message) {
        ToastUtils.showShort(message);

    }


    /**
     * Only update == 1 exits the whole app through AppManager; a null entity or any other flag
     * value falls through to normal back handling, which finishes this screen.
     */
    @Override
    public void onBackPressed() {
        //强制升级时返回键不关闭弹窗
        if (mVersionInfo != null && mVersionInfo.update == 1) {
            AppManager.getInstance().exitApp();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches outside the window do not finish the activity, so the prompt can only be left
        // through its buttons or the back key.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.activity_upgrade);
        // Binding must follow setContentView so the views exist, and precede loadVersionInfo,
        // which writes into the bound TextViews.
        ButterKnife.bind(this);
        loadVersionInfo();

    }


    @OnClick({R.id.tv_upgrade_cancel, R.id.tv_upgrade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_upgrade:
                startUpgrade();
                //非强制升级点击后消失
                if (mVersionInfo.update == 0) {
                    finish();
                }
                break;
            case R.id.tv_upgrade_cancel:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * For update 0 a download starts only when the URL is non-empty, and an empty URL does
     * nothing; for other values the URL goes to UpdateLauncher unchecked.
     */
    private void startUpgrade() {
        if (mVersionInfo.update == 0) {
            if (!TextUtils.isEmpty(mVersionInfo.downLoad)) {
                DownloadUtil downloadUtil = new DownloadUtil(this, mVersionInfo.downLoad);

                //文件名(包含后缀)
                downloadUtil.setFileName("demoapp.apk");
                //文件在通知栏的显示名称
                downloadUtil.setTitle("示例应用");
                //内容
                downloadUtil.setDescription("新版本下载中");
                //通知栏展示方式
                downloadUtil.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // VISIBILITY_VISIBLE_NOTIFY_COMPLETED keeps the notification visible while
                // downloading and after it finishes.
                downloadUtil.startDownload();

            }
        } else {
            UpdateLauncher.launch(this, mVersionInfo.downLoad, "demoapp");
        }

    }


    private void loadVersionInfo() {
        // Precondition: the launching intent must supply this extra, since the fields below read
        // it straight away.
        mVersionInfo = getIntent().getParcelableExtra("versionInfo");
        tvVersionTitle.setText(mVersionInfo.title);
        tvVersionDes.setText(mVersionInfo.desc);
        if (mVersionInfo.update == 0) {
            tvUpgradeCancel.setVisibility(View.VISIBLE);
        } else {
            tvUpgradeCancel.setVisibility(View.GONE);
        }

    }
}
