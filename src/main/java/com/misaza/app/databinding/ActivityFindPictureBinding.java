/*
 * Binds the picture layout, a FrameLayout root holding a single ViewPager; bind returns the
 * binding when that pager is found and otherwise throws a NullPointerException naming its resource
 * id.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.misaza.app.R;

public final class ActivityFindPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager viewpagerPicture;

  private ActivityFindPictureBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager viewpagerPicture) {
    this.rootView = rootView;
    this.viewpagerPicture = viewpagerPicture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout params; the root is added to it below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_find_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPictureBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error below.
    int id;
    // With only one lookup, the only error this block can report is for viewpager_picture.
    missingId: {
      id = R.id.viewpager_picture;
      ViewPager viewpagerPicture = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerPicture == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a FrameLayout.
      return new ActivityFindPictureBinding((FrameLayout) rootView, viewpagerPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
