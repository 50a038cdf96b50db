/*
 * Binds the item_home_bottom_channel layout, a FrameLayout root with a channel TextView, to typed
 * fields. The inflate overloads inflate the layout and hand the root to bind, which resolves each
 * required view by id and throws NullPointerException naming the first one it cannot find.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemHomeBottomChannelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvChannel;

  private ItemHomeBottomChannelBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView tvChannel) {
    this.rootView = rootView;
    this.container = container;
    this.tvChannel = tvChannel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBottomChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBottomChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_bottom_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBottomChannelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // container is the root itself, cast rather than looked up, so container and getRoot()
      // return the same FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      return new ItemHomeBottomChannelBinding((FrameLayout) rootView, container, tvChannel);
    }
    // id still holds the last id tried, so the message names the view whose lookup returned null,
    // as a resource name in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
