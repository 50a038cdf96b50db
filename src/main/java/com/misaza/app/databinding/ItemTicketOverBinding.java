/*
 * Holds typed references to the views of the item_ticket_over layout: one image and three texts
 * under a RelativeLayout root. inflate builds the tree and passes it to bind, which checks the
 * children in a fixed order and throws on the first one that is missing. Several IDs match those
 * in the item_ticket binding, which is harmless because each lookup searches only the given root.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemTicketOverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTicketOver;

  @NonNull
  public final TextView tvTicketMoney;

  @NonNull
  public final TextView tvTicketOverdue;

  @NonNull
  public final TextView tvTicketTip;

  /**
   * Private, so every binding comes from bind with all four children already found.
   */
  private ItemTicketOverBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTicketOver,
      @NonNull TextView tvTicketMoney, @NonNull TextView tvTicketOverdue,
      @NonNull TextView tvTicketTip) {
    this.rootView = rootView;
    this.ivTicketOver = ivTicketOver;
    this.tvTicketMoney = tvTicketMoney;
    this.tvTicketOverdue = tvTicketOverdue;
    this.tvTicketTip = tvTicketTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_ticket_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketOverBinding bind(@NonNull View rootView) {
    int id;
    // The block is left either by the return or by a break, and only the break reaches the throw
    // below.
    missingId: {
      // The image is checked first, so a tree with neither the image nor the texts reports
      // iv_ticket_over.
      id = R.id.iv_ticket_over;
      ImageView ivTicketOver = ViewBindings.findChildViewById(rootView, id);
      if (ivTicketOver == null) {
        break missingId;
      }

      id = R.id.tv_ticket_money;
      TextView tvTicketMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketMoney == null) {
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

      // The cast to RelativeLayout runs only after all lookups have passed, so a root of another
      // type throws ClassCastException here.
      return new ItemTicketOverBinding((RelativeLayout) rootView, ivTicketOver, tvTicketMoney,
          tvTicketOverdue, tvTicketTip);
    }
    // The name is built only on failure, from the ID left in id by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
