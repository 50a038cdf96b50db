/*
 * Holds typed references to the two text views of a LinearLayout-rooted item layout, found once
 * when the binding is built so callers can set their text without looking them up again. The
 * inflate overloads inflate the layout and hand the result to bind. bind looks up each required
 * child by id in a fixed order and builds the binding only when both are present; otherwise it
 * throws with the resource name of the first one not found.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemVehicleModelEditionSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView drivingTypeView;

  @NonNull
  public final TextView editionView;

  private ItemVehicleModelEditionSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView drivingTypeView, @NonNull TextView editionView) {
    this.rootView = rootView;
    this.drivingTypeView = drivingTypeView;
    this.editionView = editionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleModelEditionSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleModelEditionSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attachment happens afterwards, so bind
    // receives the item's own root and not the parent.
    View root = inflater.inflate(R.layout.item_vehicle_model_edition_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleModelEditionSimpleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_item_edition_driving_type;
      TextView drivingTypeView = ViewBindings.findChildViewById(rootView, id);
      if (drivingTypeView == null) {
        break missingId;
      }

      id = R.id.tv_item_vehicle_model_edition;
      TextView editionView = ViewBindings.findChildViewById(rootView, id);
      if (editionView == null) {
        break missingId;
      }

      return new ItemVehicleModelEditionSimpleBinding((LinearLayout) rootView, drivingTypeView,
          editionView);
    }
    // Reached only through a break, so id holds the child that failed. For example, if the
    // driving-type view is absent, the message names its id and the edition view is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
