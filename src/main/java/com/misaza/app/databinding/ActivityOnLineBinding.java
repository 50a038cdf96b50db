/*
 * Binds the activity_on_line layout, rooted in a SmartRefreshLayout, to typed fields for its
 * containers, two RecyclerViews and a NestedScrollView. The inflate overloads inflate the layout
 * and hand the root to bind, which looks up six children by id and then takes the root itself as
 * the smartRefreshLayout field. A missing id ends bind with a NullPointerException naming it, and
 * no binding is returned.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.misaza.app.R;
import com.misaza.app.widget.NestedScrollableHost;
import com.misaza.app.widget.ViewGroupUtils;

public final class ActivityOnLineBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as SmartRefreshLayout; the same object is also exposed as
   * smartRefreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ViewGroupUtils drawerLayoutUtils;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final NestedScrollableHost nestedScrollableHost;

  @NonNull
  public final RecyclerView recyclerViewOne;

  @NonNull
  public final RecyclerView recyclerViewTwo;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Same object as rootView: bind casts the root rather than searching for a child.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Private, so bind is the only caller, and every looked-up argument has already passed its null
   * check.
   */
  private ActivityOnLineBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ViewGroupUtils drawerLayoutUtils, @NonNull LinearLayout linearContainer,
      @NonNull NestedScrollableHost nestedScrollableHost, @NonNull RecyclerView recyclerViewOne,
      @NonNull RecyclerView recyclerViewTwo, @NonNull NestedScrollView scrollView,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.drawerLayoutUtils = drawerLayoutUtils;
    this.linearContainer = linearContainer;
    this.nestedScrollableHost = nestedScrollableHost;
    this.recyclerViewOne = recyclerViewOne;
    this.recyclerViewTwo = recyclerViewTwo;
    this.scrollView = scrollView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind needs;
    // addView attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_on_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnLineBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each break leaves id at the id just searched, so the code after this block always reports
    // the view that was not found.
    missingId: {
      id = R.id.drawer_layout_utils;
      ViewGroupUtils drawerLayoutUtils = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayoutUtils == null) {
        break missingId;
      }

      id = R.id.linear_container;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.nestedScrollableHost;
      NestedScrollableHost nestedScrollableHost = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollableHost == null) {
        break missingId;
      }

      id = R.id.recyclerViewOne;
      RecyclerView recyclerViewOne = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOne == null) {
        break missingId;
      }

      id = R.id.recyclerViewTwo;
      RecyclerView recyclerViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTwo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast follows all six lookups, so a missing id is reported first; a root that is not a
      // SmartRefreshLayout then throws ClassCastException here.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      return new ActivityOnLineBinding((SmartRefreshLayout) rootView, drawerLayoutUtils,
          linearContainer, nestedScrollableHost, recyclerViewOne, recyclerViewTwo, scrollView,
          smartRefreshLayout);
    }
    // getResourceName turns the missing numeric id into its package:type/entry name, for example
    // one ending in id/scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
