/*
 * Binds the views of the activity_credit_score layout, whose root is a ConstraintLayout, into
 * final fields. inflate inflates the layout without attaching it, adds it to the parent when
 * asked, and hands the root to bind. bind looks up eleven children by ID, including a ViewStub for
 * the empty state, and passes them by position to the private constructor. If any child is absent,
 * a NullPointerException naming the first missing ID is thrown instead.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ActivityCreditScoreBinding implements ViewBinding {
  /**
   * The root that bind was given. It is private and returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView exchangeButton;

  @NonNull
  public final TextView exchangeMoneyText;

  /**
   * Holds the stub itself. A ViewStub removes itself from its parent when inflated, so after that
   * this reference points to a detached view, and the inflated content has to be reached another
   * way.
   */
  @NonNull
  public final ViewStub emptyStub;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final TextView recordText;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ConstraintLayout totalLayout;

  @NonNull
  public final TextView totalScoreText;

  /**
   * The constructor order differs from the field order. Six TextViews and two ConstraintLayouts
   * share types, so a swapped argument in bind would compile but bind the wrong view.
   */
  private ActivityCreditScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView exchangeButton, @NonNull ConstraintLayout titleLayout,
      @NonNull ConstraintLayout totalLayout, @NonNull ImageView backImage,
      @NonNull RecyclerView recordList, @NonNull TextView recordText,
      @NonNull TextView totalScoreText, @NonNull TextView exchangeMoneyText,
      @NonNull TextView scoreText, @NonNull TextView ruleText, @NonNull ViewStub emptyStub) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.exchangeButton = exchangeButton;
    this.exchangeMoneyText = exchangeMoneyText;
    this.emptyStub = emptyStub;
    this.recordList = recordList;
    this.recordText = recordText;
    this.ruleText = ruleText;
    this.scoreText = scoreText;
    this.titleLayout = titleLayout;
    this.totalLayout = totalLayout;
    this.totalScoreText = totalScoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* params have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root, not the parent, which is
    // the view that bind must receive.
    View root = inflater.inflate(R.layout.activity_credit_score, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditScoreBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Breaking out of this labelled block lands on the error path with id set to the ID that
    // failed.
    missingId: {
      id = R.id.btn_credit_score_exchange;
      // findChildViewById is generic, so the view is cast to the declared type at this assignment.
      // If the layout gives this ID to a view that is not a TextView, the result is a
      // ClassCastException rather than the missing-view error.
      TextView exchangeButton = ViewBindings.findChildViewById(rootView, id);
      if (exchangeButton == null) {
        break missingId;
      }

      id = R.id.cl_credit_score_title;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.cl_credit_score_total;
      ConstraintLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.iv_credit_score_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.list_credit_score_record;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.text_credit_score_record;
      TextView recordText = ViewBindings.findChildViewById(rootView, id);
      if (recordText == null) {
        break missingId;
      }

      id = R.id.text_total_credit_score;
      TextView totalScoreText = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreText == null) {
        break missingId;
      }

      id = R.id.tv_credit_score_exchange_money_num;
      TextView exchangeMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (exchangeMoneyText == null) {
        break missingId;
      }

      id = R.id.tv_credit_score_num;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.tv_credit_score_rule;
      TextView ruleText = ViewBindings.findChildViewById(rootView, id);
      if (ruleText == null) {
        break missingId;
      }

      id = R.id.vs_credit_score_empty;
      // bind has to run while the stub is still in the hierarchy. Once the stub has been inflated,
      // it is no longer a child, and this lookup returns null.
      ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException after all the lookups have succeeded.
      return new ActivityCreditScoreBinding((ConstraintLayout) rootView, exchangeButton,
          titleLayout, totalLayout, backImage, recordList, recordText, totalScoreText,
          exchangeMoneyText, scoreText, ruleText, emptyStub);
    }
    // Converts the failing numeric ID into its package:type/name form, so the message names the
    // view, for example vs_credit_score_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
