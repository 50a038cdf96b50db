/*
 * Binds the views of the lower-price notice screen, with its name, phone and price inputs, its
 * price texts and its submit text, to typed final fields so callers avoid repeated lookups.
 * inflate builds the view tree from the layout resource, optionally adds it to a parent, and then
 * passes the root to bind. bind looks up each required child in a fixed order and either builds
 * the holder or throws an exception naming the first view it could not find. Every field is set
 * once in the private constructor, so an instance never changes which views it points at.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;
import com.misaza.app.widget.DrawableTextView;

public final class ActivityLowerPriceNoticeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivArrowSecond;

  @NonNull
  public final ImageView ivArrowThird;

  @NonNull
  public final View lineName;

  @NonNull
  public final View linePhone;

  @NonNull
  public final View linePrice;

  @NonNull
  public final View lineTop;

  @NonNull
  public final RelativeLayout rlPriceLayout;

  @NonNull
  public final DrawableTextView tvPriceTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final TextView tvIntentionalPriceDes;

  @NonNull
  public final TextView tvIntentionalPrice;

  @NonNull
  public final TextView tvLocalPriceDes;

  @NonNull
  public final TextView tvLocalPrice;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvHint;

  private ActivityLowerPriceNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutContent, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull ImageView ivArrowRight, @NonNull ImageView ivArrowSecond,
      @NonNull ImageView ivArrowThird, @NonNull View lineName, @NonNull View linePhone,
      @NonNull View linePrice, @NonNull View lineTop, @NonNull RelativeLayout rlPriceLayout,
      @NonNull DrawableTextView tvPriceTag, @NonNull TextView tvTitle, @NonNull EditText etPrice,
      @NonNull TextView tvIntentionalPriceDes, @NonNull TextView tvIntentionalPrice,
      @NonNull TextView tvLocalPriceDes, @NonNull TextView tvLocalPrice, @NonNull TextView tvSubmit,
      @NonNull TextView tvTip, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivArrowRight = ivArrowRight;
    this.ivArrowSecond = ivArrowSecond;
    this.ivArrowThird = ivArrowThird;
    this.lineName = lineName;
    this.linePhone = linePhone;
    this.linePrice = linePrice;
    this.lineTop = lineTop;
    this.rlPriceLayout = rlPriceLayout;
    this.tvPriceTag = tvPriceTag;
    this.tvTitle = tvTitle;
    this.etPrice = etPrice;
    this.tvIntentionalPriceDes = tvIntentionalPriceDes;
    this.tvIntentionalPrice = tvIntentionalPrice;
    this.tvLocalPriceDes = tvLocalPriceDes;
    this.tvLocalPrice = tvLocalPrice;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLowerPriceNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must place getRoot() into the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLowerPriceNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater.inflate returns the parent
    // rather than the new root when it attaches; the parent still supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_lower_price_notice, parent, false);
    // A caller asking to attach must also supply a parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLowerPriceNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every break in this labeled block skips the return and lands on the throw below, with id
    // still holding the lookup that failed.
    missingId: {
      id = 2131362028;
      // findChildViewById is generic in its return type, so a view with this id but of another
      // class fails here with ClassCastException rather than being reported as missing.
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, 2131362028);
      if (layoutContent == null) {
        break missingId;
      }

      id = 2131362289;
      EditText etName = ViewBindings.findChildViewById(rootView, 2131362289);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, R.id.et_phone);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, R.id.iv_arrow_right);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = 2131362535;
      ImageView ivArrowSecond = ViewBindings.findChildViewById(rootView, 2131362535);
      if (ivArrowSecond == null) {
        break missingId;
      }

      id = 2131362544;
      ImageView ivArrowThird = ViewBindings.findChildViewById(rootView, 2131362544);
      if (ivArrowThird == null) {
        break missingId;
      }

      id = R.id.line_name;
      View lineName = ViewBindings.findChildViewById(rootView, R.id.line_name);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.line_phone;
      View linePhone = ViewBindings.findChildViewById(rootView, R.id.line_phone);
      if (linePhone == null) {
        break missingId;
      }

      id = R.id.line_price;
      View linePrice = ViewBindings.findChildViewById(rootView, R.id.line_price);
      if (linePrice == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, R.id.line_top);
      if (lineTop == null) {
        break missingId;
      }

      id = 2131363249;
      RelativeLayout rlPriceLayout = ViewBindings.findChildViewById(rootView, 2131363249);
      if (rlPriceLayout == null) {
        break missingId;
      }

      id = 2131363762;
      DrawableTextView tvPriceTag = ViewBindings.findChildViewById(rootView, 2131363762);
      if (tvPriceTag == null) {
        break missingId;
      }

      id = 2131363924;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, 2131363924);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131363966;
      EditText etPrice = ViewBindings.findChildViewById(rootView, 2131363966);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.tv_intentional_price_des;
      TextView tvIntentionalPriceDes = ViewBindings.findChildViewById(rootView,
          R.id.tv_intentional_price_des);
      if (tvIntentionalPriceDes == null) {
        break missingId;
      }

      id = 2131364133;
      TextView tvIntentionalPrice = ViewBindings.findChildViewById(rootView, 2131364133);
      if (tvIntentionalPrice == null) {
        break missingId;
      }

      id = R.id.tv_local_price_des;
      TextView tvLocalPriceDes = ViewBindings.findChildViewById(rootView, R.id.tv_local_price_des);
      if (tvLocalPriceDes == null) {
        break missingId;
      }

      id = 2131364226;
      TextView tvLocalPrice = ViewBindings.findChildViewById(rootView, 2131364226);
      if (tvLocalPrice == null) {
        break missingId;
      }

      id = 2131364241;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, 2131364241);
      if (tvSubmit == null) {
        break missingId;
      }

      id = 2131364304;
      TextView tvTip = ViewBindings.findChildViewById(rootView, 2131364304);
      if (tvTip == null) {
        break missingId;
      }

      id = 2131364342;
      TextView tvHint = ViewBindings.findChildViewById(rootView, 2131364342);
      if (tvHint == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a View of another type
      // passed straight to bind throws ClassCastException here.
      return new ActivityLowerPriceNoticeBinding((ConstraintLayout) rootView, layoutContent, etName,
          etPhone, ivArrowRight, ivArrowSecond, ivArrowThird, lineName, linePhone, linePrice,
          lineTop, rlPriceLayout, tvPriceTag, tvTitle, etPrice, tvIntentionalPriceDes,
          tvIntentionalPrice, tvLocalPriceDes, tvLocalPrice, tvSubmit, tvTip, tvHint);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // name. For example, if the tvSubmit lookup returns null, the fifteen earlier views were
    // found, tvTip and tvHint are never searched, and the message names tvSubmit's id resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
