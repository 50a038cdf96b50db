/*
 * Binds fragment_car_model_reviews, a FrameLayout root with one RecyclerView stored as reviewList.
 * The inflate overloads produce the tree and pass its root to bind. bind builds the binding when
 * the child is found and otherwise throws a NullPointerException naming the missing resource.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class FragmentCarModelReviewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root view itself, the same FrameLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Looked up under R.id.rv_drivers, an ID that does not match the field name.
   */
  @NonNull
  public final RecyclerView reviewList;

  private FragmentCarModelReviewsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull RecyclerView reviewList) {
    this.rootView = rootView;
    this.container = container;
    this.reviewList = reviewList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarModelReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return FragmentCarModelReviewsBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarModelReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so inflation always leaves the root
    // detached. addView below attaches it only on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_car_model_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentCarModelReviewsBinding.bind(root);
  }

  @NonNull
  public static FragmentCarModelReviewsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path below when a required view is missing.
    int id;
    missingId: {
      // This cast runs before the lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any missing-view check.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.rv_drivers;
      RecyclerView reviewList = ViewBindings.findChildViewById(rootView, id);
      if (reviewList == null) {
        break missingId;
      }

      return new FragmentCarModelReviewsBinding((FrameLayout) rootView, container, reviewList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
