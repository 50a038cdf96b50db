/*
 * Binds the activity_group_list_more_web layout, a LinearLayout root with two images, a title bar,
 * a text view, a ProgressBar and a WebView. inflate builds the view tree and calls bind. bind
 * resolves the six children by id and either returns a binding with all of them set or throws on
 * the first one it cannot find. Fields and constructor parameters follow the same order as the
 * lookups.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ActivityGroupListMoreWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RelativeLayout rlWebTitle;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Private, so that every instance comes from bind after its null checks; positional arguments of
   * the same type must stay in this order.
   */
  private ActivityGroupListMoreWebBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull RelativeLayout rlWebTitle, @NonNull TextView textView,
      @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.rlWebTitle = rlWebTitle;
    this.textView = textView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  /**
   * Hands out the root typed as LinearLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupListMoreWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupListMoreWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the inflater can still take LayoutParams from parent while
    // addView below decides whether the root is attached.
    View root = inflater.inflate(R.layout.activity_group_list_more_web, parent, false);
    // This branch needs a non-null parent, since it calls addView on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in a fixed order; at the first null, the break leaves id set to that view's
   * id, and the method throws instead of returning.
   */
  @NonNull
  public static ActivityGroupListMoreWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Literal int ids, like this one and the one for textView, go through the same lookup and
      // error path as the R.id constants.
      id = 2131362827;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.rl_web_title;
      RelativeLayout rlWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlWebTitle == null) {
        break missingId;
      }

      id = 2131364422;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; with any other root type this cast throws
      // ClassCastException after the lookups have passed.
      return new ActivityGroupListMoreWebBinding((LinearLayout) rootView, imageView1, imageView2,
          rlWebTitle, textView, progressBar, webView);
    }
    // The message carries the resource name of the failing id, for example a name ending in
    // id/web_view when web_view is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
