/*
 * Holds typed references to the views of the item_vehicle_model_auto_show layout under a
 * ConstraintLayout root: two images and four TextViews. inflate creates the tree and hands it to
 * bind. bind first casts the root into clLayout, then checks every child in a fixed order. It
 * returns a binding only if all children are present and otherwise throws with the first missing
 * ID. The resource IDs here are camelCase, so each field name matches its resource name exactly.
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

public final class ItemVehicleModelAutoShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivVehicleModelAutoShowPic;

  @NonNull
  public final ImageView ivVehicleModelAutoShowRight;

  @NonNull
  public final TextView tvFreeTicket;

  @NonNull
  public final TextView tvVehicleModelAutoShowPrice;

  @NonNull
  public final TextView tvVehicleModelAutoShowRange;

  @NonNull
  public final TextView tvVehicleModelAutoShowTitle;

  /**
   * Private, so the only way to get an instance is through bind or inflate, both of which verify
   * every view.
   */
  private ItemVehicleModelAutoShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull ImageView ivVehicleModelAutoShowPic,
      @NonNull ImageView ivVehicleModelAutoShowRight, @NonNull TextView tvFreeTicket,
      @NonNull TextView tvVehicleModelAutoShowPrice, @NonNull TextView tvVehicleModelAutoShowRange,
      @NonNull TextView tvVehicleModelAutoShowTitle) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.ivVehicleModelAutoShowPic = ivVehicleModelAutoShowPic;
    this.ivVehicleModelAutoShowRight = ivVehicleModelAutoShowRight;
    this.tvFreeTicket = tvFreeTicket;
    this.tvVehicleModelAutoShowPrice = tvVehicleModelAutoShowPrice;
    this.tvVehicleModelAutoShowRange = tvVehicleModelAutoShowRange;
    this.tvVehicleModelAutoShowTitle = tvVehicleModelAutoShowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned with its ConstraintLayout type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemVehicleModelAutoShowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not attached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleModelAutoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, while attaching stays
    // false here and is done by addView below.
    View root = inflater.inflate(R.layout.item_vehicle_model_auto_show, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; with a null parent this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleModelAutoShowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups share one id variable so that any break knows which ID was missing.
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child is checked.
      ConstraintLayout clLayout = (ConstraintLayout) rootView;

      // The first child checked, so with it and the title both missing, ivVehicleModelAutoShowPic
      // is the one named in the error.
      id = R.id.ivVehicleModelAutoShowPic;
      ImageView ivVehicleModelAutoShowPic = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleModelAutoShowPic == null) {
        break missingId;
      }

      id = R.id.ivVehicleModelAutoShowRight;
      ImageView ivVehicleModelAutoShowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleModelAutoShowRight == null) {
        break missingId;
      }

      // tvFreeTicket is required like the rest. A layout variant without it fails bind here.
      id = R.id.tvFreeTicket;
      TextView tvFreeTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTicket == null) {
        break missingId;
      }

      id = R.id.tvVehicleModelAutoShowPrice;
      TextView tvVehicleModelAutoShowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleModelAutoShowPrice == null) {
        break missingId;
      }

      id = R.id.tvVehicleModelAutoShowRange;
      TextView tvVehicleModelAutoShowRange = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleModelAutoShowRange == null) {
        break missingId;
      }

      id = R.id.tvVehicleModelAutoShowTitle;
      TextView tvVehicleModelAutoShowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleModelAutoShowTitle == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, giving the same object as clLayout.
      return new ItemVehicleModelAutoShowBinding((ConstraintLayout) rootView, clLayout,
          ivVehicleModelAutoShowPic, ivVehicleModelAutoShowRight, tvFreeTicket,
          tvVehicleModelAutoShowPrice, tvVehicleModelAutoShowRange, tvVehicleModelAutoShowTitle);
    }
    // The name comes from the ID left by the failed step, e.g.
    // com.misaza.app:id/tvVehicleModelAutoShowRange.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
