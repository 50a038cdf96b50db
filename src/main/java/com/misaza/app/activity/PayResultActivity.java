/*
 * Shows what follows a payment for the order given in the "orderNo" extra. loadOrder shows the
 * loading view and asks AppApi for the pay result. The listener callbacks then either hide the
 * loading view and draw the returned list, or show the error state. showResults fills the top
 * block from entries of type 3 and the bottom block from entries of type 1. It also stores the two
 * URLs that a tap on the top block passes to MyCouponActivity. Retry and refresh from
 * ProgressBarView call loadOrder again, and page start and end are recorded on resume and pause.
 */
package com.misaza.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.api.utils.ShowMessage;
import com.misaza.app.R;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.entity.PayResult;
import com.misaza.app.utils.RecordUtils;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class PayResultActivity extends BaseActivity implements View.OnClickListener, ApiRequestListener, ProgressBarView.ProgressBarViewClickListener {
    private static final String PAGE_NAME = "pay_success_activity";

    private ImageView backButton;
    private TextView titleText;
    private ProgressBarView progressBar;

    private LinearLayout resultContainer;
    private RelativeLayout couponLayout;
    private ImageView topIcon;
    private TextView topBeginTitle;
    private TextView topContent;
    private TextView topButton;
    private View divider;
    private RelativeLayout fastSellingLayout;
    private ImageView bottomIcon;
    private TextView bottomTitle;
    private TextView bottomContent;
    private TextView bottomButton;

    private String orderNo;
    private String packUrl;
    private String couponUrl;

    /**
     * Starts empty and is replaced by the list from the latest successful request.
     */
    private List<PayResult> results = new ArrayList<PayResult>();

    private TextView midTitle;
    private TextView endTitle;


    private void loadOrder() {
        progressBar.showLoading();
        AppApi.requestPayResult(mContext, this, orderNo);
    }

    private void showResults() {
        // A null or empty list hides the whole container, including both blocks.
        if (results == null || results.size() == 0) {
            resultContainer.setVisibility(View.GONE);
            return;
        }
        resultContainer.setVisibility(View.VISIBLE);
        // Each type fills one fixed block, so when several entries share a type the last one wins.
        // Types other than 1 and 3 are skipped.
        for (PayResult result : results) {
            switch (result.getType()) {
                case 1:
                    bottomIcon.setImageResource(R.drawable.pay_result_icon_apply);
                    bottomTitle.setText(result.getTitle());
                    bottomContent.setText(result.getContent());
                    if (!TextUtils.isEmpty(result.getButton())) {
                        bottomButton.setVisibility(View.VISIBLE);
                        bottomButton.setText(result.getButton());
                    } else {
                        // INVISIBLE keeps the button's space in the layout, unlike GONE.
                        bottomButton.setVisibility(View.INVISIBLE);
                    }
                    divider.setVisibility(View.VISIBLE);
                    fastSellingLayout.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    topIcon.setImageResource(R.drawable.pay_result_packet_img);
                    topBeginTitle.setText(result.getBegintitle());
                    midTitle.setText(result.getMidtitle());
                    endTitle.setText(result.getEndtitle());
                    topContent.setText(result.getContent());
                    if (!TextUtils.isEmpty(result.getButton())) {
                        topButton.setVisibility(View.VISIBLE);
                        topButton.setText(result.getButton());
                    } else {
                        topButton.setVisibility(View.INVISIBLE);
                    }
                    couponLayout.setVisibility(View.VISIBLE);
                    // onClick needs both of these URLs before it opens the coupon screen.
                    packUrl = result.getUrl();
                    couponUrl = result.getCouponurl();
                    break;
            }
        }
    }


    @Override
    public void onRequestSuccess(AppApi.Action action, Object result) {
        progressBar.hideLoading();
        switch (action) {
            case PAY_RESULT_JSON:
                // A result that is not a list hides the container. The cast is unchecked, so the
                // list items are taken to be PayResult.
                if (result instanceof List<?>) {
                    results = (List<PayResult>) result;
                    showResults();
                } else {
                    resultContainer.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestStart(AppApi.Action action) {
        progressBar.showLoading();
    }

    @Override
    public void onEmptyRetryClick() {
        loadOrder();
    }

    @Override
    public void onRequestError(AppApi.Action action, Object result) {
        // The error state is shown for every action. The server message is shown through
        // ShowMessage only for PAY_RESULT_JSON, and only when it has text.
        progressBar.showError();
        switch (action) {
            case PAY_RESULT_JSON:
                if (result instanceof ResponseErrorMessage) {
                    ResponseErrorMessage errorMessage = (ResponseErrorMessage) result;
                    if (!TextUtils.isEmpty(errorMessage.getMessage()))
                        ShowMessage.show(mContext, errorMessage.getMessage());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRetryClick() {
        loadOrder();
    }

    /**
     * Reloads the same way as onRetryClick and onEmptyRetryClick.
     */
    public void onRefreshClick() {
        loadOrder();
    }

    @Override
    public void getViews() {
        backButton = (ImageView) findViewById(R.id.tool_bar_back);
        titleText = (TextView) findViewById(R.id.tv_tool_title);
        progressBar = (ProgressBarView) findViewById(R.id.progress_bar_view);

        resultContainer = (LinearLayout) findViewById(R.id.result_container);
        couponLayout = (RelativeLayout) findViewById(R.id.coupon_layout);
        topIcon = (ImageView) findViewById(R.id.top_icon);
        topBeginTitle = (TextView) findViewById(R.id.top_begin_title);
        midTitle = (TextView) findViewById(R.id.top_mid_title);
        endTitle = (TextView) findViewById(R.id.top_end_title);
        topContent = (TextView) findViewById(R.id.top_content);
        topButton = (TextView) findViewById(R.id.top_button);
        divider = findViewById(R.id.divider);
        fastSellingLayout = (RelativeLayout) findViewById(R.id.fast_selling_layout);
        bottomIcon = (ImageView) findViewById(R.id.bottom_icon);
        bottomTitle = (TextView) findViewById(R.id.bottom_title);
        bottomContent = (TextView) findViewById(R.id.bottom_content);

        bottomButton = (TextView) findViewById(R.id.bottom_button);
        // orderNo is read here, before loadOrder in onCreate sends it.
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tool_bar_back:
                RecordUtils.onEvent(mContext, R.string.pay_success_back);
                finish();
                break;
            case R.id.coupon_layout:
                // Does nothing until a type 3 result has supplied both URLs.
                if (!TextUtils.isEmpty(packUrl) && !TextUtils.isEmpty(couponUrl)) {
                    intent = new Intent(mContext, MyCouponActivity.class);
                    intent.putExtra("Coupon", couponUrl);
                    intent.putExtra("Pack", packUrl);
                    // Opens MyCouponActivity on its coupon tab, passing both URLs.
                    intent.putExtra("currentType", MyCouponActivity.TAB_COUPON);
                    startActivity(intent);
                }
                break;
            case R.id.fast_selling_layout:
                intent = new Intent(mContext, FastSellingCarActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        getViews();
        setViews();
        setListeners();
        // Loading starts only after the views and listeners exist, because the callbacks use
        // progressBar and the result views.
        loadOrder();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // These calls pair with onResume and onPageStart below, both under PAGE_NAME.
        RecordUtils.onPause(this);
        RecordUtils.onPageEnd(this, PAGE_NAME);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RecordUtils.onResume(this);
        RecordUtils.onPageStart(this, PAGE_NAME);
    }

    @Override
    public void setListeners() {
        backButton.setOnClickListener(this);
        progressBar.setProgressBarViewClickListener(this);
        couponLayout.setOnClickListener(this);
        fastSellingLayout.setOnClickListener(this);
    }

    @Override
    public void setViews() {
        titleText.setText(getResources().getText(R.string.title_pay_result));
    }
}
