/*
 * Binds the activity_find_web layout, whose root is a RelativeLayout holding image views, a title
 * bar, a ProgressBar and a WebView. The inflate overloads inflate the layout and delegate to bind.
 * bind finds all seven children by id in order and either builds the binding or throws with the
 * name of the first id it could not find. Because of that check, every public field of a returned
 * instance is non-null.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ActivityFindWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final RelativeLayout rlWebTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only caller; the argument order in bind must match these parameters,
   * several of which are ImageView.
   */
  private ActivityFindWebBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView1,
      @NonNull ImageView ivLike, @NonNull ImageView ivShare, @NonNull ImageView imageView4,
      @NonNull RelativeLayout rlWebTitle, @NonNull ProgressBar progressBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.imageView4 = imageView4;
    this.rlWebTitle = rlWebTitle;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  /**
   * Returns the layout's RelativeLayout root, already cast, for callers that attach or show it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when a parent is given; parent is used only for LayoutParams, and
    // attaching happens below if requested.
    View root = inflater.inflate(R.layout.activity_find_web, parent, false);
    // attachToParent set to true with a null parent is not allowed, because addView is called on
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the seven ids one after another; the first null result leaves that id in id and jumps
   * to the error path.
   */
  @NonNull
  public static ActivityFindWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // This id is written as a literal int rather than through R.id; bind and the error message
      // treat it like every other lookup.
      id = 2131362827;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.rl_web_title;
      RelativeLayout rlWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlWebTitle == null) {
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

      // Casting rootView requires the bound root to be a RelativeLayout; a different root type
      // throws ClassCastException.
      return new ActivityFindWebBinding((RelativeLayout) rootView, imageView1, ivLike, ivShare,
          imageView4, rlWebTitle, progressBar, webView);
    }
    // Converts the failing id to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
