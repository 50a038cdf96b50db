/*
 * Binds the item_auto_show_dynamic_voteditem layout. inflate builds the tree, and bind collects a
 * check box, a progress bar and two text views beneath a ConstraintLayout root before handing them
 * to the private constructor. Lookups run in a fixed order and stop at the first absent child.
 * bind reports that child by resource name in a NullPointerException rather than returning a
 * partial binding.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemAutoShowDynamicVoteditemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLikeCntPer;

  private ItemAutoShowDynamicVoteditemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ProgressBar progressBar, @NonNull TextView tvInfo,
      @NonNull TextView tvLikeCntPer) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.progressBar = progressBar;
    this.tvInfo = tvInfo;
    this.tvLikeCntPer = tvLikeCntPer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoShowDynamicVoteditemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoShowDynamicVoteditemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; any attachment happens next, so the item view
    // itself, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_auto_show_dynamic_voteditem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoShowDynamicVoteditemBinding bind(@NonNull View rootView) {
    // Looks up each required child; id holds the first one found missing.
    int id;
    // A failed lookup breaks out of this block with id left at that child, so the message always
    // names the first gap in order.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // tvInfo and tvLikeCntPer are found by literal ids rather than R.id constants, but a miss is
      // reported the same way.
      id = 2131363762;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = 2131364192;
      TextView tvLikeCntPer = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCntPer == null) {
        break missingId;
      }

      // Reached once all four lookups succeed; the root cast fails with ClassCastException for any
      // other root type.
      return new ItemAutoShowDynamicVoteditemBinding((ConstraintLayout) rootView, checkBox,
          progressBar, tvInfo, tvLikeCntPer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
