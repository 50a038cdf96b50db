/*
 * Binds the car-model picker screen, made up of an included title bar, a RecyclerView and a
 * TabLayout, to final fields. inflate creates the layout and passes its root to bind, which checks
 * the children in order and either builds the holder or throws, naming the first absent id. The
 * title bar is held as its own nested binding rather than as a bare view.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.misaza.app.R;

public final class ActivityLowerPriceNoticeCarModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final RecyclerView recyclerCarModel;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityLowerPriceNoticeCarModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleBinding titleBar, @NonNull RecyclerView recyclerCarModel,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.recyclerCarModel = recyclerCarModel;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLowerPriceNoticeCarModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLowerPriceNoticeCarModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below so that the new root, not the parent, is what reaches
    // bind.
    View root = inflater.inflate(R.layout.activity_lower_price_notice_car_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLowerPriceNoticeCarModelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ic_top;
      View icTop = ViewBindings.findChildViewById(rootView, R.id.ic_top);
      if (icTop == null) {
        break missingId;
      }
      // Only the presence of the included view is checked here; the nested binding built from it
      // is stored as titleBar, and the raw icTop view is not kept.
      IncludeTitleBinding binditITitle = IncludeTitleBinding.bind(icTop);

      id = 2131363296;
      RecyclerView recyclerCarModel = ViewBindings.findChildViewById(rootView, 2131363296);
      if (recyclerCarModel == null) {
        break missingId;
      }

      id = 2131363532;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, 2131363532);
      if (tabLayout == null) {
        break missingId;
      }

      return new ActivityLowerPriceNoticeCarModelBinding((ConstraintLayout) rootView, binditITitle,
          recyclerCarModel, tabLayout);
    }
    // The id recorded last decides the message: if tabLayout is absent, the title bar and recycler
    // were already found and tabLayout's id resource is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
