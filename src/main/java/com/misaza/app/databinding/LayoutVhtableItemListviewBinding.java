/*
 * Binds layout_vhtable_item_listview, a LinearLayout row that pairs a first-column container and a
 * row-title container with a data group. The data group sits inside the app's HListViewScrollView.
 * inflate creates the view tree and delegates to bind. bind resolves the four children by ID and
 * throws if any is absent, so a returned binding never holds a null field.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;
import com.misaza.app.widget.HListViewScrollView;

public final class LayoutVhtableItemListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the app's own widget type. A view of another class under chs_datagroup makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final HListViewScrollView dataGroupScroll;

  @NonNull
  public final LinearLayout dataGroup;

  @NonNull
  public final LinearLayout firstColumn;

  @NonNull
  public final LinearLayout rowTitle;

  private LayoutVhtableItemListviewBinding(@NonNull LinearLayout rootView,
      @NonNull HListViewScrollView dataGroupScroll, @NonNull LinearLayout dataGroup,
      @NonNull LinearLayout firstColumn, @NonNull LinearLayout rowTitle) {
    this.rootView = rootView;
    this.dataGroupScroll = dataGroupScroll;
    this.dataGroup = dataGroup;
    this.firstColumn = firstColumn;
    this.rowTitle = rowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVhtableItemListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVhtableItemListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root the parent's layout params.
    // The row is added to parent only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_vhtable_item_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVhtableItemListviewBinding bind(@NonNull View rootView) {
    int id;
    // On the first lookup that returns null, break leaves this block and the throw below reports
    // the ID held in id. Lookups after that one are never tried.
    missingId: {
      id = R.id.chs_datagroup;
      HListViewScrollView dataGroupScroll = ViewBindings.findChildViewById(rootView, id);
      if (dataGroupScroll == null) {
        break missingId;
      }

      id = R.id.ll_datagroup;
      LinearLayout dataGroup = ViewBindings.findChildViewById(rootView, id);
      if (dataGroup == null) {
        break missingId;
      }

      id = R.id.ll_firstcolumn;
      LinearLayout firstColumn = ViewBindings.findChildViewById(rootView, id);
      if (firstColumn == null) {
        break missingId;
      }

      id = R.id.row_title;
      LinearLayout rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails here even if every child
      // was found.
      return new LayoutVhtableItemListviewBinding((LinearLayout) rootView, dataGroupScroll,
          dataGroup, firstColumn, rowTitle);
    }
    // Converts the ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
