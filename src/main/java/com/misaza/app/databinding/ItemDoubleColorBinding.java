/*
 * Wraps the item_double_color layout: a left image and a right image under a ConstraintLayout
 * root. Both inflate overloads inflate the layout and delegate to bind. bind finds both images by
 * id and throws a NullPointerException naming the first missing one. No rootLayout field is
 * exposed, so the root is reached only through getRoot().
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemDoubleColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  private ItemDoubleColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leftImage, @NonNull ImageView rightImage) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoubleColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoubleColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true, the addView below attaches the
    // view, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_double_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoubleColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The left image is checked first. If both images are absent, only the left image's id is
      // reported.
      ImageView leftImage = ViewBindings.findChildViewById(rootView, R.id.iv_double_color_left);
      if (leftImage == null) {
        id = R.id.iv_double_color_left;
        break missingId;
      }

      ImageView rightImage = ViewBindings.findChildViewById(rootView, R.id.iv_double_color_right);
      if (rightImage == null) {
        id = R.id.iv_double_color_right;
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root that is not a ConstraintLayout
      // therefore fails here with ClassCastException.
      return new ItemDoubleColorBinding((ConstraintLayout) rootView, leftImage, rightImage);
    }
    // Turns the recorded id back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
