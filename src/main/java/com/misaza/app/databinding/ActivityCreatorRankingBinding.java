/*
 * Gives typed access to the views of the activity_creator_ranking layout, whose root is a
 * CoordinatorLayout. inflate inflates that layout, attaches it on request, and passes the root to
 * bind. bind resolves eleven required children in ID order, wraps the empty-state include in
 * LayoutNoDataBinding, and calls the private constructor. The first child that cannot be found
 * stops the lookup and raises a NullPointerException naming that ID. As a result, no binding is
 * returned with a missing view.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.misaza.app.R;

public final class ActivityCreatorRankingBinding implements ViewBinding {
  /**
   * The root that bind received. It is kept private and handed out through getRoot typed as
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView creatorPicImage;

  /**
   * Wraps the included empty-state layout. bind creates it from the view found under
   * layout_creator_ranking_empty.
   */
  @NonNull
  public final LayoutNoDataBinding emptyLayout;

  @NonNull
  public final ImageView rankingIconOne;

  @NonNull
  public final ImageView rankingIconTwo;

  @NonNull
  public final RecyclerView rankingList;

  /**
   * The pager and the TabLayout are separate fields, and this class does not connect them to each
   * other.
   */
  @NonNull
  public final ViewPager2 rankingPager;

  @NonNull
  public final View separator;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor order differs from the field order: rankingIconOne and rankingIconTwo come
   * before creatorPicImage, and titleText comes before subtitleText. Three ImageViews and two
   * TextViews share types, so only the argument order in bind keeps each field on the right view.
   */
  private ActivityCreatorRankingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView rankingIconOne,
      @NonNull ImageView rankingIconTwo, @NonNull ImageView creatorPicImage,
      @NonNull LayoutNoDataBinding emptyLayout, @NonNull RecyclerView rankingList,
      @NonNull TabLayout tabs, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull View separator, @NonNull ViewPager2 rankingPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.rankingIconOne = rankingIconOne;
    this.rankingIconTwo = rankingIconTwo;
    this.creatorPicImage = creatorPicImage;
    this.emptyLayout = emptyLayout;
    this.rankingList = rankingList;
    this.tabs = tabs;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.separator = separator;
    this.rankingPager = rankingPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no parent-derived layout params, so its layout_* sizes fall
   * back to what LayoutInflater produces without a parent.
   */
  @NonNull
  public static ActivityCreatorRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatorRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself. With attachToRoot true, LayoutInflater
    // would return the parent, and bind could not cast that to CoordinatorLayout.
    View root = inflater.inflate(R.layout.activity_creator_ranking, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // with no check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatorRankingBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Each failed lookup breaks out of this block, so the return is skipped and id keeps the last
    // ID tried.
    missingId: {
      id = R.id.cl_creator_ranking_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_creator_ranking_icon_one;
      ImageView rankingIconOne = ViewBindings.findChildViewById(rootView, id);
      if (rankingIconOne == null) {
        break missingId;
      }

      id = R.id.iv_creator_ranking_icon_two;
      ImageView rankingIconTwo = ViewBindings.findChildViewById(rootView, id);
      if (rankingIconTwo == null) {
        break missingId;
      }

      id = R.id.iv_creator_ranking_pic;
      ImageView creatorPicImage = ViewBindings.findChildViewById(rootView, id);
      if (creatorPicImage == null) {
        break missingId;
      }

      id = R.id.layout_creator_ranking_empty;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The include is checked as a plain View like the other children, then given to
      // LayoutNoDataBinding.bind for typed access.
      LayoutNoDataBinding binding_emptyLayout = LayoutNoDataBinding.bind(emptyLayout);

      id = R.id.list_creator_ranking_list;
      RecyclerView rankingList = ViewBindings.findChildViewById(rootView, id);
      if (rankingList == null) {
        break missingId;
      }

      id = R.id.tab_creator_ranking_tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_creator_ranking_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_creator_ranking_type;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // findChildViewById searches only under rootView, so an ID name that is reused in other
      // layouts does not collide here.
      id = R.id.view_top_divider;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.vp2_creator_ranking;
      ViewPager2 rankingPager = ViewBindings.findChildViewById(rootView, id);
      if (rankingPager == null) {
        break missingId;
      }

      // A ClassCastException is thrown here if the layout root is not a CoordinatorLayout, even
      // though every child was found.
      return new ActivityCreatorRankingBinding((CoordinatorLayout) rootView, contentLayout,
          rankingIconOne, rankingIconTwo, creatorPicImage, binding_emptyLayout, rankingList, tabs,
          titleText, subtitleText, separator, rankingPager);
    }
    // The numeric ID is converted to its package:type/name form. For example, a missing
    // vp2_creator_ranking appears in the message by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
