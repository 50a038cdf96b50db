/*
 * Binds the activity_condition_list layout: a RelativeLayout root holding a FrameLayout, a back
 * ImageView, a RelativeLayout title bar, a RecyclerView and two TextViews. inflate inflates the
 * layout and hands its root to bind. bind finds the six children in field order and either passes
 * them to the private constructor or throws naming the first absent ID. A returned binding
 * therefore has no null fields, and its references stay fixed since every field is final.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ActivityConditionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flConditionSearch;

  @NonNull
  public final ImageView ivConditionListBack;

  /**
   * A separate RelativeLayout found among the root's descendants; it is not the view returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout rlConditionListTitle;

  @NonNull
  public final RecyclerView rvConditionList;

  @NonNull
  public final TextView tvConditionCheckResult;

  @NonNull
  public final TextView tvConditionRest;

  /**
   * Private, so instances come only from bind with all six children located.
   */
  private ActivityConditionListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flConditionSearch, @NonNull ImageView ivConditionListBack,
      @NonNull RelativeLayout rlConditionListTitle, @NonNull RecyclerView rvConditionList,
      @NonNull TextView tvConditionCheckResult, @NonNull TextView tvConditionRest) {
    this.rootView = rootView;
    this.flConditionSearch = flConditionSearch;
    this.ivConditionListBack = ivConditionListBack;
    this.rlConditionListTitle = rlConditionListTitle;
    this.rvConditionList = rvConditionList;
    this.tvConditionCheckResult = tvConditionCheckResult;
    this.tvConditionRest = tvConditionRest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConditionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConditionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed as attachToRoot so bind receives the layout's root; with
    // attachToParent true the root is added by addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_condition_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConditionListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The first missing view in this order is the one reported: if fl_condition_search and
      // tv_condition_rest are both absent, the message names fl_condition_search.
      id = R.id.fl_condition_search;
      FrameLayout flConditionSearch = ViewBindings.findChildViewById(rootView, id);
      if (flConditionSearch == null) {
        break missingId;
      }

      id = R.id.iv_condition_list_back;
      ImageView ivConditionListBack = ViewBindings.findChildViewById(rootView, id);
      if (ivConditionListBack == null) {
        break missingId;
      }

      id = R.id.rl_condition_list_title;
      RelativeLayout rlConditionListTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlConditionListTitle == null) {
        break missingId;
      }

      id = R.id.rv_condition_list;
      RecyclerView rvConditionList = ViewBindings.findChildViewById(rootView, id);
      if (rvConditionList == null) {
        break missingId;
      }

      id = R.id.tv_condition_check_result;
      TextView tvConditionCheckResult = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionCheckResult == null) {
        break missingId;
      }

      id = R.id.tv_condition_rest;
      TextView tvConditionRest = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionRest == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other type throws ClassCastException.
      return new ActivityConditionListBinding((RelativeLayout) rootView, flConditionSearch,
          ivConditionListBack, rlConditionListTitle, rvConditionList, tvConditionCheckResult,
          tvConditionRest);
    }
    // id holds the ID that was not found; getResourceName turns it into the name the exception
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
