/*
 * Wraps the layout_close_option_list layout, whose whole content is one RecyclerView. getRoot
 * returns that list, and there are no child fields to find.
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

public final class LayoutCloseOptionListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private LayoutCloseOptionListBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCloseOptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCloseOptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the RecyclerView root that bind expects.
    // Attaching happens through addView, which requires parent to be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_close_option_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCloseOptionListBinding bind(@NonNull View rootView) {
    // A null root gives a NullPointerException with the message rootView. A root of another type
    // fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCloseOptionListBinding((RecyclerView) rootView);
  }
}
