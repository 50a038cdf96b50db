/*
 * Binds the item_ipo_car_list layout: an image, a title and a subtitle inside a ConstraintLayout
 * root. inflate creates the views and calls bind, which resolves the children by id. bind throws
 * with the first missing child's resource name; otherwise it returns a holder whose fields stay
 * fixed.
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

public final class ItemIpoCarListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  /**
   * Same ConstraintLayout as the root, set by casting rootView in bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  private ItemIpoCarListBinding(@NonNull ConstraintLayout root, @NonNull ImageView image,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView title, @NonNull TextView subtitle) {
    this.root = root;
    this.image = image;
    this.rootLayout = rootLayout;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemIpoCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIpoCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. The new root is returned and attached by hand when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ipo_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIpoCarListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362553;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast after the image lookup, so a missing image is reported before a wrong
      // root type would raise ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = 2131363780;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131363781;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Constructor arguments go root, image, rootLayout, title, subtitle, matching the private
      // constructor's order.
      return new ItemIpoCarListBinding((ConstraintLayout) rootView, image, rootLayout, title,
          subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
