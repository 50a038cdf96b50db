/*
 * Wraps one inflated article item that pairs an author header with two images and three text
 * lines, giving typed references to each. The inflate overloads only create the view tree and call
 * bind, so bind alone decides whether a view tree fits this holder. It casts the root, binds the
 * included header as a nested binding, then checks each image and text view in order, throwing a
 * NullPointerException named after the first one missing. Only when every check passes is the
 * immutable holder returned; getRoot exposes its top view.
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

public final class ItemHomeSubscribeSingleImageArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root under a second name; bind sets it by cast, not by lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Nested binding for the included author header, whose inner views live on that object rather
   * than here.
   */
  @NonNull
  public final IncludeHomeContentAuthorTopBinding authorTop;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  private ItemHomeSubscribeSingleImageArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull IncludeHomeContentAuthorTopBinding authorTop,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.authorTop = authorTop;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSubscribeSingleImageArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSubscribeSingleImageArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_home_subscribe_single_image_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSubscribeSingleImageArticleBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error below.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws a ClassCastException here, before any child
      // lookup.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.include;
      // The header is checked before the images and texts, so a missing header is reported first.
      View authorTop = ViewBindings.findChildViewById(rootView, id);
      if (authorTop == null) {
        break missingId;
      }
      // Runs only after the include view is known to be present, since the nested bind takes it as
      // its root.
      IncludeHomeContentAuthorTopBinding binding_authorTop = IncludeHomeContentAuthorTopBinding.bind(authorTop);

      id = 2131362784;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131362785;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131364293;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364294;
      // The text views are checked title, subtitle, date, and the first one absent is the one
      // named in the error.
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131364295;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The root is passed twice: as the private root and as contentLayout.
      return new ItemHomeSubscribeSingleImageArticleBinding((ConstraintLayout) rootView,
          contentLayout, binding_authorTop, firstImage, secondImage, titleText, subtitleText,
          dateText);
    }
    // Reached only through a break; resolves the failing id to a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
