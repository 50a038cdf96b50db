/*
 * Binds the dialog_my_auto_show layout, a ConstraintLayout root with six images, four text views
 * and one DrawableTextView, to typed public fields. Both inflate overloads inflate that layout and
 * hand the root to bind. bind resolves all eleven children by id in a fixed order and constructs
 * the binding only when every lookup succeeds. On the first missing view it throws a
 * NullPointerException built from that view's resource name, so the error names a single view even
 * if several are absent.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;
import com.misaza.app.widget.DrawableTextView;

public final class DialogMyAutoShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFour;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final TextView tvContactDes;

  @NonNull
  public final TextView tvCopy;

  /**
   * Looked up with the id tv_one, so the field name and id differ. The view at that id must be a
   * DrawableTextView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DrawableTextView tvOneDrawable;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvTwo;

  private DialogMyAutoShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContact, @NonNull ImageView ivClose, @NonNull ImageView ivFour,
      @NonNull ImageView ivOne, @NonNull ImageView ivThree, @NonNull ImageView ivTwo,
      @NonNull TextView tvContactDes, @NonNull TextView tvCopy, @NonNull DrawableTextView tvOneDrawable,
      @NonNull TextView tvOpen, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.ivContact = ivContact;
    this.ivClose = ivClose;
    this.ivFour = ivFour;
    this.ivOne = ivOne;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.tvContactDes = tvContactDes;
    this.tvCopy = tvCopy;
    this.tvOneDrawable = tvOneDrawable;
    this.tvOpen = tvOpen;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyAutoShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyAutoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params during inflation because attachToRoot is false.
    // Attaching is left to addView below, which throws when attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.dialog_my_auto_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyAutoShowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the constructor's parameter order, images first and texts second. id is set
    // before each lookup, so a break carries the failing id out of the block. For example, a
    // missing iv_three stops the checks there and the message names iv_three.
    missingId: {
      id = R.id.iv_contact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_four;
      ImageView ivFour = ViewBindings.findChildViewById(rootView, id);
      if (ivFour == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_three;
      ImageView ivThree = ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.tv_contact_des;
      TextView tvContactDes = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDes == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_one;
      DrawableTextView tvOneDrawable = ViewBindings.findChildViewById(rootView, id);
      if (tvOneDrawable == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. The arguments are passed in the same
      // order as the lookups above.
      return new DialogMyAutoShowBinding((ConstraintLayout) rootView, ivContact, ivClose, ivFour,
          ivOne, ivThree, ivTwo, tvContactDes, tvCopy, tvOneDrawable, tvOpen, tvTwo);
    }
    // Turns the failing numeric id into its resource name, in the package:type/entry form, so the
    // message names the layout id instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
