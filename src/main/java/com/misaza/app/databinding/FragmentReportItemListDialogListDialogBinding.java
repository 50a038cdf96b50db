/*
 * Binds fragment_report_item_list_dialog_list_dialog, whose whole layout is a single RecyclerView
 * with no children to look up. bind only casts the root, so recyclerView and getRoot return the
 * same object.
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

public final class FragmentReportItemListDialogListDialogBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentReportItemListDialogListDialogBinding(@NonNull RecyclerView rootRecyclerView,
      @NonNull RecyclerView recyclerView) {
    this.rootRecyclerView = rootRecyclerView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootRecyclerView;
  }

  @NonNull
  public static FragmentReportItemListDialogListDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportItemListDialogListDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_report_item_list_dialog_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportItemListDialogListDialogBinding bind(@NonNull View rootView) {
    // rootView is not dereferenced before the cast, and casting null succeeds in Java. Without
    // this check, a null argument would yield a binding whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a RecyclerView throws ClassCastException here. There is no missing-id
    // path because no child is looked up.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentReportItemListDialogListDialogBinding((RecyclerView) rootView, recyclerView
);
  }
}
