/*
 * Binds the dialog_custom_task_coin layout: a LinearLayout root with an inner layout, a coin icon,
 * a message text, a coin value text and a ConstraintLayout container. inflate builds the view
 * tree, and bind resolves the five children in a fixed order. It stops at the first child that is
 * missing and reports its resource name.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class DialogCustomTaskCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through the id dialog_custom_task_coin rather than an id matching this field's name, so
   * renaming that id in the layout changes this lookup.
   */
  @NonNull
  public final LinearLayout taskCoinLayout;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final TextView coinValue;

  @NonNull
  public final ConstraintLayout taskCoinContainer;

  private DialogCustomTaskCoinBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout taskCoinLayout, @NonNull ImageView coinIcon,
      @NonNull TextView dialogText, @NonNull TextView coinValue,
      @NonNull ConstraintLayout taskCoinContainer) {
    this.rootView = rootView;
    this.taskCoinLayout = taskCoinLayout;
    this.coinIcon = coinIcon;
    this.dialogText = dialogText;
    this.coinValue = coinValue;
    this.taskCoinContainer = taskCoinContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomTaskCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomTaskCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params while attachToParent alone
    // decides whether the root is added. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_custom_task_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomTaskCoinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so on a break it still holds the id that was not
    // found. For example, if coin_value is absent the checks end there and the message names
    // coin_value, even if task_coin_container is also missing.
    missingId: {
      id = R.id.dialog_custom_task_coin;
      LinearLayout taskCoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskCoinLayout == null) {
        break missingId;
      }

      id = R.id.coin_icon;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.tv_dialog_text;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.coin_value;
      TextView coinValue = ViewBindings.findChildViewById(rootView, id);
      if (coinValue == null) {
        break missingId;
      }

      id = R.id.task_coin_container;
      ConstraintLayout taskCoinContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskCoinContainer == null) {
        break missingId;
      }

      return new DialogCustomTaskCoinBinding((LinearLayout) rootView, taskCoinLayout, coinIcon,
          dialogText, coinValue, taskCoinContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
