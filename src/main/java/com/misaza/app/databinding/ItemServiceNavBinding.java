/*
 * Holds the views of one inflated item_service_nav layout: its LinearLayout root plus a required
 * ImageView and TextView. Both inflate overloads inflate the layout and hand the new view to bind,
 * which performs every child lookup, so a binding made from fresh inflation and one made from an
 * existing view go through the same checks.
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

public final class ItemServiceNavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView name;

  private ItemServiceNavBinding(@NonNull LinearLayout root, @NonNull ImageView pic,
      @NonNull TextView name) {
    this.root = root;
    this.pic = pic;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemServiceNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so the inflater only uses parent for layout params; adding to
    // parent, when asked, happens on the next lines.
    View root = inflater.inflate(R.layout.item_service_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceNavBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_service_nav_pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.tv_service_nav_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemServiceNavBinding((LinearLayout) rootView, pic, name);
    }
    // Reached only through a break; if pic is found but name is not, id still holds
    // R.id.tv_service_nav_name and that name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
