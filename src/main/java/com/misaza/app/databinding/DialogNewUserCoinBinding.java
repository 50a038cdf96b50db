/*
 * Binds the dialog_new_user_coin layout, whose ConstraintLayout root holds two ImageViews and two
 * TextViews, to final public fields. inflate creates the view tree and hands its root to bind, and
 * bind also accepts a tree created elsewhere. Each lookup in bind must succeed before the next one
 * runs. The object is built only after all four succeed, which is what backs the non-null
 * annotations on the fields.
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

public final class DialogNewUserCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogNewUserBg;

  @NonNull
  public final ImageView ivDialogNewUserDelete;

  @NonNull
  public final TextView tvDialogNewUserText;

  @NonNull
  public final TextView tvDialogNewUserTextHint;

  private DialogNewUserCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDialogNewUserBg, @NonNull ImageView ivDialogNewUserDelete,
      @NonNull TextView tvDialogNewUserText, @NonNull TextView tvDialogNewUserTextHint) {
    this.rootView = rootView;
    this.ivDialogNewUserBg = ivDialogNewUserBg;
    this.ivDialogNewUserDelete = ivDialogNewUserDelete;
    this.tvDialogNewUserText = tvDialogNewUserText;
    this.tvDialogNewUserTextHint = tvDialogNewUserTextHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The addView below handles that, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_new_user_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserCoinBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    missingId: {
      // The lookups run in field order. The first id that is missing decides which name the
      // exception reports.
      id = R.id.iv_dialog_new_user_bg;
      ImageView ivDialogNewUserBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogNewUserBg == null) {
        break missingId;
      }

      id = R.id.iv_dialog_new_user_delete;
      ImageView ivDialogNewUserDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogNewUserDelete == null) {
        break missingId;
      }

      id = R.id.tv_dialog_new_user_text;
      TextView tvDialogNewUserText = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogNewUserText == null) {
        break missingId;
      }

      id = R.id.tv_dialog_new_user_text_hint;
      TextView tvDialogNewUserTextHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogNewUserTextHint == null) {
        break missingId;
      }

      // This cast works only if the layout root is a ConstraintLayout.
      return new DialogNewUserCoinBinding((ConstraintLayout) rootView, ivDialogNewUserBg,
          ivDialogNewUserDelete, tvDialogNewUserText, tvDialogNewUserTextHint);
    }
    // id holds the id whose lookup returned null. It is turned into its full resource name so the
    // message shows the readable entry name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
