/*
 * Wraps one inflated three-image article item from a subscription feed, holding typed references
 * to its card, three images, title and author header. The inflate overloads create the tree and
 * hand its root to bind; bind checks the card first, then casts the root, binds the included
 * header as a nested binding and checks the rest in order. Any missing view ends the checks and
 * produces a NullPointerException naming that view, so a holder is returned only with every field
 * set. getRoot exposes the top view for a list or parent.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemHomeSubscribeThreeImageArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The card is a child found by id, separate from the root.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Same object as the root, obtained by cast inside bind.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Nested binding for the included header; its inner views are reached through this field.
   */
  @NonNull
  public final IncludeHomeContentAuthorTopBinding authorTop;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final TextView titleText;

  private ItemHomeSubscribeThreeImageArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout contentLayout,
      @NonNull IncludeHomeContentAuthorTopBinding authorTop, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull ImageView imageThree, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.authorTop = authorTop;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSubscribeThreeImageArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSubscribeThreeImageArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done below and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.item_home_subscribe_three_image_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSubscribeThreeImageArticleBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error below.
    int id;
    missingId: {
      id = R.id.cd_three_subscribe_images;
      // Checked before the root cast, so a missing card is reported even if the root type is also
      // wrong.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.include;
      View authorTop = ViewBindings.findChildViewById(rootView, id);
      if (authorTop == null) {
        break missingId;
      }
      // Built only once the include view is present, because the nested bind receives that view as
      // its root.
      IncludeHomeContentAuthorTopBinding binding_authorTop = IncludeHomeContentAuthorTopBinding.bind(authorTop);

      id = 2131362801;
      // The images are checked in order one, two, three; the first absent one is the one reported.
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131362802;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131362803;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = 2131364325;
      // Title is the last required view, so its failure appears only once the card, header and
      // images are all found.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root goes in twice, as the private root and as contentLayout.
      return new ItemHomeSubscribeThreeImageArticleBinding((ConstraintLayout) rootView, cardView,
          contentLayout, binding_authorTop, imageOne, imageTwo, imageThree, titleText);
    }
    // Reached only through a break; id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
