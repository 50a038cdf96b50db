/*
 * Binds the item_online_brand_front layout: a ConstraintLayout root with three nested
 * ConstraintLayouts, a ConstraintLayout Group, four images and five texts. inflate builds the tree
 * and passes it to bind. bind checks the thirteen children one by one, breaks out at the first
 * missing id and throws a NullPointerException that names it. The private constructor runs only if
 * all thirteen exist, so every field is non-null once an instance exists.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

/**
 * ItemOnlineBrandFrontBinding:item_online_brand_front.xml
 */
public final class ItemOnlineBrandFrontBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the cl_content id.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Found by the cl_footer id.
   */
  @NonNull
  public final ConstraintLayout bodyLayout;

  /**
   * Found by the cl_group_two id.
   */
  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * A ConstraintLayout Group is a helper that refers to other views by id rather than containing
   * them. Changing its visibility applies to those views.
   */
  @NonNull
  public final Group groupView;

  @NonNull
  public final ImageView brandLogo;

  @NonNull
  public final ImageView brandBanner;

  @NonNull
  public final ImageView personIcon;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView brandNameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dealerText;

  @NonNull
  public final TextView modelText;

  /**
   * Found by the tv_pulish_time id.
   */
  @NonNull
  public final TextView dateText;

  private ItemOnlineBrandFrontBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout bodyLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull Group groupView,
      @NonNull ImageView brandLogo, @NonNull ImageView brandBanner, @NonNull ImageView personIcon,
      @NonNull ImageView badgeImage, @NonNull TextView brandNameText, @NonNull TextView priceText,
      @NonNull TextView dealerText, @NonNull TextView modelText, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.groupView = groupView;
    this.brandLogo = brandLogo;
    this.brandBanner = brandBanner;
    this.personIcon = personIcon;
    this.badgeImage = badgeImage;
    this.brandNameText = brandNameText;
    this.priceText = priceText;
    this.dealerText = dealerText;
    this.modelText = modelText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineBrandFrontBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root stays detached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineBrandFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. If attachToParent is true, the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_online_brand_front, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineBrandFrontBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The thirteen lookups follow the field order. The first null breaks out with id set to that
    // lookup, so a single call reports at most one missing view.
    missingId: {
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id = R.id.cl_content);
      if (headerLayout == null) {
        break missingId;
      }

      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id = R.id.cl_footer);
      if (bodyLayout == null) {
        break missingId;
      }

      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id = R.id.cl_group_two);
      if (footerLayout == null) {
        break missingId;
      }

      // The lookup is typed, so a view under the group id that is not a Group throws
      // ClassCastException at this assignment.
      Group groupView = ViewBindings.findChildViewById(rootView, id = R.id.group);
      if (groupView == null) {
        break missingId;
      }

      ImageView brandLogo = ViewBindings.findChildViewById(rootView, id = R.id.iv_brand_logo);
      if (brandLogo == null) {
        break missingId;
      }

      ImageView brandBanner = ViewBindings.findChildViewById(rootView, id = R.id.iv_brand);
      if (brandBanner == null) {
        break missingId;
      }

      ImageView personIcon = ViewBindings.findChildViewById(rootView, id = R.id.iv_person_num);
      if (personIcon == null) {
        break missingId;
      }

      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id = R.id.iv_tag_transparent);
      if (badgeImage == null) {
        break missingId;
      }

      TextView brandNameText = ViewBindings.findChildViewById(rootView, id = R.id.tv_brand_name);
      if (brandNameText == null) {
        break missingId;
      }

      TextView priceText = ViewBindings.findChildViewById(rootView, id = R.id.tv_car_price);
      if (priceText == null) {
        break missingId;
      }

      TextView dealerText = ViewBindings.findChildViewById(rootView, id = R.id.tv_dealer_name);
      if (dealerText == null) {
        break missingId;
      }

      TextView modelText = ViewBindings.findChildViewById(rootView, id = R.id.tv_describe);
      if (modelText == null) {
        break missingId;
      }

      TextView dateText = ViewBindings.findChildViewById(rootView, id = R.id.tv_pulish_time);
      if (dateText == null) {
        break missingId;
      }

      // The root cast runs only after every lookup passes. A root of another type throws
      // ClassCastException here.
      return new ItemOnlineBrandFrontBinding((ConstraintLayout) rootView, headerLayout, bodyLayout,
          footerLayout, groupView, brandLogo, brandBanner, personIcon, badgeImage, brandNameText,
          priceText, dealerText, modelText, dateText);
    }
    // For example, with iv_brand absent, five lookups pass, the sixth breaks, and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
