/*
 * Wraps the item_content_pictures layout, a card with three images and a title inside a
 * ConstraintLayout root, and gives typed access to its views. Both inflate overloads end by
 * calling bind, and bind can also take a view that is already inflated. bind looks up each
 * required child by id and throws a NullPointerException naming the first id it cannot find, so a
 * binding it returns has every public field non-null. rootLayout and getRoot() return the same
 * ConstraintLayout object.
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

import com.google.android.material.card.MaterialCardView;
import com.misaza.app.R;

public final class ItemContentPicturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView threeImagesCard;

  /**
   * Same object as the private rootView: bind casts the root view once and passes it into both
   * constructor slots.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView titleText;

  private ItemContentPicturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView threeImagesCard, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.threeImagesCard = threeImagesCard;
    this.rootLayout = rootLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentPicturesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout_* attributes on the root have nothing to resolve against, and
    // the new view is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and the
    // explicit addView below does the attaching. When attachToParent is true, parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_content_pictures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentPicturesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its id and breaks out of this labeled block to the shared throw
    // below, so the block's only normal exit is the return.
    missingId: {
      MaterialCardView threeImagesCard = ViewBindings.findChildViewById(rootView, R.id.cd_three_images);
      if (threeImagesCard == null) {
        id = R.id.cd_three_images;
        break missingId;
      }
      // This cast is not checked: a root that is not a ConstraintLayout throws ClassCastException
      // here, but only after the card lookup has succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      ImageView firstImage = ViewBindings.findChildViewById(rootView, R.id.iv_content_pictures_first);
      if (firstImage == null) {
        id = R.id.iv_content_pictures_first;
        break missingId;
      }

      ImageView secondImage = ViewBindings.findChildViewById(rootView, R.id.iv_content_pictures_second);
      if (secondImage == null) {
        id = R.id.iv_content_pictures_second;
        break missingId;
      }

      ImageView thirdImage = ViewBindings.findChildViewById(rootView, R.id.iv_content_pictures_third);
      if (thirdImage == null) {
        id = R.id.iv_content_pictures_third;
        break missingId;
      }

      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_content_pictures_title);
      if (titleText == null) {
        id = R.id.tv_content_pictures_title;
        break missingId;
      }

      return new ItemContentPicturesBinding((ConstraintLayout) rootView, threeImagesCard,
          rootLayout, firstImage, secondImage, thirdImage, titleText);
    }
    // Only the first missing id in lookup order is reported (card, then the first, second and
    // third images, then the title). If both the first and the third image are absent, the message
    // names only the first image's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
