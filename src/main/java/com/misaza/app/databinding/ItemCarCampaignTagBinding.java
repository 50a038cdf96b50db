/*
 * Wraps the item_car_campaign_tag layout, whose root view is itself the tag TextView. bind
 * performs no child lookups, so the missing-ID path is absent; it only checks for null and casts.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misaza.app.R;

public final class ItemCarCampaignTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tagName;

  private ItemCarCampaignTagBinding(@NonNull TextView rootView, @NonNull TextView tagName) {
    this.rootView = rootView;
    this.tagName = tagName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarCampaignTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarCampaignTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so that bind receives the TextView root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_car_campaign_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarCampaignTagBinding bind(@NonNull View rootView) {
    // This explicit check gives a null argument an exception with the message rootView, ahead of
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tagName and rootView end up as the same object. A root that is not a TextView throws
    // ClassCastException here.
    TextView tagName = (TextView) rootView;

    return new ItemCarCampaignTagBinding((TextView) rootView, tagName);
  }
}
