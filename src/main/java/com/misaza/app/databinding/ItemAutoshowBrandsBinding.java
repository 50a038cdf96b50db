/*
 * Holds the views of a layout with a `NestedScrollableHost`, a `TabLayout`, a `ViewPager2` and a
 * text view. `inflate` builds the tree and hands it to `bind`, which checks the four children in a
 * fixed order and throws on the first one missing. `getRoot` returns the layout root for the
 * caller to display. The root is not exposed as a separate field here.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.misaza.app.R;
import com.misaza.app.widget.NestedScrollableHost;

public final class ItemAutoshowBrandsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollableHost nestedScrollableHost;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textViewAllBrands;

  @NonNull
  public final ViewPager2 viewPager;

  private ItemAutoshowBrandsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollableHost nestedScrollableHost, @NonNull TabLayout tabLayout,
      @NonNull TextView textViewAllBrands, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.nestedScrollableHost = nestedScrollableHost;
    this.tabLayout = tabLayout;
    this.textViewAllBrands = textViewAllBrands;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoshowBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the caller must add `getRoot()` to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoshowBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_autoshow_brands, parent, false);
    if (attachToParent) {
      // Reached only when `attachToParent` is true. A null parent at this point throws
      // `NullPointerException`, so callers that attach must also pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoshowBrandsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every path that finds all views returns inside this block. Falling out of it therefore
    // always means one lookup returned null.
    missingId: {
      id = R.id.nestedScrollableHost;
      NestedScrollableHost nestedScrollableHost = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollableHost == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textViewAllBrands;
      TextView textViewAllBrands = ViewBindings.findChildViewById(rootView, id);
      if (textViewAllBrands == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A root that is not a
      // `ConstraintLayout` throws `ClassCastException` here instead of the missing-view exception.
      return new ItemAutoshowBrandsBinding((ConstraintLayout) rootView, nestedScrollableHost,
          tabLayout, textViewAllBrands, viewPager);
    }
    // `getResourceName` throws `Resources.NotFoundException` when the id has no name in the app's
    // resources, and that exception would replace the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
