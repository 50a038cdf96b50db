/*
 * Binds the item_auto_show_dynamic_tickets layout to final typed references for its
 * ConstraintLayout root and ten required child views, including an inner ConstraintLayout, clBg,
 * that is found by id. Callers either go through inflate, which builds the tree and calls bind, or
 * call bind directly on an already inflated view. bind checks the children in a fixed order and
 * throws on the first missing one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;
import com.misaza.app.widget.DrawableTextView;
import com.misaza.app.widget.ViewGroupUtils;

public final class ItemAutoShowDynamicTicketsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBoxOne;

  @NonNull
  public final CheckBox checkBoxTwo;

  /**
   * Unlike the root, this ConstraintLayout is a descendant located by id, so it can be missing and
   * cause bind to throw.
   */
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView ivImgMore;

  @NonNull
  public final ImageView ivItem3;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvSingle;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final DrawableTextView tvTitle;

  @NonNull
  public final ViewGroupUtils vgu;

  private ItemAutoShowDynamicTicketsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBoxOne, @NonNull CheckBox checkBoxTwo,
      @NonNull ConstraintLayout clBg, @NonNull ImageView ivImgMore, @NonNull ImageView ivItem3,
      @NonNull TextView tvDot, @NonNull TextView tvSingle, @NonNull TextView tvTime1,
      @NonNull DrawableTextView tvTitle, @NonNull ViewGroupUtils vgu) {
    this.rootView = rootView;
    this.checkBoxOne = checkBoxOne;
    this.checkBoxTwo = checkBoxTwo;
    this.clBg = clBg;
    this.ivImgMore = ivImgMore;
    this.ivItem3 = ivItem3;
    this.tvDot = tvDot;
    this.tvSingle = tvSingle;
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
  public static ItemAutoShowDynamicTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item with no parent-supplied LayoutParams; the caller adds it to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoShowDynamicTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root instead of parent.
    View root = inflater.inflate(R.layout.item_auto_show_dynamic_tickets, parent, false);
    if (attachToParent) {
      // Manual attach: a null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoShowDynamicTicketsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Breaking out of this block skips the constructor call and leaves id at the view that could
    // not be found.
    missingId: {
      id = 2131361966;
      // Null here means no view below rootView carries this id; checks after the first failure are
      // not run.
      CheckBox checkBoxOne = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxOne == null) {
        break missingId;
      }

      id = 2131361973;
      CheckBox checkBoxTwo = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTwo == null) {
        break missingId;
      }

      id = R.id.cl_bg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = 2131362638;
      ImageView ivImgMore = ViewBindings.findChildViewById(rootView, id);
      if (ivImgMore == null) {
        break missingId;
      }

      id = 2131362742;
      ImageView ivItem3 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem3 == null) {
        break missingId;
      }

      id = R.id.tvDot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = 2131364181;
      TextView tvSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
        break missingId;
      }

      id = 2131364339;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = 2131364342;
      DrawableTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131364476;
      ViewGroupUtils vgu = ViewBindings.findChildViewById(rootView, id);
      if (vgu == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException at this point, after all lookups have passed.
      return new ItemAutoShowDynamicTicketsBinding((ConstraintLayout) rootView, checkBoxOne,
          checkBoxTwo, clBg, ivImgMore, ivItem3, tvDot, tvSingle, tvTime1, tvTitle, vgu);
    }
    // Resolves the numeric id to a readable resource name, for example one ending in id/cl_bg when
    // that layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
