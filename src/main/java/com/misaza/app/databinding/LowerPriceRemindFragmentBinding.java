/*
 * Binds lower_price_remind_fragment. The binding exposes only the LinearLayout root; no child view
 * is looked up, so bind cannot fail on a missing ID.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misaza.app.R;

public final class LowerPriceRemindFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LowerPriceRemindFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LowerPriceRemindFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LowerPriceRemindFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. addView below attaches when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.lower_price_remind_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LowerPriceRemindFragmentBinding bind(@NonNull View rootView) {
    // With no child lookup to fail first, this check makes a null root throw NullPointerException
    // with message rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new LowerPriceRemindFragmentBinding((LinearLayout) rootView);
  }
}
