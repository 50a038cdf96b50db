/*
 * Wraps the views of the custom_tab_with_redpoint layout so callers reach the red-point view and
 * the tab label through typed fields instead of repeated lookups. Both inflate overloads end in
 * bind, which resolves each required child by id and fails fast if any is absent. The root
 * ConstraintLayout is exposed through getRoot.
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

public final class CustomTabWithRedpointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View redPoint;

  @NonNull
  public final TextView tvCustomTab;

  private CustomTabWithRedpointBinding(@NonNull ConstraintLayout rootView,
      @NonNull View redPoint, @NonNull TextView tvCustomTab) {
    this.rootView = rootView;
    this.redPoint = redPoint;
    this.tvCustomTab = tvCustomTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabWithRedpointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabWithRedpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root here, so parent only supplies the root's layout params,
    // and attaching is done by addView below. Passing attachToParent true with a null parent
    // throws on that call.
    View root = inflater.inflate(R.layout.custom_tab_with_redpoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabWithRedpointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out, id
    // still names the missing view for the message below. Lookups stop at the first missing view.
    missingId: {
      id = R.id.redPoint;
      View redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.tv_custom_tab;
      TextView tvCustomTab = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTab == null) {
        break missingId;
      }

      return new CustomTabWithRedpointBinding((ConstraintLayout) rootView, redPoint, tvCustomTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
