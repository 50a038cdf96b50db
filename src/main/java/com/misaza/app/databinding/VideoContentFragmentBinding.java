/*
 * Binds the video content fragment layout: the ConstraintLayout root plus nineteen descendants.
 * These cover the author info, like, like-count and comment areas, three RecyclerViews, a
 * NestedScrollView and several TextViews. bind looks each one up by ID in a fixed order and builds
 * the binding only when all nineteen are found; the first failure aborts with the missing
 * resource's name. Both inflate overloads create the tree from the layout resource and pass its
 * root to bind, so every field on a returned binding refers to a view in that tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class VideoContentFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five layout fields are the first IDs bind checks, so a missing container is reported
   * before any image, list or text view.
   */
  @NonNull
  public final ConstraintLayout authorRootLayout;

  @NonNull
  public final ConstraintLayout authorInfoLayout;

  @NonNull
  public final ConstraintLayout likeLayout;

  @NonNull
  public final ConstraintLayout likeCountLayout;

  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final ImageView authorAvatar;

  @NonNull
  public final ImageView authorBadge;

  /**
   * relatedList, commentList and recommendList are separate RecyclerViews. bind checks them in
   * that order, with listScrollView between commentList and recommendList.
   */
  @NonNull
  public final RecyclerView relatedList;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final NestedScrollView listScrollView;

  @NonNull
  public final RecyclerView recommendList;

  /**
   * The eight text fields are checked last in bind, from adText through shareText.
   */
  @NonNull
  public final TextView adText;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView authorDesc;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView shareText;

  /**
   * Parameter order must match the argument list at the end of bind. Many parameters share a type,
   * so swapping two of the same type would still compile but bind the wrong view.
   */
  private VideoContentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout authorRootLayout, @NonNull ConstraintLayout authorInfoLayout,
      @NonNull ConstraintLayout likeLayout, @NonNull ConstraintLayout likeCountLayout,
      @NonNull ConstraintLayout commentLayout, @NonNull ImageView authorAvatar,
      @NonNull ImageView authorBadge, @NonNull RecyclerView relatedList,
      @NonNull RecyclerView commentList, @NonNull NestedScrollView listScrollView,
      @NonNull RecyclerView recommendList, @NonNull TextView adText, @NonNull TextView likeText,
      @NonNull TextView likeCountText, @NonNull TextView commentText, @NonNull TextView authorName,
      @NonNull TextView authorDesc, @NonNull TextView followText, @NonNull TextView shareText) {
    this.rootView = rootView;
    this.authorRootLayout = authorRootLayout;
    this.authorInfoLayout = authorInfoLayout;
    this.likeLayout = likeLayout;
    this.likeCountLayout = likeCountLayout;
    this.commentLayout = commentLayout;
    this.authorAvatar = authorAvatar;
    this.authorBadge = authorBadge;
    this.relatedList = relatedList;
    this.commentList = commentList;
    this.listScrollView = listScrollView;
    this.recommendList = recommendList;
    this.adText = adText;
    this.likeText = likeText;
    this.likeCountText = likeCountText;
    this.commentText = commentText;
    this.authorName = authorName;
    this.authorDesc = authorDesc;
    this.followText = followText;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only with attach set to false. Attaching happens through
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.video_content_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoContentFragmentBinding bind(@NonNull View rootView) {
    // ViewBindings.findChildViewById returns null when no view matches, and each check below
    // relies on that to leave the block.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it still identifies the one that
      // failed.
      id = R.id.cl_video_author_root;
      ConstraintLayout authorRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorRootLayout == null) {
        break missingId;
      }

      id = R.id.cl_video_author_info;
      ConstraintLayout authorInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorInfoLayout == null) {
        break missingId;
      }

      id = R.id.cl_video_like;
      ConstraintLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.cl_video_likeCount;
      ConstraintLayout likeCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeCountLayout == null) {
        break missingId;
      }

      id = R.id.cl_video_comment;
      ConstraintLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.iv_video_authorAvatar;
      ImageView authorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (authorAvatar == null) {
        break missingId;
      }

      id = R.id.iv_video_authorBadge;
      ImageView authorBadge = ViewBindings.findChildViewById(rootView, id);
      if (authorBadge == null) {
        break missingId;
      }

      id = R.id.rv_video_relatedList;
      RecyclerView relatedList = ViewBindings.findChildViewById(rootView, id);
      if (relatedList == null) {
        break missingId;
      }

      id = R.id.rv_video_commentList;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.nsv_video_list_root;
      NestedScrollView listScrollView = ViewBindings.findChildViewById(rootView, id);
      if (listScrollView == null) {
        break missingId;
      }

      id = R.id.rv_video_recommendList;
      RecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      // Reached only when all eleven layout, image and list views were found. A missing text view
      // is reported only if everything above exists.
      id = R.id.tv_video_ad;
      TextView adText = ViewBindings.findChildViewById(rootView, id);
      if (adText == null) {
        break missingId;
      }

      id = R.id.tv_video_like;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.tv_video_likeCount;
      TextView likeCountText = ViewBindings.findChildViewById(rootView, id);
      if (likeCountText == null) {
        break missingId;
      }

      id = R.id.tv_video_comment;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tv_video_authorName;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.tv_video_authorDesc;
      TextView authorDesc = ViewBindings.findChildViewById(rootView, id);
      if (authorDesc == null) {
        break missingId;
      }

      id = R.id.tv_video_follow;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.tv_video_share;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // The root is cast after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-ID message.
      return new VideoContentFragmentBinding((ConstraintLayout) rootView, authorRootLayout,
          authorInfoLayout, likeLayout, likeCountLayout, commentLayout, authorAvatar, authorBadge,
          relatedList, commentList, listScrollView, recommendList, adText, likeText, likeCountText,
          commentText, authorName, authorDesc, followText, shareText);
    }
    // For example, if tv_video_likeCount is absent while all earlier views exist, id equals
    // R.id.tv_video_likeCount here and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
