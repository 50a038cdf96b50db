/*
 * Binds the item_sign_in_task layout, a ConstraintLayout root with one ImageView and two
 * TextViews, exposed as final public fields. inflate creates the view and delegates to bind; bind
 * checks the three children in order and calls the private constructor only when all are present,
 * so a returned binding never holds a null child.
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

public final class ItemSignInTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView goldIcon;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView stateText;

  private ItemSignInTaskBinding(@NonNull ConstraintLayout root, @NonNull ImageView goldIcon,
      @NonNull TextView scoreText, @NonNull TextView stateText) {
    this.root = root;
    this.goldIcon = goldIcon;
    this.scoreText = scoreText;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSignInTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no parent-supplied layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sign_in_task, parent, false);
    // A true flag needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInTaskBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id keeps the
    // last id tried.
    missingId: {
      id = R.id.iv_item_sign_in_gold;
      ImageView goldIcon = ViewBindings.findChildViewById(rootView, id);
      if (goldIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_sign_in_score;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.tv_item_sign_in_state;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ItemSignInTaskBinding((ConstraintLayout) rootView, goldIcon, scoreText, stateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
