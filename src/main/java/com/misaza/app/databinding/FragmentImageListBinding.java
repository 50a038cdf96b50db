/*
 * Wraps the fragment_image_list layout, rooted in a FrameLayout, holding a RecyclerView and a
 * nested LayoutNoDataBinding built from another view in the same tree. bind finds both by id and
 * builds the binding only when both exist; otherwise it throws a NullPointerException naming the
 * missing id.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class FragmentImageListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A binding, not a view; the looked-up view is wrapped by LayoutNoDataBinding.bind before being
   * stored here.
   */
  @NonNull
  public final LayoutNoDataBinding emptyLayout;

  @NonNull
  public final RecyclerView imageRecyclerView;

  private FragmentImageListBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutNoDataBinding emptyLayout, @NonNull RecyclerView imageRecyclerView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.imageRecyclerView = imageRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_empty_image_list;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Runs before the RecyclerView lookup, so any failure raised inside LayoutNoDataBinding.bind
      // surfaces before rv_vehicle_image_list is checked.
      LayoutNoDataBinding emptyLayout = LayoutNoDataBinding.bind(layoutEmpty);

      id = R.id.rv_vehicle_image_list;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a FrameLayout; anything else throws
      // ClassCastException.
      return new FragmentImageListBinding((FrameLayout) rootView, emptyLayout, imageRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
