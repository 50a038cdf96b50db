/*
 * Resolves every view of the live room layout into typed final fields, one lookup per id. inflate
 * builds the tree detached, optionally adds it to parent, then calls bind. bind walks the ids in a
 * fixed order inside a labeled block: either it reaches the constructor call with all views found,
 * or it breaks out and throws for the id that failed. Each view is passed as its own constructor
 * argument, so its type is checked where its lookup is assigned. The binding keeps only these
 * references and no other state.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.misaza.app.widget.LoveIconView;
import com.misaza.app.R;

/**
 * Binding for R.layout.activity_live, the live room: the countdown, playing and over panels with
 * the player, loading and error views. Each view is looked up by id; the first missing one throws.
 */
public final class ActivityLiveBinding implements ViewBinding {
  /**
   * Kept typed as ConstraintLayout so getRoot can return that type; the cast in bind enforces it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLiveBitrate;

  @NonNull
  public final ConstraintLayout clLiveCountdown;

  @NonNull
  public final ConstraintLayout clLiveGoods;

  @NonNull
  public final ConstraintLayout clLiveLike;

  @NonNull
  public final ConstraintLayout clLiveOver;

  @NonNull
  public final ConstraintLayout clLivePlaying;

  @NonNull
  public final ConstraintLayout clLiveTitleBar;

  @NonNull
  public final ConstraintLayout clLiveTopBar;

  @NonNull
  public final FrameLayout flLiveLoading;

  @NonNull
  public final ImageView ivLiveBack;

  @NonNull
  public final ImageView ivLiveCountdownBack;

  @NonNull
  public final ImageView ivLiveCountdownCover;

  @NonNull
  public final ImageView ivLiveHostAvatar;

  @NonNull
  public final ImageView ivLiveLiving;

  @NonNull
  public final ImageView ivLiveLoading;

  @NonNull
  public final ImageView ivLiveOverAvatar;

  @NonNull
  public final ImageView ivLiveOverBack;

  @NonNull
  public final ImageView ivLiveOverCover;

  @NonNull
  public final ImageView ivLiveOverQrcode;

  @NonNull
  public final ImageView ivLiveShare;

  @NonNull
  public final LoveIconView likeViewLive;

  @NonNull
  public final PlayerView playerViewLive;

  @NonNull
  public final RecyclerView rvLiveComment;

  @NonNull
  public final RecyclerView rvLiveTopGoods;

  @NonNull
  public final TextView tvLiveBitrate;

  @NonNull
  public final TextView tvLiveBuyNotice;

  @NonNull
  public final TextView tvLiveComment;

  @NonNull
  public final TextView tvLiveCountdownDay;

  @NonNull
  public final TextView tvLiveCountdownHour;

  @NonNull
  public final TextView tvLiveCountdownMinute;

  @NonNull
  public final TextView tvLiveCountdownSecond;

  @NonNull
  public final TextView tvLiveCountdownShare;

  @NonNull
  public final TextView tvLiveCountdownSubscribe;

  @NonNull
  public final TextView tvLiveCountdownTitle;

  @NonNull
  public final TextView tvLiveGoodsCount;

  @NonNull
  public final TextView tvLiveHostName;

  @NonNull
  public final TextView tvLiveJoinNotice;

  @NonNull
  public final TextView tvLiveLikeCount;

  @NonNull
  public final TextView tvLiveOverCommentCount;

  @NonNull
  public final TextView tvLiveOverDuration;

  @NonNull
  public final TextView tvLiveOverEndingWords;

  @NonNull
  public final TextView tvLiveOverHostName;

  @NonNull
  public final TextView tvLiveOverLikeCount;

  @NonNull
  public final TextView tvLiveOverStartTime;

  @NonNull
  public final TextView tvLiveOverTitle;

  @NonNull
  public final TextView tvLiveOverViewCount;

  @NonNull
  public final TextView tvLiveWatchCount;

  /**
   * Holds the ViewStub itself, not its inflated content; once the stub is inflated, this field
   * refers to a stub that has left the hierarchy.
   */
  @NonNull
  public final ViewStub vsLiveError;

