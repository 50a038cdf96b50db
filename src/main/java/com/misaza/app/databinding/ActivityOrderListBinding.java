/*
 * Holds typed references to the order-list screen's root ConstraintLayout, its back button, its
 * RecyclerView and its SmartRefreshLayout. inflate builds the view tree and passes its root to
 * bind. bind finds each child by ID and only then constructs the binding, so every field of a
 * constructed instance is set. A tree the caller already inflated can be bound the same way.
 */
package com.misaza.app.databinding;

import com.misaza.app.R;

/**
 * 订单列表界面
 */
public final class ActivityOrderListBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView backButton;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView orderList;

  @androidx.annotation.NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  private ActivityOrderListBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageView backButton,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView orderList,
      @androidx.annotation.NonNull com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
  ) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.orderList = orderList;
    this.refreshLayout = refreshLayout;
  }

  @androidx.annotation.NonNull
  @Override
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityOrderListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityOrderListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent for layout parameters
    // while still returning the layout's own root instead of parent. Attaching is then done
    // explicitly, which needs a non-null parent whenever attachToParent is true.
    android.view.View root = inflater.inflate(R.layout.activity_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityOrderListBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // A missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // Each ID is stored in id before its lookup, so after a break id names the view that was
      // absent. Lookups run in this order and only the first missing view is reported: a tree
      // lacking rv_order_list fails with that name even if srl_order_list is also absent.
      id = R.id.iv_order_list_back;
      android.widget.ImageView backButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.rv_order_list;
      androidx.recyclerview.widget.RecyclerView orderList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.srl_order_list;
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityOrderListBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          backButton, orderList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
