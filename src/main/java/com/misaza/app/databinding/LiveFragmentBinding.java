/*
 * Binds live_fragment, whose FrameLayout root contains a SmartRefreshLayout, a RecyclerView, a
 * status TextView and a ViewStub. Unlike the other fields, containerFrame is the root itself, so
 * getRoot and containerFrame return the same object. bind checks the four children by ID in order
 * and throws on the first one missing.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.misaza.app.R;

public final class LiveFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView. It is exposed under its own name but never looked up by ID.
   */
  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView statusText;

  /**
   * Holds the stub as found. After a ViewStub is inflated it removes itself from the hierarchy, so
   * this reference then points to a detached stub.
   */
  @NonNull
  public final ViewStub viewStub;

  private LiveFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerFrame,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView statusText, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.containerFrame = containerFrame;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusText = statusText;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attaching happens by addView when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.live_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The root cast below runs before any lookup. A non-FrameLayout root therefore throws
    // ClassCastException before any missing-ID check.
    missingId: {
      // The container is the root view itself
      FrameLayout containerFrame = (FrameLayout) rootView;

      // Each failed lookup from here breaks to the throw, and id holds the ID that was not found.
      // For example, if recyclerView is found but refresh_layout is not, the message names
      // refresh_layout.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.viewStub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      return new LiveFragmentBinding((FrameLayout) rootView, containerFrame, recyclerView,
          refreshLayout, statusText, viewStub);
    }
    // Reached only through a break, so id is always one of the four looked-up IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
