/*
 * Binds the fragment_car_model_config layout, a RelativeLayout root holding one RecyclerView and
 * one TextView. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * each child by ID and builds an instance only when both are found. Otherwise it throws a
 * NullPointerException naming the first missing ID. The instance keeps only final references, so
 * it reflects the view tree as it was when bind ran.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class FragmentCarModelConfigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.rv_config_param_list. It is checked first, so its ID is the one reported when
   * both views are missing.
   */
  @NonNull
  public final RecyclerView paramList;

  @NonNull
  public final TextView paramMenu;

  private FragmentCarModelConfigBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView paramList, @NonNull TextView paramMenu) {
    this.rootView = rootView;
    this.paramList = paramList;
    this.paramMenu = paramMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarModelConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return FragmentCarModelConfigBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarModelConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate so the root gets layout params that match the parent's type,
    // but attaching is always left to the lines below. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_car_model_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentCarModelConfigBinding.bind(root);
  }

  @NonNull
  public static FragmentCarModelConfigBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path below when a required view is missing.
    int id;
    missingId: {
      id = R.id.rv_config_param_list;
      RecyclerView paramList = ViewBindings.findChildViewById(rootView, id);
      if (paramList == null) {
        break missingId;
      }

      id = R.id.tv_config_param_menu;
      TextView paramMenu = ViewBindings.findChildViewById(rootView, id);
      if (paramMenu == null) {
        break missingId;
      }

      return new FragmentCarModelConfigBinding((RelativeLayout) rootView, paramList, paramMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
