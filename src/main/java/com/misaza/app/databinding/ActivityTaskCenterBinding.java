/*
 * Gives typed access to the activity_task_center layout: a FrameLayout root and thirty required
 * descendants, among them RecyclerViews, SVGAImageViews, an XBanner and the app's NumberView. Both
 * inflate overloads inflate the layout and call bind. bind resolves every child by id in the same
 * order as the fields and stops at the first absent one with a NullPointerException that names its
 * resource. The private constructor only stores what bind found, so every public field is final
 * and non-null once an instance exists.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.stx.xhb.androidx.XBanner;
import com.misaza.app.R;
import com.misaza.app.widget.NumberView;

public final class ActivityTaskCenterBinding implements ViewBinding {
  /**
   * The FrameLayout that was passed to bind; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * XBanner bound from R.id.banner. It is the first lookup in bind, so if it is absent it is
   * reported ahead of any other missing view.
   */
  @NonNull
  public final XBanner banner;

  /**
   * Declared as TextView although bound from R.id.btn_task_center_login; the lookup only needs a
   * view assignable to TextView, so a Button, which extends TextView, also fits.
   */
  @NonNull
  public final TextView btnTaskCenterLogin;

  /**
   * The first of four ConstraintLayout containers, each bound from its matching cl_task_center_*
   * id.
   */
  @NonNull
  public final ConstraintLayout clTaskCenterCash;

  @NonNull
  public final ConstraintLayout clTaskCenterCreditScore;

  @NonNull
  public final ConstraintLayout clTaskCenterSignIn;

  @NonNull
  public final ConstraintLayout clTaskCenterTitleBar;

  /**
   * A second FrameLayout besides the root, bound from R.id.fl_task_center_reward.
   */
  @NonNull
  public final FrameLayout flTaskCenterReward;

  @NonNull
  public final ImageView ivGoMyMoney;

  @NonNull
  public final ImageView ivGoMyScore;

  @NonNull
  public final ImageView ivTaskCenterBack;

  @NonNull
  public final ImageView ivTaskRewardClose;

  /**
   * Typed ImageView although its id is line_task_center; a view of another type under that id
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView lineTaskCenter;

  /**
   * One of three RecyclerViews here, along with rvTaskCenterReward and rvTaskCenterSignIn; this
   * class only finds them and sets no adapter.
   */
  @NonNull
  public final RecyclerView listTaskCenterItem;

  @NonNull
  public final NestedScrollView nsvTaskCenter;

  /**
   * The app's own widget from com.misaza.app.widget, bound from
   * R.id.number_task_center_credit_score.
   */
  @NonNull
  public final NumberView numberTaskCenterCreditScore;

  @NonNull
  public final RecyclerView rvTaskCenterReward;

  @NonNull
  public final RecyclerView rvTaskCenterSignIn;

  /**
   * The first of two SVGAImageView fields from the com.opensource.svgaplayer library, bound from
   * svga_sign_in_reward and svga_sign_in_reward_bg.
   */
  @NonNull
  public final SVGAImageView svgaSignInReward;

  @NonNull
  public final SVGAImageView svgaSignInRewardBg;

  @NonNull
  public final TextView textScoreUnit;

  @NonNull
  public final TextView textSignInTask;

  @NonNull
  public final TextView textTaskCenterMyCash;

  @NonNull
  public final TextView textTaskCenterMyScore;

  /**
   * Bound from R.id.textView6; the field name comes from that id as-is.
   */
  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvTaskCenterCash;

  @NonNull
  public final TextView tvTaskCenterExchangeable;

  @NonNull
  public final TextView tvTaskCenterRewardScore;

  @NonNull
  public final TextView tvTaskCenterRule;

  @NonNull
  public final TextView tvTaskCenterSignedCount;

  /**
   * Last field and last lookup in bind, so it is reported as missing only when all twenty-nine
   * earlier views were found.
   */
  @NonNull
  public final TextView tvTaskCenterTitle;

  /**
   * Only bind calls this. It takes the root plus thirty views in field order, so adding a view to
   * the layout means adding a field, a parameter, an assignment and a lookup together.
   */
  private ActivityTaskCenterBinding(@NonNull FrameLayout rootView, @NonNull XBanner banner,
      @NonNull TextView btnTaskCenterLogin, @NonNull ConstraintLayout clTaskCenterCash,
      @NonNull ConstraintLayout clTaskCenterCreditScore,
      @NonNull ConstraintLayout clTaskCenterSignIn, @NonNull ConstraintLayout clTaskCenterTitleBar,
      @NonNull FrameLayout flTaskCenterReward, @NonNull ImageView ivGoMyMoney,
      @NonNull ImageView ivGoMyScore, @NonNull ImageView ivTaskCenterBack,
      @NonNull ImageView ivTaskRewardClose, @NonNull ImageView lineTaskCenter,
      @NonNull RecyclerView listTaskCenterItem, @NonNull NestedScrollView nsvTaskCenter,
      @NonNull NumberView numberTaskCenterCreditScore, @NonNull RecyclerView rvTaskCenterReward,
      @NonNull RecyclerView rvTaskCenterSignIn, @NonNull SVGAImageView svgaSignInReward,
      @NonNull SVGAImageView svgaSignInRewardBg, @NonNull TextView textScoreUnit,
      @NonNull TextView textSignInTask, @NonNull TextView textTaskCenterMyCash,
      @NonNull TextView textTaskCenterMyScore, @NonNull TextView textView6,
      @NonNull TextView tvTaskCenterCash, @NonNull TextView tvTaskCenterExchangeable,
      @NonNull TextView tvTaskCenterRewardScore, @NonNull TextView tvTaskCenterRule,
      @NonNull TextView tvTaskCenterSignedCount, @NonNull TextView tvTaskCenterTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnTaskCenterLogin = btnTaskCenterLogin;
    this.clTaskCenterCash = clTaskCenterCash;
    this.clTaskCenterCreditScore = clTaskCenterCreditScore;
    this.clTaskCenterSignIn = clTaskCenterSignIn;
    this.clTaskCenterTitleBar = clTaskCenterTitleBar;
    this.flTaskCenterReward = flTaskCenterReward;
    this.ivGoMyMoney = ivGoMyMoney;
    this.ivGoMyScore = ivGoMyScore;
    this.ivTaskCenterBack = ivTaskCenterBack;
    this.ivTaskRewardClose = ivTaskRewardClose;
    this.lineTaskCenter = lineTaskCenter;
    this.listTaskCenterItem = listTaskCenterItem;
    this.nsvTaskCenter = nsvTaskCenter;
    this.numberTaskCenterCreditScore = numberTaskCenterCreditScore;
    this.rvTaskCenterReward = rvTaskCenterReward;
    this.rvTaskCenterSignIn = rvTaskCenterSignIn;
    this.svgaSignInReward = svgaSignInReward;
    this.svgaSignInRewardBg = svgaSignInRewardBg;
    this.textScoreUnit = textScoreUnit;
    this.textSignInTask = textSignInTask;
    this.textTaskCenterMyCash = textTaskCenterMyCash;
    this.textTaskCenterMyScore = textTaskCenterMyScore;
    this.textView6 = textView6;
    this.tvTaskCenterCash = tvTaskCenterCash;
    this.tvTaskCenterExchangeable = tvTaskCenterExchangeable;
    this.tvTaskCenterRewardScore = tvTaskCenterRewardScore;
    this.tvTaskCenterRule = tvTaskCenterRule;
    this.tvTaskCenterSignedCount = tvTaskCenterSignedCount;
    this.tvTaskCenterTitle = tvTaskCenterTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root has no parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false so that inflate returns the new root itself, which bind needs; a
    // parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_task_center, parent, false);
    // Attaching is done by hand afterwards; passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCenterBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.banner;
      // findChildViewById is generic, so this assignment casts to XBanner; a view of another class
      // under this id throws ClassCastException instead of the missing-view error.
      XBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_task_center_login;
      TextView btnTaskCenterLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnTaskCenterLogin == null) {
        break missingId;
      }

      id = R.id.cl_task_center_cash;
      ConstraintLayout clTaskCenterCash = ViewBindings.findChildViewById(rootView, id);
      if (clTaskCenterCash == null) {
        break missingId;
      }

      id = R.id.cl_task_center_credit_score;
      ConstraintLayout clTaskCenterCreditScore = ViewBindings.findChildViewById(rootView, id);
      if (clTaskCenterCreditScore == null) {
        break missingId;
      }

      id = R.id.cl_task_center_sign_in;
      ConstraintLayout clTaskCenterSignIn = ViewBindings.findChildViewById(rootView, id);
      if (clTaskCenterSignIn == null) {
        break missingId;
      }

      id = R.id.cl_task_center_title_bar;
      ConstraintLayout clTaskCenterTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTaskCenterTitleBar == null) {
        break missingId;
      }

      id = R.id.fl_task_center_reward;
      FrameLayout flTaskCenterReward = ViewBindings.findChildViewById(rootView, id);
      if (flTaskCenterReward == null) {
        break missingId;
      }

      id = R.id.iv_go_my_money;
      ImageView ivGoMyMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivGoMyMoney == null) {
        break missingId;
      }

      id = R.id.iv_go_my_score;
      ImageView ivGoMyScore = ViewBindings.findChildViewById(rootView, id);
      if (ivGoMyScore == null) {
        break missingId;
      }

      id = R.id.iv_task_center_back;
      ImageView ivTaskCenterBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskCenterBack == null) {
        break missingId;
      }

      id = R.id.iv_task_reward_close;
      ImageView ivTaskRewardClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskRewardClose == null) {
        break missingId;
      }

      id = R.id.line_task_center;
      ImageView lineTaskCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineTaskCenter == null) {
        break missingId;
      }

      id = R.id.list_task_center_item;
      // The order of lookups decides which id is reported. For example, if both
      // list_task_center_item and rv_task_center_reward are missing, only list_task_center_item is
      // named.
      RecyclerView listTaskCenterItem = ViewBindings.findChildViewById(rootView, id);
      if (listTaskCenterItem == null) {
        break missingId;
      }

      id = R.id.nsv_task_center;
      NestedScrollView nsvTaskCenter = ViewBindings.findChildViewById(rootView, id);
      if (nsvTaskCenter == null) {
        break missingId;
      }

      id = R.id.number_task_center_credit_score;
      // Must be a com.misaza.app.widget.NumberView or a subclass, or this assignment throws
      // ClassCastException.
      NumberView numberTaskCenterCreditScore = ViewBindings.findChildViewById(rootView, id);
      if (numberTaskCenterCreditScore == null) {
        break missingId;
      }

      id = R.id.rv_task_center_reward;
      RecyclerView rvTaskCenterReward = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskCenterReward == null) {
        break missingId;
      }

      id = R.id.rv_task_center_sign_in;
      RecyclerView rvTaskCenterSignIn = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskCenterSignIn == null) {
        break missingId;
      }

      id = R.id.svga_sign_in_reward;
      // Both SVGA views are required lookups, so a layout without either of them cannot be bound
      // by this class.
      SVGAImageView svgaSignInReward = ViewBindings.findChildViewById(rootView, id);
      if (svgaSignInReward == null) {
        break missingId;
      }

      id = R.id.svga_sign_in_reward_bg;
      SVGAImageView svgaSignInRewardBg = ViewBindings.findChildViewById(rootView, id);
      if (svgaSignInRewardBg == null) {
        break missingId;
      }

      id = R.id.text_score_unit;
      TextView textScoreUnit = ViewBindings.findChildViewById(rootView, id);
      if (textScoreUnit == null) {
        break missingId;
      }

      id = R.id.text_sign_in_task;
      TextView textSignInTask = ViewBindings.findChildViewById(rootView, id);
      if (textSignInTask == null) {
        break missingId;
      }

      id = R.id.text_task_center_my_cash;
      TextView textTaskCenterMyCash = ViewBindings.findChildViewById(rootView, id);
      if (textTaskCenterMyCash == null) {
        break missingId;
      }

      id = R.id.text_task_center_my_score;
      TextView textTaskCenterMyScore = ViewBindings.findChildViewById(rootView, id);
      if (textTaskCenterMyScore == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_task_center_cash;
      TextView tvTaskCenterCash = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCenterCash == null) {
        break missingId;
      }

      id = R.id.tv_task_center_exchangeable;
      TextView tvTaskCenterExchangeable = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCenterExchangeable == null) {
        break missingId;
      }

      id = R.id.tv_task_center_reward_score;
      TextView tvTaskCenterRewardScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCenterRewardScore == null) {
        break missingId;
      }

      id = R.id.tv_task_center_rule;
      TextView tvTaskCenterRule = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCenterRule == null) {
        break missingId;
      }

      id = R.id.tv_task_center_signed_count;
      TextView tvTaskCenterSignedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCenterSignedCount == null) {
        break missingId;
      }

      id = R.id.tv_task_center_title;
      TextView tvTaskCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCenterTitle == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed; the FrameLayout cast is the last check and
      // throws ClassCastException if the layout's root has some other type.
      return new ActivityTaskCenterBinding((FrameLayout) rootView, banner, btnTaskCenterLogin,
          clTaskCenterCash, clTaskCenterCreditScore, clTaskCenterSignIn, clTaskCenterTitleBar,
          flTaskCenterReward, ivGoMyMoney, ivGoMyScore, ivTaskCenterBack, ivTaskRewardClose,
          lineTaskCenter, listTaskCenterItem, nsvTaskCenter, numberTaskCenterCreditScore,
          rvTaskCenterReward, rvTaskCenterSignIn, svgaSignInReward, svgaSignInRewardBg,
          textScoreUnit, textSignInTask, textTaskCenterMyCash, textTaskCenterMyScore, textView6,
          tvTaskCenterCash, tvTaskCenterExchangeable, tvTaskCenterRewardScore, tvTaskCenterRule,
          tvTaskCenterSignedCount, tvTaskCenterTitle);
    }
    // id holds whichever resource the failed lookup used, e.g. R.id.tv_task_center_rule if that
    // was the first absent view; getResourceName then gives a name such as
    // com.misaza.app:id/tv_task_center_rule.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time, with the resource name in the message, rather than
    // showing up later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
