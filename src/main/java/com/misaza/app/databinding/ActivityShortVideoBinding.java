/*
 * Binds the short video layout, whose FrameLayout root also serves as the content layout, to a
 * ViewPager2 found by id. Both inflate overloads lead to bind, which fails with the missing id if
 * the pager is absent.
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
import androidx.viewpager2.widget.ViewPager2;

import com.misaza.app.R;

public final class ActivityShortVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as the root, not to a separate child view.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ViewPager2 videoPager;

  private ActivityShortVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull ViewPager2 videoPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.videoPager = videoPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; attaching is manual and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortVideoBinding bind(@NonNull View rootView) {
    // The root view doubles as the content layout.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException at once. The other bind methods cast only after their lookups succeed.
      FrameLayout contentLayout = (FrameLayout) rootView;

      // vp2_short_video is the only required child, so it is the only id the exception can name.
      id = R.id.vp2_short_video;
      ViewPager2 videoPager = ViewBindings.findChildViewById(rootView, id);
      if (videoPager == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as contentLayout.
      return new ActivityShortVideoBinding((FrameLayout) rootView, contentLayout, videoPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
