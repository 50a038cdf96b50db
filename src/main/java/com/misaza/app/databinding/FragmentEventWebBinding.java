/*
 * Binds the fragment_event_web layout, whose root is a SmartRefreshLayout, to typed fields for a
 * constraint layout, a web view and a progress bar. inflate builds the tree and delegates to bind,
 * which resolves each required child by id and throws naming the first missing one. The
 * refreshLayout field is not looked up by id: bind fills it with the root itself, so refreshLayout
 * and getRoot return the same object.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.misaza.app.R;

public final class FragmentEventWebBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private FragmentEventWebBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.refreshLayout = refreshLayout;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it below and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_event_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw, with id left at the view that was not found.
    missingId: {
      // Unlike the later lookups in this method, this one uses the R.id constant rather than a
      // literal integer.
      id = R.id.cl_event_web;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The root doubles as the refresh layout. This cast runs before the remaining lookups, so a
      // root of another type throws ClassCastException even if the web view or progress bar is
      // missing.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = 2131364548;
      // The web view is looked up before the progress bar, so when both are missing the exception
      // names the web view's id.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = 2131364549;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The constructor takes progressBar before webView, the reverse of lookup order, and
      // arguments are matched only by position.
      return new FragmentEventWebBinding((SmartRefreshLayout) rootView, constraintLayout,
          refreshLayout, progressBar, webView);
    }
    // Converts the recorded id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
