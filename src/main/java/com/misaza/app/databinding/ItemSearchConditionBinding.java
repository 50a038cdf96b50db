/*
 * Binds item_search_condition, a layout made of one TextView, by casting the root instead of
 * searching for children.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misaza.app.R;

public final class ItemSearchConditionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same TextView instance as rootView, stored twice so it can be reached both through getRoot and
   * by this name.
   */
  @NonNull
  public final TextView conditionText;

  private ItemSearchConditionBinding(@NonNull TextView rootView,
      @NonNull TextView conditionText) {
    this.rootView = rootView;
    this.conditionText = conditionText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchConditionBinding bind(@NonNull View rootView) {
    // A null root throws here with the message rootView, and a non-TextView root throws
    // ClassCastException at the cast below. No resource ids are looked up, so the missing-view
    // message used by the other bindings never appears here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tv = (TextView) rootView;

    return new ItemSearchConditionBinding((TextView) rootView, tv);
  }
}
