/*
 * Lets the user ask for a refund on an order whose number arrives as the "orderNo" intent extra.
 * onCreate binds the views, wires the listeners and starts loadRefundInfo. The success callback
 * stores the order and its cancel reasons, fills the price rows and builds one radio button per
 * reason. Picking a reason updates checkedId through the radio group listener, and picking the
 * last reason reveals a free-text box. Submitting sends the chosen reason code and text through
 * AppApi.applyRefund; a successful reply returns RESULT_OK to the caller and closes the screen,
 * while a failed page load switches the progress bar to its error state, whose retry loads again.
 */
package com.misaza.app.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.misaza.api.utils.ShowMessage;
import com.misaza.api.utils.ShowProgressDialog;
import com.misaza.app.R;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.entity.ApplyRefundPageInfo;
import com.misaza.app.entity.OrderDetail;
import com.misaza.app.entity.ServerConstConfig;
import com.misaza.app.utils.Tools;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.List;

public class ApplyRefundActivity extends BaseActivity implements View.OnClickListener, ApiRequestListener, ProgressBarViewClickListener {
    private ImageView backView;
    private TextView titleView;
    private ProgressBarView progressBar;
    private TextView factoryPriceView;
    private TextView basePriceView;
    private TextView factoryPriceLabel;
    private TextView bargainPriceView;
    private TextView bargainPriceLabel;
    private TextView subsidyView;
    private TextView savePriceView;
    private TextView savePriceUnitView;
    EditText reasonInput;
    Button submitButton;
    private RadioGroup reasonGroup;

    /**
     * Read from the launching intent and passed unchanged to both requests; it stays null when
     * there is no intent.
     */
    private String orderNo;
    private OrderDetail orderDetail;
    /**
     * Null until the refund info arrives; each reason's position in this list is also the id of
     * its radio button.
     */
    List<ServerConstConfig> cancelReasons;
    /**
     * Index of the chosen reason in cancelReasons, or -1 while none is checked; only the radio
     * group listener writes it.
     */
    int checkedId = -1;


    private void readIntentExtras() {
        Intent intent = getIntent();
        if (null != intent) {
            orderNo = intent.getStringExtra("orderNo");
        }
    }

    /**
     * Shows the loading state first, then requests the page data with this activity as both
     * context and listener, so the reply comes back under GET_APPLY_REFUND_INFO_JSON. Both retry
     * callbacks also come through here.
     */
    private void loadRefundInfo() {
        progressBar.showLoading();
        AppApi.getApplyRefundInfo(this, this, orderNo);
    }

    private void showOrderPrices() {
        // 厂家指导价格
        factoryPriceView.setText(orderDetail.getFactoryPriceStr());
        // 裸车价格
        basePriceView.setText(orderDetail.getBasePriceStr());
        // 砍价价格
        if (!TextUtils.isEmpty(orderDetail.getBargainPriceStr())) {
            bargainPriceView.setText(orderDetail.getBargainPriceStr());
        } else {
            // TextUtils.isEmpty is true for null as well as "", so a missing bargain price shows a
            // zero amount rather than a blank.
            bargainPriceView.setText("0.00元");
        }
        // 购物车补贴
        if (!TextUtils.isEmpty(orderDetail.getSubsidyStr())) {
            subsidyView.setText(orderDetail.getSubsidyStr());
        } else {
            subsidyView.setText("0.00元");
        }
        // 共省钱
        savePriceView.setText(orderDetail.getSavePrice());
        // 共省钱单位
        savePriceUnitView.setText(orderDetail.getSavePriceUnit());

    }

