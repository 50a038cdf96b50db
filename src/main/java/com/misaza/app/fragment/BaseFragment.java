/*
 * Base for the app's fragments: every lifecycle callback calls the parent and then writes a debug
 * line prefixed by the name each subclass returns from getFragmentName. On attach it fetches the
 * shared Session, which the failure handler uses to drop cached data after closing all activities.
 * Subclasses supply the request start and success callbacks and can call initViews and
 * initPictureTools to pick up the common error, loading, title and empty views and an image
 * display setup.
 */
package com.misaza.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.api.utils.LogUtils;
import com.misaza.app.R;
import com.misaza.app.adapter.OrderPageAdapter;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.core.Session;
import com.misaza.app.utils.ActivitiesManager;
import com.misaza.app.utils.PictureUtils;
import com.misaza.app.utils.RecordUtils;

public abstract class BaseFragment extends Fragment implements
		ApiRequestListener {
	protected FrameLayout errorLayout;
	protected ImageView errorImage;
	protected TextView errorText;

	protected FrameLayout loadingLayout;
	protected ImageView loadingImage;

	protected PictureUtils pictureUtils;
	protected BitmapDisplayConfig displayConfig;

	protected TextView titleText;

	protected TextView emptyText;

	/**
	 * Assigned only in onAttach, so it stays null until the fragment is attached; onRequestFailed
	 * reads it when the code matches.
	 */
	Session session;

	/**
	 * Set from outside, for example by FragmentFactory when it first creates a list fragment; this
	 * class only stores it for subclasses.
	 */
	protected OrderPageAdapter.updateOrderNumListener orderNumListener;

	public BaseFragment() {
		super();
	}

	public void setOrderNumListener(
			OrderPageAdapter.updateOrderNumListener orderNumListener) {
		this.orderNumListener = orderNumListener;
	}

	@Override
	public void onRequestFailed(Action action, Object result) {
		// error code 310: close all activities and reset the session
		if (result instanceof ResponseErrorMessage) {
			// Only a ResponseErrorMessage carrying 310 triggers the reset; any other result type
			// or code is ignored here.
			if (310 == ((ResponseErrorMessage) result).getCode()) {
				ActivitiesManager.getInstance().popAllActivities();
				session.clearCache();
			}
		}
	}

	protected void initViews() {
		// Looks the views up in the activity's content root rather than in this fragment's own
		// view, so the ids must exist in the activity layout; an id absent from it leaves that
		// field null.
		View rootView = this.getActivity().getWindow().getDecorView()
				.findViewById(android.R.id.content);
		errorLayout = (FrameLayout) rootView.findViewById(R.id.error);
		errorImage = (ImageView) rootView.findViewById(R.id.error_image);
		errorText = (TextView) rootView.findViewById(R.id.error_text);
		loadingLayout = (FrameLayout) rootView.findViewById(R.id.loading);
		loadingImage = (ImageView) rootView.findViewById(R.id.loading_image);
		titleText = (TextView) rootView.findViewById(R.id.header_title_text);
		emptyText = (TextView) rootView.findViewById(R.id.empty_text);
	}

	/**
	 * Needs the fragment attached, since getActivity supplies both the context and the resources;
	 * the same placeholder drawable is shown while loading and after a failed load.
	 */
	protected void initPictureTools() {
		pictureUtils = PictureUtils.getInstance(getActivity());
		displayConfig = new BitmapDisplayConfig();
		displayConfig.setLoadingDrawable(getActivity().getResources().getDrawable(
				R.drawable.module_load_pic_default));
		displayConfig.setLoadFailedDrawable(getActivity().getResources().getDrawable(
				R.drawable.module_load_pic_default));
	}

	/**
	 * Used as the prefix of every lifecycle log line in this class.
	 */
	public abstract String getFragmentName();

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		LogUtils.debug(getFragmentName() + " onActivityCreated()");
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		LogUtils.debug(getFragmentName() + " onAttach()");
		// getActivity already returns the host here because super.onAttach has run.
		session = Session.getInstance(getActivity());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtils.debug(getFragmentName() + " onCreate()");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LogUtils.debug(getFragmentName() + " onCreateView()");

		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtils.debug(getFragmentName() + " onDestroy()");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		LogUtils.debug(getFragmentName() + " onDestroyView()");
	}

	@Override
	public void onDetach() {
		super.onDetach();
		LogUtils.debug(getFragmentName() + " onDetach()");
	}

	@Override
	public void onPause() {
		super.onPause();
		LogUtils.debug(getFragmentName() + " onPause()");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Hands the host activity to RecordUtils on every resume, before the log line.
		RecordUtils.onResume(getActivity());
		LogUtils.debug(getFragmentName() + " onResume()");
	}

	@Override
	public void onStart() {
		super.onStart();
		LogUtils.debug(getFragmentName() + " onStart()");
	}

	@Override
	public void onStop() {
		super.onStop();
		LogUtils.debug(getFragmentName() + " onStop()");
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		LogUtils.debug(getFragmentName() + " onViewCreated()");
	}
}
