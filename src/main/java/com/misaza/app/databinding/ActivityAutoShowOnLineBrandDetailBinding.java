/*
 * Binds the activity_auto_show_on_line_brand_detail layout, whose root is a SmartRefreshLayout, to
 * typed fields for its required children. These are two images, three lists, six texts, a tab
 * strip, a pager, a scroll view, a NestedScrollableHost and two plain View fields. inflate builds
 * the tree and forwards it to bind, which checks each child in a fixed order and throws a
 * NullPointerException naming the first absent ID. Only a complete set of children produces an
 * instance, so all fields are non-null afterwards.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.misaza.app.R;
import com.misaza.app.widget.NestedScrollableHost;

public final class ActivityAutoShowOnLineBrandDetailBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView bgText;

  /**
   * Not found by ID: bind sets it to the root view, so it is the same SmartRefreshLayout that
   * getRoot returns.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView fourthText;

  /**
   * Typed as the app's own NestedScrollableHost, so the view under R.id.scrollable_host must be
   * that class or a subclass.
   */
  @NonNull
  public final NestedScrollableHost scrollableHost;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RecyclerView thirdList;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters follow field declaration order, not lookup order; bind must pass them in this
   * order, and same-typed neighbours such as the text views would still compile if swapped.
   */
  private ActivityAutoShowOnLineBrandDetailBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ImageView bottomImage, @NonNull View bottomDivider, @NonNull TextView bgText,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView firstList,
      @NonNull TextView firstText, @NonNull TextView fifthText, @NonNull TextView fourthText,
      @NonNull NestedScrollableHost scrollableHost, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView secondList, @NonNull TextView secondText, @NonNull TabLayout tabLayout,
      @NonNull RecyclerView thirdList, @NonNull TextView thirdText, @NonNull ImageView topImage,
      @NonNull View dividerView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomImage = bottomImage;
    this.bottomDivider = bottomDivider;
    this.bgText = bgText;
    this.refreshLayout = refreshLayout;
    this.firstList = firstList;
    this.firstText = firstText;
    this.fifthText = fifthText;
    this.fourthText = fourthText;
    this.scrollableHost = scrollableHost;
    this.scrollView = scrollView;
    this.secondList = secondList;
    this.secondText = secondText;
    this.tabLayout = tabLayout;
    this.thirdList = thirdList;
    this.thirdText = thirdText;
    this.topImage = topImage;
    this.dividerView = dividerView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoShowOnLineBrandDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoShowOnLineBrandDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params without
    // attaching; attaching happens below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_auto_show_on_line_brand_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoShowOnLineBrandDetailBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by name.
    int id;
    // id always names the lookup in progress; if everything up to tab_layout is present but tv_bg
    // is missing, the break leaves id at R.id.tv_bg and the message names that ID.
    missingId: {
      id = R.id.bottom_image;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.scrollable_host;
      NestedScrollableHost scrollableHost = ViewBindings.findChildViewById(rootView, id);
      if (scrollableHost == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.first_list;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.second_list;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.third_list;
      RecyclerView thirdList = ViewBindings.findChildViewById(rootView, id);
      if (thirdList == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root of another type fails with
      // ClassCastException only after the first seven children have been found.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tab_layout;
      // bind only locates the TabLayout and the ViewPager2 further down; nothing here connects the
      // two.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      TextView bgText = ViewBindings.findChildViewById(rootView, id);
      if (bgText == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fifth_text;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.v;
      // A plain View lookup accepts any widget class, so this check fails only when no child has
      // the ID at all; the same holds for bottom_divider below.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // refreshLayout and the first argument are the same root instance, cast once more here.
      return new ActivityAutoShowOnLineBrandDetailBinding((SmartRefreshLayout) rootView,
          bottomImage, bottomDivider, bgText, refreshLayout, firstList, firstText, fifthText,
          fourthText, scrollableHost, scrollView, secondList, secondText, tabLayout, thirdList,
          thirdText, topImage, dividerView, viewPager);
    }
    // The message uses the full resource name, for example com.misaza.app:id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
