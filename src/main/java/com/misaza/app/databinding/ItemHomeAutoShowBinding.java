/*
 * Binds the item_home_auto_show layout: a LinearLayout root holding an icon ImageView and a count
 * TextView. inflate creates the tree and optionally attaches it. bind then finds both children and
 * returns a holder whose container field is the root itself, or throws NullPointerException for an
 * absent id.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemHomeAutoShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView autoShowIcon;

  /**
   * The same object as rootView, taken from the cast in bind rather than from a lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView countText;

  private ItemHomeAutoShowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView autoShowIcon, @NonNull LinearLayout container,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.autoShowIcon = autoShowIcon;
    this.container = container;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAutoShowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent layout params and no attaching; the null parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAutoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the returned view is the item root. attachToParent true requires
    // a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_home_auto_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAutoShowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      // The root cast comes after this lookup. A root without iv_auto_show is reported as a
      // missing view even if it is not a LinearLayout, while a root that has the icon but is
      // another type ends in ClassCastException.
      id = R.id.iv_auto_show;
      ImageView autoShowIcon = ViewBindings.findChildViewById(rootView, id);
      if (autoShowIcon == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_auto_show_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Reached only when both children were found; rootView and container get the same
      // LinearLayout.
      return new ItemHomeAutoShowBinding((LinearLayout) rootView, autoShowIcon, container,
          countText);
    }
    // id names the first child not found, for example "com.misaza.app:id/tv_auto_show_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
