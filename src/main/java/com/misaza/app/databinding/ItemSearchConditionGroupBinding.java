/*
 * Binds item_search_condition_group, a LinearLayout root with a RecyclerView and a TextView.
 * inflate builds the tree and calls bind, which finds both children by id and returns a holder of
 * public final fields.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemSearchConditionGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through rv_condition_group_list, an id that does not match this field name.
   */
  @NonNull
  public final RecyclerView conditionList;

  @NonNull
  public final TextView groupNameText;

  private ItemSearchConditionGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView conditionList, @NonNull TextView groupNameText) {
    this.rootView = rootView;
    this.conditionList = conditionList;
    this.groupNameText = groupNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchConditionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchConditionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_condition_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchConditionGroupBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups share id, so the thrown message names whichever child is missing first,
    // checking the list first and then the group name text. When the list is absent, the name text
    // is never searched.
    missingId: {
      id = R.id.rv_condition_group_list;
      RecyclerView conditionList = ViewBindings.findChildViewById(rootView, id);
      if (conditionList == null) {
        break missingId;
      }

      id = R.id.tv_condition_group_name;
      TextView groupNameText = ViewBindings.findChildViewById(rootView, id);
      if (groupNameText == null) {
        break missingId;
      }

      // The cast to LinearLayout happens last, so only a tree with both children reaches it. A
      // root of any other type then throws ClassCastException.
      return new ItemSearchConditionGroupBinding((LinearLayout) rootView, conditionList,
          groupNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
