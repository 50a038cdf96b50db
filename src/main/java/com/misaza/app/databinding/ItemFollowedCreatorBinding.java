/*
 * Binds the item_followed_creator layout: a ConstraintLayout root with one ImageView and four
 * TextViews. inflate creates the view tree and optionally attaches it to a parent. bind finds the
 * five children in a fixed order and either returns a holder of those references or throws
 * NullPointerException. The holder keeps nothing but the views and exposes the root both through
 * getRoot and as container.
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

public final class ItemFollowedCreatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  /**
   * Private and called only by bind after every child was found, so each field is a real view.
   */
  private ItemFollowedCreatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView image,
      @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull TextView textThird,
      @NonNull TextView textFourth) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowedCreatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params; attachToParent is false, so the null
    // parent is never used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowedCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the returned view is the item root; the parent only supplies
    // layout params. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_followed_creator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowedCreatorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child is
      // checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The search covers views below the root, so this id cannot match the root itself.
      id = R.id.iv_followed_creator_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_followed_creator_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.tv_followed_creator_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      // Suppose the image and the first two texts are found but tv_followed_creator_third is
      // absent. The block exits here with id still holding that value, so the message names the
      // third text even if the fourth is also missing.
      id = R.id.tv_followed_creator_third;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.tv_followed_creator_fourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views; rootView and container get the same
      // object.
      return new ItemFollowedCreatorBinding((ConstraintLayout) rootView, container, image,
          textFirst, textSecond, textThird, textFourth);
    }
    // id is the one that failed lookup. The message reads, for example, "Missing required view
    // with ID: com.misaza.app:id/tv_followed_creator_first".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
