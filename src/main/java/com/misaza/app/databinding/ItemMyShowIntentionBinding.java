/*
 * Holds typed references to the views of the item_my_show_intention layout, whose root is a
 * ConstraintLayout. The inflate overloads create the view tree and pass it to bind. bind looks up
 * each required child by id and throws if any is absent; otherwise it builds the instance through
 * the private constructor. The root also fills intentionLayout, so that field and getRoot return
 * the same object.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

/**
 * ItemMyShowIntentionBinding:item_my_show_intention.xml
 */
public final class ItemMyShowIntentionBinding implements ViewBinding {
  /**
   * Same object as intentionLayout. bind assigns the root view to both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout intentionLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  private ItemMyShowIntentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout intentionLayout, @NonNull ImageView iconImage,
      @NonNull ImageView arrowImage, @NonNull LinearLayout contentLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.intentionLayout = intentionLayout;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyShowIntentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params derived from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyShowIntentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done separately below. When attachToParent is true, parent must not be null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_my_show_intention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyShowIntentionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id. Success
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // The root itself serves as this view. The cast throws ClassCastException if the layout root
      // is not a ConstraintLayout.
      ConstraintLayout intentionLayout = (ConstraintLayout) rootView;

      id = R.id.image_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.image_right;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.ll_content_intention;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_title_intention;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemMyShowIntentionBinding((ConstraintLayout) rootView, intentionLayout, iconImage,
          arrowImage, contentLayout, titleText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. For
    // example, a missing image_right is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
