/*
 * Binds the item_home_content_car layout, a ConstraintLayout root with a RecyclerView and a title
 * TextView, to typed fields. Either inflate overload ends in bind, which needs both children
 * present and otherwise throws naming the first absent one.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemHomeContentCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHomecontent;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeContentCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHomecontent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvHomecontent = rvHomecontent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeContentCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeContentCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and attaching afterwards keeps the return value the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_home_content_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeContentCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The RecyclerView is checked before the title, so when both are absent the message names
      // rv_homecontent.
      id = R.id.rv_homecontent;
      RecyclerView rvHomecontent = ViewBindings.findChildViewById(rootView, id);
      if (rvHomecontent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new ItemHomeContentCarBinding((ConstraintLayout) rootView, rvHomecontent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
