/*
 * Binds the activity_auto_show_view_picture layout, a RelativeLayout root with an image view and a
 * ViewPager, to public fields. inflate builds the view tree and passes the root to bind, which
 * requires both children and throws naming the first one it cannot find.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.misaza.app.R;

public final class ActivityAutoShowViewPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Bound from the id viewPager; the field name differs only in case.
   */
  @NonNull
  public final ViewPager viewpager;

  private ActivityAutoShowViewPictureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoShowViewPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoShowViewPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params; attaching happens separately so bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_auto_show_view_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoShowViewPictureBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Image is looked up first, so if both views are missing the error names image_view.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the layout's root to be a RelativeLayout.
      return new ActivityAutoShowViewPictureBinding((RelativeLayout) rootView, imageView,
          viewpager);
    }
    // Only reached through a break, so id holds the first missing view and getResourceName gives
    // its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
