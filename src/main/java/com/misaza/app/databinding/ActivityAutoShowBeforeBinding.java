/*
 * Binds the views of the activity_auto_show_before layout to typed final fields, so callers reach
 * them without their own lookups. inflate builds the view tree from the layout resource, may add
 * it to a parent, and then hands the root to bind. bind looks up each required child by id in a
 * fixed order and calls the private constructor only when every one is found. The first child that
 * is absent ends the lookup and becomes a NullPointerException naming that id's resource entry.
 * The root ConstraintLayout fills two slots: the private rootView and the public
 * clAutoShowBeforeContent.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.misaza.app.R;
import com.misaza.app.widget.AttachButton;

public final class ActivityAutoShowBeforeBinding implements ViewBinding {
  /**
   * Top of the bound tree and the value getRoot returns; bind gets it by casting the root it is
   * given, so a layout whose top view has another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once in the private constructor, and bind is the only caller, so
   * none of them is null once a binding exists.
   */
  @NonNull
  public final AppBarLayout appBarAutoShowBefore;

  /**
   * The same object as rootView, because bind fills it by casting the root rather than by a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clAutoShowBeforeContent;

  @NonNull
  public final AttachButton attachButton;

  @NonNull
  public final CardView cardAutoShowBeforeInfo;

  @NonNull
  public final ConstraintLayout clAutoShowBeforeBottomBtn;

  @NonNull
  public final ConstraintLayout clAutoShowBeforeFirstChild;

  @NonNull
  public final ConstraintLayout clAutoShowBeforeSecondChild;

  @NonNull
  public final ConstraintLayout clShowingFreeJoin;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivAutoShowBeforeBg;

  @NonNull
  public final ImageView ivAutoShowBeforeConsultant;

  @NonNull
  public final ImageView ivAutoShowBeforeDealer;

  @NonNull
  public final ImageView ivAutoShowClose;

  @NonNull
  public final TabLayout tabLayoutAutoShowBefore;

  @NonNull
  public final TextView tvAutoShowBeforeFirstTitle;

  @NonNull
  public final TextView tvAutoShowBeforeSecondTitle;

  @NonNull
  public final TextView tvAutoShowBeforeThirdTitle;

  @NonNull
  public final TextView tvAutoShowBeforeTitle4;

  @NonNull
  public final TextView tvAutoShowBeforeTitle5;

  @NonNull
  public final TextView tvAutoShowBeforeTitle6;

  @NonNull
  public final ViewPager2 vpAutoShowBefore;

  /**
   * Stores the references in the order bind passes them; rootView and clAutoShowBeforeContent
   * receive the same object.
   */
  private ActivityAutoShowBeforeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarAutoShowBefore,
      @NonNull ConstraintLayout clAutoShowBeforeContent, @NonNull AttachButton attachButton,
      @NonNull CardView cardAutoShowBeforeInfo,
      @NonNull ConstraintLayout clAutoShowBeforeBottomBtn,
      @NonNull ConstraintLayout clAutoShowBeforeFirstChild,
      @NonNull ConstraintLayout clAutoShowBeforeSecondChild,
      @NonNull ConstraintLayout clShowingFreeJoin,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView iv3,
      @NonNull ImageView ivAutoShowBeforeBg, @NonNull ImageView ivAutoShowBeforeConsultant,
      @NonNull ImageView ivAutoShowBeforeDealer, @NonNull ImageView ivAutoShowClose,
      @NonNull TabLayout tabLayoutAutoShowBefore, @NonNull TextView tvAutoShowBeforeFirstTitle,
      @NonNull TextView tvAutoShowBeforeSecondTitle,
      @NonNull TextView tvAutoShowBeforeThirdTitle, @NonNull TextView tvAutoShowBeforeTitle4,
      @NonNull TextView tvAutoShowBeforeTitle5, @NonNull TextView tvAutoShowBeforeTitle6,
      @NonNull ViewPager2 vpAutoShowBefore) {
    this.rootView = rootView;
    this.appBarAutoShowBefore = appBarAutoShowBefore;
    this.clAutoShowBeforeContent = clAutoShowBeforeContent;
    this.attachButton = attachButton;
    this.cardAutoShowBeforeInfo = cardAutoShowBeforeInfo;
    this.clAutoShowBeforeBottomBtn = clAutoShowBeforeBottomBtn;
    this.clAutoShowBeforeFirstChild = clAutoShowBeforeFirstChild;
    this.clAutoShowBeforeSecondChild = clAutoShowBeforeSecondChild;
    this.clShowingFreeJoin = clShowingFreeJoin;
    this.coordinatorLayout = coordinatorLayout;
    this.iv3 = iv3;
    this.ivAutoShowBeforeBg = ivAutoShowBeforeBg;
    this.ivAutoShowBeforeConsultant = ivAutoShowBeforeConsultant;
    this.ivAutoShowBeforeDealer = ivAutoShowBeforeDealer;
    this.ivAutoShowClose = ivAutoShowClose;
    this.tabLayoutAutoShowBefore = tabLayoutAutoShowBefore;
    this.tvAutoShowBeforeFirstTitle = tvAutoShowBeforeFirstTitle;
    this.tvAutoShowBeforeSecondTitle = tvAutoShowBeforeSecondTitle;
    this.tvAutoShowBeforeThirdTitle = tvAutoShowBeforeThirdTitle;
    this.tvAutoShowBeforeTitle4 = tvAutoShowBeforeTitle4;
    this.tvAutoShowBeforeTitle5 = tvAutoShowBeforeTitle5;
    this.tvAutoShowBeforeTitle6 = tvAutoShowBeforeTitle6;
    this.vpAutoShowBefore = vpAutoShowBefore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoShowBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoShowBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned View is the layout's own root and not
    // parent; a given parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_auto_show_before, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a child is missing the exception is thrown after
      // the root is already in parent.
      parent.addView(root);
    }
    // All checking happens in bind, so inflate and a direct bind call fail the same way on a tree
    // that lacks a view.
    return bind(root);
  }

  @NonNull
  public static ActivityAutoShowBeforeBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error below.
    int id;
    // Lookups run in field order and the first null wins. If appBarAutoShowBefore is found but
    // attachButton is not, id still holds the attach button's id when the break lands, and the
    // message names that entry.
    missingId: {
      id = R.id.appBarAutoShowBefore;
      // The view's type comes from the assignment target, so a view with this id but a different
      // class raises ClassCastException here rather than returning null.
      AppBarLayout appBarAutoShowBefore = ViewBindings.findChildViewById(rootView, id);
      if (appBarAutoShowBefore == null) {
        break missingId;
      }

      // Taken by casting the root itself, since findChildViewById never returns the root; no null
      // check applies, but a root of another class throws ClassCastException at this point.
      ConstraintLayout clAutoShowBeforeContent = (ConstraintLayout) rootView;

      id = 2131361924;
      AttachButton attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      id = R.id.card_auto_show_before_info;
      CardView cardAutoShowBeforeInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardAutoShowBeforeInfo == null) {
        break missingId;
      }

      id = R.id.cl_auto_show_before_bottom_btn;
      ConstraintLayout clAutoShowBeforeBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (clAutoShowBeforeBottomBtn == null) {
        break missingId;
      }

      id = 2131362021;
      ConstraintLayout clAutoShowBeforeFirstChild = ViewBindings.findChildViewById(rootView, id);
      if (clAutoShowBeforeFirstChild == null) {
        break missingId;
      }

      id = 2131362022;
      ConstraintLayout clAutoShowBeforeSecondChild = ViewBindings.findChildViewById(rootView, id);
      if (clAutoShowBeforeSecondChild == null) {
        break missingId;
      }

      id = R.id.clShowingFreeJoin;
      ConstraintLayout clShowingFreeJoin = ViewBindings.findChildViewById(rootView, id);
      if (clShowingFreeJoin == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = 2131362526;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_auto_show_before_bg;
      ImageView ivAutoShowBeforeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoShowBeforeBg == null) {
        break missingId;
      }

      id = 2131362528;
      ImageView ivAutoShowBeforeConsultant = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoShowBeforeConsultant == null) {
        break missingId;
      }

      id = 2131362529;
      ImageView ivAutoShowBeforeDealer = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoShowBeforeDealer == null) {
        break missingId;
      }

      id = R.id.iv_auto_show_close;
      ImageView ivAutoShowClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoShowClose == null) {
        break missingId;
      }

      id = 2131363534;
      TabLayout tabLayoutAutoShowBefore = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutAutoShowBefore == null) {
        break missingId;
      }

      id = 2131363729;
      TextView tvAutoShowBeforeFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoShowBeforeFirstTitle == null) {
        break missingId;
      }

      id = 2131363730;
      TextView tvAutoShowBeforeSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoShowBeforeSecondTitle == null) {
        break missingId;
      }

      id = 2131363731;
      TextView tvAutoShowBeforeThirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoShowBeforeThirdTitle == null) {
        break missingId;
      }

      id = 2131363732;
      TextView tvAutoShowBeforeTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoShowBeforeTitle4 == null) {
        break missingId;
      }

      id = 2131363733;
      TextView tvAutoShowBeforeTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoShowBeforeTitle5 == null) {
        break missingId;
      }

      id = 2131363669;
      TextView tvAutoShowBeforeTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoShowBeforeTitle6 == null) {
        break missingId;
      }

      id = 2131364516;
      ViewPager2 vpAutoShowBefore = ViewBindings.findChildViewById(rootView, id);
      if (vpAutoShowBefore == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned a view; the root is passed twice, as rootView
      // and as clAutoShowBeforeContent.
      return new ActivityAutoShowBeforeBinding(clAutoShowBeforeContent, appBarAutoShowBefore,
          clAutoShowBeforeContent, attachButton, cardAutoShowBeforeInfo,
          clAutoShowBeforeBottomBtn, clAutoShowBeforeFirstChild, clAutoShowBeforeSecondChild,
          clShowingFreeJoin, coordinatorLayout, iv3, ivAutoShowBeforeBg,
          ivAutoShowBeforeConsultant, ivAutoShowBeforeDealer, ivAutoShowClose,
          tabLayoutAutoShowBefore, tvAutoShowBeforeFirstTitle, tvAutoShowBeforeSecondTitle,
          tvAutoShowBeforeThirdTitle, tvAutoShowBeforeTitle4, tvAutoShowBeforeTitle5,
          tvAutoShowBeforeTitle6, vpAutoShowBefore);
    }
    // getResourceName turns the id into its package:type/entry name for the message; an id unknown
    // to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent required view ends here. For example, a tree without the tab layout fails with
    // this exception instead of leaving tabLayoutAutoShowBefore null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
