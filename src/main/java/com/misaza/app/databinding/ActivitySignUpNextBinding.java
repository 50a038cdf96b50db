/*
 * Holds typed references to the twelve required child views of R.layout.activity_sign_up_next
 * under a RelativeLayout root. These include a title bar, share and other images, and two
 * RelativeLayout options with their own images. Either inflate overload builds the tree and passes
 * it to bind. bind finds each child by id in a fixed order and either constructs the binding or
 * throws naming the first id that is absent. Fields are final and public, so callers read the
 * views directly and never see a null one.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

/**
 * Every instance is built through bind, so every public field refers to a view inside the tree
 * returned by getRoot.
 */
public final class ActivitySignUpNextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivInstallments;

  @NonNull
  public final ImageView ivNotInstallments;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llInstallments;

  @NonNull
  public final RelativeLayout rlInstallments;

  @NonNull
  public final RelativeLayout rlNotInstallments;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCarTitle;

  @NonNull
  public final TextView tvInstallments;

  @NonNull
  public final TextView tvInstallmentsTitle;

  @NonNull
  public final TextView tvSignUp;

  /**
   * Private: the only caller is bind, which has already null-checked each argument.
   */
  private ActivitySignUpNextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView ivInstallments, @NonNull ImageView ivNotInstallments,
      @NonNull ImageView ivShare, @NonNull LinearLayout llInstallments,
      @NonNull RelativeLayout rlInstallments, @NonNull RelativeLayout rlNotInstallments,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvCarTitle,
      @NonNull TextView tvInstallments, @NonNull TextView tvInstallmentsTitle,
      @NonNull TextView tvSignUp) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivInstallments = ivInstallments;
    this.ivNotInstallments = ivNotInstallments;
    this.ivShare = ivShare;
    this.llInstallments = llInstallments;
    this.rlInstallments = rlInstallments;
    this.rlNotInstallments = rlNotInstallments;
    this.rlTitle = rlTitle;
    this.tvCarTitle = tvCarTitle;
    this.tvInstallments = tvInstallments;
    this.tvInstallmentsTitle = tvInstallmentsTitle;
    this.tvSignUp = tvSignUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument form with no parent and no attaching. Layout
   * parameters from a parent are not applied in this case.
   */
  @NonNull
  public static ActivitySignUpNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the tree. Attaching is done explicitly below so that
    // it happens exactly once.
    View root = inflater.inflate(R.layout.activity_sign_up_next, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If it throws, the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpNextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to the id being searched for. When a lookup returns null, the
    // break skips the return and leaves id naming that view for the exception below.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Example: if the layout lacks iv_installments, imageView is found, then id becomes
      // R.id.iv_installments, the lookup returns null, and the thrown message names
      // iv_installments.
      id = R.id.iv_installments;
      ImageView ivInstallments = ViewBindings.findChildViewById(rootView, id);
      if (ivInstallments == null) {
        break missingId;
      }

      id = R.id.iv_not_installments;
      ImageView ivNotInstallments = ViewBindings.findChildViewById(rootView, id);
      if (ivNotInstallments == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_installments;
      LinearLayout llInstallments = ViewBindings.findChildViewById(rootView, id);
      if (llInstallments == null) {
        break missingId;
      }

      // rl_installments and rl_not_installments are separate required views; either one being
      // absent ends the whole bind.
      id = R.id.rl_installments;
      RelativeLayout rlInstallments = ViewBindings.findChildViewById(rootView, id);
      if (rlInstallments == null) {
        break missingId;
      }

      id = R.id.rl_not_installments;
      RelativeLayout rlNotInstallments = ViewBindings.findChildViewById(rootView, id);
      if (rlNotInstallments == null) {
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

      id = R.id.tv_installments;
      TextView tvInstallments = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallments == null) {
        break missingId;
      }

      id = R.id.tv_installments_title;
      TextView tvInstallmentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentsTitle == null) {
        break missingId;
      }

      id = R.id.tv_sign_up;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after every lookup has passed. A root of
      // another type therefore fails with ClassCastException, not with the missing-view message.
      return new ActivitySignUpNextBinding((RelativeLayout) rootView, imageView, ivInstallments,
          ivNotInstallments, ivShare, llInstallments, rlInstallments, rlNotInstallments, rlTitle,
          tvCarTitle, tvInstallments, tvInstallmentsTitle, tvSignUp);
    }
    // getResourceName gives the full package:type/name of the failing id, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
