/*
 * Binds the item_auto_show_dynamic_imgs layout to final, typed references for its ConstraintLayout
 * root and the child views it requires, so callers avoid repeated findViewById calls. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required child in a
 * fixed order and throws as soon as one is absent, and the private constructor only stores what
 * bind found. Because the references are set once, a binding always reflects the tree it was
 * created from.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;
import com.misaza.app.widget.CustomGridView;
import com.misaza.app.widget.DrawableTextView;
import com.misaza.app.widget.ViewGroupUtils;

public final class ItemAutoShowDynamicImgsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind stores the same object in conMain.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBoxOne;

  @NonNull
  public final CheckBox checkBoxTwo;

  /**
   * This is not a separate child: bind casts the root itself into this field, so conMain and
   * getRoot() return the same view.
   */
  @NonNull
  public final ConstraintLayout conMain;

  @NonNull
  public final CardView cvImgs;

  @NonNull
  public final CustomGridView gridView;

  @NonNull
  public final ImageView ivHeaderOne;

  @NonNull
  public final ImageView ivHeaderTwo;

  @NonNull
  public final ImageView ivImgMore;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final DrawableTextView tvTitle;

  @NonNull
  public final ViewGroupUtils vgu;

  private ItemAutoShowDynamicImgsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBoxOne, @NonNull CheckBox checkBoxTwo,
      @NonNull ConstraintLayout conMain, @NonNull CardView cvImgs, @NonNull CustomGridView gridView,
      @NonNull ImageView ivHeaderOne, @NonNull ImageView ivHeaderTwo,
      @NonNull ImageView ivImgMore, @NonNull TextView tvDot, @NonNull TextView tvName,
      @NonNull TextView tvTime1, @NonNull DrawableTextView tvTitle, @NonNull ViewGroupUtils vgu) {
    this.rootView = rootView;
    this.checkBoxOne = checkBoxOne;
    this.checkBoxTwo = checkBoxTwo;
    this.conMain = conMain;
    this.cvImgs = cvImgs;
    this.gridView = gridView;
    this.ivHeaderOne = ivHeaderOne;
    this.ivHeaderTwo = ivHeaderTwo;
    this.ivImgMore = ivImgMore;
    this.tvDot = tvDot;
    this.tvName = tvName;
    this.tvTime1 = tvTime1;
    this.tvTitle = tvTitle;
    this.vgu = vgu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoShowDynamicImgsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoShowDynamicImgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than parent, while a non-null
    // parent still supplies LayoutParams; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_auto_show_dynamic_imgs, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoShowDynamicImgsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every break jumps past this block with id still set to the lookup that failed; the return at
    // the end of the block is the only normal exit.
    missingId: {
      id = 2131361962;
      // findChildViewById yields null when no view under rootView has this id. Lookups run in
      // order, so the first missing view stops the checks and later views go untested.
      CheckBox checkBoxOne = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxOne == null) {
        break missingId;
      }

      id = 2131361969;
      CheckBox checkBoxTwo = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTwo == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, not with the
      // missing-view error below.
      ConstraintLayout conMain = (ConstraintLayout) rootView;

      id = R.id.cv_imgs;
      CardView cvImgs = ViewBindings.findChildViewById(rootView, id);
      if (cvImgs == null) {
        break missingId;
      }

      id = 2131362419;
      CustomGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = 2131362635;
      ImageView ivHeaderOne = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderOne == null) {
        break missingId;
      }

      id = 2131362636;
      ImageView ivHeaderTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderTwo == null) {
        break missingId;
      }

      id = 2131362742;
      ImageView ivImgMore = ViewBindings.findChildViewById(rootView, id);
      if (ivImgMore == null) {
        break missingId;
      }

      id = R.id.tvDot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = 2131364181;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = 2131364337;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = 2131364342;
      DrawableTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131364474;
      ViewGroupUtils vgu = ViewBindings.findChildViewById(rootView, id);
      if (vgu == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ItemAutoShowDynamicImgsBinding((ConstraintLayout) rootView, checkBoxOne,
          checkBoxTwo, conMain, cvImgs, gridView, ivHeaderOne, ivHeaderTwo, ivImgMore, tvDot,
          tvName, tvTime1, tvTitle, vgu);
    }
    // getResourceName gives the package:type/entry form, so a missing cv_imgs yields a message
    // ending in id/cv_imgs rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
