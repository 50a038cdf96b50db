/*
 * Holds typed references to the sign-up success layout, a RelativeLayout root with a title bar,
 * share image, code image and several text views. inflate builds the tree from
 * R.layout.activity_sign_up_success and passes it to bind. bind looks up the ten children by id in
 * order and either returns the binding or throws on the first missing one.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ActivitySignUpSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSignedCode;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCarTitle;

  @NonNull
  public final TextView tvCodeDes;

  @NonNull
  public final TextView tvContactDes;

  @NonNull
  public final TextView tvSignUpSuccess;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView textView;

  /**
   * Private: only bind calls it, after every child lookup has returned non-null.
   */
  private ActivitySignUpSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView ivShare, @NonNull ImageView ivSignedCode,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvCarTitle, @NonNull TextView tvCodeDes,
      @NonNull TextView tvContactDes, @NonNull TextView tvSignUpSuccess, @NonNull TextView tvTel,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivShare = ivShare;
    this.ivSignedCode = ivSignedCode;
    this.rlTitle = rlTitle;
    this.tvCarTitle = tvCarTitle;
    this.tvCodeDes = tvCodeDes;
    this.tvContactDes = tvContactDes;
    this.tvSignUpSuccess = tvSignUpSuccess;
    this.tvTel = tvTel;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the tree. If attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.activity_sign_up_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so on failure the root may already be inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so every break reaches the exception with the id of the
    // view that was not found.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_signed_code;
      ImageView ivSignedCode = ViewBindings.findChildViewById(rootView, id);
      if (ivSignedCode == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_car_title;
      TextView tvCarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCarTitle == null) {
        break missingId;
      }

      // Example: if tv_code_des is absent, the four earlier views and tv_car_title are found, then
      // id becomes R.id.tv_code_des, the lookup returns null, and the message names tv_code_des.
      id = R.id.tv_code_des;
      TextView tvCodeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeDes == null) {
        break missingId;
      }

      id = R.id.tv_contact_des;
      TextView tvContactDes = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDes == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_success;
      TextView tvSignUpSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpSuccess == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      // This id is a literal integer rather than an R.id field. It goes through the same lookup,
      // null check and error path as the others.
      id = 2131364334;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups succeed, so a root of the wrong
      // type surfaces as ClassCastException here.
      return new ActivitySignUpSuccessBinding((RelativeLayout) rootView, imageView, ivShare,
          ivSignedCode, rlTitle, tvCarTitle, tvCodeDes, tvContactDes, tvSignUpSuccess, tvTel,
          textView);
    }
    // getResourceName resolves whichever id was last assigned, including a literal one, into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
