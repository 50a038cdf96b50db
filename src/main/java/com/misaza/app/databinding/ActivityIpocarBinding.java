/*
 * Builds a typed holder for a layout made of an included title section, a divider view, a tab
 * strip, a pull-to-refresh container with a list, and a text view. inflate and bind share one
 * path: the layout is inflated, optionally attached to a parent, and then bind checks each child
 * in turn. The included title is wrapped in its own IncludeTitleBinding rather than kept as a raw
 * view, so callers reach its contents through icTop. A child missing from the layout stops binding
 * with an exception that names that child.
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

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.misaza.app.R;

public final class ActivityIpocarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeTitleBinding icTop;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView;

  private ActivityIpocarBinding(@NonNull ConstraintLayout rootView, @NonNull IncludeTitleBinding icTop,
      @NonNull View line, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.icTop = icTop;
    this.line = line;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIpocarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIpocarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, while attaching is
    // deferred to the addView call below.
    View root = inflater.inflate(R.layout.activity_ipocar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIpocarBinding bind(@NonNull View rootView) {
    int id;
    // The code after this labeled block runs only on a break, and the id left in id names the
    // missing view.
    missingId: {
      id = R.id.ic_top;
      View icTop = ViewBindings.findChildViewById(rootView, id);
      if (icTop == null) {
        break missingId;
      }
      // Only the included root is checked in this block. Its inner views are resolved by
      // IncludeTitleBinding.bind, and that nested binding, not the raw view, is what gets stored
      // in icTop.
      IncludeTitleBinding binding_icTop = IncludeTitleBinding.bind(icTop);

      id = R.id.line;
      // The divider is looked up without a cast, so any view type with this id is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // This id is written as an integer literal rather than an R.id constant. It still goes into
      // id before the search, so a miss is reported by name through getResourceName, the same as
      // the named ids.
      id = 2131363270;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363494;
      // A SmartRefreshLayout cast means the layout must declare that exact widget type (or a
      // subclass) under this id. Otherwise the cast throws before the null check is reached.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131363544;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131364428;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The nested title binding is passed here, not the included view itself.
      return new ActivityIpocarBinding((ConstraintLayout) rootView, binding_icTop, line,
          recyclerView, refreshLayout, tabLayout, textView);
    }
    // The error message carries the resource name of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
