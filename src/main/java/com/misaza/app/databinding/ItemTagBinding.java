/*
 * Binds item_tag, a RelativeLayout root with two ImageViews and a TextView, and exposes the root a
 * second time as container. inflate delegates to bind, which looks up the flag, label background
 * and tag text in that order and throws naming the first one not found.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Same object as root: bind casts rootView and passes it for both.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView flagIcon;

  @NonNull
  public final ImageView labelBg;

  @NonNull
  public final TextView tagText;

  /**
   * Parameter order puts container after the two images, unlike the field order; bind matches this
   * order.
   */
  private ItemTagBinding(@NonNull RelativeLayout root, @NonNull ImageView flagIcon,
      @NonNull ImageView labelBg, @NonNull RelativeLayout container, @NonNull TextView tagText) {
    this.root = root;
    this.container = container;
    this.flagIcon = flagIcon;
    this.labelBg = labelBg;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.flag;
      ImageView flagIcon = ViewBindings.findChildViewById(rootView, id);
      if (flagIcon == null) {
        break missingId;
      }

      id = R.id.iv_label_bg;
      ImageView labelBg = ViewBindings.findChildViewById(rootView, id);
      if (labelBg == null) {
        break missingId;
      }

      // This cast sits between lookups, so a non-RelativeLayout root passes the first two checks
      // and then fails with ClassCastException before tv_tag is searched.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_tag;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      return new ItemTagBinding((RelativeLayout) rootView, flagIcon, labelBg, container, tagText);
    }
    // If the flag is found but the label background is not, id is R.id.iv_label_bg and its name
    // ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
