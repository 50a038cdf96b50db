/*
 * Wraps the item_popup_city_auto_show layout, whose root is a single TextView with no named
 * children, so the binding exposes only getRoot. inflate builds the tree and bind casts the root.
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

import java.util.Objects;

/**
 * ItemPopupCityAutoShowBinding:item_popup_city_auto_show.xml
 */
public final class ItemPopupCityAutoShowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemPopupCityAutoShowBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    // Callers reach the text through this method, since the class has no public view fields.
    return rootView;
  }

  @NonNull
  public static ItemPopupCityAutoShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupCityAutoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. If attachToParent is true, addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_popup_city_auto_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupCityAutoShowBinding bind(@NonNull View rootView) {
    // Rejects null with a NullPointerException labelled rootView before the cast. A root that is
    // not a TextView throws ClassCastException at the cast.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemPopupCityAutoShowBinding((TextView) rootView);
  }
}
