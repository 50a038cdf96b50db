/*
 * Wraps a layout whose root is a single TextView, so the binding holds just that root and does no
 * child lookups. Callers either inflate the layout through the two inflate overloads, which end in
 * bind, or pass an already inflated view straight to bind.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misaza.app.R;

public final class ItemVehicleModelCharacteristicLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemVehicleModelCharacteristicLabelBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleModelCharacteristicLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleModelCharacteristicLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters; attaching separately below
    // keeps the returned root as the inflated TextView rather than the parent.
    View root = inflater.inflate(R.layout.item_vehicle_model_characteristic_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleModelCharacteristicLabelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with a ClassCastException.
    return new ItemVehicleModelCharacteristicLabelBinding((TextView) rootView);
  }
}
