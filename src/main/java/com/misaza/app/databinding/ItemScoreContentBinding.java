/*
 * Binds item_score_content, a FrameLayout root with two TextViews found by id. inflate creates the
 * tree and passes it to bind, which resolves both children and returns a holder exposing them as
 * public final fields. bind can also wrap a tree inflated elsewhere.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemScoreContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvItemScoreContentProp;

  @NonNull
  public final TextView tvItemScoreValue;

  private ItemScoreContentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvItemScoreContentProp, @NonNull TextView tvItemScoreValue) {
    this.rootView = rootView;
    this.tvItemScoreContentProp = tvItemScoreContentProp;
    this.tvItemScoreValue = tvItemScoreValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_score_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, prop first and then value. Each one assigns id first, so a break
    // leaves id pointing at the view that was not found. With the prop view present and the value
    // view absent, the error names tv_item_score_value.
    missingId: {
      id = R.id.tv_item_score_content_prop;
      TextView tvItemScoreContentProp = ViewBindings.findChildViewById(rootView, id);
      if (tvItemScoreContentProp == null) {
        break missingId;
      }

      id = R.id.tv_item_score_value;
      TextView tvItemScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemScoreValue == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after both children are found, so a missing child is
      // reported before a wrong root type.
      return new ItemScoreContentBinding((FrameLayout) rootView, tvItemScoreContentProp,
          tvItemScoreValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
