/*
 * Binds item_task_title, a layout whose root is itself a TextView with no child views to look up,
 * so bind only checks the root and casts it.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misaza.app.R;

import java.util.Objects;

public final class ItemTaskTitleBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  private ItemTaskTitleBinding(@NonNull TextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemTaskTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching, if requested, is done by addView.
    View root = inflater.inflate(R.layout.item_task_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskTitleBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException carrying the message rootView when passed null.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a TextView fails here with ClassCastException.
    TextView view = (TextView) rootView;
    return new ItemTaskTitleBinding(view);
  }
}
