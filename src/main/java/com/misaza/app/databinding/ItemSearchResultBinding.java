/*
 * Binds item_search_result, a ConstraintLayout root with an ImageView and four TextViews. inflate
 * builds the tree and delegates to bind. bind finds the children by id one at a time, exits to a
 * single error path at the first miss, and otherwise returns a holder of public final fields. The
 * root also appears as searchResultItemLayout, so the binding exposes it twice.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView picImage;

  /**
   * Same object as rootView, cast in bind, so getRoot and this field return one instance.
   */
  @NonNull
  public final ConstraintLayout searchResultItemLayout;

  @NonNull
  public final TextView tvItemSearchResultName2;

  @NonNull
  public final TextView tvItemSearchResultName3;

  @NonNull
  public final TextView tvDisplacementAndFuel;

  @NonNull
  public final TextView tvWan;

  private ItemSearchResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView picImage,
      @NonNull ConstraintLayout searchResultItemLayout,
      @NonNull TextView tvItemSearchResultName2, @NonNull TextView tvItemSearchResultName3,
      @NonNull TextView tvDisplacementAndFuel, @NonNull TextView tvWan) {
    this.rootView = rootView;
    this.picImage = picImage;
    this.searchResultItemLayout = searchResultItemLayout;
    this.tvItemSearchResultName2 = tvItemSearchResultName2;
    this.tvItemSearchResultName3 = tvItemSearchResultName3;
    this.tvDisplacementAndFuel = tvDisplacementAndFuel;
    this.tvWan = tvWan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is iv_search_result_car_pic, tv_item_search_result_name2,
    // tv_item_search_result_name3, tvDisplacementAndFuel, tv_wan. id is reassigned before each
    // search, so after a break it names the first absent view. If only tv_wan is missing, the
    // message ends with that id's resource name.
    missingId: {
      id = R.id.iv_search_result_car_pic;
      ImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      // This cast comes after the picture lookup, so a missing picture is reported before a wrong
      // root type. Once the picture is found, a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout searchResultItemLayout = (ConstraintLayout) rootView;

      id = R.id.tv_item_search_result_name2;
      TextView tvItemSearchResultName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSearchResultName2 == null) {
        break missingId;
      }

      id = R.id.tv_item_search_result_name3;
      TextView tvItemSearchResultName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSearchResultName3 == null) {
        break missingId;
      }

      id = R.id.tvDisplacementAndFuel;
      TextView tvDisplacementAndFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplacementAndFuel == null) {
        break missingId;
      }

      id = R.id.tv_wan;
      TextView tvWan = ViewBindings.findChildViewById(rootView, id);
      if (tvWan == null) {
        break missingId;
      }

      return new ItemSearchResultBinding((ConstraintLayout) rootView, picImage,
          searchResultItemLayout, tvItemSearchResultName2, tvItemSearchResultName3,
          tvDisplacementAndFuel, tvWan);
    }
    // getResourceName resolves the id through the root's Resources. Callers see a
    // NullPointerException when the layout lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
