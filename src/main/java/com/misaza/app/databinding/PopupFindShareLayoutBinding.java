/*
 * Binds the popup_find_share_layout layout: a RelativeLayout root holding a LinearLayout content
 * area, a title text and three option texts. The inflate overloads create the tree and pass it to
 * bind, which checks the children in a fixed order and stops at the first one missing. The root is
 * exposed both through getRoot and as shareRoot, which hold the same object. Callers get direct,
 * typed access to every view without calling findViewById themselves.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class PopupFindShareLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * Filled from the root without a lookup, so it is the same RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout shareRoot;

  @NonNull
  public final TextView shareTitle;

  /**
   * The copy-link, friend and wechat texts are found under tv_copy_link, tv_friend and tv_wechat
   * respectively.
   */
  @NonNull
  public final TextView copyLinkText;

  @NonNull
  public final TextView friendText;

  @NonNull
  public final TextView wechatText;

  private PopupFindShareLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout content, @NonNull RelativeLayout shareRoot,
      @NonNull TextView shareTitle, @NonNull TextView copyLinkText, @NonNull TextView friendText,
      @NonNull TextView wechatText) {
    this.rootView = rootView;
    this.content = content;
    this.shareRoot = shareRoot;
    this.shareTitle = shareTitle;
    this.copyLinkText = copyLinkText;
    this.friendText = friendText;
    this.wechatText = wechatText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFindShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFindShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches separately, so a true attachToParent with a null parent
    // cannot succeed.
    View root = inflater.inflate(R.layout.popup_find_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFindShareLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order content, share_title, tv_copy_link, tv_friend, tv_wechat. Whichever
    // comes first among the absent views is the one reported.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Cast before the remaining lookups. A root that is not a RelativeLayout throws
      // ClassCastException here rather than a missing-view error.
      RelativeLayout shareRoot = (RelativeLayout) rootView;

      id = R.id.share_title;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.tv_copy_link;
      TextView copyLinkText = ViewBindings.findChildViewById(rootView, id);
      if (copyLinkText == null) {
        break missingId;
      }

      id = R.id.tv_friend;
      TextView friendText = ViewBindings.findChildViewById(rootView, id);
      if (friendText == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView wechatText = ViewBindings.findChildViewById(rootView, id);
      if (wechatText == null) {
        break missingId;
      }

      return new PopupFindShareLayoutBinding((RelativeLayout) rootView, content, shareRoot,
          shareTitle, copyLinkText, friendText, wechatText);
    }
    // Only the first failure is reported. For example, if both tv_copy_link and tv_wechat are
    // absent, the message names tv_copy_link alone, because the block ends at that break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
