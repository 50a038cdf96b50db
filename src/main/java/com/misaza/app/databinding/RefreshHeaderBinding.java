/*
 * Binds the refresh_header layout, a LinearLayout root holding a refreshing icon and a description
 * text. The inflate overloads build the tree and delegate to bind, which requires both children.
 * If either child is absent, bind reports the first one missing by resource name.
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

public final class RefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.iv_refreshing; the description text comes from R.id.tv_refresh_des.
   */
  @NonNull
  public final ImageView refreshingIcon;

  @NonNull
  public final TextView descriptionText;

  private RefreshHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView refreshingIcon,
      @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.refreshingIcon = refreshingIcon;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only when attachToParent is true, which then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The icon is checked before the text, so the icon's id is reported whenever the icon is
    // absent, whether or not the text exists.
    missingId: {
      id = R.id.iv_refreshing;
      ImageView refreshingIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshingIcon == null) {
        break missingId;
      }

      id = R.id.tv_refresh_des;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only here, after both children are found.
      return new RefreshHeaderBinding((LinearLayout) rootView, refreshingIcon, descriptionText);
    }
    // Resolves the failing id to its resource name and throws, so no partly filled binding is ever
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
