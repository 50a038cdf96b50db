/*
 * Wraps an inflated news_fragment layout whose root is a SmartRefreshLayout, and exposes a nested
 * no-data binding and a RecyclerView as typed fields. Callers either inflate the layout through
 * one of the inflate overloads or pass an existing root to bind. Both paths end in bind, which
 * looks up each required child in turn and builds the instance only when all are found. The root
 * is exposed twice, through getRoot and through refreshLayout, and both hold the same object.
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

public final class NewsFragmentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Built by handing the child found under R.id.no_data to LayoutNoDataBinding.bind, so the
   * included layout gets its own typed fields.
   */
  @NonNull
  public final LayoutNoDataBinding noData;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not looked up by id: bind fills it from the root itself, so it is the same instance getRoot
   * returns.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private NewsFragmentBinding(@NonNull SmartRefreshLayout rootView, @NonNull LayoutNoDataBinding noData,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters of the XML root element are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and adds the view afterwards, so the result is
    // the layout's own root rather than the parent. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.news_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step sets id before searching. A null result breaks out of this block with id still
    // naming the absent view, and the code after the block turns it into the error, so reaching
    // the return means every child was found.
    missingId: {
      id = R.id.no_data;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_noData = LayoutNoDataBinding.bind(noData);

      // This lookup uses a literal integer id. If it fails, the error shows whatever resource name
      // that id resolves to.
      id = 2131363348;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is needed because the refresh layout is the root; the cast throws
      // ClassCastException for any other root type.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new NewsFragmentBinding((SmartRefreshLayout) rootView, binding_noData, recyclerView,
          refreshLayout);
    }
    // Only reached through a break, so id is the first child not found. For example, if no_data
    // exists but the RecyclerView does not, the message names the RecyclerView's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
