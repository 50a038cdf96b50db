/*
 * Wraps the view tree inflated from activity_auto_show_intention_car_brand and exposes its
 * required children as final fields. Either inflate overload builds the tree and hands it to bind.
 * bind finds ic_top and binds it as the title section, then finds the RecyclerView. It constructs
 * the holder only when both exist.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ActivityAutoShowIntentionCarBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView brandList;

  @NonNull
  public final IncludeTitleBinding titleBinding;

  private ActivityAutoShowIntentionCarBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView brandList, @NonNull IncludeTitleBinding titleBinding) {
    this.rootView = rootView;
    this.brandList = brandList;
    this.titleBinding = titleBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoShowIntentionCarBrandBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoShowIntentionCarBrandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater derive layout params from
    // parent without adding the view, which is then attached by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_auto_show_intention_car_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoShowIntentionCarBrandBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by name.
    int id;
    // id is reassigned before every lookup so that after a break it still holds the failing one:
    // with ic_top present but brand_list absent, the message names brand_list.
    missingId: {
      View icTop;
      id = R.id.ic_top;
      icTop = ViewBindings.findChildViewById(rootView, id);
      if (icTop == null) {
        break missingId;
      }
      IncludeTitleBinding binding_icTop = IncludeTitleBinding.bind(icTop);

      id = R.id.brand_list;
      RecyclerView brandList = ViewBindings.findChildViewById(rootView, id);
      if (brandList == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type raises ClassCastException
      // here instead of the missing-view error.
      return new ActivityAutoShowIntentionCarBrandBinding((ConstraintLayout) rootView, brandList,
          binding_icTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
