/*
 * Wraps the fragment_live_control layout, rooted in a ConstraintLayout, in an object exposing
 * eleven final references to descendant views, including an EditText, two RecyclerViews and the
 * app's own LoveIconView. Both inflate overloads inflate the layout unattached, optionally add it
 * to a parent, and hand the root to bind. bind looks up the eleven ids in a fixed order, stops at
 * the first missing one and throws a NullPointerException naming it; only when all are found does
 * it call the private constructor.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;
import com.misaza.app.widget.LoveIconView;

public final class FragmentLiveControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLiveGoods;

  @NonNull
  public final ConstraintLayout clLiveLike;

  @NonNull
  public final EditText etLiveComment;

  @NonNull
  public final ImageView ivLiveShare;

  /**
   * Filled like the others through findChildViewById, whose generic result is cast at assignment,
   * so a view of another class under love_live_container throws ClassCastException rather than
   * returning null.
   */
  @NonNull
  public final LoveIconView loveLiveContainer;

  @NonNull
  public final RecyclerView rvLiveComments;

  @NonNull
  public final RecyclerView rvLiveTopGoods;

  @NonNull
  public final TextView tvLiveGoodsCount;

  @NonNull
  public final TextView tvLiveLikeCount;

  @NonNull
  public final TextView tvLiveUserBuying;

  @NonNull
  public final TextView tvLiveUserComing;

  /**
   * Parameters are positional and repeat types (four TextViews, two RecyclerViews, two
   * ConstraintLayouts besides the root), so reordering the call in bind would compile and swap
   * views silently.
   */
  private FragmentLiveControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLiveGoods, @NonNull ConstraintLayout clLiveLike,
      @NonNull EditText etLiveComment, @NonNull ImageView ivLiveShare,
      @NonNull LoveIconView loveLiveContainer, @NonNull RecyclerView rvLiveComments,
      @NonNull RecyclerView rvLiveTopGoods, @NonNull TextView tvLiveGoodsCount,
      @NonNull TextView tvLiveLikeCount, @NonNull TextView tvLiveUserBuying,
      @NonNull TextView tvLiveUserComing) {
    this.rootView = rootView;
    this.clLiveGoods = clLiveGoods;
    this.clLiveLike = clLiveLike;
    this.etLiveComment = etLiveComment;
    this.ivLiveShare = ivLiveShare;
    this.loveLiveContainer = loveLiveContainer;
    this.rvLiveComments = rvLiveComments;
    this.rvLiveTopGoods = rvLiveTopGoods;
    this.tvLiveGoodsCount = tvLiveGoodsCount;
    this.tvLiveLikeCount = tvLiveLikeCount;
    this.tvLiveUserBuying = tvLiveUserBuying;
    this.tvLiveUserComing = tvLiveUserComing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the layout root's XML layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root for bind; attaching happens
    // afterwards through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_live_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveControlBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, once a break leaves the block, it still holds the failed
    // id.
    int id;
    missingId: {
      // Order sets which id is reported: if cl_live_goods and cl_live_like exist but
      // et_live_comment does not, id stays at R.id.et_live_comment and the eight later ids go
      // unchecked.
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

      id = R.id.et_live_comment;
      EditText etLiveComment = ViewBindings.findChildViewById(rootView, id);
      if (etLiveComment == null) {
        break missingId;
      }

      id = R.id.iv_live_share;
      ImageView ivLiveShare = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveShare == null) {
        break missingId;
      }

      id = R.id.love_live_container;
      LoveIconView loveLiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (loveLiveContainer == null) {
        break missingId;
      }

      id = R.id.rv_live_comments;
      RecyclerView rvLiveComments = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveComments == null) {
        break missingId;
      }

      id = R.id.rv_live_top_goods;
      RecyclerView rvLiveTopGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveTopGoods == null) {
        break missingId;
      }

      id = R.id.tv_live_goods_count;
      TextView tvLiveGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveGoodsCount == null) {
        break missingId;
      }

      id = R.id.tv_live_like_count;
      TextView tvLiveLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_live_user_buying;
      TextView tvLiveUserBuying = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveUserBuying == null) {
        break missingId;
      }

      id = R.id.tv_live_user_coming;
      TextView tvLiveUserComing = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveUserComing == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed; the cast fails with ClassCastException if the
      // view given to bind is not a ConstraintLayout.
      return new FragmentLiveControlBinding((ConstraintLayout) rootView, clLiveGoods, clLiveLike,
          etLiveComment, ivLiveShare, loveLiveContainer, rvLiveComments, rvLiveTopGoods,
          tvLiveGoodsCount, tvLiveLikeCount, tvLiveUserBuying, tvLiveUserComing);
    }
    // getResourceName gives the package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
