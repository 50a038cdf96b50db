/*
 * Binds fragment_pay_bottom_sheet_dialog, a ConstraintLayout holding four TextViews: a title, a
 * statement and two others. inflate produces the tree from the layout and passes the root to bind.
 * bind fetches the four views by id and hands them to the private constructor. Because the
 * constructor is reached only after every lookup succeeds, every instance has all four views
 * non-null.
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

public final class FragmentPayBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView tvPayBottomSheetStatement;

  @NonNull
  public final TextView textViewThird;

  @NonNull
  public final TextView tvPayBottomSheetTitle;

  private FragmentPayBottomSheetDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView textViewFirst, @NonNull TextView tvPayBottomSheetStatement,
      @NonNull TextView textViewThird, @NonNull TextView tvPayBottomSheetTitle) {
    this.rootLayout = rootLayout;
    this.textViewFirst = textViewFirst;
    this.tvPayBottomSheetStatement = tvPayBottomSheetStatement;
    this.textViewThird = textViewThird;
    this.tvPayBottomSheetTitle = tvPayBottomSheetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentPayBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's own layout_ attributes are not applied. Use the
    // three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root; the parent here only supplies layout
    // parameters, and attaching happens just below.
    View root = inflater.inflate(R.layout.fragment_pay_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go in the order textView_first, statement, textView_third, then title, which
    // differs from the title-first reading of the screen. id is reassigned before each lookup, so
    // after a break it names the one not found.
    missingId: {
      id = R.id.textView_first;
      TextView textViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirst == null) {
        break missingId;
      }

      id = R.id.tv_pay_bottom_sheet_statement;
      TextView tvPayBottomSheetStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvPayBottomSheetStatement == null) {
        break missingId;
      }

      id = R.id.textView_third;
      TextView textViewThird = ViewBindings.findChildViewById(rootView, id);
      if (textViewThird == null) {
        break missingId;
      }

      id = R.id.tv_pay_bottom_sheet_title;
      TextView tvPayBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayBottomSheetTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; otherwise it throws
      // ClassCastException instead of the missing-view exception.
      return new FragmentPayBottomSheetDialogBinding((ConstraintLayout) rootView, textViewFirst,
          tvPayBottomSheetStatement, textViewThird, tvPayBottomSheetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
