/*
 * Wraps the item_choose_price_condition layout, whose root is a RelativeLayout, and exposes its
 * one TextView as a final field. Both inflate overloads create the view tree and pass it to bind.
 * Callers can also call bind directly on a view that already holds this layout; bind finds the
 * child and throws when it is absent.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemChoosePriceConditionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvItemPriceCondition;

  private ItemChoosePriceConditionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvItemPriceCondition) {
    this.rootView = rootView;
    this.tvItemPriceCondition = tvItemPriceCondition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoosePriceConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoosePriceConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters for the
    // root. Attaching happens below only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_choose_price_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoosePriceConditionBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // The labeled block lets a failed lookup jump straight to the error path with break, skipping
    // construction of the binding.
    missingId: {
      id = R.id.tv_item_price_condition;
      TextView tvItemPriceCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPriceCondition == null) {
        break missingId;
      }

      return new ItemChoosePriceConditionBinding((RelativeLayout) rootView, tvItemPriceCondition);
    }
    // getResourceName turns the failing numeric id into a readable resource name for the exception
    // message, so a layout mismatch is reported instead of a partial binding being returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
