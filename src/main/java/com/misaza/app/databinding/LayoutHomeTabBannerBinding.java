/*
 * Binds the home tab banner layout, whose root is a NestedScrollableHost holding a single XBanner.
 * inflate creates the tree and passes it to bind. bind looks up that one child and returns the
 * binding, or else throws a NullPointerException naming the banner id.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stx.xhb.androidx.XBanner;
import com.misaza.app.R;
import com.misaza.app.widget.NestedScrollableHost;

public final class LayoutHomeTabBannerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollableHost rootView;

  @NonNull
  public final XBanner banner;

  private LayoutHomeTabBannerBinding(@NonNull NestedScrollableHost rootView,
      @NonNull XBanner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public NestedScrollableHost getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTabBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTabBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the root by hand keeps parent's layout
    // params while letting the flag decide whether to attach.
    View root = inflater.inflate(R.layout.layout_home_tab_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTabBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner_home_tab_banner;
      XBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The root is cast to NestedScrollableHost, so a view tree whose root has another type
      // throws ClassCastException here.
      return new LayoutHomeTabBannerBinding((NestedScrollableHost) rootView, banner);
    }
    // With only one lookup, id at this point can only be the banner id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
