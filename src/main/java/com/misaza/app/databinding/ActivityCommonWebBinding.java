/*
 * Binds the activity_common_web layout: a WebView, a back ImageView, a ProgressBar and a title
 * TextView under a ConstraintLayout root. inflate inflates the layout and hands its root to bind.
 * bind finds the four children in field order and either builds the binding or throws on the first
 * missing ID. The views are only located here; nothing in this class loads content or sets
 * listeners.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ActivityCommonWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView commonWebContent;

  @NonNull
  public final ImageView ivCommonWebBack;

  @NonNull
  public final ProgressBar progressCommonWeb;

  @NonNull
  public final TextView tvCommonWebTitle;

  /**
   * Private, so a binding exists only once bind has found every child.
   */
  private ActivityCommonWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView commonWebContent, @NonNull ImageView ivCommonWebBack,
      @NonNull ProgressBar progressCommonWeb, @NonNull TextView tvCommonWebTitle) {
    this.rootView = rootView;
    this.commonWebContent = commonWebContent;
    this.ivCommonWebBack = ivCommonWebBack;
    this.progressCommonWeb = progressCommonWeb;
    this.tvCommonWebTitle = tvCommonWebTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind gets the layout's own root; with attachToParent true
    // it is then added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_common_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // A missing WebView is reported before the other three views, as it is looked up first.
      id = R.id.common_web_content;
      WebView commonWebContent = ViewBindings.findChildViewById(rootView, id);
      if (commonWebContent == null) {
        break missingId;
      }

      id = R.id.iv_common_web_back;
      ImageView ivCommonWebBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonWebBack == null) {
        break missingId;
      }

      id = R.id.progress_common_web;
      ProgressBar progressCommonWeb = ViewBindings.findChildViewById(rootView, id);
      if (progressCommonWeb == null) {
        break missingId;
      }

      id = R.id.tv_common_web_title;
      TextView tvCommonWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonWebTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ActivityCommonWebBinding((ConstraintLayout) rootView, commonWebContent,
          ivCommonWebBack, progressCommonWeb, tvCommonWebTitle);
    }
    // Reached only through a break; id names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
