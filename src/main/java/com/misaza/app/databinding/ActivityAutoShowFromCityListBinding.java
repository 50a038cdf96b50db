/*
 * Binds the activity_auto_show_from_city_list layout, whose only bound view is its root
 * FrameLayout. No children are looked up, so bind can only fail on a null or wrongly typed root.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misaza.app.R;

public final class ActivityAutoShowFromCityListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAutoShowFromCityList;

  private ActivityAutoShowFromCityListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAutoShowFromCityList) {
    this.rootView = rootView;
    this.flAutoShowFromCityList = flAutoShowFromCityList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoShowFromCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoShowFromCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_auto_show_from_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoShowFromCityListBinding bind(@NonNull View rootView) {
    // With no child lookup to fail on, a null root is reported here by name rather than through a
    // missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field's view is the root itself; a root of another class throws ClassCastException at
    // this cast.
    FrameLayout flAutoShowFromCityList = (FrameLayout) rootView;

    // rootView and flAutoShowFromCityList end up as the same object.
    return new ActivityAutoShowFromCityListBinding((FrameLayout) rootView,
        flAutoShowFromCityList);
  }
}
