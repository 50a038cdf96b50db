/*
 * Binds the item_selected_condition layout, a LinearLayout root with a delete ImageView and a
 * TextView. Either inflate overload creates the view and hands it to bind. bind looks up the two
 * children by id in order. It returns a complete binding, or throws NullPointerException naming
 * the first id not found.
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

public final class ItemSelectedConditionBinding implements ViewBinding {
  /**
   * Private root, returned as a LinearLayout by getRoot and cast to that type in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectedConditionDelete;

  @NonNull
  public final TextView tvSelectedConditionItem;

  /**
   * Private, so instances come only from bind after both children are confirmed non-null.
   */
  private ItemSelectedConditionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectedConditionDelete, @NonNull TextView tvSelectedConditionItem) {
    this.rootView = rootView;
    this.ivSelectedConditionDelete = ivSelectedConditionDelete;
    this.tvSelectedConditionItem = tvSelectedConditionItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is created without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selected_condition, parent, false);
    // A true flag with a null parent fails on addView, so attaching needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedConditionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The image is checked before the text; with both absent, only iv_selected_condition_delete
      // is reported.
      id = R.id.iv_selected_condition_delete;
      ImageView ivSelectedConditionDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedConditionDelete == null) {
        break missingId;
      }

      id = R.id.tv_selected_condition_item;
      TextView tvSelectedConditionItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedConditionItem == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemSelectedConditionBinding((LinearLayout) rootView, ivSelectedConditionDelete,
          tvSelectedConditionItem);
    }
    // For example, a missing text view yields "Missing required view with ID:
    // com.misaza.app:id/tv_selected_condition_item".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
