/*
 * Binds the item_close_option layout, whose root is a ConstraintLayout, to an icon, a divider, a
 * title text and a description text. inflate builds the tree and hands it to bind. bind looks up
 * four children by id, in a fixed order, before constructing the binding. The root is exposed both
 * through getRoot and as rootLayout.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemCloseOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  private ItemCloseOptionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descText,
      @NonNull View divider, @NonNull ImageView icon, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.descText = descText;
    this.divider = divider;
    this.icon = icon;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloseOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloseOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_close_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloseOptionBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // The root is cast before any lookup. A root of the wrong type therefore fails with
      // ClassCastException before any missing-child check can run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Lookups run icon, divider, description, title. With id overwritten each time, a layout
      // lacking both texts reports the description's id, because it is checked first.
      id = R.id.iv_item_close_option_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line_close_option;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_item_close_option_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_item_close_option_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Every argument is non-null at this point, since each null lookup breaks out before
      // construction. rootLayout is the same object as the root.
      return new ItemCloseOptionBinding((ConstraintLayout) rootView, descText, divider, icon,
          rootLayout, titleText);
    }
    // Converts the last assigned id into a resource name for the message. This path runs only
    // after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
