/*
 * Binds the item_city_list layout, whose root is a LinearLayout, to a nested RecyclerView and an
 * index text. inflate creates the views and passes them to bind. bind resolves the RecyclerView
 * first and the index text second, throwing with the failing resource name on a miss.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemCityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cityRecyclerView;

  @NonNull
  public final TextView indexText;

  private ItemCityListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cityRecyclerView, @NonNull TextView indexText) {
    this.rootView = rootView;
    this.cityRecyclerView = cityRecyclerView;
    this.indexText = indexText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityListBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.rv_city;
      // The nested RecyclerView is found by id like any other child. A view with this id that is
      // not a RecyclerView would fail on the cast inside findChildViewById's generic return, not
      // on the null check.
      RecyclerView cityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_city_index;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      // Only the root is cast here, so a root of another type throws ClassCastException after both
      // children have been found.
      return new ItemCityListBinding((LinearLayout) rootView, cityRecyclerView, indexText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
