/*
 * Shows one ticket. It reads the ticket id from the launching intent, asks the presenter for the
 * details and fills in title, time, place, code and QR image from the answer. The loaded entity is
 * kept in ticketEntity, and both navigation and sharing read it, so neither works until a
 * successful response has arrived. The presenter arrives through onResult2 while
 * TicketDetailPresenterImpl is being built in onCreate, which has to happen before the first
 * request, and onDestroy calls onAction to cancel pending work.
 */
package com.misaza.app.my;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misaza.app.R;
import com.misaza.app.base.BaseActivity;
import com.misaza.app.data.entity.TicketDetailEntity;
import com.misaza.app.data.response.TicketDetailResponse;
import com.misaza.app.util.ImageLoader;
import com.misaza.app.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class TicketDetailActivity extends BaseActivity implements TicketDetailContract.View2 {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_ticket_title)
    TextView tvTicketTitle;
    @BindView(R.id.tv_ticket_place)
    TextView tvTicketPlace;
    @BindView(R.id.tv_navigation)
    TextView tvNavigation;
    @BindView(R.id.tv_ticket_date)
    TextView tvTicketDate;
    @BindView(R.id.tv_invite_other)
    TextView tvInviteOther;
    @BindView(R.id.iv_ticket_qr_code)
    ImageView ivTicketQrCode;
    @BindView(R.id.tv_ticket_code_prefix)
    TextView tvTicketCodePrefix;
    @BindView(R.id.tv_ticket_code)
    TextView tvTicketCode;
    @BindView(R.id.tv_rule_des)
    TextView tvRuleDes;
    @BindView(R.id.loading_progress)
    View loadingProgress;

    /**
     * Set by onResult2 from the presenter's constructor; null until then.
     */
    private TicketDetailContract.Presenter presenter;

    /**
     * Is -1 when the intent carries no ticketId extra, and that value is still sent to the
     * presenter.
     */
    private int ticketId;
    /**
     * Null until a successful response with a non-null result arrives; navigation and sharing
     * check it before use.
     */
    private TicketDetailEntity ticketEntity;

    private void initTicketIdAndLoad() {
        Intent intent=getIntent();
        ticketId=intent.getIntExtra("ticketId", -1);
        requestTicketDetail();
    }

    private void requestTicketDetail() {
        // The indicator is shown before the request; the presenter hides it in onComplete or
        // onError.
        setLoadingIndicator(true);
        presenter.loadTicketDetail(ticketId);
    }

    @OnClick({R.id.iv_back, R.id.tv_invite_other, R.id.tv_navigation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_invite_other:
                //分享
                shareTicket();
                break;
            case R.id.tv_navigation:
                //导航
                startNavigation();
                break;
        }
    }

    private void startNavigation() {
        // Without a loaded ticket there are no coordinates, so a message is shown instead of
        // opening a map.
        if (ticketEntity == null) {
            showToast("未获取到活动地址坐标，请联系工作人员");
            return;
        }
        navigateWithAmap();
    }

    private void navigateWithAmap() {
        // Tries the app with package com.autonavi.minimap first and falls back to
        // com.baidu.BaiduMap; if neither is installed, a toast is shown.
        if (isAppInstalled(TicketDetailActivity.this, "com.autonavi.minimap")) {
            // Only the destination is filled in from ticketEntity and the start fields slat and
            // slon stay empty; for latitude 31.2 and longitude 121.5 the query carries
            // dlat=31.2&dlon=121.5.
            Intent taxiIntent4high = new Intent("android.intent.action.VIEW", Uri.parse("androidamap://route?sourceApplication=appName&slat=&slon=&sname=我的位置&dlat=" + ticketEntity.latitude + "&dlon=" + ticketEntity.longitude + "&dname=目的地&dev=0&t=0"));
            startActivity(taxiIntent4high);
        } else {
            navigateWithBaiduMap();
        }
    }

    private void navigateWithBaiduMap() {
        if (isAppInstalled(TicketDetailActivity.this, "com.baidu.BaiduMap")) {
            // The fallback app gets the coordinates as one location value with latitude first, for
            // example location=31.2,121.5.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("baidumap://map/geocoder?location=" + ticketEntity.latitude + "," + ticketEntity.longitude));
            startActivity(intent);
        } else {
            showToast("您尚未安装地图应用");
        }
    }

    private void shareTicket() {
        // Sharing does nothing, without any message, before the ticket has loaded.
        if (ticketEntity == null) {
            return;
        }
        // Only success and failure give feedback; start and cancel are ignored.
        UMShareListener mShareListener = new UMShareListener() {
            /**
             * @descrption 分享开始的回调
             * @param platform 平台类型
             */
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            /**
             * @descrption 分享成功的回调
             * @param platform 平台类型
             */
            @Override
            public void onResult(SHARE_MEDIA platform) {
                showToast("分享成功");
            }

            /**
             * @descrption 分享失败的回调
             * @param platform 平台类型
             * @param t 错误原因
             */
            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                showToast("分享失败");

            }

            /**
             * @descrption 分享取消的回调
             * @param platform 平台类型
             */
            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        };
        UMImage thumb = new UMImage(TicketDetailActivity.this, ticketEntity.sharePic);
        UMWeb web = new UMWeb(ticketEntity.shareUrl);
        web.setTitle(ticketEntity.shareTitle);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(ticketEntity.shareDescribe);//描述

        // The share sheet offers only the two WEIXIN targets, and the shared web page carries the
        // ticket's share URL, title, description and share picture as thumbnail.
        new ShareAction(TicketDetailActivity.this).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(mShareListener)
                .open();
    }

    @Override
    public void showTicketDetail(TicketDetailResponse ticketDetailResponse) {
        // A response that fails, or succeeds with a null result, falls through to a toast with the
        // header message; nothing already on screen is cleared.
        if (ticketDetailResponse.isSuccess()) {
            TicketDetailEntity entity=ticketDetailResponse.response.result;
            if (entity != null) {
                ticketEntity=entity;
                tvTicketTitle.setText(entity.title);
                tvTicketDate.setText("时间："+ticketEntity.beginTimeStr+"-"+ticketEntity.endTimeStr);
                tvTicketPlace.setText("地点："+ticketEntity.address);
                tvTicketCode.setText(String.valueOf(ticketEntity.ticketCode));

                //显示二维码
                ImageLoader.getInstance().loadUrl(TicketDetailActivity.this,ticketEntity.ticketCodeUrl,ivTicketQrCode);
                // Status 2 hides the invite button; every other status shows it.
                if (ticketEntity.status == 2) {
                    tvInviteOther.setVisibility(View.GONE);
                } else {
                    tvInviteOther.setVisibility(View.VISIBLE);
                }
                // Returning here keeps a successful load from also showing the header message.
                return;
            }
        }
        showToast(ticketDetailResponse.responseHeader.message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_detail);
        ButterKnife.bind(this);

        // the presenter registers itself through onResult2
        new TicketDetailPresenterImpl(this);
        // Must come after the presenter is built, because requestTicketDetail calls through the
        // presenter field.
        initTicketIdAndLoad();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes pending requests so that no presenter callback reaches this activity after it
        // is destroyed.
        presenter.onAction();
    }

    /**
     * Collects every installed package name and checks for an exact match; a null package list
     * counts as not installed.
     */
    public boolean isAppInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        if (active) {
            loadingProgress.setVisibility(View.VISIBLE);
        }else{
            loadingProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onResult2(TicketDetailContract.Presenter result) {
        this.presenter=result;
    }
}
