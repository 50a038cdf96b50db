/*
 * Wraps the fragment_home layout in an object holding its root ConstraintLayout and final
 * references to fourteen descendant views. Both inflate overloads end in bind, which looks up
 * every required id and only then calls the private constructor, so an instance exists only when
 * all fourteen views were found. The first failed lookup aborts with a NullPointerException naming
 * that id. After construction the binding holds no other state and does no further work.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.misaza.app.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Not looked up by id: it is the view handed to bind, so no missing-id check guards it.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout homeContainer;

  @NonNull
  public final ConstraintLayout tabContainer;

  @NonNull
  public final ConstraintLayout secondaryContainer;

  /**
   * Bound to R.id.frame_entire; several fields here are not named after their ids (titleText comes
   * from tv_title), so check the pairing in bind before renaming either side.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView centerIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments are matched by position only, and several share a type (five ImageViews, three
   * TextViews), so a reordered call in bind would compile and wire the wrong views.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout homeContainer, @NonNull ConstraintLayout tabContainer,
      @NonNull ConstraintLayout secondaryContainer, @NonNull FrameLayout contentFrame,
      @NonNull ImageView leftIcon, @NonNull ImageView centerIcon, @NonNull ImageView rightIcon,
      @NonNull ImageView fourthIcon, @NonNull ImageView searchIcon, @NonNull TabLayout tabLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView actionText,
      @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.homeContainer = homeContainer;
    this.tabContainer = tabContainer;
    this.secondaryContainer = secondaryContainer;
    this.contentFrame = contentFrame;
    this.leftIcon = leftIcon;
    this.centerIcon = centerIcon;
    this.rightIcon = rightIcon;
    this.fourthIcon = fourthIcon;
    this.searchIcon = searchIcon;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the layout root's XML layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false here because LayoutInflater would otherwise return the
    // parent instead of the layout root, which bind needs; the parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      // Lookups stop at the first null, so only the earliest missing view is reported: with
      // cl_home_container present and cl_home_tab_container absent, id is left at
      // R.id.cl_home_tab_container and no later id is checked.
      id = R.id.cl_home_container;
      ConstraintLayout homeContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeContainer == null) {
        break missingId;
      }

      id = R.id.cl_home_tab_container;
      ConstraintLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.cl_secondary_container;
      ConstraintLayout secondaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondaryContainer == null) {
        break missingId;
      }

      id = R.id.frame_entire;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.iv_center;
      ImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerIcon == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.iv_fourth;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.iv_home_search;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast throws ClassCastException if the
      // view given to bind is not a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, homeContainer, tabContainer,
          secondaryContainer, contentFrame, leftIcon, centerIcon, rightIcon, fourthIcon,
          searchIcon, tabLayout, titleText, subtitleText, actionText, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the view by resource name rather than by integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
