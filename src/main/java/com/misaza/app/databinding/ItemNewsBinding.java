/*
 * Binds the item_news layout: a ConstraintLayout root holding an image, owner, read-count and
 * title texts, and a divider view. inflate builds the tree and delegates to bind. bind resolves
 * five children in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names its id. The private constructor runs only when all five are
 * found, so every public field is non-null.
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

/**
 * ItemNewsBinding:item_news.xml
 */
public final class ItemNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView ownerText;

  @NonNull
  public final TextView readCountText;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as a plain View, so any view class with the view_line id satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  private ItemNewsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView ownerText, @NonNull TextView readCountText, @NonNull TextView titleText,
      @NonNull View lineView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ownerText = ownerText;
    this.readCountText = readCountText;
    this.titleText = titleText;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is a separate addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup assigns id inside its own argument, so on a break, id names the view that failed
    // and later views are never searched.
    missingId: {
      ImageView imageView = ViewBindings.findChildViewById(rootView, id = R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      TextView ownerText = ViewBindings.findChildViewById(rootView, id = R.id.tv_news_owner);
      if (ownerText == null) {
        break missingId;
      }

      TextView readCountText = ViewBindings.findChildViewById(rootView, id = R.id.tv_news_read_count);
      if (readCountText == null) {
        break missingId;
      }

      TextView titleText = ViewBindings.findChildViewById(rootView, id = R.id.tv_news_title);
      if (titleText == null) {
        break missingId;
      }

      View lineView = ViewBindings.findChildViewById(rootView, id = R.id.view_line);
      if (lineView == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemNewsBinding((ConstraintLayout) rootView, imageView, ownerText, readCountText,
          titleText, lineView);
    }
    // For example, if tv_news_read_count is absent, the first two lookups pass, the third breaks,
    // and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
