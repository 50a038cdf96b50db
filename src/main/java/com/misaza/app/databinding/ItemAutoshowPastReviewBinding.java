/*
 * Binds a small layout whose root `ConstraintLayout` is also exposed as `container`, holding a
 * `RecyclerView` and a text view. `inflate` creates the tree and `bind` checks the two children in
 * order, throwing with the resource name of the first one absent.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemAutoshowPastReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  private ItemAutoshowPastReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoshowPastReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root keeps only its own layout attributes and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoshowPastReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_autoshow_past_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoshowPastReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // `container` comes from casting the root, not from a lookup, so a wrong root type fails
      // with `ClassCastException` before any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Raw numeric id for the list. If this view is missing, the text view is never looked up.
      id = 2131363299;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // `rootView` is passed twice, so `getRoot()` and `container` return the same object.
      return new ItemAutoshowPastReviewBinding((ConstraintLayout) rootView, container, recyclerView,
          textView);
    }
    // `id` still holds the failed lookup's id, which is turned into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
