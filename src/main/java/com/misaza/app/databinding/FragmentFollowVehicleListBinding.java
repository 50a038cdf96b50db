/*
 * Binds the fragment_follow_vehicle_list layout, whose root is a SmartRefreshLayout, to a recycler
 * view and a nested no-data layout. inflate builds the tree and hands it to bind. bind finds the
 * no-data view by id and wraps it in its own LayoutNoDataBinding, then finds the recycler view,
 * throwing on the first id it cannot resolve. The refreshLayout field is filled with the root
 * itself, so it is the same object that getRoot returns.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.misaza.app.R;

public final class FragmentFollowVehicleListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Holds a nested binding rather than a View; the included layout's views are reached through
   * that binding's own fields.
   */
  @NonNull
  public final LayoutNoDataBinding noDataLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentFollowVehicleListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LayoutNoDataBinding noDataLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params. The explicit addView below attaches only on
    // request and needs a non-null parent when it does.
    View root = inflater.inflate(R.layout.fragment_follow_vehicle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowVehicleListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Breaking out skips the return and reaches the throw with id naming the failed lookup.
    missingId: {
      id = 2131362861;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // The found view is wrapped before the recycler lookup runs. Any failure inside this call
      // comes from LayoutNoDataBinding, not from this block's message.
      LayoutNoDataBinding binding_noDataLayout = LayoutNoDataBinding.bind(noDataLayout);

      id = 2131362907;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reuses the root as the refresh layout; a root of another type throws ClassCastException
      // here, after both lookups succeed.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentFollowVehicleListBinding((SmartRefreshLayout) rootView,
          binding_noDataLayout, recyclerView, refreshLayout);
    }
    // Reports the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
