/*
 * Binds the item_home_ad layout: a ConstraintLayout root containing a nested ConstraintLayout for
 * video content, an ad image, a play icon, and statement and text views. inflate builds the tree
 * under an optional parent, and bind resolves the five children in order. bind either returns a
 * holder of fixed references or throws NullPointerException for the child it could not find.
 * container and getRoot give the same root view.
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

public final class ItemHomeAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * A nested layout found by cl_video_content; unlike container, it is a separate view from the
   * root.
   */
  @NonNull
  public final ConstraintLayout videoContent;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView statement;

  @NonNull
  public final TextView text;

  private ItemHomeAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout videoContent,
      @NonNull ImageView image, @NonNull ImageView playIcon, @NonNull TextView statement,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.container = container;
    this.videoContent = videoContent;
    this.image = image;
    this.playIcon = playIcon;
    this.statement = statement;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so inflate returns the item root. addView below
    // does any attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      // The cast comes first, so a root of another type fails with ClassCastException before any
      // id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The lookup starts below the root, so cl_video_content must be a nested view, not the root
      // layout.
      id = R.id.cl_video_content;
      ConstraintLayout videoContent = ViewBindings.findChildViewById(rootView, id);
      if (videoContent == null) {
        break missingId;
      }

      id = R.id.iv_ad_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Reached only when the video layout and the ad image were both found. A missing play icon
      // is reported here even if the later text views are missing too.
      id = R.id.iv_home_ad_play;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.tv_home_ad_statement;
      TextView statement = ViewBindings.findChildViewById(rootView, id);
      if (statement == null) {
        break missingId;
      }

      // Checked last, so tv_ad_text is reported only when the other four children are all present.
      id = R.id.tv_ad_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemHomeAdBinding((ConstraintLayout) rootView, container, videoContent, image,
          playIcon, statement, text);
    }
    // getResourceName maps the failed id to "package:type/entry", for example
    // "com.misaza.app:id/iv_home_ad_play".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
