/*
 * Binds the dialog_person_center layout to ten typed fields under a FrameLayout root: two
 * ConstraintLayouts, an ImageView, a plain View and six TextViews. inflate builds the tree and
 * passes it to bind, and bind also works on an existing tree. bind checks the ten child ids in a
 * fixed order, leaves the block at the first one that is missing, and reports that id. An instance
 * is built only when all ten are found, so every field is non-null.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class DialogPersonCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clNormal;

  @NonNull
  public final ConstraintLayout clSuccess;

  @NonNull
  public final ImageView ivSuccessGreen;

  /**
   * Typed as plain View, so the lookup for R.id.line accepts any view class in the layout.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvPriDetail;

  /**
   * Private, so all ten references come from successful lookups in bind.
   */
  private DialogPersonCenterBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clNormal, @NonNull ConstraintLayout clSuccess,
      @NonNull ImageView ivSuccessGreen, @NonNull View line, @NonNull TextView tvSecond,
      @NonNull TextView tvDetail, @NonNull TextView tvHint, @NonNull TextView tvInstructions,
      @NonNull TextView tvKnow, @NonNull TextView tvPriDetail) {
    this.rootView = rootView;
    this.clNormal = clNormal;
    this.clSuccess = clSuccess;
    this.ivSuccessGreen = ivSuccessGreen;
    this.line = line;
    this.tvSecond = tvSecond;
    this.tvDetail = tvDetail;
    this.tvHint = tvHint;
    this.tvInstructions = tvInstructions;
    this.tvKnow = tvKnow;
    this.tvPriDetail = tvPriDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersonCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no container layout params are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The addView below does that instead, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_person_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonCenterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    missingId: {
      // The lookup order sets which id gets reported. With cl_normal present and cl_success
      // absent, the method stops here and never checks the remaining eight ids.
      id = R.id.cl_normal;
      ConstraintLayout clNormal = ViewBindings.findChildViewById(rootView, id);
      if (clNormal == null) {
        break missingId;
      }

      id = R.id.cl_success;
      ConstraintLayout clSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clSuccess == null) {
        break missingId;
      }

      id = R.id.iv_success_green;
      ImageView ivSuccessGreen = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessGreen == null) {
        break missingId;
      }

      id = R.id.line;
      // Because line is a plain View, any view that has this id passes. The other lookups expect a
      // subclass.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_instructions;
      TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_pri_detail;
      TextView tvPriDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPriDetail == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new DialogPersonCenterBinding((FrameLayout) rootView, clNormal, clSuccess,
          ivSuccessGreen, line, tvSecond, tvDetail, tvHint, tvInstructions, tvKnow, tvPriDetail);
    }
    // id still holds the value from the failed lookup. If only tv_pri_detail is missing, all nine
    // earlier checks pass and its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
