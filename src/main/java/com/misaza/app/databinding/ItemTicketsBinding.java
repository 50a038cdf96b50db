/*
 * Holds typed references to the views of the item_tickets layout: an image and four TextViews
 * inside a ConstraintLayout root. inflate creates the tree and calls bind. bind first casts the
 * root, then looks up each child by ID in a fixed order. It returns the binding only when every
 * child is found and throws a NullPointerException naming the first one that is absent.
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

public final class ItemTicketsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTicketMoney;

  @NonNull
  public final TextView tvTicketUnit;

  @NonNull
  public final TextView tvTicketOverdue;

  @NonNull
  public final TextView tvTicketTip;

  /**
   * Private, so only bind creates instances, and it passes the same root for both rootView and
   * clLayout.
   */
  private ItemTicketsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull ImageView ivImage,
      @NonNull TextView tvTicketMoney, @NonNull TextView tvTicketUnit,
      @NonNull TextView tvTicketOverdue, @NonNull TextView tvTicketTip) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.ivImage = ivImage;
    this.tvTicketMoney = tvTicketMoney;
    this.tvTicketUnit = tvTicketUnit;
    this.tvTicketOverdue = tvTicketOverdue;
    this.tvTicketTip = tvTicketTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place getRoot() into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can resolve the root's layout params. The actual
    // attach is the addView call below, guarded by attachToParent.
    View root = inflater.inflate(R.layout.item_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout clLayout = (ConstraintLayout) rootView;

      // Lookups run in this order, so if both iv_image and tv_ticket_unit are absent, the error
      // names iv_image.
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_ticket_money;
      TextView tvTicketMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketMoney == null) {
        break missingId;
      }

      id = R.id.tv_ticket_unit;
      TextView tvTicketUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketUnit == null) {
        break missingId;
      }

      id = R.id.tv_ticket_overdue;
      TextView tvTicketOverdue = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketOverdue == null) {
        break missingId;
      }

      id = R.id.tv_ticket_tip;
      TextView tvTicketTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketTip == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. It is the same object already held in
      // clLayout.
      return new ItemTicketsBinding((ConstraintLayout) rootView, clLayout, ivImage, tvTicketMoney,
          tvTicketUnit, tvTicketOverdue, tvTicketTip);
    }
    // getResourceName yields a name such as com.misaza.app:id/tv_ticket_unit for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
