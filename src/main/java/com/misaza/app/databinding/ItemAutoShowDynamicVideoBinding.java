/*
 * Binds the item_auto_show_dynamic_video layout to final typed references for its ConstraintLayout
 * root and ten required child views: two CheckBoxes, three ImageViews, three TextViews, a
 * DrawableTextView and a ViewGroupUtils. inflate builds the tree and passes its root to bind. bind
 * resolves each child by id in a set order and throws naming the first one missing; otherwise it
 * hands the full set to the private constructor.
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

public final class ItemAutoShowDynamicVideoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; no public field aliases the root in this binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBoxOne;

  @NonNull
  public final CheckBox checkBoxTwo;

  @NonNull
  public final ImageView ivVideo1;

  @NonNull
  public final ImageView ivVideo2;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final DrawableTextView tvTitle;

  @NonNull
  public final ViewGroupUtils vgu;

  private ItemAutoShowDynamicVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBoxOne, @NonNull CheckBox checkBoxTwo, @NonNull ImageView ivVideo1,
      @NonNull ImageView ivVideo2, @NonNull ImageView ivVideoPlay, @NonNull TextView tvDot,
      @NonNull TextView tvTime, @NonNull TextView tvTime1, @NonNull DrawableTextView tvTitle,
      @NonNull ViewGroupUtils vgu) {
    this.rootView = rootView;
    this.checkBoxOne = checkBoxOne;
    this.checkBoxTwo = checkBoxTwo;
    this.ivVideo1 = ivVideo1;
    this.ivVideo2 = ivVideo2;
    this.ivVideoPlay = ivVideoPlay;
    this.tvDot = tvDot;
    this.tvTime = tvTime;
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
  public static ItemAutoShowDynamicVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attach; the caller must add the result to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoShowDynamicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root itself, which bind requires, rather
    // than parent.
    View root = inflater.inflate(R.layout.item_auto_show_dynamic_video, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoShowDynamicVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Exit point for failed lookups: a break lands after this block with id holding the id that
    // was not found.
    missingId: {
      id = 2131361967;
      // Lookups stop at the first null, so a layout missing several views reports only the
      // earliest one in this order.
      CheckBox checkBoxOne = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxOne == null) {
        break missingId;
      }

      id = 2131361974;
      CheckBox checkBoxTwo = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTwo == null) {
        break missingId;
      }

      id = 2131362639;
      ImageView ivVideo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo1 == null) {
        break missingId;
      }

      id = 2131362742;
      ImageView ivVideo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo2 == null) {
        break missingId;
      }

      id = 2131362822;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.tvDot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = 2131364181;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = 2131364340;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = 2131364342;
      DrawableTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131364477;
      ViewGroupUtils vgu = ViewBindings.findChildViewById(rootView, id);
      if (vgu == null) {
        break missingId;
      }

      // Reached once all ten lookups have returned views; casting the root to ConstraintLayout
      // throws ClassCastException for any other root type.
      return new ItemAutoShowDynamicVideoBinding((ConstraintLayout) rootView, checkBoxOne,
          checkBoxTwo, ivVideo1, ivVideo2, ivVideoPlay, tvDot, tvTime, tvTime1, tvTitle, vgu);
    }
    // getResourceName maps the failed id to a name, such as one ending in id/tvDot, which keeps
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure reaches callers of bind and of both inflate overloads as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
