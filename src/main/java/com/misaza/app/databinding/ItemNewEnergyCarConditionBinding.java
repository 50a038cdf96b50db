/*
 * Wraps the item_new_energy_car_condition layout, whose root is itself a RecyclerView, so binding
 * needs no child lookups and never reports a missing view. The inflate overloads build the tree
 * and pass it to bind.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misaza.app.R;

import java.util.Objects;

/**
 * ItemNewEnergyCarConditionBinding:item_new_energy_car_condition.xml
 */
public final class ItemNewEnergyCarConditionBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemNewEnergyCarConditionBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewEnergyCarConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewEnergyCarConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true and the parent is
    // null, addView throws.
    View root = inflater.inflate(R.layout.item_new_energy_car_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewEnergyCarConditionBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException labelled rootView, before the cast is
    // reached.
    Objects.requireNonNull(rootView, "rootView");
    RecyclerView recyclerView = (RecyclerView) rootView;

    // Both fields receive the same object. The cast throws ClassCastException for a root of
    // another type.
    return new ItemNewEnergyCarConditionBinding((RecyclerView) rootView, recyclerView);
  }
}
