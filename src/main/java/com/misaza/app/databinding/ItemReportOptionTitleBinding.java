/*
 * Binds the item_report_option_title layout: a back ImageView, a divider View and a title TextView
 * under a ConstraintLayout root. Both inflate paths finish in bind, which checks the three ids in
 * order and either returns the full binding or throws, naming the first missing one.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemReportOptionTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView titleText;

  private ItemReportOptionTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull View dividerLine, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.dividerLine = dividerLine;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportOptionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportOptionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the parent is given while attachToRoot is false, the root's layout attributes are
    // resolved against it, yet the view is not added unless attachToParent asks.
    View root = inflater.inflate(R.layout.item_report_option_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportOptionTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_item_option_title_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      // Same id as the divider in the report option layout; lookups start at this root, so only
      // this layout's divider is found.
      id = R.id.line_report_option;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.tv_item_report_option_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The constructor is private, so bind is the only way a binding with all three children is
      // made.
      return new ItemReportOptionTitleBinding((ConstraintLayout) rootView, backImage, dividerLine,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
