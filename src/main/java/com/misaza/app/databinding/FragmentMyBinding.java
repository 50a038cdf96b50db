/*
 * Binds the views of the fragment_my layout to typed, final fields so callers can reach each
 * widget without their own lookups. Either inflate overload builds the view tree from
 * R.layout.fragment_my and passes its root to bind. Bind looks up each required child in a fixed
 * order, stops at the first one that is absent, and throws with that view's resource name. If
 * every lookup succeeds, bind hands the views to the private constructor. The root must be a
 * SwipeRefreshLayout, which getRoot returns and which also fills the swipeRefreshLayout field.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.stx.xhb.androidx.XBanner;
import com.misaza.app.R;

/**
 * Every public field is final and assigned once in the constructor, so a binding describes exactly
 * one inflated tree; inflating the layout again needs a new binding rather than reusing this one.
 */
public final class FragmentMyBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as swipeRefreshLayout,
   * because bind obtains both by casting the root view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Like every other public field, this is marked non-null because bind only constructs an
   * instance after each lookup has returned a view; a layout variant without this child makes bind
   * throw instead of leaving the field null.
   */
  @NonNull
  public final XBanner banner;

  @NonNull
  public final ConstraintLayout clFirst;

  @NonNull
  public final ConstraintLayout clSecond;

  @NonNull
  public final ConstraintLayout clMenuListTop;

  @NonNull
  public final ConstraintLayout clMyAssert;

  @NonNull
  public final ConstraintLayout clThird;

  @NonNull
  public final ConstraintLayout clMyFollow;

  @NonNull
  public final ConstraintLayout clFourth;

  @NonNull
  public final ConstraintLayout clMyMessage;

  @NonNull
  public final ConstraintLayout clFifth;

  @NonNull
  public final ConstraintLayout clMyOrder;

  @NonNull
  public final ConstraintLayout clMyTicket;

  @NonNull
  public final ConstraintLayout clOut;

  @NonNull
  public final View dividerLineMyMoney;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView ivCoupons;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final ImageView ivMyCar;

  @NonNull
  public final ImageView imageFourth;

  @NonNull
  public final ImageView ivMyGoldCheck;

  @NonNull
  public final ImageView imageFifth;

  @NonNull
  public final ImageView imageSixth;

  @NonNull
  public final ImageView ivMyMoneyCheck;

  @NonNull
  public final ImageView imageSeventh;

  @NonNull
  public final ImageView imageEighth;

  @NonNull
  public final ImageView imageNinth;

  @NonNull
  public final ImageView ivOpinion;

  @NonNull
  public final ImageView imageTenth;

  @NonNull
  public final ImageView ivSpecialCar;

  @NonNull
  public final ImageView imageEleventh;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final TextView labelMyGold;

  @NonNull
  public final TextView labelMyMoney;

  @NonNull
  public final View lineIvAuth;

  @NonNull
  public final View lineIvCoupons;

  @NonNull
  public final View lineIvMyCar;

  @NonNull
  public final View lineMyGroup;

  @NonNull
  public final View lineSpecialCar;

  @NonNull
  public final View lineWallet;

  /**
   * Lottie animation view found under a numeric resource id; nothing in this binding loads or
   * starts an animation, so that is left to the code holding the binding.
   */
  @NonNull
  public final LottieAnimationView lottieAnimation;

  /**
   * Container found via R.id.my_loading_progress; its visibility is not touched here, so it shows
   * as the layout declares it until a caller changes it.
   */
  @NonNull
  public final LinearLayout myLoadingProgress;

  /**
   * Neither RecyclerView gets an adapter or layout manager here; the caller must set them before
   * either list can show items.
   */
  @NonNull
  public final RecyclerView recyclerViewFirst;

  @NonNull
  public final RecyclerView recyclerViewSecond;

  @NonNull
  public final Space space;

  /**
   * Not a child lookup: bind fills this field by casting the root, so this field and getRoot refer
   * to one object, and refresh state set through either is shared.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final TextView textViewThird;

  @NonNull
  public final TextView textViewFourth;

  @NonNull
  public final TextView textViewFifth;

  @NonNull
  public final TextView textViewSixth;

  @NonNull
  public final TextView textViewSeventh;

  @NonNull
  public final TextView textViewEighth;

  @NonNull
  public final TextView textViewNinth;

  @NonNull
  public final TextView textViewTenth;

  @NonNull
  public final TextView textViewEleventh;

  @NonNull
  public final TextView textViewTwelfth;

  @NonNull
  public final TextView textViewThirteenth;

  @NonNull
  public final TextView textViewFourteenth;

  @NonNull
  public final TextView textViewFifteenth;

  @NonNull
  public final TextView textViewSixteenth;

  @NonNull
  public final TextView textViewSeventeenth;

  @NonNull
  public final TextView textViewEighteenth;

  @NonNull
  public final TextView textViewNineteenth;

  @NonNull
  public final TextView textViewTwentieth;

  /**
   * view3 and view4 are typed as plain View, so a caller needing a subclass API has to cast them.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Private so that instances come only from bind, which guarantees none of the arguments is null.
   * The parameter order must match bind's return statement one for one, because many parameters
   * share a type and a swap would still compile while binding the wrong widget to a field.
   */
  private FragmentMyBinding(@NonNull SwipeRefreshLayout rootView, @NonNull XBanner banner,
      @NonNull ConstraintLayout clFirst, @NonNull ConstraintLayout clSecond,
      @NonNull ConstraintLayout clMenuListTop, @NonNull ConstraintLayout clMyAssert,
      @NonNull ConstraintLayout clThird, @NonNull ConstraintLayout clMyFollow,
      @NonNull ConstraintLayout clFourth, @NonNull ConstraintLayout clMyMessage,
      @NonNull ConstraintLayout clFifth, @NonNull ConstraintLayout clMyOrder,
      @NonNull ConstraintLayout clMyTicket, @NonNull ConstraintLayout clOut,
      @NonNull View dividerLineMyMoney, @NonNull ImageView imageView5,
      @NonNull ImageView imageView6, @NonNull ImageView ivAuth, @NonNull ImageView ivBg,
      @NonNull ImageView imageFirst, @NonNull ImageView ivCoupons, @NonNull ImageView imageSecond,
      @NonNull ImageView imageThird, @NonNull ImageView ivMyCar, @NonNull ImageView imageFourth,
      @NonNull ImageView ivMyGoldCheck, @NonNull ImageView imageFifth,
      @NonNull ImageView imageSixth, @NonNull ImageView ivMyMoneyCheck,
      @NonNull ImageView imageSeventh, @NonNull ImageView imageEighth,
      @NonNull ImageView imageNinth, @NonNull ImageView ivOpinion, @NonNull ImageView imageTenth,
      @NonNull ImageView ivSpecialCar, @NonNull ImageView imageEleventh,
      @NonNull ImageView ivWallet, @NonNull TextView labelMyGold,
      @NonNull TextView labelMyMoney, @NonNull View lineIvAuth, @NonNull View lineIvCoupons,
      @NonNull View lineIvMyCar, @NonNull View lineMyGroup, @NonNull View lineSpecialCar,
      @NonNull View lineWallet, @NonNull LottieAnimationView lottieAnimation,
      @NonNull LinearLayout myLoadingProgress, @NonNull RecyclerView recyclerViewFirst,
      @NonNull RecyclerView recyclerViewSecond, @NonNull Space space,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textView5,
      @NonNull TextView textViewFirst, @NonNull TextView textViewSecond,
      @NonNull TextView textViewThird, @NonNull TextView textViewFourth,
      @NonNull TextView textViewFifth, @NonNull TextView textViewSixth,
      @NonNull TextView textViewSeventh, @NonNull TextView textViewEighth,
      @NonNull TextView textViewNinth, @NonNull TextView textViewTenth,
      @NonNull TextView textViewEleventh, @NonNull TextView textViewTwelfth,
      @NonNull TextView textViewThirteenth, @NonNull TextView textViewFourteenth,
      @NonNull TextView textViewFifteenth, @NonNull TextView textViewSixteenth,
      @NonNull TextView textViewSeventeenth, @NonNull TextView textViewEighteenth,
      @NonNull TextView textViewNineteenth, @NonNull TextView textViewTwentieth,
      @NonNull View view3, @NonNull View view4) {
    // Plain reference assignments with no checks of their own, relying on bind's null checks; no
    // view is copied or detached from the tree.
    this.rootView = rootView;
    this.banner = banner;
    this.clFirst = clFirst;
    this.clSecond = clSecond;
    this.clMenuListTop = clMenuListTop;
    this.clMyAssert = clMyAssert;
    this.clThird = clThird;
    this.clMyFollow = clMyFollow;
    this.clFourth = clFourth;
    this.clMyMessage = clMyMessage;
    this.clFifth = clFifth;
    this.clMyOrder = clMyOrder;
    this.clMyTicket = clMyTicket;
    this.clOut = clOut;
    this.dividerLineMyMoney = dividerLineMyMoney;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.ivAuth = ivAuth;
    this.ivBg = ivBg;
    this.imageFirst = imageFirst;
    this.ivCoupons = ivCoupons;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.ivMyCar = ivMyCar;
    this.imageFourth = imageFourth;
    this.ivMyGoldCheck = ivMyGoldCheck;
    this.imageFifth = imageFifth;
    this.imageSixth = imageSixth;
    this.ivMyMoneyCheck = ivMyMoneyCheck;
    this.imageSeventh = imageSeventh;
    this.imageEighth = imageEighth;
    this.imageNinth = imageNinth;
    this.ivOpinion = ivOpinion;
    this.imageTenth = imageTenth;
    this.ivSpecialCar = ivSpecialCar;
    this.imageEleventh = imageEleventh;
    this.ivWallet = ivWallet;
    this.labelMyGold = labelMyGold;
    this.labelMyMoney = labelMyMoney;
    this.lineIvAuth = lineIvAuth;
    this.lineIvCoupons = lineIvCoupons;
    this.lineIvMyCar = lineIvMyCar;
    this.lineMyGroup = lineMyGroup;
    this.lineSpecialCar = lineSpecialCar;
    this.lineWallet = lineWallet;
    this.lottieAnimation = lottieAnimation;
    this.myLoadingProgress = myLoadingProgress;
    this.recyclerViewFirst = recyclerViewFirst;
    this.recyclerViewSecond = recyclerViewSecond;
    this.space = space;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView5 = textView5;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
    this.textViewThird = textViewThird;
    this.textViewFourth = textViewFourth;
    this.textViewFifth = textViewFifth;
    this.textViewSixth = textViewSixth;
    this.textViewSeventh = textViewSeventh;
    this.textViewEighth = textViewEighth;
    this.textViewNinth = textViewNinth;
    this.textViewTenth = textViewTenth;
    this.textViewEleventh = textViewEleventh;
    this.textViewTwelfth = textViewTwelfth;
    this.textViewThirteenth = textViewThirteenth;
    this.textViewFourteenth = textViewFourteenth;
    this.textViewFifteenth = textViewFifteenth;
    this.textViewSixteenth = textViewSixteenth;
    this.textViewSeventeenth = textViewSeventeenth;
    this.textViewEighteenth = textViewEighteenth;
    this.textViewNineteenth = textViewNineteenth;
    this.textViewTwentieth = textViewTwentieth;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get the SwipeRefreshLayout type without
   * a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent and no attachment; with a null parent, the layout parameters declared on
   * the root element are not resolved against any container, so the three-argument form suits
   * callers that know the target container.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating and binding are separate steps, so bind's checks run on the finished tree whether or
   * not it was attached.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; passing parent still lets the inflater build the root's layout parameters from the
    // parent's type.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    // Attaching by hand keeps root pointing at the inflated layout. Attachment happens before
    // bind, so a missing view is reported only after the tree is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, whose class must be SwipeRefreshLayout for the casts inside
    // bind to succeed.
    return bind(root);
  }

  // Views without a named id constant are looked up by their numeric resource id.
  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is declared outside the labeled block so the
    // error path after the block can still read the id that failed.
    int id;
    // Labeled block used as a single failure exit: each null check breaks out of it, skipping the
    // return, and control falls to the error path below with id still set. For example, if the
    // first lookup finds nothing, id keeps that first value and the message names that resource.
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants rather than the root itself
      // and returns null when no view has the id. Its result is cast to the variable's declared
      // type, so a view with this id but a different class fails with ClassCastException rather
      // than the missing-view error.
      id = 2131361905;
      XBanner banner = ViewBindings.findChildViewById(rootView, id);
      // Order matters for reporting: when several views are absent, the exception names whichever
      // comes first in this sequence.
      if (banner == null) {
        break missingId;
      }

      id = 2131362001;
      ConstraintLayout clFirst = ViewBindings.findChildViewById(rootView, id);
      if (clFirst == null) {
        break missingId;
      }

      id = 2131362030;
      ConstraintLayout clSecond = ViewBindings.findChildViewById(rootView, id);
      if (clSecond == null) {
        break missingId;
      }

      // Named R.id constants and raw numbers are handled alike; both are resource ids passed to
      // the same lookup, and on failure the message reads the name from the resources either way.
      id = R.id.cl_menu_list_top;
      ConstraintLayout clMenuListTop = ViewBindings.findChildViewById(rootView, id);
      if (clMenuListTop == null) {
        break missingId;
      }

      id = R.id.cl_my_assert;
      ConstraintLayout clMyAssert = ViewBindings.findChildViewById(rootView, id);
      if (clMyAssert == null) {
        break missingId;
      }

      id = 2131362131;
      ConstraintLayout clThird = ViewBindings.findChildViewById(rootView, id);
      if (clThird == null) {
        break missingId;
      }

      id = R.id.cl_my_follow;
      ConstraintLayout clMyFollow = ViewBindings.findChildViewById(rootView, id);
      if (clMyFollow == null) {
        break missingId;
      }

      id = 2131362133;
      ConstraintLayout clFourth = ViewBindings.findChildViewById(rootView, id);
      if (clFourth == null) {
        break missingId;
      }

      id = R.id.cl_my_message;
      ConstraintLayout clMyMessage = ViewBindings.findChildViewById(rootView, id);
      if (clMyMessage == null) {
        break missingId;
      }

      id = 2131362135;
      ConstraintLayout clFifth = ViewBindings.findChildViewById(rootView, id);
      if (clFifth == null) {
        break missingId;
      }

      id = R.id.cl_my_order;
      ConstraintLayout clMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (clMyOrder == null) {
        break missingId;
      }

      id = R.id.cl_my_ticket;
      ConstraintLayout clMyTicket = ViewBindings.findChildViewById(rootView, id);
      if (clMyTicket == null) {
        break missingId;
      }

      id = R.id.cl_out;
      ConstraintLayout clOut = ViewBindings.findChildViewById(rootView, id);
      if (clOut == null) {
        break missingId;
      }

      id = R.id.divider_line_my_money;
      View dividerLineMyMoney = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineMyMoney == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.iv_auth;
      ImageView ivAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivAuth == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // The numeric literals are fixed values, so these lookups match only while the app's
      // resource table assigns those same ids to the intended views.
      id = 2131362558;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.iv_coupons;
      ImageView ivCoupons = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupons == null) {
        break missingId;
      }

      id = 2131362606;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = 2131362607;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.iv_my_car;
      ImageView ivMyCar = ViewBindings.findChildViewById(rootView, id);
      if (ivMyCar == null) {
        break missingId;
      }

      id = 2131362722;
      ImageView imageFourth = ViewBindings.findChildViewById(rootView, id);
      if (imageFourth == null) {
        break missingId;
      }

      id = R.id.iv_my_gold_check;
      ImageView ivMyGoldCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivMyGoldCheck == null) {
        break missingId;
      }

      id = 2131362725;
      ImageView imageFifth = ViewBindings.findChildViewById(rootView, id);
      if (imageFifth == null) {
        break missingId;
      }

      id = 2131362726;
      ImageView imageSixth = ViewBindings.findChildViewById(rootView, id);
      if (imageSixth == null) {
        break missingId;
      }

      id = R.id.iv_my_money_check;
      ImageView ivMyMoneyCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivMyMoneyCheck == null) {
        break missingId;
      }

      id = 2131362728;
      ImageView imageSeventh = ViewBindings.findChildViewById(rootView, id);
      if (imageSeventh == null) {
        break missingId;
      }

      id = 2131362729;
      ImageView imageEighth = ViewBindings.findChildViewById(rootView, id);
      if (imageEighth == null) {
        break missingId;
      }

      id = 2131362730;
      ImageView imageNinth = ViewBindings.findChildViewById(rootView, id);
      if (imageNinth == null) {
        break missingId;
      }

      id = R.id.iv_opinion;
      ImageView ivOpinion = ViewBindings.findChildViewById(rootView, id);
      if (ivOpinion == null) {
        break missingId;
      }

      id = 2131362777;
      ImageView imageTenth = ViewBindings.findChildViewById(rootView, id);
      if (imageTenth == null) {
        break missingId;
      }

      id = R.id.iv_special_car;
      ImageView ivSpecialCar = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialCar == null) {
        break missingId;
      }

      id = 2131362811;
      ImageView imageEleventh = ViewBindings.findChildViewById(rootView, id);
      if (imageEleventh == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.label_my_gold;
      TextView labelMyGold = ViewBindings.findChildViewById(rootView, id);
      if (labelMyGold == null) {
        break missingId;
      }

      id = R.id.label_my_money;
      TextView labelMyMoney = ViewBindings.findChildViewById(rootView, id);
      if (labelMyMoney == null) {
        break missingId;
      }

      id = R.id.line_iv_auth;
      View lineIvAuth = ViewBindings.findChildViewById(rootView, id);
      if (lineIvAuth == null) {
        break missingId;
      }

      id = R.id.line_iv_coupons;
      View lineIvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (lineIvCoupons == null) {
        break missingId;
      }

      id = R.id.line_iv_my_car;
      View lineIvMyCar = ViewBindings.findChildViewById(rootView, id);
      if (lineIvMyCar == null) {
        break missingId;
      }

      id = R.id.line_my_group;
      View lineMyGroup = ViewBindings.findChildViewById(rootView, id);
      if (lineMyGroup == null) {
        break missingId;
      }

      id = R.id.line_special_car;
      View lineSpecialCar = ViewBindings.findChildViewById(rootView, id);
      if (lineSpecialCar == null) {
        break missingId;
      }

      id = R.id.line_wallet;
      View lineWallet = ViewBindings.findChildViewById(rootView, id);
      if (lineWallet == null) {
        break missingId;
      }

      id = 2131363026;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.my_loading_progress;
      LinearLayout myLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (myLoadingProgress == null) {
        break missingId;
      }

      // Each step assigns id before searching, so the value read on failure is always the one
      // whose search returned null.
      id = 2131363368;
      RecyclerView recyclerViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFirst == null) {
        break missingId;
      }

      id = 2131363371;
      RecyclerView recyclerViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSecond == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, because the child search does not match
      // the root itself. A root of any other class throws ClassCastException here, before the
      // remaining lookups run.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The ordinal suffixes on these TextView fields follow lookup order only; nothing in the
      // binding ties them to position on screen.
      id = 2131363636;
      TextView textViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirst == null) {
        break missingId;
      }

      id = 2131363717;
      TextView textViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecond == null) {
        break missingId;
      }

      id = 2131363859;
      TextView textViewThird = ViewBindings.findChildViewById(rootView, id);
      if (textViewThird == null) {
        break missingId;
      }

      id = 2131363883;
      TextView textViewFourth = ViewBindings.findChildViewById(rootView, id);
      if (textViewFourth == null) {
        break missingId;
      }

      id = 2131363913;
      TextView textViewFifth = ViewBindings.findChildViewById(rootView, id);
      if (textViewFifth == null) {
        break missingId;
      }

      id = 2131364149;
      TextView textViewSixth = ViewBindings.findChildViewById(rootView, id);
      if (textViewSixth == null) {
        break missingId;
      }

      id = 2131364169;
      TextView textViewSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeventh == null) {
        break missingId;
      }

      id = 2131364172;
      TextView textViewEighth = ViewBindings.findChildViewById(rootView, id);
      if (textViewEighth == null) {
        break missingId;
      }

      id = 2131364174;
      TextView textViewNinth = ViewBindings.findChildViewById(rootView, id);
      if (textViewNinth == null) {
        break missingId;
      }

      id = 2131364175;
      TextView textViewTenth = ViewBindings.findChildViewById(rootView, id);
      if (textViewTenth == null) {
        break missingId;
      }

      id = 2131364176;
      TextView textViewEleventh = ViewBindings.findChildViewById(rootView, id);
      if (textViewEleventh == null) {
        break missingId;
      }

      id = 2131364177;
      TextView textViewTwelfth = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwelfth == null) {
        break missingId;
      }

      id = 2131364178;
      TextView textViewThirteenth = ViewBindings.findChildViewById(rootView, id);
      if (textViewThirteenth == null) {
        break missingId;
      }

      id = 2131364179;
      TextView textViewFourteenth = ViewBindings.findChildViewById(rootView, id);
      if (textViewFourteenth == null) {
        break missingId;
      }

      id = 2131364180;
      TextView textViewFifteenth = ViewBindings.findChildViewById(rootView, id);
      if (textViewFifteenth == null) {
        break missingId;
      }

      id = 2131364195;
      TextView textViewSixteenth = ViewBindings.findChildViewById(rootView, id);
      if (textViewSixteenth == null) {
        break missingId;
      }

      id = 2131364298;
      TextView textViewSeventeenth = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeventeenth == null) {
        break missingId;
      }

      id = 2131364386;
      TextView textViewEighteenth = ViewBindings.findChildViewById(rootView, id);
      if (textViewEighteenth == null) {
        break missingId;
      }

      id = 2131364415;
      TextView textViewNineteenth = ViewBindings.findChildViewById(rootView, id);
      if (textViewNineteenth == null) {
        break missingId;
      }

      id = 2131364417;
      TextView textViewTwentieth = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwentieth == null) {
        break missingId;
      }

      // These are the final lookups: control reaches the return only after both succeed, so a
      // partly filled binding is never built.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and swipeRefreshLayout hold
      // the same reference. The arguments follow the constructor's parameter order one for one.
      return new FragmentMyBinding((SwipeRefreshLayout) rootView, banner, clFirst, clSecond,
          clMenuListTop, clMyAssert, clThird, clMyFollow, clFourth, clMyMessage, clFifth,
          clMyOrder, clMyTicket, clOut, dividerLineMyMoney, imageView5, imageView6, ivAuth, ivBg,
          imageFirst, ivCoupons, imageSecond, imageThird, ivMyCar, imageFourth, ivMyGoldCheck,
          imageFifth, imageSixth, ivMyMoneyCheck, imageSeventh, imageEighth, imageNinth,
          ivOpinion, imageTenth, ivSpecialCar, imageEleventh, ivWallet, labelMyGold,
          labelMyMoney, lineIvAuth, lineIvCoupons, lineIvMyCar, lineMyGroup, lineSpecialCar,
          lineWallet, lottieAnimation, myLoadingProgress, recyclerViewFirst, recyclerViewSecond,
          space, swipeRefreshLayout, textView5, textViewFirst, textViewSecond, textViewThird,
          textViewFourth, textViewFifth, textViewSixth, textViewSeventh, textViewEighth,
          textViewNinth, textViewTenth, textViewEleventh, textViewTwelfth, textViewThirteenth,
          textViewFourteenth, textViewFifteenth, textViewSixteenth, textViewSeventeenth,
          textViewEighteenth, textViewNineteenth, textViewTwentieth, view3, view4);
    }
    // Reached only through a break. getResourceName turns the failing numeric id into its full
    // resource name for the message, and throws Resources.NotFoundException instead if the
    // resources have no entry for that id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException here means a required child is absent from the inflated tree. Callers
    // see it at bind time rather than as a null field later, and it names only the first view
    // missing in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
