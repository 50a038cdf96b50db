/*
 * Collects a feedback message, a feedback type and, for users without a session token, a contact
 * value, then sends them to the server. onCreate wires the views, decides from the session token
 * whether the user counts as logged in, and asks the server for the list of feedback types. Both
 * server calls report back through onRequestSuccess and onRequestFailed, which switch on the
 * action to tell the type list apart from the submission result. The text in typeText is sent as
 * the style name; it is either preset from the server list or picked in the bottom dialog.
 */
package com.misaza.app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.api.core.InitViews;
import com.misaza.api.utils.ShowMessage;
import com.misaza.api.utils.ShowProgressDialog;
import com.misaza.app.R;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.dialog.BottomListDialog;
import com.misaza.app.dialog.BottomListDialog.DialogSelectListener;
import com.misaza.app.entity.DialogItem;
import com.misaza.app.util.CommonUtils;
import com.misaza.app.views.ProgressBarView;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity implements OnClickListener, InitViews,
		ApiRequestListener, DialogSelectListener {
	/**
	 * Assigned in onCreate before setViews runs, because setViews reads resources through it.
	 */
	private Context context;
	private TextView titleText, submitButton, typeText, contactText;
	TextView wordCountText;
	private ImageView backButton, typeArrow;
	private RelativeLayout typeContainer;
	private EditText contentEdit;
	/**
	 * Set by setViews from the session token; submitFeedback uses it to choose between the typed
	 * contact and the session uid.
	 */
	private boolean loggedIn;
	private ProgressBarView progressBar;

	/**
	 * Replaced wholesale by the server list in onRequestSuccess; until then it is empty, so
	 * tapping the type row hides the row.
	 */
	ArrayList<String> feedbackTypes = new ArrayList<String>();

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void getViews() {
		titleText = (TextView) findViewById(R.id.titlebar_title_text);
		backButton = (ImageView) findViewById(R.id.titlebar_back_btn);
		submitButton = (TextView) findViewById(R.id.titlebar_next_btn);

		typeContainer = (RelativeLayout) findViewById(R.id.feedback_type_container);
		typeText = (TextView) findViewById(R.id.feedback_type_text);
		typeArrow = (ImageView) findViewById(R.id.feedback_type_arrow);
		contentEdit = (EditText) findViewById(R.id.feedback_content_edit);
		contactText = (TextView) findViewById(R.id.feedback_contact_edit);
		wordCountText = (TextView) findViewById(R.id.feedback_word_count_text);

		progressBar = (ProgressBarView) findViewById(R.id.main_layout_progressBarView);
	}

	@Override
	public void setViews() {
		titleText.setText("意见反馈");
		submitButton.setText("提交");
		submitButton.setTextColor(getResources().getColor(R.color.red_text));
		titleText.setTextColor(context.getResources().getColor(R.color.title_bar_text_color));

		backButton.setVisibility(View.VISIBLE);
		submitButton.setVisibility(View.VISIBLE);

		// An empty token means no session, so the contact field is shown and becomes required on
		// submit.
		if (TextUtils.isEmpty(mSession.getToken())) {
			contactText.setVisibility(View.VISIBLE);
			loggedIn = false;
		} else {
			contactText.setVisibility(View.GONE);
			loggedIn = true;
		}
	}

	@Override
	public void setListeners() {
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		typeContainer.setOnClickListener(this);
		contentEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Counts the raw text including surrounding spaces, e.g. 12 characters show
				// "12/200", while submitFeedback measures the trimmed text.
				wordCountText.setText(s.length() + "/200");
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_back_btn:
			finish();
			break;
		case R.id.titlebar_next_btn:
			submitFeedback();
			break;
		case R.id.feedback_type_container:
			List<DialogItem> dialogItems = new ArrayList<DialogItem>();

			// More than one type opens the picker; exactly one removes the row's listener so later
			// taps do nothing; none hides the row.
			if (feedbackTypes != null && feedbackTypes.size() > 1) {
				typeContainer.setVisibility(View.VISIBLE);

				for (String type : feedbackTypes) {
					dialogItems.add(new DialogItem(type, false));
				}
				new BottomListDialog(FeedbackActivity.this, dialogItems, FeedbackActivity.this).show();
			} else if (feedbackTypes != null && feedbackTypes.size() == 1) {
				typeContainer.setOnClickListener(null);
			} else {
				typeContainer.setVisibility(View.GONE);
			}
			
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_feedback);

		context = this;

		// Views must be found before setViews and setListeners touch them, and context must
		// already be assigned for setViews.
		getViews();
		setViews();
		setListeners();

		loadFeedbackTypes();
	}

	private void loadFeedbackTypes() {
		AppApi.getFeedbackTypes(mContext, this, mSession.getToken());
	}

	private void submitFeedback() {
		String content = contentEdit.getText().toString().trim();
		String contact = contactText.getText().toString().trim();
		String styleName = typeText.getText().toString().trim();

		// Checks run in order: network, empty content, then length, so 201 trimmed characters are
		// rejected before the contact is ever looked at.
		if (!CommonUtils.isNetworkAvailable(FeedbackActivity.this)) {
			ShowMessage.show(FeedbackActivity.this, getString(R.string.network_is_not_possible));
		} else if (TextUtils.isEmpty(content)) {
			ShowMessage.show(FeedbackActivity.this, getString(R.string.err_feedback_content_empty));
		} else if (content.length() > 200) {
			ShowMessage.show(FeedbackActivity.this, getString(R.string.err_feedback_content_toolong));
		} else {
			// Logged-out users must supply a contact; logged-in users have the field hidden and
			// their session uid is sent in its place.
			if (!loggedIn) {
				if (TextUtils.isEmpty(contact)) {
					ShowMessage.show(this, getString(R.string.err_userinfo_email_empty));
					return;
				}
			} else {
				contact = mSession.getUid();
			}

			// The dialog is dismissed by whichever request callback arrives first for this
			// submission.
			ShowProgressDialog.show(FeedbackActivity.this, "", "正在提交中...");
			AppApi.addFeedback(FeedbackActivity.this, this, content, contact, styleName);
		}
	}

	@Override
	public void onRequestStart(AppApi.Action action) {

	}

	@Override
	public void onRequestSuccess(AppApi.Action action, Object response) {
		ShowProgressDialog.dismiss();
		switch (action) {
		case ADD_FEEDBACK_JSON:
			// Only a true Boolean shows success and closes the screen; a non-Boolean response
			// shows the failure message.
			if (response instanceof Boolean) {
				boolean result = (Boolean) response;

				if (result) {
					ShowMessage.show(FeedbackActivity.this, "添加成功");
					finish();
				}
			} else {
				ShowMessage.show(FeedbackActivity.this, "添加失败");
			}

			break;
		case GET_FEEDBACK_TYPE_JSON:
			if (response instanceof List) {
				feedbackTypes = (ArrayList<String>) response;
				// With one type the row shows it as fixed text and drops the arrow; with several,
				// a fixed default label is shown until the user picks one.
				if (feedbackTypes != null && feedbackTypes.size() > 0) {
					typeContainer.setVisibility(View.VISIBLE);
					if (feedbackTypes != null && feedbackTypes.size() == 1) {
						typeText.setText(feedbackTypes.get(0));
						typeArrow.setVisibility(View.GONE);
					} else {
						typeText.setText("购买新车");
					}
				} else {
					typeContainer.setVisibility(View.GONE);
				}
			}
			break;
		}
	}

	@Override
	public void onRequestFailed(AppApi.Action action, Object response) {
		ShowProgressDialog.dismiss();
		switch (action) {
		case ADD_FEEDBACK_JSON:
			ShowMessage.show(FeedbackActivity.this, "添加失败");
			break;
		case GET_FEEDBACK_TYPE_JSON:
			// A failed type request hides the type row, so no type can be chosen.
			typeContainer.setVisibility(View.GONE);
			break;
		}
	}

	@Override
	public void onSelect(DialogItem item, int position) {
		// The chosen text is what submitFeedback later reads as the style name.
		typeText.setText(item.getContent());
	}

}
