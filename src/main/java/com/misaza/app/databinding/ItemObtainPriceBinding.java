/*
 * Holds typed references into the item_obtain_price layout: a ConstraintLayout root with a
 * checkbox, two icons, an options row, a price row, a horizontal scroller and two DrawableTextView
 * price labels. inflate builds the tree and hands it to bind. bind resolves the children in
 * declaration order and throws a NullPointerException naming the first absent id. The root itself
 * fills rootContainer, so getRoot and that field return the same object.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;
import com.misaza.app.widget.DrawableTextView;

/**
 * ItemObtainPriceBinding:item_obtain_price.xml
 */
public final class ItemObtainPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Not found by lookup: bind assigns the root view to it.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ImageView fourSIcon;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final ConstraintLayout priceRowLayout;

  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * Bound to the tv_item_buy_modify_money_rate id.
   */
  @NonNull
  public final DrawableTextView firstPriceText;

  /**
   * Bound to the tv_title_intention id, so the layout must contain a DrawableTextView with that id
   * for binding to succeed.
   */
  @NonNull
  public final DrawableTextView secondPriceText;

  private ItemObtainPriceBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout rootContainer, @NonNull ImageView fourSIcon,
      @NonNull ImageView badgeImage, @NonNull LinearLayout optionsLayout,
      @NonNull ConstraintLayout priceRowLayout, @NonNull HorizontalScrollView scrollView,
      @NonNull DrawableTextView firstPriceText, @NonNull DrawableTextView secondPriceText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.rootContainer = rootContainer;
    this.fourSIcon = fourSIcon;
    this.badgeImage = badgeImage;
    this.optionsLayout = optionsLayout;
    this.priceRowLayout = priceRowLayout;
    this.scrollView = scrollView;
    this.firstPriceText = firstPriceText;
    this.secondPriceText = secondPriceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemObtainPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObtainPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. The manual addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_obtain_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObtainPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which missing id is reported. For example, if both checkbox and sv
      // are absent, only checkbox is named.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id = R.id.checkbox);
      if (checkBox == null) {
        break missingId;
      }

      // This cast comes after the checkbox lookup, so a missing checkbox is reported first.
      // Otherwise, a root of another type throws ClassCastException before the later lookups run.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      ImageView fourSIcon = ViewBindings.findChildViewById(rootView, id = R.id.iv_4s);
      if (fourSIcon == null) {
        break missingId;
      }

      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id = R.id.iv_second_or_floor);
      if (badgeImage == null) {
        break missingId;
      }

      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id = R.id.linearLayout);
      if (optionsLayout == null) {
        break missingId;
      }

      // A ConstraintLayout separate from the root, found beneath it by the rl_item_obtain_price
      // id.
      ConstraintLayout priceRowLayout = ViewBindings.findChildViewById(rootView, id = R.id.rl_item_obtain_price);
      if (priceRowLayout == null) {
        break missingId;
      }

      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id = R.id.sv);
      if (scrollView == null) {
        break missingId;
      }

      // The generic lookup's result is checked against DrawableTextView on assignment, so a view
      // of another class under this id throws ClassCastException.
      DrawableTextView firstPriceText = ViewBindings.findChildViewById(rootView, id = R.id.tv_item_buy_modify_money_rate);
      if (firstPriceText == null) {
        break missingId;
      }

      DrawableTextView secondPriceText = ViewBindings.findChildViewById(rootView, id = R.id.tv_title_intention);
      if (secondPriceText == null) {
        break missingId;
      }

      return new ItemObtainPriceBinding((ConstraintLayout) rootView, checkBox, rootContainer,
          fourSIcon, badgeImage, optionsLayout, priceRowLayout, scrollView, firstPriceText,
          secondPriceText);
    }
    // The message carries the resource name of whichever lookup broke out, e.g. the iv_4s id when
    // that icon is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
