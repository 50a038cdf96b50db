/*
 * Second step of the sign-up flow. The user picks an installment option and submits it with the
 * application id and sign key received from the previous screen. On success the app moves to the
 * success screen, forwarding the same application id and share fields. The title bar also offers a
 * web-link share to WeChat chat and moments built from those share fields. The loading overlay
 * shows while the submit request runs and hides when the request completes or fails.
 */
package com.misaza.app.festival;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misaza.app.R;
import com.misaza.app.base.BaseActivity;
import com.misaza.app.data.CarApiService;
import com.misaza.app.data.response.SupplementResponse;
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
 * 报名补充信息：选择是否分期
 */
public class SignUpNextActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_car_title)
    TextView tvCarTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_installments_title)
    TextView tvInstallmentsTitle;
    @BindView(R.id.iv_not_installments)
    ImageView ivNotInstallments;
    @BindView(R.id.iv_installments)
    ImageView ivInstallments;
    @BindView(R.id.tv_sign_up)
    TextView tvSignUp;
    @BindView(R.id.tv_installments)
    TextView tvInstallments;
    @BindView(R.id.rl_not_installments)
    RelativeLayout rlNotInstallments;
    @BindView(R.id.rl_installments)
    RelativeLayout rlInstallments;
    @BindDrawable(R.drawable.shape_red_rectangle)
    Drawable red;
    @BindDrawable(R.drawable.shape_gray_rectangle)
    Drawable gray;
    @BindView(R.id.loading_progress)
    View loadingProgress;

    /**
     * Created in onCreate and used only for the supplement submit request.
     */
    private CarApiService dataRepository;
    /**
     * Starts at 0 and stays 0 until an option is tapped. Tapping rl_installments sets 0 and
     * tapping rl_not_installments sets 1. The last tap decides what is sent.
     */
    private int installmentsType;
    /**
     * Read from the "applyId" extra, and 0 when that extra is absent. It is sent with the submit
     * request and forwarded to the success screen.
     */
    private long applyId;
    private String signKey;
    /**
     * The share fields are read once in onCreate. They are reused for sharing here and as extras
     * for the success screen. Any of them is null if its extra is missing.
     */
    private String sharePic;
    private String shareUrl;
    private String shareTitle;
    private String shareDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_next);
        // Binding must follow setContentView so the annotated views exist in the inflated layout.
        // This call fills the views and the red and gray drawables.
        ButterKnife.bind(this);
        dataRepository = new CarApiService();
        Intent intent = getIntent();
        applyId = intent.getLongExtra("applyId", 0);
        signKey = intent.getStringExtra("sk");
        sharePic = intent.getStringExtra("sharePic");
        shareUrl = intent.getStringExtra("shareUrl");
        shareTitle = intent.getStringExtra("shareTitle");
        shareDesc = intent.getStringExtra("shareDesc");
    }

    /**
     * All five clickable views route here. The two installment rows act as a pair of exclusive
     * options: each tap gives its own row the red background and shows its check icon, while the
     * other row turns gray and hides its icon.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.rl_installments, R.id.rl_not_installments, R.id.tv_sign_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.rl_installments:
                installmentsType = 0;
                rlInstallments.setBackground(red);
                rlNotInstallments.setBackground(gray);
                ivInstallments.setVisibility(View.VISIBLE);
                ivNotInstallments.setVisibility(View.GONE);
                break;
            case R.id.rl_not_installments:
                installmentsType = 1;
                rlInstallments.setBackground(gray);
                rlNotInstallments.setBackground(red);
                ivInstallments.setVisibility(View.GONE);
                ivNotInstallments.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_sign_up:
                submitSignUp();
                break;
        }
    }

    /**
     * Passes applyId and the four share fields under the same keys this screen reads, and the
     * success screen reads them back. This screen is not finished, so pressing back returns here.
     */
    private void openSignUpSuccess() {
        Intent intent = new Intent(this, SignUpSuccessActivity.class);
        intent.putExtra("applyId", applyId);
        intent.putExtra("sharePic", sharePic);
        intent.putExtra("shareUrl", shareUrl);
        intent.putExtra("shareTitle", shareTitle);
        intent.putExtra("shareDesc", shareDesc);
        startActivity(intent);
    }

    /**
     * Builds a web card from shareUrl with a title, a description and a thumbnail from sharePic.
     * It opens the share panel limited to WeChat chat and moments. The listener toasts only on
     * success or error; start and cancel do nothing.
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

    /**
     * Shows the overlay and sends the chosen installment type with signKey and applyId on the io
     * scheduler. The reply is handled on the main thread, and the subscription is registered with
     * the base activity through addDisposable.
     */
    private void submitSignUp() {
        setLoadingIndicator(true);
        addDisposable(dataRepository.submitSupplement(signKey, applyId, installmentsType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<SupplementResponse>() {
                    @Override
                    public void onNext(SupplementResponse supplementResponse) {
                        // The success screen opens only when the success flag is set and the
                        // result is non-null, and the result message is toasted first. A failure
                        // flag or a missing result falls through to toast the header message, and
                        // the user stays here and can tap sign-up again.
                        if (supplementResponse.isSuccess()) {
                            SupplementResponse.Response.ResultWrapper resultWrapper = supplementResponse.response.result;
                            if (resultWrapper != null) {
                                showToast(resultWrapper.msg);
                                openSignUpSuccess();
                                return;
                            }
                        }
                        showToast(supplementResponse.responseHeader.message);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // onComplete is not called after onError, so the error path toasts the
                        // error text and hides the overlay itself.
                        t.printStackTrace();
                        showToast(t.getMessage());
                        setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {
                        // After a normal reply the overlay is hidden here, following onNext, even
                        // when the success screen has already been started.
                        setLoadingIndicator(false);
                    }
                }));
    }

    private void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    public void setLoadingIndicator(boolean loading) {
        if (loading) {
            loadingProgress.setVisibility(View.VISIBLE);
        } else {
            loadingProgress.setVisibility(View.GONE);
        }
    }
}
