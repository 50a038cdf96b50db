/*
 * Binds fragment_car_model_config_param_dialog, whose root is a ConstraintLayout containing one
 * RecyclerView. inflate forwards to bind, which returns a binding only when the RecyclerView under
 * R.id.rv_config_menu exists. Otherwise it throws a NullPointerException whose message carries
 * that resource's full name.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class FragmentCarModelConfigParamDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView menuList;

  private FragmentCarModelConfigParamDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView menuList) {
    this.rootView = rootView;
    this.menuList = menuList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarModelConfigParamDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is inflated without parent layout
    // params and left detached, so the caller must add it to a container.
    return FragmentCarModelConfigParamDialogBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarModelConfigParamDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_car_model_config_param_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentCarModelConfigParamDialogBinding.bind(root);
  }

  @NonNull
  public static FragmentCarModelConfigParamDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path below when a required view is missing.
    int id;
    // There is a single lookup, so id always holds R.id.rv_config_menu when control reaches the
    // error path.
    missingId: {
      id = R.id.rv_config_menu;
      RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      // If the supplied root is not a ConstraintLayout, this cast throws ClassCastException rather
      // than the missing-view error.
      return new FragmentCarModelConfigParamDialogBinding((ConstraintLayout) rootView, menuList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
