/*
 * Holds direct references to the views of the widget_string_select_text layout so callers avoid
 * repeated lookups. Both inflate overloads end in bind. The layout is inflated without attaching,
 * added to the parent only on request, and then bind casts the root and looks up tv_choice. bind
 * fails at once if that child is absent. The root and rootLayout fields refer to the same
 * ConstraintLayout.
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

public final class WidgetStringSelectTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvChoice;

  private WidgetStringSelectTextBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvChoice) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.tvChoice = tvChoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetStringSelectTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetStringSelectTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the inflated layout itself rather than the parent,
    // which bind needs as its root view.
    View root = inflater.inflate(R.layout.widget_string_select_text, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStringSelectTextBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    TextView tvChoice = ViewBindings.findChildViewById(rootView, R.id.tv_choice);
    if (tvChoice == null) {
      // The full resource name of the id is used so the error message shows which view is missing.
      String missingId = rootView.getResources().getResourceName(R.id.tv_choice);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new WidgetStringSelectTextBinding((ConstraintLayout) rootView, rootLayout, tvChoice);
  }
}
