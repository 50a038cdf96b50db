/*
 * Wraps one inflated three-image item card with a shared author header, holding typed references
 * to the card, the images and the title. Either inflate overload builds the tree and hands the
 * root to bind, which checks the required children one by one and throws on the first missing one,
 * naming it by resource name. The header region is found as a single included view and wrapped in
 * its own binding, so its inner views are reached through authorTop rather than as flat fields
 * here. The returned holder is immutable; getRoot exposes the top view.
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

public final class ItemHomeSubscribeImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Same object as the root; bind obtains it by cast, not by lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Nested binding for the included header, created inside bind from the view found under the
   * include id.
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

  private ItemHomeSubscribeImagesBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemHomeSubscribeImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSubscribeImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually after inflation, so a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_home_subscribe_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSubscribeImagesBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error below.
    int id;
    missingId: {
      // The card is checked before the root cast, so a layout lacking the card reports the missing
      // card even if the root type is also wrong.
      id = R.id.cd_three_images;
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
      // Built only after the include view is confirmed present, since the nested bind receives
      // that view as its root.
      IncludeHomeContentAuthorTopBinding binding_authorTop = IncludeHomeContentAuthorTopBinding.bind(authorTop);

      id = 2131362790;
      // The three images are checked in order one, two, three; the first absent one is the one
      // reported.
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131362791;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131362792;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = 2131364307;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root goes in twice, as the private root and as contentLayout.
      return new ItemHomeSubscribeImagesBinding((ConstraintLayout) rootView, cardView,
          contentLayout, binding_authorTop, imageOne, imageTwo, imageThree, titleText);
    }
    // Only a break reaches this point; id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
