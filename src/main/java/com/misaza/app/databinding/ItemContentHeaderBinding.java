/*
 * Gives typed access to the item_content_header layout, whose root is a NestedScrollableHost
 * holding an XBanner. inflate builds the tree and passes its root to bind. bind either returns a
 * binding with both views or throws, naming banner_content_header when that child is absent. The
 * root is reachable through getRoot and also as the public field host.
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

public final class ItemContentHeaderBinding implements ViewBinding {
  @NonNull
  private final NestedScrollableHost rootView;

  @NonNull
  public final XBanner bannerContentHeader;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final NestedScrollableHost host;

  private ItemContentHeaderBinding(@NonNull NestedScrollableHost rootView,
      @NonNull XBanner bannerContentHeader, @NonNull NestedScrollableHost host) {
    this.rootView = rootView;
    this.bannerContentHeader = bannerContentHeader;
    this.host = host;
  }

  @Override
  @NonNull
  public NestedScrollableHost getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_content_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_content_header;
      // The banner is checked before the root is cast, so a missing banner is reported even when
      // the root has the wrong type.
      XBanner bannerContentHeader = ViewBindings.findChildViewById(rootView, id);
      if (bannerContentHeader == null) {
        break missingId;
      }

      // The cast is unchecked. A root that is not a NestedScrollableHost throws ClassCastException
      // here.
      NestedScrollableHost host = (NestedScrollableHost) rootView;

      return new ItemContentHeaderBinding((NestedScrollableHost) rootView, bannerContentHeader,
          host);
    }
    // Only banner_content_header is looked up, so the message can name only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
