/*
 * Wraps the activity_svipdetails layout, whose root is a SmartRefreshLayout, in typed references
 * to a ConstraintLayout, an included title bar, a WebView and a ProgressBar. The inflate overloads
 * build the view tree and pass it to bind. bind finds the children by id in order and nests a
 * separate IncludeTitleBinding for the included title layout. It throws a NullPointerException
 * naming the first id not found.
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

public final class ActivitySvipdetailsBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout eventWebLayout;

  /**
   * Child binding built by IncludeTitleBinding.bind from the view with R.id.ic_top; the title
   * bar's own views are reached through this object, not through fields here.
   */
  @NonNull
  public final IncludeTitleBinding titleBinding;

  /**
   * Not found by a child lookup: it holds the same object as rootView, so this field and getRoot()
   * return the same view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar progressBar;

  private ActivitySvipdetailsBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ConstraintLayout eventWebLayout, @NonNull IncludeTitleBinding titleBinding,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull WebView webView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.eventWebLayout = eventWebLayout;
    this.titleBinding = titleBinding;
    this.refreshLayout = refreshLayout;
    this.webView = webView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySvipdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySvipdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so bind receives the root itself; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_svipdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySvipdetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.cl_event_web;
      ConstraintLayout eventWebLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventWebLayout == null) {
        break missingId;
      }

      id = R.id.ic_top;
      // Found as a plain View because only its id is known here; IncludeTitleBinding.bind resolves
      // its children in the next step.
      View titleBinding = ViewBindings.findChildViewById(rootView, id);
      if (titleBinding == null) {
        break missingId;
      }
      IncludeTitleBinding binding_titleBinding = IncludeTitleBinding.bind(titleBinding);

      // The root is cast here, between lookups, so a root that is not a SmartRefreshLayout throws
      // ClassCastException before the web view and progress bar are searched.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.svip_details_web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.svip_details_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivitySvipdetailsBinding((SmartRefreshLayout) rootView, eventWebLayout,
          binding_titleBinding, refreshLayout, webView, progressBar);
    }
    // id names the lookup that failed, e.g. R.id.svip_details_web_view if the web view is absent,
    // and getResourceName turns it into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
