/*
 * Wraps the item_car_model_config_param_title layout: its LinearLayout root is exposed as
 * labelContent, and a single TextView is found by ID as name. The inflate overloads create the
 * tree, add it to a parent only on request, and delegate to bind. bind throws NullPointerException
 * with the resource name if the text view is missing.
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

public final class ItemCarModelConfigParamTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout labelContent;

  @NonNull
  public final TextView name;

  private ItemCarModelConfigParamTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout labelContent, @NonNull TextView name) {
    this.rootView = rootView;
    this.labelContent = labelContent;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarModelConfigParamTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarModelConfigParamTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the item root for bind. The parent still
    // supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_car_model_config_param_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarModelConfigParamTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // labelContent is the root itself cast, the same object getRoot returns. A non-LinearLayout
      // root throws ClassCastException before the lookup runs.
      LinearLayout labelContent = (LinearLayout) rootView;

      // This is the only ID looked up, so the missing-ID exception can only ever name
      // R.id.tv_config_param_title.
      id = R.id.tv_config_param_title;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemCarModelConfigParamTitleBinding((LinearLayout) rootView, labelContent, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
