/*
 * Wraps the item_ad_image layout, whose root is a single ImageView with no child views to look up,
 * so bind only checks and casts the root.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misaza.app.R;

public final class ItemAdImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The root is the only reference kept, and getRoot returns it typed as an ImageView.
   */
  private ItemAdImageBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ad_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null rootView throws NullPointerException with the message rootView; a non-null view that is
   * not an ImageView throws ClassCastException at the cast.
   */
  @NonNull
  public static ItemAdImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAdImageBinding((ImageView) rootView);
  }
}
