/*
 * Binds the fragment_self_media_web layout to typed fields: a ConstraintLayout root plus one
 * ConstraintLayout, three ImageViews, two TextViews, a ProgressBar and a WebView found beneath it.
 * Both inflate overloads inflate the layout and pass its root to bind, which can also be called on
 * a root inflated elsewhere. bind looks the children up by id in a fixed order and stops at the
 * first absent one with a NullPointerException naming it, so the private constructor only ever
 * receives a full set of views.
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

public final class FragmentSelfMediaWebBinding implements ViewBinding {
  /**
   * The layout's top-level view, private and reachable only through getRoot, which is what a
   * caller attaches to a container or returns as the fragment's content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTopAvatar;

  @NonNull
  public final ProgressBar progressContent;

  @NonNull
  public final TextView tvTopFollow;

  @NonNull
  public final TextView tvTopName;

  @NonNull
  public final WebView web;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private FragmentSelfMediaWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopBar, @NonNull ImageView ivBack, @NonNull ImageView ivShare,
      @NonNull ImageView ivTopAvatar, @NonNull ProgressBar progressContent,
      @NonNull TextView tvTopFollow, @NonNull TextView tvTopName, @NonNull WebView web) {
    this.rootView = rootView;
    this.clTopBar = clTopBar;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivTopAvatar = ivTopAvatar;
    this.progressContent = progressContent;
    this.tvTopFollow = tvTopFollow;
    this.tvTopName = tvTopName;
    this.web = web;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the addView branch below is never
   * reached with the null parent.
   */
  @NonNull
  public static FragmentSelfMediaWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfMediaWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params for the parent's
    // type yet still return the inflated root itself rather than the parent, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.fragment_self_media_web, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfMediaWebBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_self_media_fragment_top_bar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.iv_self_media_fragment_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_self_media_fragment_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_self_media_fragment_top_avatar;
      ImageView ivTopAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTopAvatar == null) {
        break missingId;
      }

      id = R.id.progress_self_media_fragment_content;
      ProgressBar progressContent = ViewBindings.findChildViewById(rootView, id);
      if (progressContent == null) {
        break missingId;
      }

      id = R.id.tv_self_media_fragment_top_follow;
      TextView tvTopFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvTopFollow == null) {
        break missingId;
      }

      id = R.id.tv_self_media_fragment_top_name;
      TextView tvTopName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopName == null) {
        break missingId;
      }

      id = R.id.web_self_media_fragment;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The root is cast, so bind throws ClassCastException if given a view whose top-level type
      // is not ConstraintLayout.
      return new FragmentSelfMediaWebBinding((ConstraintLayout) rootView, clTopBar, ivBack,
          ivShare, ivTopAvatar, progressContent, tvTopFollow, tvTopName, web);
    }
    // Reached only through a break; getResourceName turns the recorded id into package:type/name
    // form, so a missing back image reports its iv_self_media_fragment_back entry rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
