/*
 * Binds layout_video_progress_controller: a FrameLayout root with a horizontal progress bar and an
 * orientation-switch icon. inflate builds the view tree and passes it to bind. bind resolves both
 * children by ID and throws if either is absent.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class LayoutVideoProgressControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar horizontalProgressBar;

  @NonNull
  public final ImageView switchOrientationIcon;

  /**
   * Reached only from bind, after both lookups returned non-null views.
   */
  private LayoutVideoProgressControllerBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar horizontalProgressBar, @NonNull ImageView switchOrientationIcon) {
    this.rootView = rootView;
    this.horizontalProgressBar = horizontalProgressBar;
    this.switchOrientationIcon = switchOrientationIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoProgressControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoProgressControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. addView below attaches on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_video_progress_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoProgressControllerBinding bind(@NonNull View rootView) {
    int id;
    // horizontal_progress_bar is tried before iv_switch_orientation, so when both are missing the
    // error names the progress bar.
    missingId: {
      id = R.id.horizontal_progress_bar;
      ProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_switch_orientation;
      ImageView switchOrientationIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchOrientationIcon == null) {
        break missingId;
      }

      // ClassCastException if the root is not a FrameLayout.
      return new LayoutVideoProgressControllerBinding((FrameLayout) rootView,
          horizontalProgressBar, switchOrientationIcon);
    }
    // Readable resource name for the missing ID, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
