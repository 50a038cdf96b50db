/*
 * Binds the home_browse_log layout, a ConstraintLayout root holding a single TextView, to a typed
 * field. bind looks up that one child and either builds the binding or throws a
 * NullPointerException naming tv_home_browse_log.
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

public final class HomeBrowseLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHomeBrowseLog;

  private HomeBrowseLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHomeBrowseLog) {
    this.rootView = rootView;
    this.tvHomeBrowseLog = tvHomeBrowseLog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBrowseLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so addView is not reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBrowseLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies that parent's layout params yet returns
    // the layout root itself for bind.
    View root = inflater.inflate(R.layout.home_browse_log, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBrowseLogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_home_browse_log;
      TextView tvHomeBrowseLog = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeBrowseLog == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even when the
      // text view was found.
      return new HomeBrowseLogBinding((ConstraintLayout) rootView, tvHomeBrowseLog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
