/*
 * Binds the item_choose_selling_car layout, whose root is a LinearLayout, to a picture and a name
 * text. inflate creates the views and calls bind. bind resolves the picture first and then the
 * name, and throws with the failing resource name if either is absent. The root is also exposed as
 * container, for callers that treat the whole row as one view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemChooseSellingCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView picture;

  private ItemChooseSellingCarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView nameText, @NonNull ImageView picture) {
    this.rootView = rootView;
    this.container = container;
    this.nameText = nameText;
    this.picture = picture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseSellingCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseSellingCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching is done by hand below when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_choose_selling_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseSellingCarBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // The picture is looked up first, so a layout missing both children reports the picture's
      // id.
      id = R.id.iv_choose_car_pic;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      // container is the root cast rather than a found child, so it cannot be the missing view. A
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_choose_car_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Construction is reached only after both lookups succeed, so every field of the binding is
      // non-null.
      return new ItemChooseSellingCarBinding((LinearLayout) rootView, container, nameText,
          picture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
