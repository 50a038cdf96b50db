/*
 * Exposes the views of the activity_credit_score_exchange layout as typed final fields under a
 * ConstraintLayout root. The inflate overloads inflate the layout, attach it to a parent on
 * request, and hand the root to bind. bind looks up ten required children one ID after another and
 * builds the binding through the private constructor. If one is absent, it raises a
 * NullPointerException that names that ID, so a returned binding has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ActivityCreditScoreExchangeBinding implements ViewBinding {
  /**
   * The root passed to bind. It is private and handed out by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ConstraintLayout totalLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView totalScoreText;

  @NonNull
  public final TextView walletButton;

  @NonNull
  public final TextView exchangeMoneyText;

  /**
   * The parameter order is not the field order: walletButton follows confirmButton, and
   * exchangeMoneyText comes before scoreText. Six TextViews share a type, so bind must keep
   * exactly this argument order for each view to land in its field.
   */
  private ActivityCreditScoreExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmButton, @NonNull TextView walletButton,
      @NonNull ConstraintLayout titleLayout, @NonNull ConstraintLayout totalLayout,
      @NonNull ImageView backImage, @NonNull RecyclerView itemList,
      @NonNull TextView totalScoreText, @NonNull TextView exchangeMoneyText,
      @NonNull TextView scoreText, @NonNull TextView ruleText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.walletButton = walletButton;
    this.titleLayout = titleLayout;
    this.totalLayout = totalLayout;
    this.backImage = backImage;
    this.itemList = itemList;
    this.totalScoreText = totalScoreText;
    this.exchangeMoneyText = exchangeMoneyText;
    this.scoreText = scoreText;
    this.ruleText = ruleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditScoreExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditScoreExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_credit_score_exchange, parent, false);
    if (attachToParent) {
      // Throws on a null parent, so attachToParent true must come with a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditScoreExchangeBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Every failed lookup breaks out here, skips the return, and leaves id pointing at the missing
    // view.
    missingId: {
      id = R.id.btn_credit_score_exchange_confirm;
      // The generic lookup casts at this assignment, so a view of the wrong type under this ID
      // fails with ClassCastException rather than with the missing-view message.
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.btn_credit_score_exchange_my_wallet;
      TextView walletButton = ViewBindings.findChildViewById(rootView, id);
      if (walletButton == null) {
        break missingId;
      }

      id = R.id.cl_credit_score_exchange_title;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.cl_credit_score_exchange_total;
      ConstraintLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.iv_credit_score_exchange_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.list_credit_score_exchange_item;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.text_total_credit_score_exchange;
      TextView totalScoreText = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreText == null) {
        break missingId;
      }

      id = R.id.tv_credit_score_exchange_exchange_money_num;
      TextView exchangeMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (exchangeMoneyText == null) {
        break missingId;
      }

      id = R.id.tv_credit_score_exchange_num;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.tv_credit_score_exchange_rule;
      TextView ruleText = ViewBindings.findChildViewById(rootView, id);
      if (ruleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after every child was found.
      return new ActivityCreditScoreExchangeBinding((ConstraintLayout) rootView, confirmButton,
          walletButton, titleLayout, totalLayout, backImage, itemList, totalScoreText,
          exchangeMoneyText, scoreText, ruleText);
    }
    // The resource name, for example one ending in tv_credit_score_exchange_rule, replaces the raw
    // integer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
