/*
 * Lets the user cancel an order by picking a reason from a server-supplied list. onCreate finds
 * the views, wires the listeners, reads the style name and order number from the launching intent,
 * then requests the reason list. The success callback turns each reason into a radio button whose
 * id is its list index, so the check listener can store that id straight into selectedIndex.
 * Submitting checks the selection, sends the cancel request with the reason's code, and on success
 * closes both the quoting screen and this one.
 */
package com.misaza.app.activity;

import android.content.Intent;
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
import com.misaza.app.entity.ServerConstConfig;
import com.misaza.app.entity.SystemConfigResult;
import com.misaza.app.utils.ActivitiesManager;
import com.misaza.app.utils.RecordUtils;
import com.misaza.app.utils.Tools;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.List;

public class CancelOrderActivity extends BaseActivity implements View.OnClickListener, ApiRequestListener,
        ProgressBarViewClickListener {

    private ImageView backButton;
    private TextView titleView;
    private LinearLayout styleNameLayout;
    private TextView styleNameView;
    private ProgressBarView progressBar;
    EditText reasonInput;
    Button submitButton;
    private RadioGroup reasonGroup;
    public static final String EXTRA_STYLE_NAME = "extra_style_name";

    /**
     * Filled only by a successful config response; the final entry is treated as the free-text
     * "other" reason.
     */
    List<ServerConstConfig> cancelReasons;

    /**
     * Index into cancelReasons of the checked option, or -1 while nothing is checked.
     */
    int selectedIndex = -1;
    /**
     * Stays null if the activity was started without an intent.
     */
    private String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_order);
        getViews();
        setViews();
        setListeners();
        // Runs after getViews, because hiding styleNameLayout needs the looked-up view.
        readIntent();
        loadCancelReasons();// 加载数据
    }

    private void readIntent() {
        Intent data = getIntent();
        if (data != null) {
            String styleName = data.getStringExtra(EXTRA_STYLE_NAME);
            // A missing or empty style name hides the whole row rather than showing a blank label.
            if (TextUtils.isEmpty(styleName)) {
                styleNameLayout.setVisibility(View.GONE);
            } else {
                styleNameView.setText(styleName);
            }
            this.orderNo = data.getStringExtra("orderNo");
        }
    }

    private void addReasonOptions() {
        // A null or empty list adds no options, leaving the user unable to select and submit.
        if (cancelReasons != null && cancelReasons.size() > 0) {
            for (int i = 0; i < cancelReasons.size(); i++) {
                ServerConstConfig config = cancelReasons.get(i);
                RadioButton rb = (RadioButton) View.inflate(mContext, R.layout.cancel_reason_option, null);
                rb.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // Using the list index as the view id lets onCheckedChanged map checkedId to
                // cancelReasons with no lookup; three reasons give ids 0, 1 and 2.
                rb.setId(i);
                rb.setText((i + 1) + ". " + config.getName());
                reasonGroup.addView(rb);
                // Dividers go only between options, so three reasons get two 1dp lines and none
                // after the last.
                if (i < cancelReasons.size() - 1) {
                    View v = new View(mContext);
                    v.setBackgroundColor(mContext.getResources().getColor(R.color.dividing_line_gray));
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Tools.dip2px(mContext, 1.0F));
                    reasonGroup.addView(v, lp);
                }
            }
        }
    }

    /**
     * 加载取消原因
     */
    private void loadCancelReasons() {
        // The spinner stays up until one of the request callbacks hides it or switches it to the
        // error state.
        progressBar.showLoading();
        // Results arrive as GET_SERVER_CONST_CONFIGURATION_JSON in the callbacks below, with this
        // activity as the listener.
        AppApi.getServerConstConfiguration(this, this, "ssg_cancel_reason");

    }

    /**
     * 提交取消订单
     */
    private void submitCancelOrder() {
        if (selectedIndex == -1) {// 未选择
            ShowMessage.show(this, getString(R.string.please_select_reason));
        } else {
            String reason = "";
            // Only the last reason reads the text box; with four reasons, index 3 requires
            // non-blank input, while indices 0 to 2 send an empty reason string.
            if (selectedIndex == cancelReasons.size() - 1) {// 输入框
                reason = reasonInput.getText().toString();
                if (TextUtils.isEmpty(reason.trim())) {
                    ShowMessage.show(this, getString(R.string.please_input_cancel_reason));
                    return;
                }
            }
            RecordUtils.onEvent(this, R.string.event_id_input_cancel_reason, cancelReasons.get(selectedIndex).getName());
            // Logged even when reason is empty, which happens for any choice but the last.
            RecordUtils.onEvent(this, R.string.event_id_input_cancel_other_reason, reason);
            RecordUtils.onEvent(this, R.string.event_id_cancel_order);
            // The dialog is not cancelable, so the user waits for a cancel-order callback, each of
            // which dismisses it.
            ShowProgressDialog.show(this, "", getString(R.string.loading), false, false);
            // The server receives the reason's code, not its display text.
            int reasonID = cancelReasons.get(selectedIndex).getCode();
            AppApi.cancelOrder(this, this, orderNo, reasonID, reason);
        }
    }

    @Override
    public void onRequestError(Action action) {
        // A request error gives no server message, so the cancel case shows a fixed processing
        // hint.
        switch (action) {
            case GET_SERVER_CONST_CONFIGURATION_JSON:
                progressBar.showError();
                break;
            case CANCEL_ORDER_JSON:
                ShowProgressDialog.dismiss();
                ShowMessage.show(this, getResources().getString(R.string.cancel_order_processing_requests));
                break;
        }
    }

    @Override
    public void onRequestSuccess(Action action, Object result) {
        switch (action) {
            case GET_SERVER_CONST_CONFIGURATION_JSON:
                progressBar.hideLoading();
                if (result instanceof SystemConfigResult) {
                    // A result of any other type leaves cancelReasons unchanged and adds no
                    // options, though loading is still hidden.
                    cancelReasons = ((SystemConfigResult) result).getSsg_cancel_reason();
                    addReasonOptions();
                }
                break;
            case CANCEL_ORDER_JSON:
                ShowProgressDialog.dismiss();
                ShowMessage.show(this, getString(R.string.cancel_order_submited_hint));
                // Pops the quoting screen as well as finishing this one, so the user does not
                // return to a quote for a cancelled order.
                ActivitiesManager.getInstance().popSpecialActivity(QuotingPriceActivity.class);
                this.finish();
                break;
        }
    }

    @Override
    public void onRequestFailed(Action action, Object error) {
        switch (action) {
            case GET_SERVER_CONST_CONFIGURATION_JSON:
                progressBar.showError();
                // Prefers the server's own message and falls back to a fixed text when the failure
                // carries none.
                if (error instanceof ResponseErrorMessage) {
                    ShowMessage.show(this, ((ResponseErrorMessage) error).getMessage());
                } else {
                    ShowMessage.show(this, "获取信息失败");
                }
                break;
            case CANCEL_ORDER_JSON:
                ShowProgressDialog.dismiss();
                if (error instanceof ResponseErrorMessage) {
                    ShowMessage.show(this, ((ResponseErrorMessage) error).getMessage());
                } else {
                    ShowMessage.show(this, getString(R.string.cancel_order_submit_error_hint));
                }
                break;
        }
    }

    @Override
    public void onRetryClick() {
        // Both retry callbacks repeat the same request.
        loadCancelReasons();
    }

    public void onPlaceholderClick() {

    }

    @Override
    public void onEmptyRetryClick() {
        loadCancelReasons();
    }

    @Override
    public void getViews() {
        backButton = (ImageView) this.findViewById(R.id.leftImage);
        titleView = (TextView) this.findViewById(R.id.titleView);

        styleNameLayout = (LinearLayout) this.findViewById(R.id.style_name_layout);
        styleNameView = (TextView) this.findViewById(R.id.style_name_id);
        progressBar = (ProgressBarView) this.findViewById(R.id.progressBar);
        reasonInput = (EditText) this.findViewById(R.id.input_reason);
        submitButton = (Button) this.findViewById(R.id.submit);
        reasonGroup = (RadioGroup) this.findViewById(R.id.reason_group);
        reasonInput = (EditText) this.findViewById(R.id.input_reason);
        submitButton = (Button) this.findViewById(R.id.submit);
        reasonGroup = (RadioGroup) this.findViewById(R.id.reason_group);

    }

    @Override
    public void setViews() {
        titleView.setText(R.string.cancel_order_title);
    }

    @Override
    public void setListeners() {
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        progressBar.setProgressBarViewClickListener(this);
        // A static nested class with an explicit activity reference is used instead of an
        // anonymous inner listener.
        reasonGroup.setOnCheckedChangeListener(new CancelReasonCheckListener(this));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftImage:
                RecordUtils.onEvent(this, R.string.event_id_click_cancel_back);
                finish();
                break;
            case R.id.submit:
                submitCancelOrder();
                break;
        }
    }

    @Override
    protected void onResume() {
        // Page tracking starts before the entry event and before super.onResume.
        RecordUtils.onPageStartAndResume(this, this);
        RecordUtils.onEvent(this, R.string.event_id_enter_cancel_order);
        super.onResume();
    }

    @Override
    protected void onPause() {
        RecordUtils.onPageEndAndPause(this, this);
        super.onPause();
    }

    /** Keeps the picked reason's index; the last reason opens the text input for the user's own words. */
    static class CancelReasonCheckListener implements RadioGroup.OnCheckedChangeListener {
        private final CancelOrderActivity activity;

        CancelReasonCheckListener(CancelOrderActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Relies on the ids set in addReasonOptions matching list positions.
            activity.selectedIndex = checkedId;
            // Showing the input only for the last reason matches the check in submitCancelOrder;
            // text typed before switching to another reason is hidden but kept.
            activity.reasonInput.setVisibility(checkedId == activity.cancelReasons.size() - 1 ? View.VISIBLE : View.GONE);
        }
    }
}
