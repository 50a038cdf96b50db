/*
 * Wraps the item_credit_score layout: a divider view, an icon, and four text views for number,
 * symbol, time and title, all under a ConstraintLayout root. The inflate overloads inflate the
 * layout and hand it to bind. bind finds each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. No rootLayout field is exposed, so
 * callers reach the root only through getRoot().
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

public final class ItemCreditScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class that carries this id satisfies the lookup.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView creditScoreIcon;

  @NonNull
  public final TextView scoreNumText;

  @NonNull
  public final TextView scoreSymbolText;

  @NonNull
  public final TextView scoreTimeText;

  @NonNull
  public final TextView scoreTitleText;

  private ItemCreditScoreBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView creditScoreIcon, @NonNull TextView scoreNumText,
      @NonNull TextView scoreSymbolText, @NonNull TextView scoreTimeText,
      @NonNull TextView scoreTitleText) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.creditScoreIcon = creditScoreIcon;
    this.scoreNumText = scoreNumText;
    this.scoreSymbolText = scoreSymbolText;
    this.scoreTimeText = scoreTimeText;
    this.scoreTitleText = scoreTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, the addView below does
    // it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_credit_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditScoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is divider, icon, number, symbol, time, title. This order decides which id
      // the error message names when several views are absent.
      View bottomLine = ViewBindings.findChildViewById(rootView, R.id.bottom_line_item_credit_score);
      if (bottomLine == null) {
        id = R.id.bottom_line_item_credit_score;
        break missingId;
      }

      ImageView creditScoreIcon = ViewBindings.findChildViewById(rootView, R.id.icon_credit_score);
      if (creditScoreIcon == null) {
        id = R.id.icon_credit_score;
        break missingId;
      }

      TextView scoreNumText = ViewBindings.findChildViewById(rootView, R.id.tv_item_credit_score_num);
      if (scoreNumText == null) {
        id = R.id.tv_item_credit_score_num;
        break missingId;
      }

      TextView scoreSymbolText = ViewBindings.findChildViewById(rootView, R.id.tv_item_credit_score_symbol);
      if (scoreSymbolText == null) {
        id = R.id.tv_item_credit_score_symbol;
        break missingId;
      }

      TextView scoreTimeText = ViewBindings.findChildViewById(rootView, R.id.tv_item_credit_score_time);
      if (scoreTimeText == null) {
        id = R.id.tv_item_credit_score_time;
        break missingId;
      }

      TextView scoreTitleText = ViewBindings.findChildViewById(rootView, R.id.tv_item_credit_score_title);
      if (scoreTitleText == null) {
        id = R.id.tv_item_credit_score_title;
        break missingId;
      }

      // The root is cast only here, after all six lookups have succeeded. A root of the wrong type
      // therefore fails with ClassCastException only when every child was found; otherwise the
      // missing-view error comes first.
      return new ItemCreditScoreBinding((ConstraintLayout) rootView, bottomLine, creditScoreIcon,
          scoreNumText, scoreSymbolText, scoreTimeText, scoreTitleText);
    }
    // Turns the recorded id back into its resource name, so the message shows a readable name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
