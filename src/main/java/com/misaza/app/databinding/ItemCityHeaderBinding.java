/*
 * Binds the item_city_header layout, whose root is a LinearLayout, to the located-city text plus a
 * relocate icon and the layout that holds it. inflate builds the tree and calls bind. bind looks
 * up three children by id and returns a binding only when all are present. Unlike the sibling item
 * bindings, the root is not exposed under a second name.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemCityHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locatedCityText;

  @NonNull
  public final LinearLayout relocateLayout;

  @NonNull
  public final ImageView relocateIcon;

  private ItemCityHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView locatedCityText, @NonNull LinearLayout relocateLayout,
      @NonNull ImageView relocateIcon) {
    this.rootView = rootView;
    this.locatedCityText = locatedCityText;
    this.relocateLayout = relocateLayout;
    this.relocateIcon = relocateIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityHeaderBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // Lookups go icon, then relocate layout, then located-city text. The first one that returns
      // null decides which id the exception reports; for example, a missing relocate layout
      // reports ll_relocate, even if the text is also absent.
      id = R.id.iv_relocate;
      ImageView relocateIcon = ViewBindings.findChildViewById(rootView, id);
      if (relocateIcon == null) {
        break missingId;
      }

      id = R.id.ll_relocate;
      LinearLayout relocateLayout = ViewBindings.findChildViewById(rootView, id);
      if (relocateLayout == null) {
        break missingId;
      }

      id = R.id.tv_located_city;
      TextView locatedCityText = ViewBindings.findChildViewById(rootView, id);
      if (locatedCityText == null) {
        break missingId;
      }

      // The constructor takes the views in a different order from the lookups, so arguments are
      // passed by role, not by lookup order.
      return new ItemCityHeaderBinding((LinearLayout) rootView, locatedCityText, relocateLayout,
          relocateIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
