/*
 * Binds a bottom sheet layout with cancel and unfollow text views and a divider line to typed
 * fields. Callers get it through inflate or bind; bind looks up each view by ID under the
 * ConstraintLayout root and throws if any is absent, so every field of a returned binding is
 * non-null.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class LayoutFollowBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView unfollowText;

  /**
   * Typed as a plain View, so callers get only base View methods on the divider.
   */
  @NonNull
  public final View dividerLine;

  private LayoutFollowBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelText, @NonNull TextView unfollowText, @NonNull View dividerLine) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.unfollowText = unfollowText;
    this.dividerLine = dividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFollowBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFollowBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root comes back; the optional attach below needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_follow_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFollowBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_bottom_sheet_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_bottom_sheet_unfollow;
      TextView unfollowText = ViewBindings.findChildViewById(rootView, id);
      if (unfollowText == null) {
        break missingId;
      }

      // The divider is checked last; if both the unfollow text and the divider were missing, only
      // tv_bottom_sheet_unfollow would be named.
      id = R.id.view_bottom_sheet_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      return new LayoutFollowBottomSheetBinding((ConstraintLayout) rootView, cancelText,
          unfollowText, dividerLine);
    }
    // Turns the saved int ID into its resource name for the message, using the root view's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
