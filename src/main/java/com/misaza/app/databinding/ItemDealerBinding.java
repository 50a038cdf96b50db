/*
 * Wraps the item_dealer layout: two text views under a ConstraintLayout root, looked up by int
 * literal ids. Both inflate overloads inflate the layout and delegate to bind. bind throws a
 * NullPointerException naming the first missing id, so a binding it returns has every field
 * non-null. rootLayout and getRoot() return the same root object.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemDealerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  private ItemDealerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView primaryText,
      @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, the addView below attaches, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_dealer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before either lookup, so a root of the wrong type throws ClassCastException
      // before any missing-view check.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Looked up by an int literal rather than an R.id constant. The same literal is stored as id
      // on failure, so the message can resolve its name.
      TextView primaryText = ViewBindings.findChildViewById(rootView, 2131364012);
      if (primaryText == null) {
        id = 2131364012;
        break missingId;
      }

      TextView secondaryText = ViewBindings.findChildViewById(rootView, 2131364013);
      if (secondaryText == null) {
        id = 2131364013;
        break missingId;
      }

      return new ItemDealerBinding((ConstraintLayout) rootView, rootLayout, primaryText,
          secondaryText);
    }
    // If the literal id matches no resource, getResourceName throws Resources.NotFoundException
    // instead of producing this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
