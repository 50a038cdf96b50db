/*
 * Wraps the item_brand_card layout, whose root is a ConstraintLayout, in typed references to a
 * brand icon and a brand name. The inflate overloads create the tree and attach it to a parent
 * only on request, then delegate to bind. bind resolves both children by ID and throws
 * NullPointerException naming the first ID it cannot find.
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

public final class ItemBrandCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView brandIcon;

  @NonNull
  public final TextView brandName;

  private ItemBrandCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView brandIcon,
      @NonNull TextView brandName) {
    this.rootView = rootView;
    this.brandIcon = brandIcon;
    this.brandName = brandName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so the returned view is the card root rather than the parent,
    // and it is added afterwards only if requested. A null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.item_brand_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run icon first, then name, so when both views are absent only R.id.iv_brand_icon is
    // reported.
    missingId: {
      id = R.id.iv_brand_icon;
      ImageView brandIcon = ViewBindings.findChildViewById(rootView, id);
      if (brandIcon == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      // The root is cast, not checked, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here even when both children were found.
      return new ItemBrandCardBinding((ConstraintLayout) rootView, brandIcon, brandName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
