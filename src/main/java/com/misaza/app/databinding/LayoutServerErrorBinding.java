/*
 * Binds the server error layout, a ConstraintLayout root with a picture, a description text and an
 * extra text. Each inflate overload passes the new tree to bind. bind resolves the three children
 * in order and builds the binding only if all are present. A missing child ends in a
 * NullPointerException naming its id.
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

public final class LayoutServerErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView extraText;

  private LayoutServerErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView picImage,
      @NonNull TextView descText, @NonNull TextView extraText) {
    this.rootView = rootView;
    this.picImage = picImage;
    this.descText = descText;
    this.extraText = extraText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Because there is no parent, the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps parent's layout params on the root; the addView
    // below does the attaching, so a non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_server_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServerErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The children are checked in this order, so when several are missing only the first one in
      // this order appears in the message.
      id = R.id.iv_layout_server_error_pic;
      ImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.tv_layout_server_error_des;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_layout_server_error_extra;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type shows up as
      // ClassCastException, not as the missing-view error.
      return new LayoutServerErrorBinding((ConstraintLayout) rootView, picImage, descText,
          extraText);
    }
    // Example: if the picture and description are found but the extra text is not, id was last set
    // to the extra text id, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
