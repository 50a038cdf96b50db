/*
 * Binds the fragment_buy_live_goods layout, which looks up no children: the binding holds only its
 * FrameLayout root.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misaza.app.R;

public final class FragmentBuyLiveGoodsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentBuyLiveGoodsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyLiveGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyLiveGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root; attachToParent true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_buy_live_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyLiveGoodsBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the only guard against a null argument, and it
    // throws before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new FragmentBuyLiveGoodsBinding((FrameLayout) rootView);
  }
}
