/*
 * Binds the item_auto_show_dynamic_article layout, a ConstraintLayout root with two check boxes, a
 * nested ConstraintLayout, two images, plain text views and the app's DrawableTextView and
 * ViewGroupUtils views, into eleven final fields besides the root. inflate creates the view tree
 * detached, optionally adds it to a parent, and hands it to bind. bind finds each child by id in
 * the same order as the fields. It stops at the first miss with an exception carrying the missing
 * view's resource name; on success the constructor sets every field once.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;
import com.misaza.app.widget.DrawableTextView;
import com.misaza.app.widget.ViewGroupUtils;

public final class ItemAutoShowDynamicArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final DrawableTextView firstDrawableText;

  @NonNull
  public final TextView dotText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final DrawableTextView secondDrawableText;

  /**
   * The view under this id must really be a ViewGroupUtils: a view of another class makes the
   * assignment in bind throw ClassCastException, not the missing-view error.
   */
  @NonNull
  public final ViewGroupUtils groupUtils;

  private ItemAutoShowDynamicArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox firstCheckBox, @NonNull CheckBox secondCheckBox,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull DrawableTextView firstDrawableText,
      @NonNull TextView dotText, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull DrawableTextView secondDrawableText, @NonNull ViewGroupUtils groupUtils) {
    this.rootView = rootView;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.contentLayout = contentLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstDrawableText = firstDrawableText;
    this.dotText = dotText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.secondDrawableText = secondDrawableText;
    this.groupUtils = groupUtils;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoShowDynamicArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root's layout attributes get no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoShowDynamicArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so parent contributes only layout params and the root
    // is added explicitly below.
    View root = inflater.inflate(R.layout.item_auto_show_dynamic_article, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoShowDynamicArticleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      id = 2131361963;
      // findChildViewById is generic, so each found view is cast to the local variable's type on
      // assignment. A view of the wrong class under an id throws ClassCastException here rather
      // than breaking out.
      CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckBox == null) {
        break missingId;
      }

      id = 2131361970;
      CheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckBox == null) {
        break missingId;
      }

      id = 2131362025;
      // Found by id rather than taken from the root, unlike the contentLayout fields of the
      // simpler item bindings.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362710;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131362742;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131363707;
      DrawableTextView firstDrawableText = ViewBindings.findChildViewById(rootView, id);
      if (firstDrawableText == null) {
        break missingId;
      }

      // Mixes an R.id constant with raw integers; the error path works the same for both because
      // it only needs the numeric value stored in id.
      id = R.id.tvDot;
      TextView dotText = ViewBindings.findChildViewById(rootView, id);
      if (dotText == null) {
        break missingId;
      }

      id = 2131364181;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131364335;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131364342;
      DrawableTextView secondDrawableText = ViewBindings.findChildViewById(rootView, id);
      if (secondDrawableText == null) {
        break missingId;
      }

      id = 2131364472;
      ViewGroupUtils groupUtils = ViewBindings.findChildViewById(rootView, id);
      if (groupUtils == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has already passed.
      return new ItemAutoShowDynamicArticleBinding((ConstraintLayout) rootView, firstCheckBox,
          secondCheckBox, contentLayout, firstImage, secondImage, firstDrawableText, dotText,
          firstText, secondText, secondDrawableText, groupUtils);
    }
    // id holds the last value assigned before the break, which is the failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
