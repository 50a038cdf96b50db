/*
 * Binds the verified info layout: inflate builds it from the layout resource, and bind resolves
 * twelve child views (layouts, images and texts) under a ConstraintLayout root. Lookups run in a
 * fixed order and stop at the first miss, which ends bind with a NullPointerException naming that
 * view. Only a complete set reaches the private constructor. The result holds final, non-null
 * references that callers read directly, with getRoot returning the root.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ActivityVerifiedInfoBinding implements ViewBinding {
  /**
   * Distinct from backgroundLayout: this is the view passed to bind, cast to ConstraintLayout,
   * while backgroundLayout is a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundLayout;

  @NonNull
  public final FrameLayout cardLineLayout;

  @NonNull
  public final FrameLayout nameLineLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout bankCardLayout;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView bankCardText;

  @NonNull
  public final TextView idCardText;

  @NonNull
  public final TextView infoText;

  /**
   * Typed ImageView here and in bind, so the view with this id must be an ImageView or the
   * assignment to the typed local in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView backgroundImage;

  /**
   * Private, so only bind creates instances, after all twelve lookups have returned non-null
   * views.
   */
  private ActivityVerifiedInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundLayout, @NonNull FrameLayout cardLineLayout,
      @NonNull FrameLayout nameLineLayout, @NonNull ImageView backImage,
      @NonNull LinearLayout bankCardLayout, @NonNull LinearLayout cardLayout,
      @NonNull LinearLayout nameLayout, @NonNull RelativeLayout titleLayout,
      @NonNull TextView bankCardText, @NonNull TextView idCardText, @NonNull TextView infoText,
      @NonNull ImageView backgroundImage) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.cardLineLayout = cardLineLayout;
    this.nameLineLayout = nameLineLayout;
    this.backImage = backImage;
    this.bankCardLayout = bankCardLayout;
    this.cardLayout = cardLayout;
    this.nameLayout = nameLayout;
    this.titleLayout = titleLayout;
    this.bankCardText = bankCardText;
    this.idCardText = idCardText;
    this.infoText = infoText;
    this.backgroundImage = backgroundImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifiedInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifiedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_verified_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifiedInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // A miss breaks out with id left at the failing view. For example, if ll_card is absent, id
    // equals R.id.ll_card and ll_name through v_bg are never searched.
    missingId: {
      id = R.id.cl_bg;
      ConstraintLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.fl_card_line;
      FrameLayout cardLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLineLayout == null) {
        break missingId;
      }

      id = R.id.fl_name_line;
      FrameLayout nameLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLineLayout == null) {
        break missingId;
      }

      id = R.id.iv_verified_info_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.ll_bank_card;
      LinearLayout bankCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankCardLayout == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_bank_card;
      TextView bankCardText = ViewBindings.findChildViewById(rootView, id);
      if (bankCardText == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView idCardText = ViewBindings.findChildViewById(rootView, id);
      if (idCardText == null) {
        break missingId;
      }

      // Literal id used like the R.id constants around it; its name appears only if this lookup
      // fails.
      id = 2131364181;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.v_bg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // Cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ActivityVerifiedInfoBinding((ConstraintLayout) rootView, backgroundLayout,
          cardLineLayout, nameLineLayout, backImage, bankCardLayout, cardLayout, nameLayout,
          titleLayout, bankCardText, idCardText, infoText, backgroundImage);
    }
    // getResourceName resolves the failing id for the message and throws
    // Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
