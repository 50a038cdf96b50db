/*
 * Binds the fragment_followed_content layout, a FrameLayout root holding a nested no-data layout
 * and a recycler view. inflate creates the tree and passes it to bind. bind wraps the no-data view
 * in its own LayoutNoDataBinding, looks up the recycler view, and throws naming the first missing
 * id. The frameLayout field is the root itself, so it is the same object as getRoot.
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

public final class FragmentFollowedContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LayoutNoDataBinding noDataLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The parameters come in a different order from the field declarations, with frameLayout last.
   * Callers must pass them by this positional order.
   */
  private FragmentFollowedContentBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutNoDataBinding noDataLayout, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.noDataLayout = noDataLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params; attaching happens below on request and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_followed_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowedContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any break skips the return and goes to the throw, with id holding the failed lookup.
    missingId: {
      id = 2131362859;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // The no-data view is wrapped in its own binding before the recycler lookup. Errors inside
      // that call come from LayoutNoDataBinding.
      LayoutNoDataBinding binding_noDataLayout = LayoutNoDataBinding.bind(noDataLayout);

      id = 2131362908;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast runs only after both lookups succeed, so a missing view is reported before a
      // wrongly typed root would raise ClassCastException.
      FrameLayout frameLayout = (FrameLayout) rootView;

      return new FragmentFollowedContentBinding((FrameLayout) rootView, binding_noDataLayout,
          recyclerView, frameLayout);
    }
    // Names the missing view by resource name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
