/*
 * Gives typed access to the views of a layout built around a WebView. The layout holds a top bar
 * with back, share and avatar icons, two text views, a ProgressBar and the WebView, under a
 * ConstraintLayout root. The inflate overloads delegate to bind, which finds the eight children by
 * id in a fixed order. bind builds the instance only if every one is present and otherwise throws
 * naming the first absent id. All fields are final and assigned once in the private constructor.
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

public final class ActivitySelfMediaWebBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSelfMediaTopBar;

  @NonNull
  public final ImageView ivSelfMediaBack;

  @NonNull
  public final ImageView ivSelfMediaShare;

  @NonNull
  public final ImageView ivSelfMediaTopAvatar;

  @NonNull
  public final ProgressBar progressSelfMediaContent;

  @NonNull
  public final TextView tvSelfMediaTopFollow;

  @NonNull
  public final TextView tvSelfMediaTopName;

  @NonNull
  public final WebView webSelfContentMedia;

  private ActivitySelfMediaWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSelfMediaTopBar, @NonNull ImageView ivSelfMediaBack,
      @NonNull ImageView ivSelfMediaShare, @NonNull ImageView ivSelfMediaTopAvatar,
      @NonNull ProgressBar progressSelfMediaContent, @NonNull TextView tvSelfMediaTopFollow,
      @NonNull TextView tvSelfMediaTopName, @NonNull WebView webSelfContentMedia) {
    this.rootView = rootView;
    this.clSelfMediaTopBar = clSelfMediaTopBar;
    this.ivSelfMediaBack = ivSelfMediaBack;
    this.ivSelfMediaShare = ivSelfMediaShare;
    this.ivSelfMediaTopAvatar = ivSelfMediaTopAvatar;
    this.progressSelfMediaContent = progressSelfMediaContent;
    this.tvSelfMediaTopFollow = tvSelfMediaTopFollow;
    this.tvSelfMediaTopName = tvSelfMediaTopName;
    this.webSelfContentMedia = webSelfContentMedia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfMediaWebBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root is detached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfMediaWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root instead of parent. A true
    // attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_self_media_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfMediaWebBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id and ends in an exception.
    int id;
    // Lookups stop at the first null. For example, if only web_self_content_media is missing, the
    // seven earlier lookups all succeed first and that id alone is reported.
    missingId: {
      id = R.id.cl_self_media_top_bar;
      ConstraintLayout clSelfMediaTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clSelfMediaTopBar == null) {
        break missingId;
      }

      id = R.id.iv_self_media_back;
      ImageView ivSelfMediaBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfMediaBack == null) {
        break missingId;
      }

      id = R.id.iv_self_media_share;
      ImageView ivSelfMediaShare = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfMediaShare == null) {
        break missingId;
      }

      id = R.id.iv_self_media_top_avatar;
      ImageView ivSelfMediaTopAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfMediaTopAvatar == null) {
        break missingId;
      }

      id = R.id.progress_self_media_content;
      ProgressBar progressSelfMediaContent = ViewBindings.findChildViewById(rootView, id);
      if (progressSelfMediaContent == null) {
        break missingId;
      }

      id = R.id.tv_self_media_top_follow;
      TextView tvSelfMediaTopFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfMediaTopFollow == null) {
        break missingId;
      }

      id = R.id.tv_self_media_top_name;
      TextView tvSelfMediaTopName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfMediaTopName == null) {
        break missingId;
      }

      id = R.id.web_self_content_media;
      WebView webSelfContentMedia = ViewBindings.findChildViewById(rootView, id);
      if (webSelfContentMedia == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all eight lookups return non-null views.
      return new ActivitySelfMediaWebBinding((ConstraintLayout) rootView, clSelfMediaTopBar,
          ivSelfMediaBack, ivSelfMediaShare, ivSelfMediaTopAvatar, progressSelfMediaContent,
          tvSelfMediaTopFollow, tvSelfMediaTopName, webSelfContentMedia);
    }
    // getResourceName converts the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
