/*
 * Binds fragment_condition_dialog, a RelativeLayout root with a close ImageView, a RecyclerView
 * for content and a title TextView. Either inflate overload ends in bind, which looks them up in
 * that order. It returns a binding only when all three exist, and otherwise names the first absent
 * one in the NullPointerException it throws.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class FragmentConditionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.iv_condition_dialog_close and checked first in bind.
   */
  @NonNull
  public final ImageView closeIcon;

  /**
   * Found under R.id.rv_condition_dialog_content.
   */
  @NonNull
  public final RecyclerView contentList;

  /**
   * Found under R.id.tv_condition_dialog_title and checked last, so its ID is reported only when
   * the other two were found.
   */
  @NonNull
  public final TextView titleText;

  private FragmentConditionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIcon, @NonNull RecyclerView contentList,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.contentList = contentList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConditionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is created without parent layout
    // params and left detached for the caller to add.
    return FragmentConditionDialogBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConditionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_condition_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentConditionDialogBinding.bind(root);
  }

  @NonNull
  public static FragmentConditionDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path below when a required view is missing.
    int id;
    missingId: {
      id = R.id.iv_condition_dialog_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.rv_condition_dialog_content;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.tv_condition_dialog_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after all lookups, so a root of another type
      // throws ClassCastException instead of the missing-view error.
      return new FragmentConditionDialogBinding((RelativeLayout) rootView, closeIcon, contentList,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
