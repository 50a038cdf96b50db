/*
 * Binds the vehicle model edition list layout, resolving a title include, a LinearLayout, a
 * RecyclerView and a TabLayout below a FrameLayout root. The include view is found first and
 * wrapped by IncludeTitleBinding.bind before the other lookups, so icTop holds a nested binding.
 * Either all four pieces are found and the constructor runs, or bind throws a NullPointerException
 * naming the first missing one.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.misaza.app.R;

public final class ActivityVehicleModelEditionListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeTitleBinding icTop;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * TabLayout comes from the Material Components library, unlike the platform and androidx views
   * beside it.
   */
  @NonNull
  public final TabLayout tabLayout;

  private ActivityVehicleModelEditionListBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeTitleBinding icTop, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.icTop = icTop;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleModelEditionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleModelEditionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching happens in the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_vehicle_model_edition_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleModelEditionListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.ic_top;
      View icTopView = ViewBindings.findChildViewById(rootView, id);
      if (icTopView == null) {
        break missingId;
      }
      // Called only after the null check, so a missing include fails with the id-named exception
      // before the nested bind is reached.
      IncludeTitleBinding icTop = IncludeTitleBinding.bind(icTopView);

      id = 2131362986;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131363296;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363532;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Cast throws ClassCastException if the root is not a FrameLayout.
      return new ActivityVehicleModelEditionListBinding((FrameLayout) rootView, icTop,
          linearLayout, recyclerView, tabLayout);
    }
    // id holds the lookup that failed; for a missing TabLayout, the three earlier views were found
    // and the message names the TabLayout's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
