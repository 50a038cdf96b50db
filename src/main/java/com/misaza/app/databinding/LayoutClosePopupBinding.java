/*
 * Binds the layout_close_popup layout: a ConstraintLayout root holding a FrameLayout container,
 * two ImageViews for the downward and upward arrows, and two RecyclerViews. Either inflate
 * overload inflates the layout and calls bind, which searches for the five children by id. On
 * success bind hands them to the private constructor. If any search returns null, bind throws a
 * NullPointerException naming the first such id, so no partially filled binding is ever built.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class LayoutClosePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout closePopupContainer;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView arrowUpImage;

  /**
   * Two separate lists are kept, listView for rv_close_popup_list and reportListView for
   * rv_close_popup_report_list; each is found by its own id, so they never refer to the same view.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RecyclerView reportListView;

  private LayoutClosePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout closePopupContainer, @NonNull ImageView arrowImage,
      @NonNull ImageView arrowUpImage, @NonNull RecyclerView listView,
      @NonNull RecyclerView reportListView) {
    this.rootView = rootView;
    this.closePopupContainer = closePopupContainer;
    this.arrowImage = arrowImage;
    this.arrowUpImage = arrowUpImage;
    this.listView = listView;
    this.reportListView = reportListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClosePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClosePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the popup's ConstraintLayout root, not the parent, for
    // bind. Attaching is done by addView afterwards, and a null parent there throws when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_close_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClosePopupBinding bind(@NonNull View rootView) {
    // The labelled block exits with the id of the first missing view.
    int id;
    missingId: {
      // The five searches run in field order: container, down arrow, up arrow, list, report list.
      // For example, a layout lacking both lists stops at rv_close_popup_list, and the report list
      // is never searched.
      id = R.id.fl_close_popup_container;
      FrameLayout closePopupContainer = ViewBindings.findChildViewById(rootView, id);
      if (closePopupContainer == null) {
        break missingId;
      }

      id = R.id.img_close_popup_arrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.img_close_popup_arrow_up;
      ImageView arrowUpImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowUpImage == null) {
        break missingId;
      }

      id = R.id.rv_close_popup_list;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.rv_close_popup_report_list;
      RecyclerView reportListView = ViewBindings.findChildViewById(rootView, id);
      if (reportListView == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a ConstraintLayout throws ClassCastException
      // only once all five children are found.
      return new LayoutClosePopupBinding((ConstraintLayout) rootView, closePopupContainer,
          arrowImage, arrowUpImage, listView, reportListView);
    }
    // The message uses the resource name of the id that failed, so with only
    // img_close_popup_arrow_up missing it names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
