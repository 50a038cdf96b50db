/*
 * Wraps the fragment_home_redesign layout, whose root is a SmartRefreshLayout, in an object
 * exposing twenty-four final view references. Twenty-three of them come from id lookups in bind;
 * refreshLayout is the root view itself, so it and getRoot return the same object. Both inflate
 * overloads funnel into bind, which checks each id in a fixed order and constructs the binding
 * only when none is missing. A missing id ends in a NullPointerException naming it, and a root of
 * the wrong type ends in a ClassCastException.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;
import com.misaza.app.R;

public final class FragmentHomeRedesignBinding implements ViewBinding {
  /**
   * Same object as refreshLayout; held separately so getRoot can declare the narrower
   * SmartRefreshLayout return type.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarHomeContent;

  @NonNull
  public final ConstraintLayout clHomeContainer;

  @NonNull
  public final CoordinatorLayout coordinatorContentRoot;

  @NonNull
  public final CollapsingToolbarLayout ctlTitle;

  @NonNull
  public final RecyclerView entireRecycler;

  @NonNull
  public final FrameLayout frameEntire;

  /**
   * XBanner comes from an external library; like every other field it is filled by
   * findChildViewById, whose generic result is cast on assignment, so a view of a different class
   * under home_exhibition throws ClassCastException.
   */
  @NonNull
  public final XBanner homeExhibition;

  @NonNull
  public final ImageView ivCity;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivHomeSearch;

  @NonNull
  public final ImageView ivSecondRight;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llHomeContent;

  @NonNull
  public final LinearLayout llNoNet;

  @NonNull
  public final LinearLayout llToolsBar;

  @NonNull
  public final RelativeLayout rlHomeSearch;

  /**
   * Not found by id: bind assigns the root itself here, so this field duplicates rootView rather
   * than pointing at a nested layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Bound to R.id.tv_home_title, and tvSubtitle to R.id.tv_home_subtitle; the field names drop the
   * home segment, so search bind by id, not by field name.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvReload;

  @NonNull
  public final TextView tvSearchHint;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Twenty-five positional parameters with repeated types (six ImageViews, four TextViews, three
   * LinearLayouts) and the root passed twice, as rootView and refreshLayout; any reordering in
   * bind still compiles but misassigns views.
   */
  private FragmentHomeRedesignBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appBarHomeContent, @NonNull ConstraintLayout clHomeContainer,
      @NonNull CoordinatorLayout coordinatorContentRoot,
      @NonNull CollapsingToolbarLayout ctlTitle, @NonNull RecyclerView entireRecycler,
      @NonNull FrameLayout frameEntire, @NonNull XBanner homeExhibition, @NonNull ImageView ivCity,
      @NonNull ImageView ivLeft, @NonNull ImageView ivCenter, @NonNull ImageView ivHomeSearch,
      @NonNull ImageView ivSecondRight, @NonNull ImageView ivScan,
      @NonNull LinearLayout llHomeContent, @NonNull LinearLayout llNoNet,
      @NonNull LinearLayout llToolsBar, @NonNull RelativeLayout rlHomeSearch,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView tvTitle, @NonNull TextView tvSubtitle, @NonNull TextView tvReload,
      @NonNull TextView tvSearchHint, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarHomeContent = appBarHomeContent;
    this.clHomeContainer = clHomeContainer;
    this.coordinatorContentRoot = coordinatorContentRoot;
    this.ctlTitle = ctlTitle;
    this.entireRecycler = entireRecycler;
    this.frameEntire = frameEntire;
    this.homeExhibition = homeExhibition;
    this.ivCity = ivCity;
    this.ivLeft = ivLeft;
    this.ivCenter = ivCenter;
    this.ivHomeSearch = ivHomeSearch;
    this.ivSecondRight = ivSecondRight;
    this.ivScan = ivScan;
    this.llHomeContent = llHomeContent;
    this.llNoNet = llNoNet;
    this.llToolsBar = llToolsBar;
    this.rlHomeSearch = rlHomeSearch;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvReload = tvReload;
    this.tvSearchHint = tvSearchHint;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the layout root's XML layout parameters are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned view is the SmartRefreshLayout root, which
    // bind casts; with attach true LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_home_redesign, parent, false);
    // A true flag with a null parent fails on addView, so callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRedesignBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Checks run top to bottom and the first null breaks out; for example, if
      // appBar_home_content exists but cl_home_container does not, id stays at
      // R.id.cl_home_container and the remaining twenty-one ids are never looked up.
      id = R.id.appBar_home_content;
      AppBarLayout appBarHomeContent = ViewBindings.findChildViewById(rootView, id);
      if (appBarHomeContent == null) {
        break missingId;
      }

      id = R.id.cl_home_container;
      ConstraintLayout clHomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (clHomeContainer == null) {
        break missingId;
      }

      id = R.id.coordinator_content_root;
      CoordinatorLayout coordinatorContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorContentRoot == null) {
        break missingId;
      }

      id = R.id.ctl_title;
      CollapsingToolbarLayout ctlTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctlTitle == null) {
        break missingId;
      }

      id = R.id.entire_recycler;
      RecyclerView entireRecycler = ViewBindings.findChildViewById(rootView, id);
      if (entireRecycler == null) {
        break missingId;
      }

      id = R.id.frame_entire;
      FrameLayout frameEntire = ViewBindings.findChildViewById(rootView, id);
      if (frameEntire == null) {
        break missingId;
      }

      id = R.id.home_exhibition;
      XBanner homeExhibition = ViewBindings.findChildViewById(rootView, id);
      if (homeExhibition == null) {
        break missingId;
      }

      id = R.id.iv_city;
      ImageView ivCity = ViewBindings.findChildViewById(rootView, id);
      if (ivCity == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_center;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_home_search;
      ImageView ivHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeSearch == null) {
        break missingId;
      }

      id = R.id.iv_second_right;
      ImageView ivSecondRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondRight == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_home_content;
      LinearLayout llHomeContent = ViewBindings.findChildViewById(rootView, id);
      if (llHomeContent == null) {
        break missingId;
      }

      id = R.id.ll_no_net;
      LinearLayout llNoNet = ViewBindings.findChildViewById(rootView, id);
      if (llNoNet == null) {
        break missingId;
      }

      id = R.id.ll_tools_bar;
      LinearLayout llToolsBar = ViewBindings.findChildViewById(rootView, id);
      if (llToolsBar == null) {
        break missingId;
      }

      id = R.id.rl_home_search;
      RelativeLayout rlHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeSearch == null) {
        break missingId;
      }

      // The root is cast here, between lookups, with no id check; a wrong root type throws
      // ClassCastException only after the seventeen earlier ids were found, and id is not updated
      // by this step.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_home_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_home_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      id = R.id.tv_search_hint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; rootView is cast a second time for
      // the root argument, the same object already held in refreshLayout.
      return new FragmentHomeRedesignBinding((SmartRefreshLayout) rootView, appBarHomeContent,
          clHomeContainer, coordinatorContentRoot, ctlTitle, entireRecycler, frameEntire,
          homeExhibition, ivCity, ivLeft, ivCenter, ivHomeSearch, ivSecondRight, ivScan,
          llHomeContent, llNoNet, llToolsBar, rlHomeSearch, refreshLayout, tabLayout, tvTitle,
          tvSubtitle, tvReload, tvSearchHint, viewPager);
    }
    // Reports the failed id by its package:type/entry resource name from getResourceName instead
    // of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
