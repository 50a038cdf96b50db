/*
 * Binds the tickets list layout by inflating it or taking an existing root, then resolving a title
 * include, a LinearLayout and a RecyclerView under it. The include is found as a plain View and
 * passed to IncludeTitleBinding.bind, so icTop is a nested binding rather than a raw view. bind
 * either returns a complete binding or throws a NullPointerException naming the first view it
 * could not find.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ActivityTicketsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeTitleBinding icTop;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityTicketsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleBinding icTop, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.icTop = icTop;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; attaching happens below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tickets_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.ic_top;
      // Looked up as a plain View; the null check runs before IncludeTitleBinding.bind, so the
      // nested bind never receives null.
      View icTopView = ViewBindings.findChildViewById(rootView, id);
      if (icTopView == null) {
        break missingId;
      }
      IncludeTitleBinding icTop = IncludeTitleBinding.bind(icTopView);

      id = 2131362997;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131363396;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityTicketsListBinding((ConstraintLayout) rootView, icTop, linearLayout,
          recyclerView);
    }
    // id here is whichever lookup failed; with a missing RecyclerView, for example, the two
    // earlier views were found and the message names the RecyclerView's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
