/*
 * Wraps the search condition list layout in an object whose final fields hold its back icon, title
 * bar, condition list and two text views. The two inflate overloads create the layout and pass its
 * root to bind. A root that is already inflated can go straight to bind. bind looks up each child
 * by id and either builds the instance or throws. The private constructor sets every field once,
 * so an instance always holds all five views.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ActivitySearchConditionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSearchConditionBack;

  @NonNull
  public final RelativeLayout rlSearchConditionTitle;

  @NonNull
  public final RecyclerView rvSearchConditions;

  @NonNull
  public final TextView tvResetCondition;

  @NonNull
  public final TextView tvSearchConditionQuery;

  private ActivitySearchConditionListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSearchConditionBack, @NonNull RelativeLayout rlSearchConditionTitle,
      @NonNull RecyclerView rvSearchConditions, @NonNull TextView tvResetCondition,
      @NonNull TextView tvSearchConditionQuery) {
    this.rootView = rootView;
    this.ivSearchConditionBack = ivSearchConditionBack;
    this.rlSearchConditionTitle = rlSearchConditionTitle;
    this.rvSearchConditions = rvSearchConditions;
    this.tvResetCondition = tvResetCondition;
    this.tvSearchConditionQuery = tvSearchConditionQuery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchConditionListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchConditionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout params while inflate still returns the layout
    // root rather than parent. Attaching is then done by hand. attachToParent set to true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_condition_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchConditionListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id and ends in an exception.
    int id;
    // Lookups run in this fixed order and stop at the first miss, so only one id is reported. For
    // example, if both text views are absent, the message names tv_reset_condition.
    missingId: {
      id = R.id.iv_search_condition_back;
      ImageView ivSearchConditionBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchConditionBack == null) {
        break missingId;
      }

      id = R.id.rl_search_condition_title;
      RelativeLayout rlSearchConditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchConditionTitle == null) {
        break missingId;
      }

      id = R.id.rv_search_conditions;
      RecyclerView rvSearchConditions = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchConditions == null) {
        break missingId;
      }

      id = R.id.tv_reset_condition;
      TextView tvResetCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvResetCondition == null) {
        break missingId;
      }

      id = R.id.tv_search_condition_query;
      TextView tvSearchConditionQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchConditionQuery == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, and it runs only after all five lookups
      // succeed.
      return new ActivitySearchConditionListBinding((RelativeLayout) rootView,
          ivSearchConditionBack, rlSearchConditionTitle, rvSearchConditions, tvResetCondition,
          tvSearchConditionQuery);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
