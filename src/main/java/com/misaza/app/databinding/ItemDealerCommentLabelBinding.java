/*
 * Wraps the item_dealer_comment_label layout, whose root is a single TextView with no child views
 * to look up. inflate creates the view, attaches it to the parent only when asked, and then hands
 * it to bind, which casts the root and wraps it.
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

public final class ItemDealerCommentLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemDealerCommentLabelBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealerCommentLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealerCommentLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the addView below attaches the view and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_dealer_comment_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealerCommentLabelBinding bind(@NonNull View rootView) {
    // This layout has no child lookups to fail, so a null root is the only case that gets its own
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a TextView, this cast throws ClassCastException.
    return new ItemDealerCommentLabelBinding((TextView) rootView);
  }
}
