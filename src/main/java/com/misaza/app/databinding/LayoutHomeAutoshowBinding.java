/*
 * Binds the home autoshow section layout, a ConstraintLayout holding an XBanner, a RecyclerView
 * and two NestedScrollableHost wrappers, to typed fields. bind looks up the four views in order
 * and throws a NullPointerException naming the first ID it cannot find, so a returned binding
 * always has every field set. inflate creates the layout and, when asked, adds it to a parent
 * before handing it to bind.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stx.xhb.androidx.XBanner;
import com.misaza.app.R;
import com.misaza.app.widget.NestedScrollableHost;

public final class LayoutHomeAutoshowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XBanner banner;

  @NonNull
  public final RecyclerView list;

  /**
   * Found under nsh_wrap_home_autoshow; bannerHost is a second host of the same class under a
   * separate ID.
   */
  @NonNull
  public final NestedScrollableHost autoshowHost;

  @NonNull
  public final NestedScrollableHost bannerHost;

  private LayoutHomeAutoshowBinding(@NonNull ConstraintLayout rootView, @NonNull XBanner banner,
      @NonNull RecyclerView list, @NonNull NestedScrollableHost autoshowHost,
      @NonNull NestedScrollableHost bannerHost) {
    this.rootView = rootView;
    this.banner = banner;
    this.list = list;
    this.autoshowHost = autoshowHost;
    this.bannerHost = bannerHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeAutoshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeAutoshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root, which bind must receive;
    // addView below attaches it when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.layout_home_autoshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeAutoshowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_home_autoshow;
      XBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.list_home_autoshow;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.nsh_wrap_home_autoshow;
      NestedScrollableHost autoshowHost = ViewBindings.findChildViewById(rootView, id);
      if (autoshowHost == null) {
        break missingId;
      }

      // The ID is referenced exactly as spelled, nsh_wrap_home_banney_autoshow, so it must match
      // the layout's ID.
      id = R.id.nsh_wrap_home_banney_autoshow;
      NestedScrollableHost bannerHost = ViewBindings.findChildViewById(rootView, id);
      if (bannerHost == null) {
        break missingId;
      }

      // Arguments follow the constructor order banner, list, autoshowHost, bannerHost; the two
      // hosts share a type, so swapping them would still compile.
      return new LayoutHomeAutoshowBinding((ConstraintLayout) rootView, banner, list, autoshowHost,
          bannerHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
