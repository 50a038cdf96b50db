/*
 * Binds the layout_comparison_cell layout: a FrameLayout root holding one TextView. bind takes the
 * root by cast and then finds the title by id, throwing a NullPointerException with the id's
 * resource name if it is absent.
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

public final class LayoutComparisonCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cellContainer;

  @NonNull
  public final TextView titleText;

  private LayoutComparisonCellBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cellContainer, @NonNull TextView titleText) {
    this.rootView = rootView;
    // cellContainer holds the root itself, not a child, because bind passes the same cast root for
    // both parameters.
    this.cellContainer = cellContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutComparisonCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutComparisonCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the FrameLayout root as the returned view for bind. addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_comparison_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutComparisonCellBinding bind(@NonNull View rootView) {
    // The labelled block exits with the id of the missing view.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root that is not a FrameLayout throws
      // ClassCastException before tv_cell_title is searched.
      FrameLayout cellContainer = (FrameLayout) rootView;

      id = R.id.tv_cell_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutComparisonCellBinding((FrameLayout) rootView, cellContainer, titleText);
    }
    // Only one lookup can break out of the block, so here id is always R.id.tv_cell_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
