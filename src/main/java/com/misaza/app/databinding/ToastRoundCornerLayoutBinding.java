/*
 * Wraps the round-corner toast layout and exposes its single text view as a field. inflate builds
 * the view tree from the layout resource and hands the root to bind, which resolves the text view
 * by ID or fails with the resource name in the message.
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

public final class ToastRoundCornerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  private ToastRoundCornerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastRoundCornerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attach set to false, the root's layout_ attributes from XML are not
    // turned into layout params, so a caller that adds the root to a container must supply its
    // own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastRoundCornerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_round_corner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastRoundCornerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ToastRoundCornerLayoutBinding((ConstraintLayout) rootView, text);
    }
    // id still holds the ID whose lookup failed, so getResourceName reports that exact view, in
    // package:id/entry form, for example for tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
