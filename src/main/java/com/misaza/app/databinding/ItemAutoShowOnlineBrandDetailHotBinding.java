/*
 * Binds the item_auto_show_online_brand_detail_hot layout. The ConstraintLayout root doubles as
 * clMain, and beneath it sit two image views and two text views. bind casts the root, then looks
 * up the four children in order. It returns a binding only when all are present and otherwise
 * throws a NullPointerException with the missing view's resource name.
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

public final class ItemAutoShowOnlineBrandDetailHotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImageTwo;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvOneTwo;

  private ItemAutoShowOnlineBrandDetailHotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ImageView ivImage,
      @NonNull ImageView ivImageTwo, @NonNull TextView tvOne, @NonNull TextView tvOneTwo) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivImage = ivImage;
    this.ivImageTwo = ivImageTwo;
    this.tvOne = tvOne;
    this.tvOneTwo = tvOneTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoShowOnlineBrandDetailHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoShowOnlineBrandDetailHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here; any attachment follows separately, so bind
    // receives the item root.
    View root = inflater.inflate(R.layout.item_auto_show_online_brand_detail_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoShowOnlineBrandDetailHotBinding bind(@NonNull View rootView) {
    // Looks up each required child; id holds the first one found missing.
    int id;
    missingId: {
      // Taking clMain from the root cast means it needs no lookup; a non-ConstraintLayout root
      // fails here with ClassCastException.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      // ivImage, tvOne and tvOneTwo use literal ids instead of R.id constants; a miss is reported
      // through the same name lookup.
      id = 2131362544;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image_two;
      ImageView ivImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivImageTwo == null) {
        break missingId;
      }

      id = 2131363780;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = 2131364243;
      TextView tvOneTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTwo == null) {
        break missingId;
      }

      // Reached once all four children are found; the same root fills both the root and clMain
      // arguments.
      return new ItemAutoShowOnlineBrandDetailHotBinding((ConstraintLayout) rootView, clMain,
          ivImage, ivImageTwo, tvOne, tvOneTwo);
    }
    // Only reached by a break, with id at the failed lookup; if ivImageTwo and tvOne were both
    // absent, ivImageTwo is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
