/*
 * Gives typed access to the views of the item_comment_reply_header layout, which has nine required
 * child views: two avatar images, a nested ConstraintLayout, a divider view and five text views.
 * inflate builds the tree from the layout resource and passes its root to bind. bind resolves each
 * child by id in a fixed order and builds the binding only if every lookup succeeds. Otherwise it
 * throws, naming the id that failed first. Unlike the sibling comment bindings, the root is not
 * exposed as a separate public field and is reached only through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemCommentReplyHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot. No public field aliases it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id, so this is a ConstraintLayout inside the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout clItemCommentReplyHeaderOriginComment;

  @NonNull
  public final ImageView ivItemCommentReplyHeaderOriginUserAvatar;

  @NonNull
  public final ImageView ivItemCommentReplyHeaderUserAvatar;

  @NonNull
  public final View lineItemCommentReplyHeader;

  @NonNull
  public final TextView tvItemCommentReplyHeaderContent;

  @NonNull
  public final TextView tvItemCommentReplyHeaderDate;

  @NonNull
  public final TextView tvItemCommentReplyHeaderPraise;

  @NonNull
  public final TextView tvItemCommentReplyHeaderUsername;

  @NonNull
  public final TextView tvItemCommentReplyOriginComment;

  private ItemCommentReplyHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemCommentReplyHeaderOriginComment,
      @NonNull ImageView ivItemCommentReplyHeaderOriginUserAvatar,
      @NonNull ImageView ivItemCommentReplyHeaderUserAvatar,
      @NonNull View lineItemCommentReplyHeader, @NonNull TextView tvItemCommentReplyHeaderContent,
      @NonNull TextView tvItemCommentReplyHeaderDate,
      @NonNull TextView tvItemCommentReplyHeaderPraise,
      @NonNull TextView tvItemCommentReplyHeaderUsername,
      @NonNull TextView tvItemCommentReplyOriginComment) {
    this.rootView = rootView;
    this.clItemCommentReplyHeaderOriginComment = clItemCommentReplyHeaderOriginComment;
    this.ivItemCommentReplyHeaderOriginUserAvatar = ivItemCommentReplyHeaderOriginUserAvatar;
    this.ivItemCommentReplyHeaderUserAvatar = ivItemCommentReplyHeaderUserAvatar;
    this.lineItemCommentReplyHeader = lineItemCommentReplyHeader;
    this.tvItemCommentReplyHeaderContent = tvItemCommentReplyHeaderContent;
    this.tvItemCommentReplyHeaderDate = tvItemCommentReplyHeaderDate;
    this.tvItemCommentReplyHeaderPraise = tvItemCommentReplyHeaderPraise;
    this.tvItemCommentReplyHeaderUsername = tvItemCommentReplyHeaderUsername;
    this.tvItemCommentReplyOriginComment = tvItemCommentReplyOriginComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentReplyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentReplyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. The manual addView below requires parent to
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_comment_reply_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentReplyHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This is the first id checked, so it is the one reported if every child is missing.
      id = R.id.cl_item_comment_reply_header_origin_comment;
      // The result type is inferred from the variable. A view with this id that is not a
      // ConstraintLayout throws ClassCastException here instead of taking the break.
      ConstraintLayout clItemCommentReplyHeaderOriginComment = ViewBindings.findChildViewById(rootView, id);
      if (clItemCommentReplyHeaderOriginComment == null) {
        break missingId;
      }

      // The origin avatar and the header avatar are two separate ids, and each must be present.
      id = R.id.iv_item_comment_reply_header_origin_user_avatar;
      ImageView ivItemCommentReplyHeaderOriginUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCommentReplyHeaderOriginUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_item_comment_reply_header_user_avatar;
      ImageView ivItemCommentReplyHeaderUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCommentReplyHeaderUserAvatar == null) {
        break missingId;
      }

      id = R.id.line_item_comment_reply_header;
      View lineItemCommentReplyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lineItemCommentReplyHeader == null) {
        break missingId;
      }

      id = R.id.tv_item_comment_reply_header_content;
      TextView tvItemCommentReplyHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommentReplyHeaderContent == null) {
        break missingId;
      }

      id = R.id.tv_item_comment_reply_header_date;
      TextView tvItemCommentReplyHeaderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommentReplyHeaderDate == null) {
        break missingId;
      }

      id = R.id.tv_item_comment_reply_header_praise;
      TextView tvItemCommentReplyHeaderPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommentReplyHeaderPraise == null) {
        break missingId;
      }

      id = R.id.tv_item_comment_reply_header_username;
      TextView tvItemCommentReplyHeaderUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommentReplyHeaderUsername == null) {
        break missingId;
      }

      id = R.id.tv_item_comment_reply_origin_comment;
      TextView tvItemCommentReplyOriginComment = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommentReplyOriginComment == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups succeed. A root of the wrong type
      // therefore throws ClassCastException only once every child has been found.
      return new ItemCommentReplyHeaderBinding((ConstraintLayout) rootView,
          clItemCommentReplyHeaderOriginComment, ivItemCommentReplyHeaderOriginUserAvatar,
          ivItemCommentReplyHeaderUserAvatar, lineItemCommentReplyHeader,
          tvItemCommentReplyHeaderContent, tvItemCommentReplyHeaderDate,
          tvItemCommentReplyHeaderPraise, tvItemCommentReplyHeaderUsername,
          tvItemCommentReplyOriginComment);
    }
    // id holds the last value assigned before the break. For example, if only
    // tv_item_comment_reply_origin_comment is absent, the eight earlier checks pass and this line
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
