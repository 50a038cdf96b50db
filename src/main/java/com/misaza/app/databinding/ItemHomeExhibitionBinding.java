/*
 * Binds the item_home_exhibition layout, a ConstraintLayout root with one image and five
 * TextViews, to typed fields. The inflate overloads build the tree and pass its root to bind,
 * which resolves the six required ids in a fixed order and stops at the first one absent. A
 * binding is returned only when all six are present, and the root is cast last.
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

public final class ItemHomeExhibitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHomeAutoshow;

  @NonNull
  public final TextView tvExhibitionDateAndAddress;

  @NonNull
  public final TextView tvExhibitionTitle;

  @NonNull
  public final TextView tvGetTicket;

  @NonNull
  public final TextView tvShowTicket;

  @NonNull
  public final TextView tvTicketCode;

  private ItemHomeExhibitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHomeAutoshow, @NonNull TextView tvExhibitionDateAndAddress,
      @NonNull TextView tvExhibitionTitle, @NonNull TextView tvGetTicket,
      @NonNull TextView tvShowTicket, @NonNull TextView tvTicketCode) {
    this.rootView = rootView;
    this.ivHomeAutoshow = ivHomeAutoshow;
    this.tvExhibitionDateAndAddress = tvExhibitionDateAndAddress;
    this.tvExhibitionTitle = tvExhibitionTitle;
    this.tvGetTicket = tvGetTicket;
    this.tvShowTicket = tvShowTicket;
    this.tvTicketCode = tvTicketCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeExhibitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeExhibitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate; attaching happens through addView below, so the
    // inflated root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.item_home_exhibition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeExhibitionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of checks is image, date and address, title, get ticket, show ticket, ticket
      // code; that order decides which id the error reports when several are absent.
      id = R.id.iv_home_autoshow;
      ImageView ivHomeAutoshow = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeAutoshow == null) {
        break missingId;
      }

      id = R.id.tv_exhibition_date_and_address;
      TextView tvExhibitionDateAndAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvExhibitionDateAndAddress == null) {
        break missingId;
      }

      id = R.id.tv_exhibition_title;
      TextView tvExhibitionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExhibitionTitle == null) {
        break missingId;
      }

      id = R.id.tv_get_ticket;
      TextView tvGetTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTicket == null) {
        break missingId;
      }

      id = R.id.tv_show_ticket;
      TextView tvShowTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTicket == null) {
        break missingId;
      }

      // If only tv_ticket_code is missing, the five earlier lookups succeed and their results are
      // discarded when the block breaks.
      id = R.id.tv_ticket_code;
      TextView tvTicketCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketCode == null) {
        break missingId;
      }

      // The root cast happens after every lookup; a root that is not a ConstraintLayout throws
      // ClassCastException only once all six children were found.
      return new ItemHomeExhibitionBinding((ConstraintLayout) rootView, ivHomeAutoshow,
          tvExhibitionDateAndAddress, tvExhibitionTitle, tvGetTicket, tvShowTicket, tvTicketCode);
    }
    // getResourceName converts the failing id to its name, so the message is readable instead of a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
