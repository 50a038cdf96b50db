/*
 * Gives typed access to the item_condition_price layout: a RelativeLayout root and one text view
 * inside it. inflate builds the tree and passes its root to bind. bind returns a binding that
 * holds the root twice, as rootView and as the public field layout, or throws naming the missing
 * text view id.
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

public final class ItemConditionPriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView tvPopItemConditionPrice;

  private ItemConditionPriceBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout,
      @NonNull TextView tvPopItemConditionPrice) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvPopItemConditionPrice = tvPopItemConditionPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConditionPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConditionPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_condition_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConditionPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a RelativeLayout throws
      // ClassCastException, even if the text view is present.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.tv_pop_item_condition_price;
      TextView tvPopItemConditionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPopItemConditionPrice == null) {
        break missingId;
      }

      // rootView and layout are passed in as the same object.
      return new ItemConditionPriceBinding((RelativeLayout) rootView, layout,
          tvPopItemConditionPrice);
    }
    // With one lookup, only tv_pop_item_condition_price can be named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
