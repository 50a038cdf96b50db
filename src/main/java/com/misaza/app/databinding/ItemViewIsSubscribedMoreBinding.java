/*
 * Holds typed references to the views of the item_view_is_subscribed_more layout: a
 * ConstraintLayout root with an ImageView and a TextView under it. Both inflate methods end in
 * bind, and a root that is already inflated can be passed to bind directly. bind looks up each
 * required child by id and throws a NullPointerException naming the first id it cannot find, so a
 * binding object exists only when every field is non-null.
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

public final class ItemViewIsSubscribedMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView textView;

  private ItemViewIsSubscribedMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    // constraintLayout gets the same object as rootView, because bind passes the root in both
    // places; this field and getRoot reach the same view.
    this.constraintLayout = constraintLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewIsSubscribedMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewIsSubscribedMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false here so the call returns the layout's own root, not the parent, which is what
    // bind needs. When attachToParent is true, parent must be non-null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.item_view_is_subscribed_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewIsSubscribedMoreBinding bind(@NonNull View rootView) {
    // The labelled block exits with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView4;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is taken by cast, not found by id; a root that is not a ConstraintLayout throws
      // ClassCastException here, after imageView4 was already found.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ItemViewIsSubscribedMoreBinding((ConstraintLayout) rootView, imageView,
          constraintLayout, textView);
    }
    // getResourceName turns the int id into its package:type/entry name; if textView is missing,
    // the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
