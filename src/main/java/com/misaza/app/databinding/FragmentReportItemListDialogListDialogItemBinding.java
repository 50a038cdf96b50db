/*
 * Binds fragment_report_item_list_dialog_list_dialog_item, a ConstraintLayout root holding a
 * TextView and a plain View. inflate creates the tree and passes its root to bind. bind finds both
 * children by id and builds the binding, or throws naming the first one absent.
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

public final class FragmentReportItemListDialogListDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * This field is typed as plain View, so any view class carrying this id satisfies bind and no
   * narrower cast is applied.
   */
  @NonNull
  public final View bottomLineReportOption;

  @NonNull
  public final TextView tvItemReport;

  private FragmentReportItemListDialogListDialogItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View bottomLineReportOption, @NonNull TextView tvItemReport) {
    this.rootLayout = rootLayout;
    this.bottomLineReportOption = bottomLineReportOption;
    this.tvItemReport = tvItemReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentReportItemListDialogListDialogItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportItemListDialogListDialogItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; false makes the inflater return the item's own
    // root, which bind requires. Attaching follows only when asked.
    View root = inflater.inflate(R.layout.fragment_report_item_list_dialog_list_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportItemListDialogListDialogItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order matters only for the error: bottom_line_report_option is checked first, so if
      // both views are missing the message names it rather than tv_item_report.
      id = R.id.bottom_line_report_option;
      View bottomLineReportOption = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineReportOption == null) {
        break missingId;
      }

      id = R.id.tv_item_report;
      TextView tvItemReport = ViewBindings.findChildViewById(rootView, id);
      if (tvItemReport == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // children were found.
      return new FragmentReportItemListDialogListDialogItemBinding((ConstraintLayout) rootView,
          bottomLineReportOption, tvItemReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
