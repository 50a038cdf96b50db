/*
 * Holds typed references to the brand selection layout: a title bar, a RecyclerView, a
 * SideIndexBar and two text views, all under a ConstraintLayout root. Both inflate overloads end
 * in bind, which resolves each child by id in a fixed order. bind either returns a fully populated
 * instance or throws naming the first missing view. Fields are final and set only by the private
 * constructor.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;
import com.misaza.app.widget.SideIndexBar;

public final class ActivitySelectBrandListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSelectBrandTitle;

  @NonNull
  public final RecyclerView rvSelectBrandBrands;

  @NonNull
  public final SideIndexBar sideBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleBack;

  private ActivitySelectBrandListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSelectBrandTitle, @NonNull RecyclerView rvSelectBrandBrands,
      @NonNull SideIndexBar sideBar, @NonNull TextView tvTitle, @NonNull TextView tvTitleBack) {
    this.rootView = rootView;
    this.clSelectBrandTitle = clSelectBrandTitle;
    this.rvSelectBrandBrands = rvSelectBrandBrands;
    this.sideBar = sideBar;
    this.tvTitle = tvTitle;
    this.tvTitleBack = tvTitleBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectBrandListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's own root. The manual
    // addView that follows attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_brand_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectBrandListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id and ends in an exception.
    int id;
    // A miss stops the scan. For example, if sideBar and tvTitle are both absent, only sideBar is
    // reported because it is looked up first.
    missingId: {
      id = R.id.clSelectBrandTitle;
      ConstraintLayout clSelectBrandTitle = ViewBindings.findChildViewById(rootView, id);
      if (clSelectBrandTitle == null) {
        break missingId;
      }

      id = R.id.rvSelectBrandBrands;
      RecyclerView rvSelectBrandBrands = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectBrandBrands == null) {
        break missingId;
      }

      id = R.id.sideBar;
      SideIndexBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleBack;
      TextView tvTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBack == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only once every child lookup has
      // succeeded.
      return new ActivitySelectBrandListBinding((ConstraintLayout) rootView, clSelectBrandTitle,
          rvSelectBrandBrands, sideBar, tvTitle, tvTitleBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The numeric id is turned into its resource name so the message is readable.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
