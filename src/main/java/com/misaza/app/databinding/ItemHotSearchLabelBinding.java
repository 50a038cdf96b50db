/*
 * Binds the item_hot_search_label layout, whose root is itself the only view: a TextView. bind
 * does no child lookup and just wraps the root, so the root and label fields refer to one object.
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

public final class ItemHotSearchLabelBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView label;

  private ItemHotSearchLabelBinding(@NonNull TextView root, @NonNull TextView label) {
    this.root = root;
    this.label = label;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemHotSearchLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotSearchLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the inflate overloads above, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hot_search_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotSearchLabelBinding bind(@NonNull View rootView) {
    // Casting null to TextView would succeed silently, so without this check a null root would
    // yield a holder with null fields; the check fails early instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView label = (TextView) rootView;

    return new ItemHotSearchLabelBinding((TextView) rootView, label);
  }
}
