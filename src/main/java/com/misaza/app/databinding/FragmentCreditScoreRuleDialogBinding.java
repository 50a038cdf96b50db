/*
 * Binds fragment_credit_score_rule_dialog, a ConstraintLayout root containing a CardView, an inner
 * ConstraintLayout, a close ImageView and two TextViews for title and content. The inflate
 * overloads produce the tree and call bind. bind looks up the five children in that order and
 * builds the binding only if all are found. The first missing one stops the search and is named in
 * a NullPointerException, so later IDs are never checked.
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

public final class FragmentCreditScoreRuleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  /**
   * Found under R.id.cl_credit_score_rule_dialog. It is a descendant of rootView, not the root
   * itself, because it comes from a child lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Uses R.id.text_credit_score_rule_dialog_title, while contentText uses
   * R.id.tv_credit_score_rule_content. Renaming either ID in the layout requires changing the
   * matching lookup in bind.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  private FragmentCreditScoreRuleDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView card, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView closeIcon, @NonNull TextView titleText, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.card = card;
    this.contentLayout = contentLayout;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditScoreRuleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return FragmentCreditScoreRuleDialogBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditScoreRuleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_credit_score_rule_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentCreditScoreRuleDialogBinding.bind(root);
  }

  @NonNull
  public static FragmentCreditScoreRuleDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path below when a required view is missing.
    int id;
    missingId: {
      // The lookup order here decides which ID is reported. With both the card and the close icon
      // absent, the message names card_credit_score_rule_dialog.
      id = R.id.card_credit_score_rule_dialog;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cl_credit_score_rule_dialog;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_credit_score_rule_dialog_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.text_credit_score_rule_dialog_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_credit_score_rule_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // Arguments match the constructor's order of card, content layout, close icon, title and
      // content. The root cast is the last step that can fail.
      return new FragmentCreditScoreRuleDialogBinding((ConstraintLayout) rootView, card,
          contentLayout, closeIcon, titleText, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
