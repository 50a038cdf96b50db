/*
 * Holds typed references to the thirteen required child views of the item_transaction layout under
 * a ConstraintLayout root. This includes three nested ConstraintLayouts, eight TextViews, an
 * ImageView and two plain Views. inflate builds the tree and passes it to bind. bind looks up each
 * child by ID, in the order the fields are declared. The first missing child ends the lookups and
 * becomes the subject of the thrown NullPointerException. A binding is built only when all
 * thirteen children are found. The fields are final and public, so callers read them directly.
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

public final class ItemTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child container found by ID, unlike the root. It is a separate object from rootView.
   */
  @NonNull
  public final ConstraintLayout clItemTransactionAve;

  @NonNull
  public final ConstraintLayout clItemTransactionFull;

  @NonNull
  public final ConstraintLayout clItemTransactionPreferential;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvItemTransactionAvePrice;

  @NonNull
  public final TextView tvItemTransactionCommentCount;

  @NonNull
  public final TextView tvItemTransactionFullPrice;

  @NonNull
  public final TextView tvItemTransactionPreferential;

  @NonNull
  public final TextView tvItemTransactionVehicleName;

  @NonNull
  public final TextView tvItemTransactionVehiclePrice;

  /**
   * Typed only as View, so any view class with this ID satisfies bind, and callers get just the
   * View methods without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Private; arguments arrive in the same order bind looks them up, and each has already been
   * checked for null.
   */
  private ItemTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemTransactionAve,
      @NonNull ConstraintLayout clItemTransactionFull,
      @NonNull ConstraintLayout clItemTransactionPreferential, @NonNull ImageView imageView2,
      @NonNull TextView textView7, @NonNull TextView tvItemTransactionAvePrice,
      @NonNull TextView tvItemTransactionCommentCount,
      @NonNull TextView tvItemTransactionFullPrice,
      @NonNull TextView tvItemTransactionPreferential,
      @NonNull TextView tvItemTransactionVehicleName,
      @NonNull TextView tvItemTransactionVehiclePrice, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.clItemTransactionAve = clItemTransactionAve;
    this.clItemTransactionFull = clItemTransactionFull;
    this.clItemTransactionPreferential = clItemTransactionPreferential;
    this.imageView2 = imageView2;
    this.textView7 = textView7;
    this.tvItemTransactionAvePrice = tvItemTransactionAvePrice;
    this.tvItemTransactionCommentCount = tvItemTransactionCommentCount;
    this.tvItemTransactionFullPrice = tvItemTransactionFullPrice;
    this.tvItemTransactionPreferential = tvItemTransactionPreferential;
    this.tvItemTransactionVehicleName = tvItemTransactionVehicleName;
    this.tvItemTransactionVehiclePrice = tvItemTransactionVehiclePrice;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned as ConstraintLayout; bind's final cast guarantees the type.
    return rootView;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given a parent's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater. The addView below does the attaching, which
    // requires a non-null parent when it is true.
    View root = inflater.inflate(R.layout.item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves the ID of the first
    // missing view for the message.
    missingId: {
      // If cl_item_transaction_full is absent but this one is present, the loop of checks passes
      // here and stops at the next step. id is then cl_item_transaction_full, and none of the
      // later eleven lookups run.
      id = R.id.cl_item_transaction_ave;
      ConstraintLayout clItemTransactionAve = ViewBindings.findChildViewById(rootView, id);
      if (clItemTransactionAve == null) {
        break missingId;
      }

      id = R.id.cl_item_transaction_full;
      ConstraintLayout clItemTransactionFull = ViewBindings.findChildViewById(rootView, id);
      if (clItemTransactionFull == null) {
        break missingId;
      }

      id = R.id.cl_item_transaction_preferential;
      ConstraintLayout clItemTransactionPreferential = ViewBindings.findChildViewById(rootView, id);
      if (clItemTransactionPreferential == null) {
        break missingId;
      }

      // IDs are checked exactly as named in the layout resource, including the plain imageView2
      // and textView7.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_item_transaction_ave_price;
      TextView tvItemTransactionAvePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTransactionAvePrice == null) {
        break missingId;
      }

      id = R.id.tv_item_transaction_comment_count;
      TextView tvItemTransactionCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTransactionCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_item_transaction_full_price;
      TextView tvItemTransactionFullPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTransactionFullPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_transaction_preferential;
      TextView tvItemTransactionPreferential = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTransactionPreferential == null) {
        break missingId;
      }

      id = R.id.tv_item_transaction_vehicle_name;
      TextView tvItemTransactionVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTransactionVehicleName == null) {
        break missingId;
      }

      id = R.id.tv_item_transaction_vehicle_price;
      TextView tvItemTransactionVehiclePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTransactionVehiclePrice == null) {
        break missingId;
      }

      // Plain View lookups are still required. A layout without these IDs fails here just as it
      // would for a TextView.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, after all thirteen lookups have
      // succeeded.
      return new ItemTransactionBinding((ConstraintLayout) rootView, clItemTransactionAve,
          clItemTransactionFull, clItemTransactionPreferential, imageView2, textView7,
          tvItemTransactionAvePrice, tvItemTransactionCommentCount, tvItemTransactionFullPrice,
          tvItemTransactionPreferential, tvItemTransactionVehicleName, tvItemTransactionVehiclePrice,
          view, view2);
    }
    // getResourceName turns the failed ID into text such as
    // com.misaza.app:id/cl_item_transaction_full.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
