/*
 * Binds the fragment_tip_notification_dialog layout, a ConstraintLayout root with two TextViews, a
 * CardView and two ImageViews beneath it, to typed fields. Either inflate overload produces the
 * root and passes it to bind, which resolves the five children by id in order and constructs the
 * binding only when all are present; otherwise it throws a NullPointerException naming the first
 * id that could not be found.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class FragmentTipNotificationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so the layout view with this id must be a TextView or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnTipNotificationGoSetting;

  /**
   * Typed as the androidx CardView; the layout's card_tip_notification view must be that class for
   * the lookup in bind to assign without a ClassCastException.
   */
  @NonNull
  public final CardView cardTipNotification;

  @NonNull
  public final ImageView imgTipNotification;

  @NonNull
  public final ImageView ivTipNotificationClose;

  @NonNull
  public final TextView textTipNotification;

  /**
   * Private so that a binding is never built with a missing view; bind is its only caller.
   */
  private FragmentTipNotificationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnTipNotificationGoSetting, @NonNull CardView cardTipNotification,
      @NonNull ImageView imgTipNotification, @NonNull ImageView ivTipNotificationClose,
      @NonNull TextView textTipNotification) {
    this.rootView = rootView;
    this.btnTipNotificationGoSetting = btnTipNotificationGoSetting;
    this.cardTipNotification = cardTipNotification;
    this.imgTipNotification = imgTipNotification;
    this.ivTipNotificationClose = ivTipNotificationClose;
    this.textTipNotification = textTipNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipNotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the unchecked addView call is
    // skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipNotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this call, so inflate returns the layout root itself; attaching,
    // when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_tip_notification_dialog, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search goes btn, card, img, close, text; with the card and the close icon both absent,
   * only card_tip_notification appears in the exception, because the search stops at the second
   * lookup.
   */
  @NonNull
  public static FragmentTipNotificationDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_tip_notification_go_setting;
      TextView btnTipNotificationGoSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnTipNotificationGoSetting == null) {
        break missingId;
      }

      id = R.id.card_tip_notification;
      CardView cardTipNotification = ViewBindings.findChildViewById(rootView, id);
      if (cardTipNotification == null) {
        break missingId;
      }

      id = R.id.img_tip_notification;
      ImageView imgTipNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgTipNotification == null) {
        break missingId;
      }

      id = R.id.iv_tip_notification_close;
      ImageView ivTipNotificationClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTipNotificationClose == null) {
        break missingId;
      }

      id = R.id.text_tip_notification;
      TextView textTipNotification = ViewBindings.findChildViewById(rootView, id);
      if (textTipNotification == null) {
        break missingId;
      }

      // Casting requires the layout's top-level view to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new FragmentTipNotificationDialogBinding((ConstraintLayout) rootView,
          btnTipNotificationGoSetting, cardTipNotification, imgTipNotification,
          ivTipNotificationClose, textTipNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
