/*
 * Binds the fragment_service layout, rooted at a RelativeLayout, to nine typed child views: two
 * LinearLayouts, a NestedScrollView, three RecyclerViews, a SmartRefreshLayout and two TextViews.
 * The inflate overloads produce the root and hand it to bind; bind resolves every child by id in
 * declaration order and builds the instance only when all nine exist, otherwise throwing a
 * NullPointerException that names the first id not found.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.misaza.app.R;

public final class FragmentServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final LinearLayout llNoNet;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final RecyclerView rvMyCars;

  @NonNull
  public final RecyclerView rvServiceEntry;

  @NonNull
  public final RecyclerView rvServiceNews;

  /**
   * Typed as SmartRefreshLayout from the com.scwang.smartrefresh library; the view under
   * srl_service in the layout must be that class or a subclass, or the assignment in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout srlService;

  @NonNull
  public final TextView tvReload;

  @NonNull
  public final TextView tvServiceTitle;

  /**
   * Private; bind is the only caller, and it passes only views that its lookups have already
   * found.
   */
  private FragmentServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llIndicator, @NonNull LinearLayout llNoNet,
      @NonNull NestedScrollView nsvContainer, @NonNull RecyclerView rvMyCars,
      @NonNull RecyclerView rvServiceEntry, @NonNull RecyclerView rvServiceNews,
      @NonNull SmartRefreshLayout srlService, @NonNull TextView tvReload,
      @NonNull TextView tvServiceTitle) {
    this.rootView = rootView;
    this.llIndicator = llIndicator;
    this.llNoNet = llNoNet;
    this.nsvContainer = nsvContainer;
    this.rvMyCars = rvMyCars;
    this.rvServiceEntry = rvServiceEntry;
    this.rvServiceNews = rvServiceNews;
    this.srlService = srlService;
    this.tvReload = tvReload;
    this.tvServiceTitle = tvServiceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; attaching is done separately so that the
    // inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.fragment_service, parent, false);
    // parent must be non-null here, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported when several are absent: if both ll_no_net
   * (second) and tv_reload (eighth) are missing, the exception names ll_no_net and tv_reload is
   * never searched.
   */
  @NonNull
  public static FragmentServiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_indicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.ll_no_net;
      LinearLayout llNoNet = ViewBindings.findChildViewById(rootView, id);
      if (llNoNet == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.rv_my_cars;
      RecyclerView rvMyCars = ViewBindings.findChildViewById(rootView, id);
      if (rvMyCars == null) {
        break missingId;
      }

      id = R.id.rv_service_entry;
      RecyclerView rvServiceEntry = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceEntry == null) {
        break missingId;
      }

      id = R.id.rv_service_news;
      RecyclerView rvServiceNews = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceNews == null) {
        break missingId;
      }

      id = R.id.srl_service;
      SmartRefreshLayout srlService = ViewBindings.findChildViewById(rootView, id);
      if (srlService == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      id = R.id.tv_service_title;
      TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      // Casting the root requires the top-level view to be a RelativeLayout; any other type throws
      // ClassCastException here instead of the missing-view exception.
      return new FragmentServiceBinding((RelativeLayout) rootView, llIndicator, llNoNet,
          nsvContainer, rvMyCars, rvServiceEntry, rvServiceNews, srlService, tvReload,
          tvServiceTitle);
    }
    // id still holds the value set just before the failed check, so the message names exactly the
    // view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
