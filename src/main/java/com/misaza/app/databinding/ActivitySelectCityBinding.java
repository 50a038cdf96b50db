/*
 * Binds the city selection layout to three typed fields: a close icon, a RecyclerView and a
 * SideIndexBar under a RelativeLayout root. Callers inflate through either overload or pass an
 * existing root to bind. bind checks the three ids in order and builds the instance only when all
 * are found.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;
import com.misaza.app.widget.SideIndexBar;

public final class ActivitySelectCityBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCityClose;

  @NonNull
  public final RecyclerView rvCityList;

  @NonNull
  public final SideIndexBar sideIndexBar;

  private ActivitySelectCityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCityClose, @NonNull RecyclerView rvCityList,
      @NonNull SideIndexBar sideIndexBar) {
    this.rootView = rootView;
    this.ivCityClose = ivCityClose;
    this.rvCityList = rvCityList;
    this.sideIndexBar = sideIndexBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root. attaching happens separately below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id and ends in an exception.
    int id;
    // Checked in order iv_city_close, rv_city_list, sideIndexBar. The first null ends the scan and
    // is the one named in the exception.
    missingId: {
      id = R.id.iv_city_close;
      ImageView ivCityClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCityClose == null) {
        break missingId;
      }

      id = R.id.rv_city_list;
      RecyclerView rvCityList = ViewBindings.findChildViewById(rootView, id);
      if (rvCityList == null) {
        break missingId;
      }

      id = R.id.sideIndexBar;
      SideIndexBar sideIndexBar = ViewBindings.findChildViewById(rootView, id);
      if (sideIndexBar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three children are found.
      return new ActivitySelectCityBinding((RelativeLayout) rootView, ivCityClose, rvCityList,
          sideIndexBar);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
