/*
 * Binds the activity_group_list_web layout, a LinearLayout root with two images, a title bar, two
 * text views, a ProgressBar and a WebView. inflate creates the views and delegates to bind. bind
 * fetches the seven children by id in order and builds the binding only when all are found. If any
 * is missing, bind throws a NullPointerException naming the first missing id, so no field of a
 * returned binding is null.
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

public final class ActivityGroupListWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RelativeLayout rlWebTitle;

  /**
   * textView1 is looked up through R.id.textView1 and textView2 through a literal int id; both are
   * required by bind.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Constructed only by bind; textView1 and textView2 share a type, so swapping them in the call
   * would compile but bind them to the wrong views.
   */
  private ActivityGroupListWebBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull RelativeLayout rlWebTitle, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.rlWebTitle = rlWebTitle;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  /**
   * Returns the root as LinearLayout, the type bind casts it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupListWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupListWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams to the inflater; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_group_list_web, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so a break at any null leaves the error path with the exact view
   * that was not found; finding all seven views leads to the return.
   */
  @NonNull
  public static ActivityGroupListWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // Like the id for imageView1, this literal int is handled the same way as the R.id
      // constants, including in the error message.
      id = 2131364422;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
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

      // Binding fails with ClassCastException if rootView is not a LinearLayout, even when all
      // children are present.
      return new ActivityGroupListWebBinding((LinearLayout) rootView, imageView1, imageView2,
          rlWebTitle, textView1, textView2, progressBar, webView);
    }
    // Converts the failing id to its package:type/entry name, which becomes part of the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
