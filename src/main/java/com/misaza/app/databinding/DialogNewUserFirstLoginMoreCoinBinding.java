/*
 * Binds the dialog_new_user_first_login_more_coin layout, a ConstraintLayout root with two
 * ImageViews and two TextViews, to final fields whose names carry the OfMore part of their ids.
 * inflate creates the tree and passes its root to bind. bind looks up the four children one after
 * another and stops at the first that is absent. The constructor runs only when every lookup
 * returns a view, which keeps all fields non-null.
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

public final class DialogNewUserFirstLoginMoreCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogNewUserOfMoreBg;

  @NonNull
  public final ImageView ivDialogNewUserOfMoreDelete;

  @NonNull
  public final TextView tvDialogNewUserOfMoreText;

  @NonNull
  public final TextView tvDialogNewUserOfMoreTextHint;

  /**
   * Private constructor, so no instance can exist without bind having found each of the four
   * views.
   */
  private DialogNewUserFirstLoginMoreCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDialogNewUserOfMoreBg, @NonNull ImageView ivDialogNewUserOfMoreDelete,
      @NonNull TextView tvDialogNewUserOfMoreText, @NonNull TextView tvDialogNewUserOfMoreTextHint) {
    this.rootView = rootView;
    this.ivDialogNewUserOfMoreBg = ivDialogNewUserOfMoreBg;
    this.ivDialogNewUserOfMoreDelete = ivDialogNewUserOfMoreDelete;
    this.tvDialogNewUserOfMoreText = tvDialogNewUserOfMoreText;
    this.tvDialogNewUserOfMoreTextHint = tvDialogNewUserOfMoreTextHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserFirstLoginMoreCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root has no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserFirstLoginMoreCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps attaching out of the inflater. The addView below attaches the view
    // instead, and that call requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_new_user_first_login_more_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserFirstLoginMoreCoinBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    missingId: {
      // These ids differ from the other new-user coin layouts by the of_more segment. A layout
      // that uses the shorter ids would fail at this first lookup.
      id = R.id.iv_dialog_new_user_of_more_bg;
      ImageView ivDialogNewUserOfMoreBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogNewUserOfMoreBg == null) {
        break missingId;
      }

      id = R.id.iv_dialog_new_user_of_more_delete;
      ImageView ivDialogNewUserOfMoreDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogNewUserOfMoreDelete == null) {
        break missingId;
      }

      id = R.id.tv_dialog_new_user_of_more_text;
      TextView tvDialogNewUserOfMoreText = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogNewUserOfMoreText == null) {
        break missingId;
      }

      id = R.id.tv_dialog_new_user_of_more_text_hint;
      TextView tvDialogNewUserOfMoreTextHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogNewUserOfMoreTextHint == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. Each child reference was already
      // checked against null above.
      return new DialogNewUserFirstLoginMoreCoinBinding((ConstraintLayout) rootView,
          ivDialogNewUserOfMoreBg, ivDialogNewUserOfMoreDelete, tvDialogNewUserOfMoreText,
          tvDialogNewUserOfMoreTextHint);
    }
    // id was last set just before the failed lookup. For example, a missing
    // iv_dialog_new_user_of_more_delete leaves id at that value, and its resource name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
