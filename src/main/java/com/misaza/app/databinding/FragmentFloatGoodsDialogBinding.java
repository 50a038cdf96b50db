/*
 * Binds the fragment_float_goods_dialog layout, whose root is a CardView, to five required
 * children: an image view and text views for buy, countdown, name and price. inflate creates the
 * tree and delegates to bind. bind checks each child by R.id constant in a fixed order and either
 * returns the filled binding or throws naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class FragmentFloatGoodsDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView buyView;

  @NonNull
  public final TextView countdownView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView picView;

  @NonNull
  public final TextView priceView;

  private FragmentFloatGoodsDialogBinding(@NonNull CardView rootView, @NonNull TextView buyView,
      @NonNull TextView countdownView, @NonNull TextView nameView, @NonNull ImageView picView,
      @NonNull TextView priceView) {
    this.rootView = rootView;
    this.buyView = buyView;
    this.countdownView = countdownView;
    this.nameView = nameView;
    this.picView = picView;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFloatGoodsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloatGoodsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params. Attaching is left to the addView below,
    // which runs only when attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_float_goods_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFloatGoodsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the throw, with id holding the view that was
    // missing.
    missingId: {
      // The order here is picture, buy, countdown, name, price. If both the name and price views
      // are missing, the exception reports the name view, because its lookup runs first.
      id = R.id.iv_float_goods_pic;
      ImageView picView = ViewBindings.findChildViewById(rootView, id);
      if (picView == null) {
        break missingId;
      }

      id = R.id.tv_float_goods_buy;
      TextView buyView = ViewBindings.findChildViewById(rootView, id);
      if (buyView == null) {
        break missingId;
      }

      id = R.id.tv_float_goods_countdown;
      TextView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.tv_float_goods_name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tv_float_goods_price;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // The root must be a CardView or the cast throws ClassCastException. The constructor takes
      // buyView first and picView fourth, an order different from the lookups, matched by
      // position.
      return new FragmentFloatGoodsDialogBinding((CardView) rootView, buyView, countdownView,
          nameView, picView, priceView);
    }
    // Turns the failing id into its resource name so the exception states which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
