/*
 * Binds the activity_group_details_web layout, whose root is a LinearLayout containing two images,
 * a title bar, a text view, a ProgressBar and a WebView. Both inflate overloads end in bind. bind
 * looks up the six children by id, in order, and passes them to the private constructor only when
 * all are present. Otherwise it throws a NullPointerException naming the first missing id, so a
 * returned binding has no null view fields.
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

public final class ActivityGroupDetailsWebBinding implements ViewBinding {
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
   * Reached only from bind after every lookup is non-null; the ImageView and TextView parameters
   * are positional, so the call must keep this order.
   */
  private ActivityGroupDetailsWebBinding(@NonNull LinearLayout rootView,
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
   * Returns the root narrowed to LinearLayout, the type bind casts it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupDetailsWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupDetailsWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching is left to the addView call below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_group_details_web, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first view it cannot find, and id then holds that view's id for the error
   * message; the return inside the block is reached only if all six lookups succeed.
   */
  @NonNull
  public static ActivityGroupDetailsWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Both literal int ids in this method are passed to findChildViewById and getResourceName in
      // the same way as the R.id constants.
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

      // The root is cast to LinearLayout, so binding a root of any other type throws
      // ClassCastException.
      return new ActivityGroupDetailsWebBinding((LinearLayout) rootView, imageView1, imageView2,
          rlWebTitle, textView, progressBar, webView);
    }
    // getResourceName gives the id's package:type/entry name, which makes the missing view
    // identifiable in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
