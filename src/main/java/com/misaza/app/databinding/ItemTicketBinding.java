/*
 * Holds typed references to the four TextViews of the item_ticket layout under a LinearLayout
 * root. inflate creates the tree and hands it to bind. bind resolves each child by ID and returns
 * a binding only when all four are present; otherwise it throws. The fields are final, so a
 * binding keeps pointing at the same views.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTicketMoney;

  @NonNull
  public final TextView tvTicketDetail;

  @NonNull
  public final TextView tvTicketOverdue;

  @NonNull
  public final TextView tvTicketTip;

  private ItemTicketBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTicketMoney,
      @NonNull TextView tvTicketDetail, @NonNull TextView tvTicketOverdue,
      @NonNull TextView tvTicketTip) {
    this.rootView = rootView;
    this.tvTicketMoney = tvTicketMoney;
    this.tvTicketDetail = tvTicketDetail;
    this.tvTicketOverdue = tvTicketOverdue;
    this.tvTicketTip = tvTicketTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned with its concrete LinearLayout type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left false here and done by addView below, so when attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.item_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the view that was missing, and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.tv_ticket_money;
      TextView tvTicketMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketMoney == null) {
        break missingId;
      }

      id = R.id.tv_ticket_detail;
      TextView tvTicketDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketDetail == null) {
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

      // Only here is the root cast to LinearLayout, after all lookups have succeeded.
      return new ItemTicketBinding((LinearLayout) rootView, tvTicketMoney, tvTicketDetail,
          tvTicketOverdue, tvTicketTip);
    }
    // The message carries the resource name, e.g. com.misaza.app:id/tv_ticket_tip if only that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
