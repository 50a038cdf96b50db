/*
 * Binds item_tab_view, a FrameLayout root holding a tab TextView and an indicator view. inflate
 * delegates to bind, which requires both children, looking up the text first, and builds the
 * binding only when both exist.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemTabViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Typed as plain View, so any widget under R.id.view_indicator satisfies the lookup.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final TextView tabText;

  /**
   * Parameters are tabText then indicator, the reverse of the field order; bind passes them in
   * this order.
   */
  private ItemTabViewBinding(@NonNull FrameLayout root, @NonNull TextView tabText,
      @NonNull View indicator) {
    this.root = root;
    this.tabText = tabText;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_tab;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      return new ItemTabViewBinding((FrameLayout) rootView, tabText, indicator);
    }
    // id holds whichever of the two lookups failed; the text is checked first, so if both are
    // absent the tab text id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
