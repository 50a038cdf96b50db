/*
 * Binds the activity_choose_car layout: a RelativeLayout root holding one LinearLayout and three
 * RecyclerViews, exposed as final fields. inflate inflates the layout and passes its root to bind.
 * bind finds each child in field order and either constructs the binding or throws naming the
 * first absent ID.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ActivityChooseCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvBrandContainer;

  @NonNull
  public final RecyclerView rvCarContainer;

  @NonNull
  public final RecyclerView rvSecondBrandContainer;

  /**
   * Private, so every instance comes from bind with all four children already found.
   */
  private ActivityChooseCarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContent, @NonNull RecyclerView rvBrandContainer,
      @NonNull RecyclerView rvCarContainer, @NonNull RecyclerView rvSecondBrandContainer) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.rvBrandContainer = rvBrandContainer;
    this.rvCarContainer = rvCarContainer;
    this.rvSecondBrandContainer = rvSecondBrandContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed as attachToRoot so bind receives the layout's root; attaching with
    // addView afterwards needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_choose_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookup order fixes which ID is reported: if both rv_brand_container and rv_car_container
      // are absent, the message names rv_brand_container.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_brand_container;
      RecyclerView rvBrandContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvBrandContainer == null) {
        break missingId;
      }

      id = R.id.rv_car_container;
      RecyclerView rvCarContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvCarContainer == null) {
        break missingId;
      }

      id = R.id.rv_second_brand_container;
      RecyclerView rvSecondBrandContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvSecondBrandContainer == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout fails this cast with ClassCastException.
      return new ActivityChooseCarBinding((RelativeLayout) rootView, llContent, rvBrandContainer,
          rvCarContainer, rvSecondBrandContainer);
    }
    // Only reached by a break, with id holding the first ID that was not found; its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
