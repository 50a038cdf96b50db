/*
 * Holds typed references to the eight TextViews of the item_vehicle_model layout, plus its
 * LinearLayout root. inflate builds the tree and passes it to bind. bind casts the root into
 * llLayout and then looks up each TextView by ID in the order declared. It stops at the first
 * absent view and throws a NullPointerException with that view's resource name. A binding is
 * constructed only when every lookup has succeeded. Its final fields then always refer to the same
 * views.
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

public final class ItemVehicleModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, assigned by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView tvVehicleModelsCurrentUcarPrice;

  @NonNull
  public final TextView tvVehicleModelsName;

  @NonNull
  public final TextView tvVehicleModelsNameLabel;

  @NonNull
  public final TextView tvVehicleModelsPowerType;

  @NonNull
  public final TextView tvVehicleModelsPrice;

  @NonNull
  public final TextView tvVehicleModelsPriceType;

  @NonNull
  public final TextView tvVehicleModelsStageIcon;

  @NonNull
  public final TextView tvVehicleModelsStageTitle;

  /**
   * Private. Only bind calls it, passing views already checked for null in the same order as the
   * parameters.
   */
  private ItemVehicleModelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLayout,
      @NonNull TextView tvVehicleModelsCurrentUcarPrice, @NonNull TextView tvVehicleModelsName,
      @NonNull TextView tvVehicleModelsNameLabel, @NonNull TextView tvVehicleModelsPowerType,
      @NonNull TextView tvVehicleModelsPrice, @NonNull TextView tvVehicleModelsPriceType,
      @NonNull TextView tvVehicleModelsStageIcon,
      @NonNull TextView tvVehicleModelsStageTitle) {
    this.rootView = rootView;
    this.llLayout = llLayout;
    this.tvVehicleModelsCurrentUcarPrice = tvVehicleModelsCurrentUcarPrice;
    this.tvVehicleModelsName = tvVehicleModelsName;
    this.tvVehicleModelsNameLabel = tvVehicleModelsNameLabel;
    this.tvVehicleModelsPowerType = tvVehicleModelsPowerType;
    this.tvVehicleModelsPrice = tvVehicleModelsPrice;
    this.tvVehicleModelsPriceType = tvVehicleModelsPriceType;
    this.tvVehicleModelsStageIcon = tvVehicleModelsStageIcon;
    this.tvVehicleModelsStageTitle = tvVehicleModelsStageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned with its LinearLayout type; the cast in bind guarantees it.
    return rootView;
  }

  @NonNull
  public static ItemVehicleModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root has no parent and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params for that parent.
    // The addView below attaches only when asked, and only works with a non-null parent.
    View root = inflater.inflate(R.layout.item_vehicle_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleModelBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the break leaves the ID of the view that was not
    // found.
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // immediately, not the missing-view error.
      LinearLayout llLayout = (LinearLayout) rootView;

      // Checked first, so if this and tv_vehicle_models_price are both absent, the error names
      // tv_vehicle_models_current_ucar_price.
      id = R.id.tv_vehicle_models_current_ucar_price;
      TextView tvVehicleModelsCurrentUcarPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleModelsCurrentUcarPrice == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_models_name;
      TextView tvVehicleModelsName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleModelsName == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_models_name_label;
      TextView tvVehicleModelsNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleModelsNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_models_power_type;
      TextView tvVehicleModelsPowerType = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleModelsPowerType == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_models_price;
      TextView tvVehicleModelsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleModelsPrice == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_models_price_type;
      TextView tvVehicleModelsPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleModelsPriceType == null) {
        break missingId;
      }

      // The stage icon is looked up as a TextView. A view with this ID that is not a TextView
      // would fail when the result is assigned here.
      id = R.id.tv_vehicle_models_stage_icon;
      TextView tvVehicleModelsStageIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleModelsStageIcon == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_models_stage_title;
      TextView tvVehicleModelsStageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleModelsStageTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed, so the binding never holds a null field.
      return new ItemVehicleModelBinding((LinearLayout) rootView, llLayout,
          tvVehicleModelsCurrentUcarPrice, tvVehicleModelsName, tvVehicleModelsNameLabel,
          tvVehicleModelsPowerType, tvVehicleModelsPrice, tvVehicleModelsPriceType,
          tvVehicleModelsStageIcon, tvVehicleModelsStageTitle);
    }
    // getResourceName gives a name such as com.misaza.app:id/tv_vehicle_models_stage_title for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the readable name, so the failing layout entry can be found
    // without decoding a numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
