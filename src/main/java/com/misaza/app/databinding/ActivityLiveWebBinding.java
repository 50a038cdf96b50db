/*
 * Binds a layout that holds a progress bar and a WebView under a ConstraintLayout root. inflate
 * hands the inflated root to bind, which looks up the two children and then builds the holder. The
 * root is exposed twice, through getRoot and through activityLiveWebRoot. A missing child makes
 * bind throw with that child's resource name.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ActivityLiveWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds the same object as rootView; it is taken from the root itself, not looked up
   * by id.
   */
  @NonNull
  public final ConstraintLayout activityLiveWebRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private ActivityLiveWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityLiveWebRoot, @NonNull ProgressBar progressBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.activityLiveWebRoot = activityLiveWebRoot;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveWebBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup. A root that is not a ConstraintLayout therefore throws
    // ClassCastException before either child is checked.
    ConstraintLayout activityLiveWebRoot = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // The ids are integer literals. Storing each one in id before the search keeps the failure
      // message correct.
      id = 2131363194;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131364552;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast a second time here and passed for both rootView and activityLiveWebRoot,
      // so the two fields are one view.
      return new ActivityLiveWebBinding((ConstraintLayout) rootView, activityLiveWebRoot,
          progressBar, webView);
    }
    // The exception message names whichever of the two children was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
