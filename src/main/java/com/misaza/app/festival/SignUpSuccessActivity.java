/*
 * Final screen of the sign-up flow. On creation it reads the application id and share fields from
 * the intent. It then fetches the confirmation for that id and the stored city, and fills in the
 * QR code image, contact phone and time text. The title bar offers back and a WeChat web-link
 * share built from the forwarded share fields. The loading overlay covers the fetch until it
 * completes or fails.
 */
package com.misaza.app.festival;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misaza.app.R;
import com.misaza.app.base.BaseActivity;
import com.misaza.app.config.AppPrefs;
import com.misaza.app.data.CarApiService;
import com.misaza.app.data.response.SignUpSuccessResponse;
import com.misaza.app.util.ImageLoader;
import com.misaza.app.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 报名成功页
 */
public class SignUpSuccessActivity extends BaseActivity {

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_car_title)
  TextView tvCarTitle;
  @BindView(R.id.rl_title)
  RelativeLayout rlTitle;
  @BindView(R.id.tv_sign_up_success)
  TextView tvSignUpSuccess;
  @BindView(R.id.tv_contact_des)
  TextView tvContactDes;
  @BindView(R.id.iv_signed_code)
  ImageView ivSignedCode;
  @BindView(R.id.tv_code_des)
  TextView tvCodeDes;
  @BindView(R.id.loading_progress)
  View loadingProgress;
  @BindView(R.id.iv_share)
  ImageView ivShare;
  @BindView(R.id.tv_tel)
  TextView tvTel;
  @BindView(R.id.tv_time)
  TextView tvTime;

  private CarApiService dataRepository;
  private String sharePic;
  private String shareUrl;
  private String shareTitle;
  private String shareDesc;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sign_up_success);
    ButterKnife.bind(this);
    dataRepository = new CarApiService();
    // Runs after binding because the fetch shows loadingProgress at once and its result writes
    // into bound views.
    loadSuccessInfo();
  }

  private void loadSuccessInfo() {
    Intent intent = getIntent();
    // A missing extra gives 0, and that value is still sent in the request.
    long applyId = intent.getLongExtra("applyId", 0);
    sharePic = intent.getStringExtra("sharePic");
    shareUrl = intent.getStringExtra("shareUrl");
    shareTitle = intent.getStringExtra("shareTitle");
    shareDesc = intent.getStringExtra("shareDesc");
    setLoadingIndicator(true);
    // The city comes from AppPrefs, not from the intent. The request runs on io and the reply is
    // applied on the main thread.
    addDisposable(dataRepository.getSignUpSuccess(applyId, AppPrefs.getCityId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableObserver<SignUpSuccessResponse>() {
          @Override
          public void onNext(SignUpSuccessResponse successResponse) {
            // A failure flag or a null result leaves the layout's default image and texts
            // unchanged and shows no message. Only request errors produce a toast.
            if (successResponse.isSuccess()) {
              if (successResponse.response.result != null) {
                // The QR code is loaded from its URL through ImageLoader, tied to this activity.
                ImageLoader.getInstance().loadUrlInActivity(SignUpSuccessActivity.this, successResponse.response.result.qrCode, ivSignedCode);
                tvTel.setText(successResponse.response.result.footTel);
                tvTime.setText(successResponse.response.result.footTime);
              }
            }
          }

          @Override
          public void onError(Throwable t) {
            // onComplete does not follow an error, so the overlay is hidden here.
            t.printStackTrace();
            setLoadingIndicator(false);
            showToast("加载信息失败");
          }

          @Override
          public void onComplete() {
            setLoadingIndicator(false);
          }
        }));
  }

  /**
   * Builds the same card as the previous step: a web link with a title, a description and a
   * sharePic thumbnail, offered only to WeChat chat and moments. Only success and error are
   * toasted.
   */
  private void share() {
    UMShareListener listener = new UMShareListener() {
      @Override
      public void onStart(SHARE_MEDIA share_media) {

      }

      @Override
      public void onResult(SHARE_MEDIA share_media) {
        showToast("分享成功");
      }

      @Override
      public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        showToast("分享失败");
      }

      @Override
      public void onCancel(SHARE_MEDIA share_media) {

      }
    };
    UMImage thumb = new UMImage(this, sharePic);
    UMWeb web = new UMWeb(shareUrl);
    web.setTitle(shareTitle);
    web.setThumb(thumb);
    web.setDescription(shareDesc);
    new ShareAction(this).withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(listener).open();
  }

  private void showToast(String msg) {
    ToastUtils.showShort(msg);
  }

  @OnClick({R.id.iv_back, R.id.iv_share})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.iv_share:
        share();
        break;
    }
  }

  public void setLoadingIndicator(boolean loading) {
    if (loading) {
      loadingProgress.setVisibility(View.VISIBLE);
    } else {
      loadingProgress.setVisibility(View.GONE);
    }
  }
}
