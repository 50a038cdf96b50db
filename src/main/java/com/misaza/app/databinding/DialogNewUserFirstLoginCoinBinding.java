/*
 * Binds the dialog_new_user_first_login_coin layout to typed fields: two ImageViews and two
 * TextViews under a ConstraintLayout root. It uses the same four child ids and field names as
 * DialogNewUserCoinBinding and differs only in the layout that inflate loads. inflate builds the
 * tree and hands it to bind. bind checks each child in order and constructs the instance only when
 * all are present, so every field is non-null.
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

public final class DialogNewUserFirstLoginCoinBinding implements ViewBinding {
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

  /**
   * Private, so bind is the only path that creates an instance and guarantees all four views were
   * found.
   */
  private DialogNewUserFirstLoginCoinBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogNewUserFirstLoginCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching. This suits views that get a parent later, because no
    // container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserFirstLoginCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView call below instead of by the inflater. Setting it
    // to true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.dialog_new_user_first_login_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserFirstLoginCoinBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    missingId: {
      // These ids are shared with the other new-user coin binding, so a layout that defines them
      // under this root's children will satisfy both binders.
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

      // Construction needs the root to be a ConstraintLayout. Otherwise the cast throws even
      // though every child lookup succeeded.
      return new DialogNewUserFirstLoginCoinBinding((ConstraintLayout) rootView, ivDialogNewUserBg,
          ivDialogNewUserDelete, tvDialogNewUserText, tvDialogNewUserTextHint);
    }
    // Only a break reaches this line. If the first three views exist and
    // tv_dialog_new_user_text_hint does not, id is that last id and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
