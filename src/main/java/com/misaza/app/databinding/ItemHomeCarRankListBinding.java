/*
 * Binds the item_home_car_rank_list layout, a LinearLayout root holding a rank icon and three
 * TextViews, to typed fields. bind walks the required ids one by one, setting id before each
 * lookup, and either builds the binding or reports the first missing view; the inflate overloads
 * differ only in whether a parent is supplied.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemHomeCarRankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final TextView tvCarNum;

  @NonNull
  public final TextView tvCarPrice;

  @NonNull
  public final TextView tvUnit;

  private ItemHomeCarRankListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView ivRank, @NonNull TextView tvCarNum,
      @NonNull TextView tvCarPrice, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.container = container;
    this.ivRank = ivRank;
    this.tvCarNum = tvCarNum;
    this.tvCarPrice = tvCarPrice;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCarRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCarRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when the caller asks to attach; the manual addView
    // below does the attaching, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_car_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCarRankListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // iv_rank is checked before the root is cast, so a missing rank icon is reported even when
      // the root is not a LinearLayout.
      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      // container aliases the root view, so it is the same object getRoot() returns.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_car_num;
      TextView tvCarNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNum == null) {
        break missingId;
      }

      id = R.id.tv_car_price;
      TextView tvCarPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCarPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new ItemHomeCarRankListBinding((LinearLayout) rootView, container, ivRank, tvCarNum,
          tvCarPrice, tvUnit);
    }
    // Turns the numeric id that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
