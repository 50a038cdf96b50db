/*
 * Binds the item_order_list layout, whose root is a MaterialCardView holding a divider view and
 * two texts. inflate builds the tree and passes it to bind. bind finds the three children and
 * throws a NullPointerException naming the first absent id; otherwise it builds the instance.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.misaza.app.R;

/**
 * ItemOrderListBinding:item_order_list.xml
 */
public final class ItemOrderListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Declared as a plain View, so the view with the line_item_order id may be of any view class.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView timeText;

  private ItemOrderListBinding(@NonNull MaterialCardView rootView, @NonNull View lineView,
      @NonNull TextView stateText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.stateText = stateText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the card root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is a separate addView, which fails on a
    // null parent.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run line, state, then time. For example, with only tv_item_order_time missing, two
    // lookups succeed and the third breaks with id set to it.
    missingId: {
      View lineView = ViewBindings.findChildViewById(rootView, id = R.id.line_item_order);
      if (lineView == null) {
        break missingId;
      }

      TextView stateText = ViewBindings.findChildViewById(rootView, id = R.id.tv_item_order_state);
      if (stateText == null) {
        break missingId;
      }

      TextView timeText = ViewBindings.findChildViewById(rootView, id = R.id.tv_item_order_time);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, and any other root type throws ClassCastException.
      return new ItemOrderListBinding((MaterialCardView) rootView, lineView, stateText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
