/*
 * Binds the item_auto_show_online_brand_detail_agency layout: three image views, two
 * DrawableTextViews and two plain text views under a ConstraintLayout root. inflate creates the
 * tree, and bind fetches the seven children in a fixed order before passing them to the private
 * constructor. The binding exists only if every child is found; otherwise bind throws, naming the
 * first missing view. Callers then use the public final fields directly instead of searching the
 * view tree.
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
import com.misaza.app.widget.DrawableTextView;

public final class ItemAutoShowOnlineBrandDetailAgencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivS;

  @NonNull
  public final DrawableTextView tvOne;

  @NonNull
  public final DrawableTextView tvOneTwo;

  @NonNull
  public final TextView tvOneValue;

  @NonNull
  public final TextView tvTwoValue;

  /**
   * Private so that only bind, having verified every view, can construct an instance; fields are
   * assigned once and never change.
   */
  private ItemAutoShowOnlineBrandDetailAgencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAuth, @NonNull ImageView ivImage, @NonNull ImageView ivS,
      @NonNull DrawableTextView tvOne, @NonNull DrawableTextView tvOneTwo,
      @NonNull TextView tvOneValue, @NonNull TextView tvTwoValue) {
    this.rootView = rootView;
    this.ivAuth = ivAuth;
    this.ivImage = ivImage;
    this.ivS = ivS;
    this.tvOne = tvOne;
    this.tvOneTwo = tvOneTwo;
    this.tvOneValue = tvOneValue;
    this.tvTwoValue = tvTwoValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoShowOnlineBrandDetailAgencyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoShowOnlineBrandDetailAgencyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params without being attached to, so the root returned here is
    // the agency item that bind expects.
    View root = inflater.inflate(R.layout.item_auto_show_online_brand_detail_agency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoShowOnlineBrandDetailAgencyBinding bind(@NonNull View rootView) {
    // Looks up each required child; id holds the first one found missing.
    int id;
    // Each break exits to the error code with id at the failed lookup; for example, if ivS and
    // tvOne were both missing, the message would name ivS because it is checked first.
    missingId: {
      id = R.id.iv_auth;
      ImageView ivAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivAuth == null) {
        break missingId;
      }

      // Several views in this item, ivImage among them, are found by literal ids instead of R.id
      // constants; their misses are reported just like the rest.
      id = 2131362543;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_s;
      ImageView ivS = ViewBindings.findChildViewById(rootView, id);
      if (ivS == null) {
        break missingId;
      }

      // tvOne and tvOneTwo must be DrawableTextView instances in the layout; the lookup's generic
      // return is typed to the field, so a plain TextView under this id would fail with
      // ClassCastException.
      id = 2131363701;
      DrawableTextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = 2131363881;
      DrawableTextView tvOneTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTwo == null) {
        break missingId;
      }

      id = 2131364100;
      TextView tvOneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOneValue == null) {
        break missingId;
      }

      id = 2131364181;
      TextView tvTwoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoValue == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast requires a ConstraintLayout
      // root.
      return new ItemAutoShowOnlineBrandDetailAgencyBinding((ConstraintLayout) rootView, ivAuth,
          ivImage, ivS, tvOne, tvOneTwo, tvOneValue, tvTwoValue);
    }
    // getResourceName yields the package:type/entry name for id and throws
    // Resources.NotFoundException if no resource carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
