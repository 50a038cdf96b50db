/*
 * Binds the item_qa layout, a QMUILinearLayout root holding two TextViews. bind casts the root
 * first, then finds the answer and question texts below it; inflate loads the layout and delegates
 * to bind.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.misaza.app.R;

public final class ItemQaBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  /**
   * Holds the same object as rootView: bind assigns the cast root to it, not a child found by id.
   */
  @NonNull
  public final QMUILinearLayout answerLayout;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final TextView secondText;

  private ItemQaBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUILinearLayout answerLayout, @NonNull TextView answerText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.answerLayout = answerLayout;
    this.answerText = answerText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQaBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type throws ClassCastException instead
    // of the missing-view exception.
    QMUILinearLayout answerLayout = (QMUILinearLayout) rootView;
    int id;
    missingId: {
      // tv_answer is checked before tv_question; whichever is absent first is the one named in the
      // thrown message.
      id = R.id.tv_answer;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.tv_question;
      // secondText holds the view with id tv_question.
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root argument and answerLayout refer to the same view.
      return new ItemQaBinding((QMUILinearLayout) rootView, answerLayout, answerText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
