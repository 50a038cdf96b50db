/*
 * Wraps the item_brand layout in typed view references. inflate builds the view tree, adds it to a
 * parent only on request, and passes the root to bind, which finds the logo and title children and
 * fails with the missing ID's resource name. The root LinearLayout is exposed twice: through
 * getRoot and as the public root field, which point to the same object.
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

/**
 * 品牌item
 */
public final class ItemBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView title;

  private ItemBrandBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo,
      @NonNull LinearLayout root, @NonNull TextView title) {
    this.rootView = rootView;
    this.logo = logo;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent supply layout params, but the inflater returns the item
    // root instead of the parent, and bind needs the item root. The parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the ID being searched, so the error
    // names the first absent view. For example, if the logo is found but the title is not, the
    // error names R.id.title.
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // No lookup happens here, so a root that is not a LinearLayout throws ClassCastException
      // rather than the missing-ID error.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemBrandBinding((LinearLayout) rootView, logo, root, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
