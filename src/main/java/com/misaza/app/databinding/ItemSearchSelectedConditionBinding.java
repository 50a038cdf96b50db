/*
 * Binds the item_search_selected_condition layout: a RelativeLayout root holding a delete
 * ImageView and a TextView. inflate creates the view and hands it to bind. bind checks the image,
 * takes the root by cast, then checks the text, and returns a binding or throws
 * NullPointerException naming the first missing id. The root is exposed both by getRoot and as
 * rlSearchSelectedCondition.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemSearchSelectedConditionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeleteCondition;

  /**
   * Same object as rootView; bind assigns the root itself here.
   */
  @NonNull
  public final RelativeLayout rlSearchSelectedCondition;

  @NonNull
  public final TextView tvSearchSelectedCondition;

  private ItemSearchSelectedConditionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeleteCondition, @NonNull RelativeLayout rlSearchSelectedCondition,
      @NonNull TextView tvSearchSelectedCondition) {
    this.rootView = rootView;
    this.ivDeleteCondition = ivDeleteCondition;
    this.rlSearchSelectedCondition = rlSearchSelectedCondition;
    this.tvSearchSelectedCondition = tvSearchSelectedCondition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSelectedConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSelectedConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_selected_condition, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSelectedConditionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The image is checked before the root cast. A layout missing this view therefore reports
      // its id even if the root is not a RelativeLayout.
      id = R.id.iv_delete_condition;
      ImageView ivDeleteCondition = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteCondition == null) {
        break missingId;
      }

      // The root is cast rather than searched for because findChildViewById does not match
      // rootView itself; a root of another type throws ClassCastException here.
      RelativeLayout rlSearchSelectedCondition = (RelativeLayout) rootView;

      id = R.id.tv_search_selected_condition;
      TextView tvSearchSelectedCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchSelectedCondition == null) {
        break missingId;
      }

      return new ItemSearchSelectedConditionBinding((RelativeLayout) rootView, ivDeleteCondition,
          rlSearchSelectedCondition, tvSearchSelectedCondition);
    }
    // For example, a missing text view gives "Missing required view with ID:
    // com.misaza.app:id/tv_search_selected_condition".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
