/*
 * Binds the fragment_followed_creator layout, a FrameLayout root with a nested no-data layout and
 * a recycler view. inflate builds the tree and delegates to bind. bind takes the root as
 * contentLayout, wraps the found no-data view in a LayoutNoDataBinding, finds the recycler view,
 * and throws naming the first id it cannot resolve. contentLayout and getRoot return the same
 * object.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class FragmentFollowedCreatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LayoutNoDataBinding noDataLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentFollowedCreatorBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull LayoutNoDataBinding noDataLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.noDataLayout = noDataLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowedCreatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowedCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView below attaches on request and needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.fragment_followed_creator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowedCreatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break here skips the return and reaches the throw with id set to the failed lookup.
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when child views are also missing. FragmentFollowedContentBinding
      // checks its ids first.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = 2131362860;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // Wraps the found view before the recycler lookup; a failure inside this call is raised by
      // LayoutNoDataBinding itself.
      LayoutNoDataBinding binding_noDataLayout = LayoutNoDataBinding.bind(noDataLayout);

      id = 2131362909;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as contentLayout.
      return new FragmentFollowedCreatorBinding((FrameLayout) rootView, contentLayout,
          binding_noDataLayout, recyclerView);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
