/*
 * Binds the activity_auto_show_end layout, whose root is a SmartRefreshLayout that also serves as
 * srlAutoShowEnd. bind finds two plain children and one included layout in order, and the included
 * layout's view is wrapped in its own IncludeTitleBinding. A missing view stops the lookup with a
 * NullPointerException naming its id.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.misaza.app.R;

public final class ActivityAutoShowEndBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvAutoShowEnd;

  @NonNull
  public final SmartRefreshLayout srlAutoShowEnd;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final IncludeTitleBinding title;

  /**
   * rootView and srlAutoShowEnd receive the same object; title is a nested binding rather than a
   * raw view.
   */
  private ActivityAutoShowEndBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvAutoShowEnd, @NonNull SmartRefreshLayout srlAutoShowEnd,
      @NonNull TextView tvTitle, @NonNull IncludeTitleBinding title) {
    this.rootView = rootView;
    this.rvAutoShowEnd = rvAutoShowEnd;
    this.srlAutoShowEnd = srlAutoShowEnd;
    this.tvTitle = tvTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoShowEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoShowEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout's own root as the result; attaching, if asked, happens
    // by hand next.
    View root = inflater.inflate(R.layout.activity_auto_show_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoShowEndBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = 2131363299;
      RecyclerView rvAutoShowEnd = ViewBindings.findChildViewById(rootView, id);
      if (rvAutoShowEnd == null) {
        break missingId;
      }

      // Taken by casting the root, because findChildViewById never returns the root; a root of
      // another class throws ClassCastException here.
      SmartRefreshLayout srlAutoShowEnd = (SmartRefreshLayout) rootView;

      id = 2131363601;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.title;
      // The include's root is found like any other child, then handed to IncludeTitleBinding.bind
      // so its views are reached through that binding instead of through fields here.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeTitleBinding titleBinding = IncludeTitleBinding.bind(title);

      return new ActivityAutoShowEndBinding((SmartRefreshLayout) rootView, rvAutoShowEnd,
          srlAutoShowEnd, tvTitle, titleBinding);
    }
    // getResourceName yields the package:type/entry name used in the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
