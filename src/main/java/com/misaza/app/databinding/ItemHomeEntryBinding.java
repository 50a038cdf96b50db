/*
 * Binds the item_home_entry layout, a ConstraintLayout root holding a NestedScrollableHost, a
 * RelativeLayout, a RecyclerView and a plain View, to typed fields. bind resolves the four ids in
 * order and returns a binding only if every one is found; the inflate overloads create the tree
 * and delegate to bind.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;
import com.misaza.app.widget.NestedScrollableHost;

public final class ItemHomeEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollableHost nshWrapEntry;

  @NonNull
  public final RelativeLayout rlHomeEntryIndicator;

  @NonNull
  public final RecyclerView rvHomeEntry;

  @NonNull
  public final View viewHomeEntryIndicator;

  private ItemHomeEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollableHost nshWrapEntry, @NonNull RelativeLayout rlHomeEntryIndicator,
      @NonNull RecyclerView rvHomeEntry, @NonNull View viewHomeEntryIndicator) {
    this.rootView = rootView;
    this.nshWrapEntry = nshWrapEntry;
    this.rlHomeEntryIndicator = rlHomeEntryIndicator;
    this.rvHomeEntry = rvHomeEntry;
    this.viewHomeEntryIndicator = viewHomeEntryIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is attached only through
    // addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.nsh_wrap_entry;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so each id must belong to a view below the root.
      NestedScrollableHost nshWrapEntry = ViewBindings.findChildViewById(rootView, id);
      if (nshWrapEntry == null) {
        break missingId;
      }

      id = R.id.rl_home_entry_indicator;
      RelativeLayout rlHomeEntryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeEntryIndicator == null) {
        break missingId;
      }

      id = R.id.rv_home_entry;
      RecyclerView rvHomeEntry = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeEntry == null) {
        break missingId;
      }

      // viewHomeEntryIndicator is typed as plain View, so a view of any class with this id
      // satisfies the lookup.
      id = R.id.view_home_entry_indicator;
      View viewHomeEntryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeEntryIndicator == null) {
        break missingId;
      }

      // The binding is created only once all four lookups returned non-null, matching the @NonNull
      // fields.
      return new ItemHomeEntryBinding((ConstraintLayout) rootView, nshWrapEntry,
          rlHomeEntryIndicator, rvHomeEntry, viewHomeEntryIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
