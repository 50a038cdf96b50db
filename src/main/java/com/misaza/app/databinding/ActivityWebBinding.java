/*
 * Binds the activity_web layout: a LinearLayout root holding a title bar with back and close
 * images and a title text, a ProgressBar and a WebView. Both inflate overloads go through bind.
 * bind looks the six views up in order and returns a fully filled binding, or throws a
 * NullPointerException naming the first missing id.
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

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RelativeLayout rlWebTitle;

  @NonNull
  public final TextView titleText;

  /**
   * Callers use this field by its snake_case name, unlike the camelCase names beside it.
   */
  @NonNull
  public final ProgressBar web_progressbar;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind; backButton and closeButton are both ImageView and
   * must not be swapped in the call.
   */
  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView closeButton, @NonNull RelativeLayout rlWebTitle,
      @NonNull TextView titleText, @NonNull ProgressBar web_progressbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.rlWebTitle = rlWebTitle;
    this.titleText = titleText;
    this.web_progressbar = web_progressbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout params for the root without attaching it; attaching,
    // if asked for, happens in the addView below.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // Lookups stop at the first null, so if the back image is missing none of the later views
      // are searched for.
      id = 2131362827;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131362829;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.rl_web_title;
      RelativeLayout rlWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlWebTitle == null) {
        break missingId;
      }

      id = 2131364422;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364554;
      ProgressBar web_progressbar = ViewBindings.findChildViewById(rootView, id);
      if (web_progressbar == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the WebView must be a descendant of the
      // LinearLayout, not the root itself.
      id = 2131364568;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivityWebBinding((LinearLayout) rootView, backButton, closeButton, rlWebTitle,
          titleText, web_progressbar, webView);
    }
    // Only reached after a break, so id holds the value whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
