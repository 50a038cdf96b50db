/*
 * Binds the comparison header layout to typed fields for its delete image, add-model and hide-same
 * rows, title row, hide-same switch and three text views. bind checks the IDs in a fixed order and
 * throws for the first one absent, so a successful bind gives a non-null value for every field.
 * The container field is not looked up by ID: it is the root FrameLayout itself, so container and
 * getRoot() return the same view. Callers either inflate the layout here or pass an already
 * inflated root to bind.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class LayoutComparisonHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout decorContent;

  /**
   * Same object as rootView, set in bind from a cast of the root rather than from an ID lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView delImage;

  @NonNull
  public final LinearLayout addModelLayout;

  @NonNull
  public final LinearLayout hideSameLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final Switch hideSameSwitch;

  @NonNull
  public final TextView hideSameText;

  @NonNull
  public final TextView pinLeftText;

  @NonNull
  public final TextView extraText;

  private LayoutComparisonHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout decorContent, @NonNull FrameLayout container, @NonNull ImageView delImage,
      @NonNull LinearLayout addModelLayout, @NonNull LinearLayout hideSameLayout,
      @NonNull RelativeLayout titleLayout, @NonNull Switch hideSameSwitch,
      @NonNull TextView hideSameText, @NonNull TextView pinLeftText, @NonNull TextView extraText) {
    this.rootView = rootView;
    this.decorContent = decorContent;
    this.container = container;
    this.delImage = delImage;
    this.addModelLayout = addModelLayout;
    this.hideSameLayout = hideSameLayout;
    this.titleLayout = titleLayout;
    this.hideSameSwitch = hideSameSwitch;
    this.hideSameText = hideSameText;
    this.pinLeftText = pinLeftText;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutComparisonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutComparisonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; when attachToParent is true the parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.layout_comparison_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutComparisonHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is stored before every lookup so that, on break, id names the view that was
      // missing; for example, if rl_title is absent, the message reports rl_title and no later ID
      // is checked.
      id = R.id.decor_content;
      FrameLayout decorContent = ViewBindings.findChildViewById(rootView, id);
      if (decorContent == null) {
        break missingId;
      }

      // The root is cast without an ID check, so a layout whose root is not a FrameLayout fails
      // here with ClassCastException rather than the missing-view exception.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.img_del;
      ImageView delImage = ViewBindings.findChildViewById(rootView, id);
      if (delImage == null) {
        break missingId;
      }

      id = R.id.rl_add_model;
      LinearLayout addModelLayout = ViewBindings.findChildViewById(rootView, id);
      if (addModelLayout == null) {
        break missingId;
      }

      id = R.id.rl_hide_same;
      LinearLayout hideSameLayout = ViewBindings.findChildViewById(rootView, id);
      if (hideSameLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.switch_hide_same;
      Switch hideSameSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hideSameSwitch == null) {
        break missingId;
      }

      id = R.id.tv_hide_same;
      TextView hideSameText = ViewBindings.findChildViewById(rootView, id);
      if (hideSameText == null) {
        break missingId;
      }

      id = R.id.tv_pin_left;
      TextView pinLeftText = ViewBindings.findChildViewById(rootView, id);
      if (pinLeftText == null) {
        break missingId;
      }

      // extraText is found under tv_detail, the same ID name the comparison cell layouts use for
      // their detail text.
      id = R.id.tv_detail;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      return new LayoutComparisonHeaderBinding((FrameLayout) rootView, decorContent, container,
          delImage, addModelLayout, hideSameLayout, titleLayout, hideSameSwitch, hideSameText,
          pinLeftText, extraText);
    }
    // Reached only through a break, so id holds the first absent view; the name comes from the
    // resources of the root view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
