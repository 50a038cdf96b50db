/*
 * Binds the fragment_service_car layout, a RelativeLayout root holding one ImageView, one
 * LinearLayout and two TextViews, to typed fields. inflate builds the root and calls bind, which
 * checks the four children in order, throws a NullPointerException naming the first one absent,
 * and otherwise passes all of them to the private constructor.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class FragmentServiceCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final LinearLayout qmuiService;

  @NonNull
  public final TextView tvCarModel;

  @NonNull
  public final TextView tvCarTitle;

  /**
   * Private; instances come only from bind once every child view has been found.
   */
  private FragmentServiceCarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCar,
      @NonNull LinearLayout qmuiService, @NonNull TextView tvCarModel,
      @NonNull TextView tvCarTitle) {
    this.rootView = rootView;
    this.ivCar = ivCar;
    this.qmuiService = qmuiService;
    this.tvCarModel = tvCarModel;
    this.tvCarTitle = tvCarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching supplies layout params suited to that parent,
    // while the method still receives the layout's own root for bind.
    View root = inflater.inflate(R.layout.fragment_service_car, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceCarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is written here as an integer literal rather than an R.id constant; it must match
      // the id of the image view in this layout, and if the lookup fails getResourceName below
      // still reports it by name.
      id = 2131362553;
      ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.qmuilayout_service;
      LinearLayout qmuiService = ViewBindings.findChildViewById(rootView, id);
      if (qmuiService == null) {
        break missingId;
      }

      id = R.id.tv_car_model;
      TextView tvCarModel = ViewBindings.findChildViewById(rootView, id);
      if (tvCarModel == null) {
        break missingId;
      }

      id = R.id.tv_car_title;
      TextView tvCarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCarTitle == null) {
        break missingId;
      }

      // The cast requires the top-level view to be a RelativeLayout, or ClassCastException is
      // thrown.
      return new FragmentServiceCarBinding((RelativeLayout) rootView, ivCar, qmuiService,
          tvCarModel, tvCarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
