/*
 * Wraps one inflated recommended-authors row, holding typed references to a scroll host, a list, a
 * name label and a divider. Each inflate overload creates the tree and passes its root to bind,
 * which looks up the four children in order and throws, naming the first one missing. Unlike its
 * sibling item bindings it keeps no alias of the root as a content layout; the root is only cast
 * when the holder is built. getRoot returns that root so callers can place the row in a parent.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;
import com.misaza.app.widget.NestedScrollableHostForAuthor;

public final class ItemHomeSubscribeRecAuthorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Project widget that wraps the list; bind only checks that it exists and has this type.
   */
  @NonNull
  public final NestedScrollableHostForAuthor authorHost;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView nameText;

  /**
   * Held as a plain View because only its presence is required, not any widget behaviour.
   */
  @NonNull
  public final View divider;

  private ItemHomeSubscribeRecAuthorBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollableHostForAuthor authorHost, @NonNull RecyclerView recyclerView,
      @NonNull TextView nameText, @NonNull View divider) {
    this.rootView = rootView;
    this.authorHost = authorHost;
    this.recyclerView = recyclerView;
    this.nameText = nameText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSubscribeRecAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSubscribeRecAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_subscribe_rec_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSubscribeRecAuthorBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error below.
    int id;
    missingId: {
      id = R.id.nestedScrollableHostForAuthor;
      // Checked first, so it is the view named when several are missing.
      NestedScrollableHostForAuthor authorHost = ViewBindings.findChildViewById(rootView, id);
      if (authorHost == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root of the wrong type passes every
      // check and then fails with a ClassCastException.
      return new ItemHomeSubscribeRecAuthorBinding((ConstraintLayout) rootView, authorHost,
          recyclerView, nameText, divider);
    }
    // Reached only through a break; id is the last lookup attempted, the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
