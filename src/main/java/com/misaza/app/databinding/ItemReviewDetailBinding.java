/*
 * Binds the item_review_detail layout: a rating CardView, a rating RecyclerView, a label TextView
 * and a divider View under a ConstraintLayout root. inflate loads that layout and gives its root
 * to bind; bind looks the four children up in that order and builds the binding only when every
 * one is present, otherwise it throws.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemReviewDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView ratingCard;

  @NonNull
  public final RecyclerView ratingList;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View dividerLine;

  private ItemReviewDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView ratingCard, @NonNull RecyclerView ratingList, @NonNull TextView labelText,
      @NonNull View dividerLine) {
    this.rootView = rootView;
    this.ratingCard = ratingCard;
    this.ratingList = ratingList;
    this.labelText = labelText;
    this.dividerLine = dividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the boolean only controls the addView call that follows.
    View root = inflater.inflate(R.layout.item_review_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewDetailBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id naming that view; the checks run card, list, label,
    // line, so a layout missing both the list and the line reports the list.
    int id;
    missingId: {
      id = R.id.card_item_review_detail_rating;
      CardView ratingCard = ViewBindings.findChildViewById(rootView, id);
      if (ratingCard == null) {
        break missingId;
      }

      id = R.id.rv_item_review_detail_rating;
      RecyclerView ratingList = ViewBindings.findChildViewById(rootView, id);
      if (ratingList == null) {
        break missingId;
      }

      id = R.id.tv_item_review_detail_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.v_item_review_detail_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      return new ItemReviewDetailBinding((ConstraintLayout) rootView, ratingCard, ratingList,
          labelText, dividerLine);
    }
    // getResourceName yields the full resource name of id, which the message appends after the
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
