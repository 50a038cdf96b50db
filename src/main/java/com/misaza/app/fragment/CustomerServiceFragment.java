/*
 * Shows a customer service title and a call entry that opens the phone dialer with the service
 * number from resources. Views are found in onViewCreated, while the click listener and the title
 * are set in onActivityCreated, which runs later, so both steps work on the same views.
 */
package com.misaza.app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.core.AppApi.Action;

public class CustomerServiceFragment extends BaseFragment implements
		View.OnClickListener {
	public static final String FRAGMENT_NAME = "CSFragment";

	private TextView titleView;
	private TextView callView;

	public CustomerServiceFragment() {
		super();
	}

	private void bindClickListeners() {
		callView.setOnClickListener(this);
	}

	private void initViews(View view) {
		// The title goes into the layout's empty_text view, found in this fragment's own view
		// rather than the activity's.
		titleView = (TextView) view.findViewById(R.id.empty_text);
		callView = (TextView) view.findViewById(R.id.call);
	}

	private void showTitle() {
		titleView.setText(getString(R.string.customer_service_title));
	}

	@Override
	public void onRequestStart(Action action) {

	}

	@Override
	public void onRequestSuccess(Action action, Object result) {

	}

	@Override
	public void onRequestFailed(Action action, Object result) {
		super.onRequestFailed(action, result);
	}

	@Override
	public String getFragmentName() {
		return FRAGMENT_NAME;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		bindClickListeners();

		showTitle();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.call:
			// ACTION_DIAL only opens the dialer with the number filled in; the user still places
			// the call, so no call permission is needed.
			Intent call = new Intent(Intent.ACTION_DIAL,
					Uri.parse("tel:" + getString(R.string.tel)));
			startActivity(call);
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_empty, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
	}
}
