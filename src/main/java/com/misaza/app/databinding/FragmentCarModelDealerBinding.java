/*
 * Binds fragment_car_model_dealer, a RelativeLayout root with a RecyclerView under R.id.rv_dealer.
 * The inflate overloads create the tree and defer to bind. bind needs only that one child lookup
 * to succeed before it builds the binding.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class FragmentCarModelDealerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as the root. bind casts rootView into this field, so container and
   * getRoot return one view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView dealerList;

  private FragmentCarModelDealerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull RecyclerView dealerList) {
    this.rootView = rootView;
    this.container = container;
    this.dealerList = dealerList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarModelDealerBinding inflate(@NonNull LayoutInflater inflater) {
    return FragmentCarModelDealerBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarModelDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_car_model_dealer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentCarModelDealerBinding.bind(root);
  }

  @NonNull
  public static FragmentCarModelDealerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path below when a required view is missing.
    int id;
    missingId: {
      // Assigned before any lookup and never checked for null, because the root itself cannot be
      // missing. id is not set for it, so it can never be the ID named in the error.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.rv_dealer;
      RecyclerView dealerList = ViewBindings.findChildViewById(rootView, id);
      if (dealerList == null) {
        break missingId;
      }

      return new FragmentCarModelDealerBinding((RelativeLayout) rootView, container, dealerList);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
