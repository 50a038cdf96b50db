/*
 * Holds the image, title and subtitle of the item_horizontal_video layout under its
 * ConstraintLayout root. The inflate overloads create the tree and hand it to bind, which searches
 * the root for each child by id. It returns a holder only when all three are found; a missing
 * child ends in an exception naming it.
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

public final class ItemHorizontalVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Alias of the root view: bind sets it by casting rootView, so it and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  private ItemHorizontalVideoBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView image, @NonNull TextView title,
      @NonNull TextView subtitle) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHorizontalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false applies its layout params while returning the inflated
    // root, which is what bind must receive. The manual addView then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_horizontal_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = 2131362681;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131364092;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Title and subtitle use separate ids, so each is checked on its own and either one being
      // absent stops binding.
      id = 2131364093;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ItemHorizontalVideoBinding((ConstraintLayout) rootView, rootLayout, image, title,
          subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