  /**
   * Arguments follow the same order as the call at the end of bind. Many neighbours share a type,
   * such as the long run of TextView parameters, so swapping two of them still compiles and
   * silently crosses the fields; both lists must stay aligned by name.
   */
  private ActivityLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLiveBitrate,
      @NonNull ConstraintLayout clLiveCountdown,
      @NonNull ConstraintLayout clLiveGoods,
      @NonNull ConstraintLayout clLiveLike,
      @NonNull ConstraintLayout clLiveOver,
      @NonNull ConstraintLayout clLivePlaying,
      @NonNull ConstraintLayout clLiveTitleBar,
      @NonNull ConstraintLayout clLiveTopBar,
      @NonNull FrameLayout flLiveLoading,
      @NonNull ImageView ivLiveBack,
      @NonNull ImageView ivLiveCountdownBack,
      @NonNull ImageView ivLiveCountdownCover,
      @NonNull ImageView ivLiveHostAvatar,
      @NonNull ImageView ivLiveLiving,
      @NonNull ImageView ivLiveLoading,
      @NonNull ImageView ivLiveOverAvatar,
      @NonNull ImageView ivLiveOverBack,
      @NonNull ImageView ivLiveOverCover,
      @NonNull ImageView ivLiveOverQrcode,
      @NonNull ImageView ivLiveShare,
      @NonNull LoveIconView likeViewLive,
      @NonNull PlayerView playerViewLive,
      @NonNull RecyclerView rvLiveComment,
      @NonNull RecyclerView rvLiveTopGoods,
      @NonNull TextView tvLiveBitrate,
      @NonNull TextView tvLiveBuyNotice,
      @NonNull TextView tvLiveComment,
      @NonNull TextView tvLiveCountdownDay,
      @NonNull TextView tvLiveCountdownHour,
      @NonNull TextView tvLiveCountdownMinute,
      @NonNull TextView tvLiveCountdownSecond,
      @NonNull TextView tvLiveCountdownShare,
      @NonNull TextView tvLiveCountdownSubscribe,
      @NonNull TextView tvLiveCountdownTitle,
      @NonNull TextView tvLiveGoodsCount,
      @NonNull TextView tvLiveHostName,
      @NonNull TextView tvLiveJoinNotice,
      @NonNull TextView tvLiveLikeCount,
      @NonNull TextView tvLiveOverCommentCount,
      @NonNull TextView tvLiveOverDuration,
      @NonNull TextView tvLiveOverEndingWords,
      @NonNull TextView tvLiveOverHostName,
      @NonNull TextView tvLiveOverLikeCount,
      @NonNull TextView tvLiveOverStartTime,
      @NonNull TextView tvLiveOverTitle,
      @NonNull TextView tvLiveOverViewCount,
      @NonNull TextView tvLiveWatchCount,
      @NonNull ViewStub vsLiveError) {
    // Each view is stored as given and nothing is looked up here, so every argument must already
    // be non-null, as bind ensures.
    this.rootView = rootView;
    this.clLiveBitrate = clLiveBitrate;
    this.clLiveCountdown = clLiveCountdown;
    this.clLiveGoods = clLiveGoods;
    this.clLiveLike = clLiveLike;
    this.clLiveOver = clLiveOver;
    this.clLivePlaying = clLivePlaying;
    this.clLiveTitleBar = clLiveTitleBar;
    this.clLiveTopBar = clLiveTopBar;
    this.flLiveLoading = flLiveLoading;
    this.ivLiveBack = ivLiveBack;
    this.ivLiveCountdownBack = ivLiveCountdownBack;
    this.ivLiveCountdownCover = ivLiveCountdownCover;
    this.ivLiveHostAvatar = ivLiveHostAvatar;
    this.ivLiveLiving = ivLiveLiving;
    this.ivLiveLoading = ivLiveLoading;
    this.ivLiveOverAvatar = ivLiveOverAvatar;
    this.ivLiveOverBack = ivLiveOverBack;
    this.ivLiveOverCover = ivLiveOverCover;
    this.ivLiveOverQrcode = ivLiveOverQrcode;
    this.ivLiveShare = ivLiveShare;
    this.likeViewLive = likeViewLive;
    this.playerViewLive = playerViewLive;
    this.rvLiveComment = rvLiveComment;
    this.rvLiveTopGoods = rvLiveTopGoods;
    this.tvLiveBitrate = tvLiveBitrate;
    this.tvLiveBuyNotice = tvLiveBuyNotice;
    this.tvLiveComment = tvLiveComment;
    this.tvLiveCountdownDay = tvLiveCountdownDay;
    this.tvLiveCountdownHour = tvLiveCountdownHour;
    this.tvLiveCountdownMinute = tvLiveCountdownMinute;
    this.tvLiveCountdownSecond = tvLiveCountdownSecond;
    this.tvLiveCountdownShare = tvLiveCountdownShare;
    this.tvLiveCountdownSubscribe = tvLiveCountdownSubscribe;
    this.tvLiveCountdownTitle = tvLiveCountdownTitle;
    this.tvLiveGoodsCount = tvLiveGoodsCount;
    this.tvLiveHostName = tvLiveHostName;
    this.tvLiveJoinNotice = tvLiveJoinNotice;
    this.tvLiveLikeCount = tvLiveLikeCount;
    this.tvLiveOverCommentCount = tvLiveOverCommentCount;
    this.tvLiveOverDuration = tvLiveOverDuration;
    this.tvLiveOverEndingWords = tvLiveOverEndingWords;
    this.tvLiveOverHostName = tvLiveOverHostName;
    this.tvLiveOverLikeCount = tvLiveOverLikeCount;
    this.tvLiveOverStartTime = tvLiveOverStartTime;
    this.tvLiveOverTitle = tvLiveOverTitle;
    this.tvLiveOverViewCount = tvLiveOverViewCount;
    this.tvLiveWatchCount = tvLiveWatchCount;
    this.vsLiveError = vsLiveError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed in by bind, narrowing the View return type of
    // ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from its layout_ attributes and is not
    // attached; the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the return value is the new root rather than parent, and parent
    // is still used to build the root's LayoutParams. With attachToParent true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Every lookup that returns null breaks out of this block and skips the constructor call; the
    // only normal exit is the return at its end. Example: if cl_live_bitrate is found but
    // cl_live_countdown is not, id is R.id.cl_live_countdown when the break runs, and the code
    // after the block reports it.
    missingId: {
      // Each result is checked at once, so no later lookup runs after a failure.
      id = R.id.cl_live_bitrate;
      ConstraintLayout clLiveBitrate = ViewBindings.findChildViewById(rootView, id);
      if (clLiveBitrate == null) {
        break missingId;
      }

      // Lookup order only decides which id is reported when several are missing; it has no effect
      // on a successful bind.
      id = R.id.cl_live_countdown;
      ConstraintLayout clLiveCountdown = ViewBindings.findChildViewById(rootView, id);
      if (clLiveCountdown == null) {
        break missingId;
      }

      id = R.id.cl_live_goods;
      ConstraintLayout clLiveGoods = ViewBindings.findChildViewById(rootView, id);
      if (clLiveGoods == null) {
        break missingId;
      }

      id = R.id.cl_live_like;
      ConstraintLayout clLiveLike = ViewBindings.findChildViewById(rootView, id);
      if (clLiveLike == null) {
        break missingId;
      }

      id = R.id.cl_live_over;
      ConstraintLayout clLiveOver = ViewBindings.findChildViewById(rootView, id);
      if (clLiveOver == null) {
        break missingId;
      }

      id = R.id.cl_live_playing;
      ConstraintLayout clLivePlaying = ViewBindings.findChildViewById(rootView, id);
      if (clLivePlaying == null) {
        break missingId;
      }

      id = R.id.cl_live_title_bar;
      ConstraintLayout clLiveTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clLiveTitleBar == null) {
        break missingId;
      }

      id = R.id.cl_live_top_bar;
      ConstraintLayout clLiveTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clLiveTopBar == null) {
        break missingId;
      }

      // The generic lookup's result is cast at this assignment, so a view of another class under
      // fl_live_loading throws ClassCastException here rather than the missing-view exception.
      id = R.id.fl_live_loading;
      FrameLayout flLiveLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLiveLoading == null) {
        break missingId;
      }

      // Any ImageView subclass satisfies these assignments, so the layout may use a subclass
      // without changing this code.
      id = R.id.iv_live_back;
      ImageView ivLiveBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveBack == null) {
        break missingId;
      }

      id = R.id.iv_live_countdown_back;
      ImageView ivLiveCountdownBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveCountdownBack == null) {
        break missingId;
      }

      id = R.id.iv_live_countdown_cover;
      ImageView ivLiveCountdownCover = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveCountdownCover == null) {
        break missingId;
      }

      id = R.id.iv_live_host_avatar;
      ImageView ivLiveHostAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveHostAvatar == null) {
        break missingId;
      }

      id = R.id.iv_live_living;
      ImageView ivLiveLiving = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveLiving == null) {
        break missingId;
      }

      id = R.id.iv_live_loading;
      ImageView ivLiveLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveLoading == null) {
        break missingId;
      }

      id = R.id.iv_live_over_avatar;
      ImageView ivLiveOverAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveOverAvatar == null) {
        break missingId;
      }

      id = R.id.iv_live_over_back;
      ImageView ivLiveOverBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveOverBack == null) {
        break missingId;
      }

      id = R.id.iv_live_over_cover;
      ImageView ivLiveOverCover = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveOverCover == null) {
        break missingId;
      }

      id = R.id.iv_live_over_qrcode;
      ImageView ivLiveOverQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveOverQrcode == null) {
        break missingId;
      }

      id = R.id.iv_live_share;
      ImageView ivLiveShare = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveShare == null) {
        break missingId;
      }

      // like_view_live must hold the app's LoveIconView class or a subclass; any other view class
      // there fails the assignment cast.
      id = R.id.like_view_live;
      LoveIconView likeViewLive = ViewBindings.findChildViewById(rootView, id);
      if (likeViewLive == null) {
        break missingId;
      }

      // PlayerView here is the ExoPlayer 2 UI class, so the layout must declare that library class
      // or a subclass under player_view_live.
      id = R.id.player_view_live;
      PlayerView playerViewLive = ViewBindings.findChildViewById(rootView, id);
      if (playerViewLive == null) {
        break missingId;
      }

      // Both lists must be RecyclerView instances; bind only finds them and sets no adapter or
      // layout manager.
      id = R.id.rv_live_comment;
      RecyclerView rvLiveComment = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveComment == null) {
        break missingId;
      }

      id = R.id.rv_live_top_goods;
      RecyclerView rvLiveTopGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveTopGoods == null) {
        break missingId;
      }

      // The TextView lookups run from tv_live_bitrate to tv_live_watch_count; a missing one among
      // them is reported only if every view checked before it was found.
      id = R.id.tv_live_bitrate;
      TextView tvLiveBitrate = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveBitrate == null) {
        break missingId;
      }

      id = R.id.tv_live_buy_notice;
      TextView tvLiveBuyNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveBuyNotice == null) {
        break missingId;
      }

      id = R.id.tv_live_comment;
      TextView tvLiveComment = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveComment == null) {
        break missingId;
      }

      // bind only finds the countdown day, hour, minute and second TextViews and writes no text
      // into them.
      id = R.id.tv_live_countdown_day;
      TextView tvLiveCountdownDay = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCountdownDay == null) {
        break missingId;
      }

      id = R.id.tv_live_countdown_hour;
      TextView tvLiveCountdownHour = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCountdownHour == null) {
        break missingId;
      }

      id = R.id.tv_live_countdown_minute;
      TextView tvLiveCountdownMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCountdownMinute == null) {
        break missingId;
      }

      id = R.id.tv_live_countdown_second;
      TextView tvLiveCountdownSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCountdownSecond == null) {
        break missingId;
      }

      id = R.id.tv_live_countdown_share;
      TextView tvLiveCountdownShare = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCountdownShare == null) {
        break missingId;
      }

      id = R.id.tv_live_countdown_subscribe;
      TextView tvLiveCountdownSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCountdownSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_live_countdown_title;
      TextView tvLiveCountdownTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCountdownTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_goods_count;
      TextView tvLiveGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveGoodsCount == null) {
        break missingId;
      }

      id = R.id.tv_live_host_name;
      TextView tvLiveHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveHostName == null) {
        break missingId;
      }

      id = R.id.tv_live_join_notice;
      TextView tvLiveJoinNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveJoinNotice == null) {
        break missingId;
      }

      id = R.id.tv_live_like_count;
      TextView tvLiveLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveLikeCount == null) {
        break missingId;
      }

      // The over-panel views are required at bind time like all others. bind checks presence, not
      // visibility, so a hidden or gone view still satisfies it.
      id = R.id.tv_live_over_comment_count;
      TextView tvLiveOverCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveOverCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_live_over_duration;
      TextView tvLiveOverDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveOverDuration == null) {
        break missingId;
      }

      id = R.id.tv_live_over_ending_words;
      TextView tvLiveOverEndingWords = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveOverEndingWords == null) {
        break missingId;
      }

      id = R.id.tv_live_over_host_name;
      TextView tvLiveOverHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveOverHostName == null) {
        break missingId;
      }

      id = R.id.tv_live_over_like_count;
      TextView tvLiveOverLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveOverLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_live_over_start_time;
      TextView tvLiveOverStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveOverStartTime == null) {
        break missingId;
      }

      id = R.id.tv_live_over_title;
      TextView tvLiveOverTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveOverTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_over_view_count;
      TextView tvLiveOverViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveOverViewCount == null) {
        break missingId;
      }

      id = R.id.tv_live_watch_count;
      TextView tvLiveWatchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveWatchCount == null) {
        break missingId;
      }

      // Looked up last. A ViewStub that has already been inflated is no longer in the tree, so
      // bind must run before vs_live_error is inflated, or this lookup breaks out unless the
      // inflated view reuses that id.
      id = R.id.vs_live_error;
      ViewStub vsLiveError = ViewBindings.findChildViewById(rootView, id);
      if (vsLiveError == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityLiveBinding((ConstraintLayout) rootView, clLiveBitrate, clLiveCountdown, clLiveGoods, clLiveLike, clLiveOver, clLivePlaying, clLiveTitleBar, clLiveTopBar, flLiveLoading, ivLiveBack, ivLiveCountdownBack, ivLiveCountdownCover, ivLiveHostAvatar, ivLiveLiving, ivLiveLoading, ivLiveOverAvatar, ivLiveOverBack, ivLiveOverCover, ivLiveOverQrcode, ivLiveShare, likeViewLive, playerViewLive, rvLiveComment, rvLiveTopGoods, tvLiveBitrate, tvLiveBuyNotice, tvLiveComment, tvLiveCountdownDay, tvLiveCountdownHour, tvLiveCountdownMinute, tvLiveCountdownSecond, tvLiveCountdownShare, tvLiveCountdownSubscribe, tvLiveCountdownTitle, tvLiveGoodsCount, tvLiveHostName, tvLiveJoinNotice, tvLiveLikeCount, tvLiveOverCommentCount, tvLiveOverDuration, tvLiveOverEndingWords, tvLiveOverHostName, tvLiveOverLikeCount, tvLiveOverStartTime, tvLiveOverTitle, tvLiveOverViewCount, tvLiveWatchCount, vsLiveError);
    }
    // Reachable only through a break, with id set to the failed lookup. getResourceName turns it
    // into a name of the form package:id/entry; in the example above it ends in
    // id/cl_live_countdown.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning a partial binding, so no field is null once
    // construction succeeds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
