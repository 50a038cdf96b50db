/*
 * Wraps the inflated item_review_detail_content_title layout, holding its ConstraintLayout root
 * and one TextView so callers can reach them without their own findViewById calls. Either inflate
 * overload creates the view tree and hands it to bind, which looks up the child and builds the
 * binding. bind can also be called on its own for a view tree that already exists.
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

public final class ItemReviewDetailContentTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemReviewDetailTitle;

  private ItemReviewDetailContentTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemReviewDetailTitle) {
    this.rootView = rootView;
    this.tvItemReviewDetailTitle = tvItemReviewDetailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewDetailContentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewDetailContentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Passing false keeps the inflater from attaching the view, so the addView below attaches it
    // exactly once. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_review_detail_content_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewDetailContentTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_item_review_detail_;
      TextView tvItemReviewDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemReviewDetailTitle == null) {
        break missingId;
      }

      return new ItemReviewDetailContentTitleBinding((ConstraintLayout) rootView,
          tvItemReviewDetailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
