/*
 * Wraps the item_credit_score_exchange layout, three text views for amount, cost and unit under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and delegate to bind. bind
 * checks each child by id and throws a NullPointerException naming the first missing one, so a
 * returned binding has all fields non-null. rootLayout is the same object that getRoot() returns.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemCreditScoreExchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, the same reference as rootView, assigned from a single cast in
   * bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView exchangeAmountText;

  @NonNull
  public final TextView exchangeCostText;

  @NonNull
  public final TextView exchangeUnitText;

  private ItemCreditScoreExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView exchangeAmountText,
      @NonNull TextView exchangeCostText, @NonNull TextView exchangeUnitText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.exchangeAmountText = exchangeAmountText;
    this.exchangeCostText = exchangeCostText;
    this.exchangeUnitText = exchangeUnitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditScoreExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditScoreExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true, the addView below attaches the view
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_credit_score_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditScoreExchangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-view check.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The views are checked in the order amount, cost, unit. If both cost and unit are absent,
      // the message names only cost.
      TextView exchangeAmountText = ViewBindings.findChildViewById(rootView, R.id.tv_item_credit_score_exchange_amount);
      if (exchangeAmountText == null) {
        id = R.id.tv_item_credit_score_exchange_amount;
        break missingId;
      }

      TextView exchangeCostText = ViewBindings.findChildViewById(rootView, R.id.tv_item_credit_score_exchange_cost);
      if (exchangeCostText == null) {
        id = R.id.tv_item_credit_score_exchange_cost;
        break missingId;
      }

      TextView exchangeUnitText = ViewBindings.findChildViewById(rootView, R.id.tv_item_credit_score_exchange_unit);
      if (exchangeUnitText == null) {
        id = R.id.tv_item_credit_score_exchange_unit;
        break missingId;
      }

      return new ItemCreditScoreExchangeBinding((ConstraintLayout) rootView, rootLayout,
          exchangeAmountText, exchangeCostText, exchangeUnitText);
    }
    // Resolves the stored id to its resource name and throws. This is the only way out of bind
    // other than the return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
