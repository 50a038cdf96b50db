/*
 * Wraps the layout_brand_list layout, whose root is itself a RecyclerView. The binding has no
 * child fields, and getRoot hands back the list.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misaza.app.R;

public final class LayoutBrandListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private LayoutBrandListBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBrandListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the RecyclerView as the returned view for bind. addView needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_brand_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBrandListBinding bind(@NonNull View rootView) {
    // There are no children to look up, so the only checks are this null test and the RecyclerView
    // cast below. The cast throws ClassCastException for a root of any other type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutBrandListBinding((RecyclerView) rootView);
  }
}
