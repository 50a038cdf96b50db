/*
 * Binds the item_search_vehicle_model layout: a ConstraintLayout root with an icon ImageView and
 * two TextViews. inflate creates the view and calls bind. bind looks up the icon, takes the root
 * by cast, then looks up both texts. It returns a binding or throws NullPointerException with the
 * first missing id. itemBase and getRoot refer to the same root view.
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

public final class ItemSearchVehicleModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  /**
   * bind fills this with the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemBase;

  @NonNull
  public final TextView textItemPrimary;

  @NonNull
  public final TextView textItemSecondary;

  /**
   * Private; bind calls it only after all three child lookups have returned non-null.
   */
  private ItemSearchVehicleModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageIcon, @NonNull ConstraintLayout itemBase,
      @NonNull TextView textItemPrimary, @NonNull TextView textItemSecondary) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.itemBase = itemBase;
    this.textItemPrimary = textItemPrimary;
    this.textItemSecondary = textItemSecondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchVehicleModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchVehicleModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns this layout's root and leaves attaching to the flag check below.
    View root = inflater.inflate(R.layout.item_search_vehicle_model, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchVehicleModelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The icon is checked first, so its id is reported even when the texts are also missing.
      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById searches only below rootView; a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      ConstraintLayout itemBase = (ConstraintLayout) rootView;

      id = R.id.text_item_primary;
      TextView textItemPrimary = ViewBindings.findChildViewById(rootView, id);
      if (textItemPrimary == null) {
        break missingId;
      }

      id = R.id.text_item_secondary;
      TextView textItemSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textItemSecondary == null) {
        break missingId;
      }

      return new ItemSearchVehicleModelBinding((ConstraintLayout) rootView, imageIcon, itemBase,
          textItemPrimary, textItemSecondary);
    }
    // Turns the id left by the break into a name such as com.misaza.app:id/text_item_secondary for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
