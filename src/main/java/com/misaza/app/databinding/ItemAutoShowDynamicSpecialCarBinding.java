/*
 * Binds the item_auto_show_dynamic_special_car layout, whose root is a FrameLayout, to final typed
 * references for the root and the price, time, title, image and checkbox views inside it. The
 * inflate overloads create the tree and delegate to bind. bind resolves each required child by id
 * in a fixed sequence and throws on the first one it cannot find, so only a complete set reaches
 * the private constructor. The root is held twice: as the private rootView returned by getRoot and
 * as the public rootFl.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;
import com.misaza.app.widget.DrawableTextView;
import com.misaza.app.widget.ViewGroupUtils;

public final class ItemAutoShowDynamicSpecialCarBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same FrameLayout instance as rootFl.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkBoxOne;

  @NonNull
  public final CheckBox checkBoxTwo;

  @NonNull
  public final CardView cv;

  /**
   * Alias of the root: bind stores the cast rootView here, so this view is not looked up by id and
   * can never be reported missing.
   */
  @NonNull
  public final FrameLayout rootFl;

  @NonNull
  public final ImageView ivIc;

  @NonNull
  public final ImageView ivImgMore;

  @NonNull
  public final ImageView ivItem3;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvSingle;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDes;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final DrawableTextView tvTitle;

  @NonNull
  public final ViewGroupUtils vgu;

  private ItemAutoShowDynamicSpecialCarBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox checkBoxOne, @NonNull CheckBox checkBoxTwo, @NonNull CardView cv,
      @NonNull FrameLayout rootFl, @NonNull ImageView ivIc, @NonNull ImageView ivImgMore,
      @NonNull ImageView ivItem3, @NonNull TextView tvName, @NonNull TextView tvNewPrice,
      @NonNull TextView tvDot, @NonNull TextView tvSingle, @NonNull TextView tvOldPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceDes, @NonNull TextView tvTime,
      @NonNull TextView tvTime1, @NonNull DrawableTextView tvTitle, @NonNull ViewGroupUtils vgu) {
    this.rootView = rootView;
    this.checkBoxOne = checkBoxOne;
    this.checkBoxTwo = checkBoxTwo;
    this.cv = cv;
    this.rootFl = rootFl;
    this.ivIc = ivIc;
    this.ivImgMore = ivImgMore;
    this.ivItem3 = ivItem3;
    this.tvName = tvName;
    this.tvNewPrice = tvNewPrice;
    this.tvDot = tvDot;
    this.tvSingle = tvSingle;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvPriceDes = tvPriceDes;
    this.tvTime = tvTime;
    this.tvTime1 = tvTime1;
    this.tvTitle = tvTitle;
    this.vgu = vgu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoShowDynamicSpecialCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container; the result is detached, and its root has no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoShowDynamicSpecialCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which bind
    // needs; parent, when given, only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.item_auto_show_dynamic_special_car, parent, false);
    // When this is true, parent must be non-null, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoShowDynamicSpecialCarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Labeled block: any break skips the return and lands on the error path, with id naming the
    // failed lookup.
    missingId: {
      id = 2131361965;
      // The match is by id alone, under rootView; a null result means the inflated layout has no
      // such view.
      CheckBox checkBoxOne = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxOne == null) {
        break missingId;
      }

      id = 2131361972;
      CheckBox checkBoxTwo = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTwo == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      // Needs no lookup or null check because rootView is the root itself; a root that is not a
      // FrameLayout throws ClassCastException at this cast.
      FrameLayout rootFl = (FrameLayout) rootView;

      id = R.id.iv_ic;
      ImageView ivIc = ViewBindings.findChildViewById(rootView, id);
      if (ivIc == null) {
        break missingId;
      }

      id = 2131362637;
      ImageView ivImgMore = ViewBindings.findChildViewById(rootView, id);
      if (ivImgMore == null) {
        break missingId;
      }

      id = 2131362742;
      ImageView ivItem3 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem3 == null) {
        break missingId;
      }

      id = 2131363782;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = 2131363784;
      TextView tvNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tvDot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = 2131364181;
      TextView tvSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
        break missingId;
      }

      id = 2131364192;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = 2131364222;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_des;
      TextView tvPriceDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDes == null) {
        break missingId;
      }

      id = 2131364272;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = 2131364338;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = 2131364342;
      DrawableTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131364475;
      ViewGroupUtils vgu = ViewBindings.findChildViewById(rootView, id);
      if (vgu == null) {
        break missingId;
      }

      // Runs only when all seventeen lookups succeeded; the root is cast again for the private
      // rootView field.
      return new ItemAutoShowDynamicSpecialCarBinding((FrameLayout) rootView, checkBoxOne,
          checkBoxTwo, cv, rootFl, ivIc, ivImgMore, ivItem3, tvName, tvNewPrice, tvDot, tvSingle,
          tvOldPrice, tvPrice, tvPriceDes, tvTime, tvTime1, tvTitle, vgu);
    }
    // Converts the failing numeric id to its resource name, so a missing tv_price_des would be
    // reported with a name ending in id/tv_price_des.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as a NullPointerException carrying that name, thrown from
    // bind and therefore from either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
