/*
 * Wraps the item_car_model layout in typed references: a LinearLayout exposed as labelContent,
 * plus a name TextView and a price TextView. The inflate overloads create the tree, attach it to a
 * parent only on request, and pass the root to bind. bind finds the two text children by ID and
 * throws NullPointerException naming the first missing one.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemCarModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout labelContent;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  private ItemCarModelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout labelContent, @NonNull TextView name, @NonNull TextView price) {
    this.rootView = rootView;
    this.labelContent = labelContent;
    this.name = name;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, so the inflater returns the item root, which
    // bind needs. When attachToParent is true, addView is called on the parent, so the parent
    // cannot be null then.
    View root = inflater.inflate(R.layout.item_car_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarModelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // labelContent is the root view itself cast, not a child lookup, so it and getRoot return
      // the same object. A non-LinearLayout root throws ClassCastException before any ID is
      // checked.
      LinearLayout labelContent = (LinearLayout) rootView;

      // Name is looked up before price, so when both are missing the error reports
      // R.id.tv_car_model_name.
      id = R.id.tv_car_model_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_car_model_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new ItemCarModelBinding((LinearLayout) rootView, labelContent, name, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
