/*
 * Wraps the popular-brand row. bind finds the RecyclerView under rv_popular_brand and stores it as
 * recyclerView beside the LinearLayout root. inflate creates the row detached, optionally adds it
 * to parent, then binds it.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misaza.app.R;

/**
 * Binding for item_choose_popular_brand, the popular-brand row that ChooseAdapter also inflates:
 * its grid is the RecyclerView rv_popular_brand.
 */
public final class ItemChoosePopularBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemChoosePopularBrandBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoosePopularBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the only inflate overload here, so callers always state parent and the attach flag;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_choose_popular_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoosePopularBrandBinding bind(@NonNull View rootView) {
    // Unlike ViewBindings.findChildViewById, View.findViewById also tests rootView itself, so a
    // root carrying this id would be returned and fail the RecyclerView assignment.
    RecyclerView recyclerView = rootView.findViewById(R.id.rv_popular_brand);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.rv_popular_brand)));
    }
    return new ItemChoosePopularBrandBinding((LinearLayout) rootView, recyclerView);
  }
}
