/*
 * Gives typed access to the views of the item_compare_car_model layout: a checkbox and a
 * model-name text view, both inside a LinearLayout root. inflate builds the tree from the resource
 * and passes its root to bind, which returns a binding or throws naming the first missing id. The
 * root is exposed both through getRoot and as the public field layout.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemCompareCarModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCompare;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvCompareModelName;

  private ItemCompareCarModelBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCompare,
      @NonNull LinearLayout layout, @NonNull TextView tvCompareModelName) {
    this.rootView = rootView;
    this.cbCompare = cbCompare;
    // layout and rootView hold the same LinearLayout.
    this.layout = layout;
    this.tvCompareModelName = tvCompareModelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompareCarModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompareCarModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. When attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.item_compare_car_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompareCarModelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // cb_compare is checked before the root is cast, so a missing checkbox is reported ahead of
      // any ClassCastException from a root of the wrong type.
      id = R.id.cb_compare;
      CheckBox cbCompare = ViewBindings.findChildViewById(rootView, id);
      if (cbCompare == null) {
        break missingId;
      }

      // The cast is unchecked. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_compare_model_name;
      TextView tvCompareModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareModelName == null) {
        break missingId;
      }

      return new ItemCompareCarModelBinding((LinearLayout) rootView, cbCompare, layout,
          tvCompareModelName);
    }
    // Names cb_compare if both children are missing, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