    /**
     * Does nothing when the list is null or empty, so the group has no options, checkedId stays -1
     * and submitRefund keeps asking for a reason.
     */
    private void addReasonOptions() {
        if (null != cancelReasons && cancelReasons.size() > 0) {
            for (int i = 0; i < cancelReasons.size(); i++) {
                ServerConstConfig sc = cancelReasons.get(i);
                RadioButton radioButton = (RadioButton) View.inflate(mContext, R.layout.bind_car_layout_24, null);
                radioButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                // Using the loop index as the view id makes the checked id reported by the group
                // equal the list index; three reasons give buttons with ids 0, 1 and 2, labelled
                // "1. …", "2. …" and "3. …".
                radioButton.setId(i);
                radioButton.setText((i + 1) + ". " + sc.getName());
                reasonGroup.addView(radioButton);
                // A 1 dp divider goes after every button except the last, so three reasons give
                // two dividers; dividers are plain views and never become the checked id.
                if (i < cancelReasons.size() - 1) {
                    // add seperator
                    View seperator = new View(mContext);
                    seperator.setBackgroundColor(mContext.getResources().getColor(R.color.bg_divider));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            Tools.dip2px(mContext, 1));
                    reasonGroup.addView(seperator, params);
                }

            }
        }

    }

    private void submitRefund() {
        // -1 means nothing is checked yet, so the user is told to pick a reason and no request is
        // sent.
        if (checkedId == -1) {
            ShowMessage.show(this, getString(R.string.refund_reason_empty));
        } else {
            String reasonDesc = "";
            // Only the last reason needs typed text; any other reason is sent with an empty
            // description.
            if (checkedId == cancelReasons.size() - 1) {
                reasonDesc = reasonInput.getText().toString();
                // Trimming only for the check rejects input that is all spaces, but the untrimmed
                // text is what gets sent.
                if (TextUtils.isEmpty(reasonDesc.trim())) {
                    ShowMessage.show(this, getString(R.string.refund_reason_cannot_be_empty));
                    return;
                }
            }

            // This blocking dialog is dismissed again in the APPLY_REFUND_JSON branch of each of
            // the three callbacks.
            ShowProgressDialog.show(this, "", getString(R.string.tc_submitting_your_request), false, false);
            // checkedId is a list index, because addReasonOptions used the index as the button id,
            // so this picks the code of the matching reason.
            int reasonCode = cancelReasons.get(checkedId).getCode();
            AppApi.applyRefund(this, this, orderNo, reasonCode, reasonDesc);
        }
    }

    @Override
    public void onRequestError(Action action) {
        switch (action) {
            case GET_APPLY_REFUND_INFO_JSON:
                // The error state offers a retry, which runs loadRefundInfo again.
                progressBar.showError();
                break;
            case APPLY_REFUND_JSON:
                ShowProgressDialog.dismiss();
                ShowMessage.show(this, getResources().getString(R.string.tc_network_fail));
                break;
            default:
                break;
        }

    }

    @Override
    public void onRequestSuccess(Action action, Object response) {
        switch (action) {
            case GET_APPLY_REFUND_INFO_JSON:
                progressBar.hideLoading();
                // A reply of any other type only hides the loading state and leaves the prices and
                // reasons unfilled.
                if (response instanceof ApplyRefundPageInfo) {
                    ApplyRefundPageInfo info = (ApplyRefundPageInfo) response;
                    orderDetail = info.getOrder();
                    cancelReasons = info.getSsg_cancel_reason();
                    showOrderPrices();
                    addReasonOptions();
                }

                break;
            case APPLY_REFUND_JSON:
                ShowProgressDialog.dismiss();
                ShowMessage.show(this, getString(R.string.apply_refund_success));
                // Tells the screen that started this one that the refund request went through,
                // before finish closes it.
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void onRetryClick() {
        loadRefundInfo();
    }

    @Override
    public void onRequestFailed(Action action, Object response) {
        switch (action) {
            case GET_APPLY_REFUND_INFO_JSON:
                progressBar.showError();
                // Shows the server's own message when the reply carries one, and a fixed fallback
                // text otherwise.
                if (response instanceof ResponseErrorMessage) {
                    ResponseErrorMessage errorMessage = (ResponseErrorMessage) response;
                    ShowMessage.show(this, errorMessage.getMessage());
                } else {
                    ShowMessage.show(this, "获取信息失败");
                }

                break;
            case APPLY_REFUND_JSON:
                ShowProgressDialog.dismiss();
                if (response instanceof ResponseErrorMessage) {
                    ResponseErrorMessage errorMessage = (ResponseErrorMessage) response;
                    ShowMessage.show(this, errorMessage.getMessage());
                } else {
                    ShowMessage.show(this, getString(R.string.apply_refund_fail));
                }

                break;
            default:
                break;
        }

    }

    @Override
    public void onEmptyRetryClick() {
        loadRefundInfo();
    }

    public void onDataEmpty() {
    }

    @Override
    public void getViews() {
        backView = (ImageView) findViewById(R.id.BackView);
        titleView = (TextView) findViewById(R.id.Title);
        progressBar = (ProgressBarView) findViewById(R.id.ApplyRefundProgressBar);
        factoryPriceView = (TextView) findViewById(R.id.ApplyRefundFactoryPriceView);
        // cross out
        factoryPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        factoryPriceView.getPaint().setAntiAlias(true);
        basePriceView = (TextView) findViewById(R.id.ApplyRefundBasePriceView);
        factoryPriceLabel = (TextView) findViewById(R.id.ApplyRefundFactoryPriceLabel);
        bargainPriceView = (TextView) findViewById(R.id.ApplyRefundBargainPriceView);
        bargainPriceLabel = (TextView) findViewById(R.id.ApplyRefundBargainPriceLabel);
        subsidyView = (TextView) findViewById(R.id.ApplyRefundSubsidyView);
        savePriceView = (TextView) findViewById(R.id.ApplyRefundSavePriceView);
        savePriceUnitView = (TextView) findViewById(R.id.ApplyRefundSavePriceUnitView);
        reasonInput = (EditText) findViewById(R.id.RefundReasonInput);
        submitButton = (Button) findViewById(R.id.ApplyRefundSubmitButton);
        reasonGroup = (RadioGroup) findViewById(R.id.ApplyRefundReasonGroup);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.BackView:
                finish();
                break;
            case R.id.ApplyRefundSubmitButton:
                submitRefund();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views, listeners and title must be in place before loadRefundInfo, because it shows
        // the progress bar and its reply writes into these views.
        setContentView(R.layout.apply_refund_layout);
        readIntentExtras();
        getViews();
        setViews();
        setListeners();
        loadRefundInfo();
    }

    @Override
    public void setListeners() {
        backView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        progressBar.setProgressBarViewClickListener(this);
        // The listener's own checkedId parameter hides the field, which is why the assignment
        // names the activity.
        reasonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                ApplyRefundActivity.this.checkedId = checkedId;
                // Shows the text box only for the last reason, the one that submitRefund requires
                // a description for.
                if (checkedId == cancelReasons.size() - 1) {
                    reasonInput.setVisibility(View.VISIBLE);
                } else {
                    reasonInput.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void setViews() {
        titleView.setText(R.string.apply_refund_title);
    }

}
