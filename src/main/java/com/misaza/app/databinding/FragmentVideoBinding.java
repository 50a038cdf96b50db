/*
 * Binds the fragment_video layout, whose FrameLayout root also serves as the container field, to
 * typed views: an ImageView, a LottieAnimationView, a VideoPlayerRecyclerView and a plain View.
 * inflate produces the root and calls bind, which takes the container straight from the root and
 * looks up the other four by id, throwing a NullPointerException naming the first one that is
 * absent.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.misaza.app.R;
import com.misaza.app.widget.VideoPlayerRecyclerView;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout object as rootView, so container and getRoot() return one view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final VideoPlayerRecyclerView rv;

  /**
   * Typed only as View, so the layout may use any view class under the statusBar id.
   */
  @NonNull
  public final View statusBar;

  /**
   * Private; bind is the only caller, and it passes the root twice, as rootView and as container.
   */
  private FragmentVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView ivCover, @NonNull LottieAnimationView lottieView,
      @NonNull VideoPlayerRecyclerView rv, @NonNull View statusBar) {
    this.rootView = rootView;
    this.container = container;
    this.ivCover = ivCover;
    this.lottieView = lottieView;
    this.rv = rv;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the inflated root itself is returned and passed to bind.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The container is the root itself, so it is obtained by a cast rather than a child lookup
      // and has no id to report; a root that is not a FrameLayout throws ClassCastException here
      // before any lookup runs.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.rv;
      VideoPlayerRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      return new FragmentVideoBinding((FrameLayout) rootView, container, ivCover, lottieView, rv,
          statusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
