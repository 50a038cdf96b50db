/*
 * Builds typed access to an item made of an icon and two text lines inside a LinearLayout root.
 * The inflate overloads inflate the layout and pass its root to bind. bind checks the icon, then
 * the first and second text by id, and exposes the root a second time as container. A missing
 * child stops construction with an exception naming its resource.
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

public final class ItemVehicleModelRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private ItemVehicleModelRecommendBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout container, @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleModelRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleModelRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root pointing at the item itself; the optional addView
    // below attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vehicle_model_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleModelRecommendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_vehicle_model_recommend_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // container is the root itself, not a child lookup, so container and getRoot() return the
      // same view. It cannot be missing, and a root that is not a LinearLayout fails with a
      // ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.item_vehicle_model_recommend_first;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.item_vehicle_model_recommend_second;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new ItemVehicleModelRecommendBinding((LinearLayout) rootView, icon, container,
          firstText, secondText);
    }
    // The lookups run icon, first, second, so the message names the earliest absent view; if the
    // icon and second text are both missing, only the icon's id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
