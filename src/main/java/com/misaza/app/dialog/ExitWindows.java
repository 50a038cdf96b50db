/*
 * A full-screen PopupWindow with a title, an optional message and an optional extra text, shown at
 * the bottom of a given root view as soon as it is constructed. Each constructor must call
 * findViews before filling the texts and before bindClicks, since both use the views it looks up.
 * A click on the message text calls the listener's onConfirm, a click on the confirm panel is
 * consumed, and any other bound click dismisses the window.
 */
package com.misaza.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.app.R;

public class ExitWindows extends PopupWindow implements View.OnClickListener {

	private View contentView;
	private RelativeLayout outsideLayout;
	private LinearLayout confirmLayout;
	private TextView extraText;
	private TextView messageText;

	private TextView titleText;

	private DialogListener dialogListener;

	public ExitWindows(Context context, View root, int title, DialogListener listener) {
		// Passing 0 for message and extra makes setTextsByRes skip them, so only the title is
		// replaced.
		this(context,root,title,0,0,listener);
		
	}
	
	public ExitWindows(Context context, View root, int title, int message, int extra, DialogListener listener) {
		this.dialogListener = listener;
		contentView = View.inflate(context, 2130903142, null);

		findViews();
		setTextsByRes(title, message, extra);

		bindClicks();
		showAt(root, Gravity.BOTTOM);

	}
	
	public ExitWindows(Context context, View root, String title,  DialogListener listener) {
		
		// Null message and extra count as empty to TextUtils.isEmpty, so the layout's own texts
		// stay.
		this(context,root,title,null,null,listener);
		
	}

	public ExitWindows(Context context, View root, String title, String message, String extra, DialogListener listener) {
		this.dialogListener = listener;
		contentView = View.inflate(context, 2130903142, null);

		findViews();
		setTextsByString(title, message, extra);

		bindClicks();
		showAt(root, Gravity.BOTTOM);

	
		
		
	}
	

	/**
	 * A resource id of 0 means no text, and the message and extra views then keep the text from
	 * the layout. The title is set unconditionally, so titleRes has to name a real string
	 * resource.
	 */
	private void setTextsByRes(int titleRes, int messageRes, int extraRes) {

		titleText.setText(titleRes);

		if (messageRes != 0) {

			messageText.setText(messageRes);
		}
		if (extraRes != 0) {

			extraText.setText(extraRes);
		}
	}

	
	private void setTextsByString(String title, String message,String extra) {
		
		// A null title clears the view to an empty string instead of leaving the layout's text.
		titleText.setText(title == null ? "" : title);
		
		if (!TextUtils.isEmpty(message)) {
			messageText.setText(message);
		}
		if(!TextUtils.isEmpty(extra))
		{
			extraText.setText(extra);
		}

	}
	
	

	/**
	 * @Title: findViews
	 * @Description: find views
	 */
	public void findViews() {
		outsideLayout = (RelativeLayout) contentView.findViewById(R.id.outside_layout);

		confirmLayout = (LinearLayout) contentView.findViewById(R.id.confirm_layout);
		extraText = (TextView) contentView.findViewById(R.id.extra_text);
		messageText = (TextView) contentView.findViewById(R.id.message_text);
		titleText = (TextView) contentView.findViewById(R.id.title_text);

	}

	/**
	 * All window settings are applied before showAtLocation, which places the window by the given
	 * gravity with zero offsets. The constructors pass Gravity.BOTTOM.
	 */
	public void showAt(View root, int location) {

		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.MATCH_PARENT);
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setContentView(contentView);

		showAtLocation(root, location, 0, 0);

		update();
	}

	/**
	 * 
	 * @Title: bindClicks
	 * @Description: bind on click listeners.
	 */
	public void bindClicks() {
		extraText.setOnClickListener(this);
		messageText.setOnClickListener(this);
		confirmLayout.setOnClickListener(this);
		outsideLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Breaking here keeps a tap on the confirm panel from reaching the default branch, so it
		// does not dismiss the window.
		case R.id.confirm_layout:
			break;

		case R.id.message_text:
			// onConfirm runs without a dismiss, so the window stays open after it returns unless
			// something else closes it.
			dialogListener.onConfirm();
			break;
		default:
			// Reached by the outside layout and the extra text, the other two views bound in
			// bindClicks.
			dismiss();
			break;
		}

	}

	public interface DialogListener {

		void onConfirm();

	}

}
