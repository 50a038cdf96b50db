/*
 * Holds typed references to the views of the item_three_image_article layout: a card, three images
 * and a title under a ConstraintLayout root. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up each required child by ID and builds the holder only when every lookup
 * succeeds. bind can also be called directly on a tree inflated elsewhere.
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

public final class ItemThreeImageArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdThreeImages;

  /**
   * Same object as rootView, taken from the root by a cast rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivThird;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance only comes from bind, after every view has been found.
   */
  private ItemThreeImageArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cdThreeImages, @NonNull ConstraintLayout clLayout,
      @NonNull ImageView ivFirst, @NonNull ImageView ivSecond, @NonNull ImageView ivThird,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cdThreeImages = cdThreeImages;
    this.clLayout = clLayout;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThreeImageArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThreeImageArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_three_image_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThreeImageArticleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the ID that was not found, so the first
    // missing view in lookup order is the one reported.
    missingId: {
      id = R.id.cd_three_images;
      CardView cdThreeImages = ViewBindings.findChildViewById(rootView, id);
      if (cdThreeImages == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      ConstraintLayout clLayout = (ConstraintLayout) rootView;

      id = R.id.iv_first;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_second;
      ImageView ivSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.iv_third;
      ImageView ivThird = ViewBindings.findChildViewById(rootView, id);
      if (ivThird == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemThreeImageArticleBinding((ConstraintLayout) rootView, cdThreeImages, clLayout,
          ivFirst, ivSecond, ivThird, tvTitle);
    }
    // getResourceName turns the numeric ID into a readable name, e.g. com.misaza.app:id/iv_second
    // when that image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
