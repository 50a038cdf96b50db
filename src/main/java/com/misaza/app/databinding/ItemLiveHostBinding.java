/*
 * Binds item_live_host, a ConstraintLayout root (also exposed as container) that holds a picture
 * and a name text. inflate builds the view tree and delegates to bind. bind looks up each child by
 * id in turn and throws on the first one that is absent, naming its resource.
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

public final class ItemLiveHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final TextView nameText;

  private ItemLiveHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView picImage, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.container = container;
    this.picImage = picImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; adding to it is left to addView below, so bind gets
    // the same view either way.
    View root = inflater.inflate(R.layout.item_live_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveHostBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is set before each lookup so that after a break it still holds the id that failed. For
    // example, if the picture is found but the name is not, id equals tv_item_live_host_name.
    missingId: {
      // container is the root itself, just retyped; the cast throws ClassCastException for any
      // other root type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_item_live_host_pic;
      ImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.tv_item_live_host_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemLiveHostBinding((ConstraintLayout) rootView, container, picImage, nameText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
