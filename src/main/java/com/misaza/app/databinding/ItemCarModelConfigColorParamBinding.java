/*
 * Wraps the item_car_model_config_color_param layout in typed references to a color RecyclerView
 * and a name TextView under a LinearLayout root. The inflate overloads create the tree, attach it
 * to a parent only when requested, and pass the root to bind. bind looks up both children and
 * throws NullPointerException naming the first missing ID, so a returned binding always has both
 * fields set.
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

public final class ItemCarModelConfigColorParamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView colorList;

  @NonNull
  public final TextView name;

  private ItemCarModelConfigColorParamBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView colorList, @NonNull TextView name) {
    this.rootView = rootView;
    this.colorList = colorList;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarModelConfigColorParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarModelConfigColorParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false so it returns the item root that bind expects. Attaching
    // happens afterwards through addView only if requested, so a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_car_model_config_color_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarModelConfigColorParamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The color list is checked before the name, so a layout missing both reports
    // R.id.rv_color_param_list. Only the first missing view is ever reported.
    missingId: {
      id = R.id.rv_color_param_list;
      RecyclerView colorList = ViewBindings.findChildViewById(rootView, id);
      if (colorList == null) {
        break missingId;
      }

      id = R.id.tv_model_color_param_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-ID error.
      return new ItemCarModelConfigColorParamBinding((LinearLayout) rootView, colorList, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
