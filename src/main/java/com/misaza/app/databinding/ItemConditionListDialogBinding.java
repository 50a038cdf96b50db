/*
 * Gives typed access to the single text view in the item_condition_list_dialog layout, whose root
 * is a RelativeLayout. inflate builds the tree and passes its root to bind, which either returns a
 * binding or throws NullPointerException naming tv_condition_dialog_item_content when that view is
 * absent. No public field exposes the root; getRoot returns it.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemConditionListDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvConditionDialogItemContent;

  private ItemConditionListDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvConditionDialogItemContent) {
    this.rootView = rootView;
    this.tvConditionDialogItemContent = tvConditionDialogItemContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConditionListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConditionListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_condition_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConditionListDialogBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the code after the block can name it when the lookup fails.
    int id;
    missingId: {
      id = R.id.tv_condition_dialog_item_content;
      TextView tvConditionDialogItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionDialogItemContent == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds. A non-RelativeLayout root throws
      // ClassCastException here.
      return new ItemConditionListDialogBinding((RelativeLayout) rootView,
          tvConditionDialogItemContent);
    }
    // With one lookup, this always names tv_condition_dialog_item_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
