/*
 * Wraps a layout whose root view is itself a PlayerView and has no bound children. Both inflate
 * paths end in bind. bind does no id lookups; it only rejects a null root and casts it.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.misaza.app.R;

public final class LayoutPlayerviewInRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final PlayerView rootView;

  private LayoutPlayerviewInRecyclerviewBinding(@NonNull PlayerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerviewInRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerviewInRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_playerview_in_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayerviewInRecyclerviewBinding bind(@NonNull View rootView) {
    // The root is checked even though it is annotated @NonNull, so a null root fails here with the
    // message "rootView" instead of producing a binding around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a PlayerView throws ClassCastException here.
    return new LayoutPlayerviewInRecyclerviewBinding((PlayerView) rootView);
  }
}
